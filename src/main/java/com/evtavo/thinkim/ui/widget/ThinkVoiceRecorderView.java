/*
 * A press-to-talk overlay that shows a level icon and hint text while ThinkVoiceRecorder1 records.
 * A talk button forwards its touch events to onPressToSpeakBtnTouch. On press, that method stops
 * voice playback and starts recording. On move, it swaps the hints by finger height. On release,
 * it either discards the recording or stops it. The recorder reports through micImageHandler: what
 * sets the icon's drawable level and arg1 drives a countdown that stops recording at
 * MAX_RECORD_TIME. A screen-dim wake lock is taken at start and released on stop, discard, failure
 * or detach.
 */
package com.evtavo.thinkim.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.util.TypedValue;

import com.evtavo.thinkim.R;
import com.evtavo.thinkim.ui.chatrow.ChatRowVoicePlayer;
import com.evtavo.thinkim.ui.helper.ThinkVoiceRecorder1;

public class ThinkVoiceRecorderView extends RelativeLayout {
    protected Context context;
    protected LayoutInflater inflater;
    protected ImageView ivIcon;
    protected ThinkVoiceRecorder1 voiceRecorder;
    protected PowerManager.WakeLock wakeLock;
    protected TextView recordingHint;
    /**
     * Compared with msg.arg1 in micImageHandler, in whatever units the recorder puts there;
     * recording stops only when arg1 equals it exactly.
     */
    protected final int MAX_RECORD_TIME = 60;
    /**
     * From this arg1 on, the hint shows the remainder, e.g. arg1 52 gives 60 - 52 = 8.
     */
    protected final int START_RECORD_COUNTDOWN = 50;

    /**
     * Set when the countdown begins so the move hints stop overwriting the countdown text; nothing
     * in this class sets it back to false.
     */
    protected boolean mReadyToStopRecord;

    public void startRecording(){
        // Checked before the wake lock is taken, so a missing card leaves the lock and overlay
        // untouched.
        if(!isSdcardExist()) {
            Toast.makeText(context, R.string.Send_voice_need_sdcard_support, Toast.LENGTH_SHORT).show();
            return ;
        }

        try {
            wakeLock.acquire();
            this.setVisibility(View.VISIBLE);
            recordingHint.setText(context.getString(R.string.move_up_to_sending));
            ivIcon.setImageResource(R.drawable.level_recording);
            // Started last, with the callback stored by the latest touch event; if it throws, the
            // catch below releases the lock, discards the recording and hides the overlay.
            voiceRecorder.startRecording(context,mRecorderCallback);
        } catch (Exception e) {
            e.printStackTrace();
            if(wakeLock.isHeld()) {
                wakeLock.release();
            }
            if(voiceRecorder != null) {
                voiceRecorder.discardRecording();
            }
            setVisibility(View.INVISIBLE);
            Toast.makeText(context, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
            return ;
        }
    }

    public void showReleaseToCancelHint(){
        if (!mReadyToStopRecord) {
            recordingHint.setText(R.string.release_to_cancel);
        }
        setBackgroundResource(R.drawable.im_recording_text_hint_bg);
        ivIcon.setImageResource(R.drawable.im_record_cancel);
    }

    public void showMoveUpToCancelHint(){
        if (!mReadyToStopRecord) {
            recordingHint.setText(R.string.move_up_to_sending);
        }
        setBackgroundResource(R.drawable.im_recording_hint_bg);
        ivIcon.setImageResource(R.drawable.level_recording);
    }

    public void discardRecording(){
        // The lock is released even when nothing records; the overlay is hidden only if the
        // recorder reports recording, and recorder exceptions are swallowed.
        if(wakeLock.isHeld())
            wakeLock.release();
        try {
            if(voiceRecorder.isRecording()){
                voiceRecorder.discardRecording();
                this.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides and releases before stopping; stopRecord reads the returned value, with 0 meaning too
     * short.
     */
    public int stopRecoding(){
        this.setVisibility(View.INVISIBLE);
        if(wakeLock.isHeld())
            wakeLock.release();
        return voiceRecorder.stopRecoding();
    }

    public String getVoiceFilePath(){
        return voiceRecorder.getVoiceFilePath();
    }
    public String getVoiceFileName(){
        return voiceRecorder.getVoiceFileName();
    }
    public boolean isRecording(){
        return voiceRecorder.isRecording();
    }
    @SuppressLint("HandlerLeak")
    protected  Handler micImageHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            Log.e("sunrise","音量等级："+msg.what);
            // The recorder's level goes straight into the icon drawable's level.
            ivIcon.getDrawable().setLevel(msg.what);
            if (msg.arg1 >= START_RECORD_COUNTDOWN) {
                mReadyToStopRecord = true;
                recordingHint.setText(MAX_RECORD_TIME - msg.arg1 + "'后结束录音");
                if (msg.arg1 == MAX_RECORD_TIME) {
                    stopTimedRecording(ThinkVoiceRecorderView.this);
                }
            }
        }

    };
    /**
     * Replaced on every touch event before recording starts.
     */
    private ThinkVoiceRecorderCallback mRecorderCallback;

    public ThinkVoiceRecorderView(Context context) {
        super(context);
        init(context);
    }

    public ThinkVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThinkVoiceRecorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @SuppressLint("InvalidWakeLockTag")
    private void init(Context context) {
        this.context = context;
        // Inflated into this view itself, so the child ids below are looked up here.
        LayoutInflater.from(context).inflate(R.layout.view_widget_voice_recorder, this);
        ivIcon = (ImageView)findViewById(R.id.iv_icon);
        recordingHint = (TextView) findViewById(R.id.recording_hint);
        voiceRecorder = new ThinkVoiceRecorder1(micImageHandler);
        // Screen-dim lock keeps the screen on while recording; every release is guarded by isHeld.
        wakeLock = ((PowerManager)context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
    }

    /**
     * 检查是否存在SDCard
     */
    public static boolean isSdcardExist(){
        // Only a fully mounted state counts; read-only or absent storage returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private View mVoiceView;
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, ThinkVoiceRecorderCallback callback) {
        // Kept so timeToStop can reset the same button when the countdown ends.
        mVoiceView = v;
        mRecorderCallback = callback;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Any exception in the press path only unpresses the button; the event is still
                // consumed, so move and up events keep arriving.
                try {
                    ChatRowVoicePlayer voicePlayer = ChatRowVoicePlayer.getInstance(context);
                    if(voicePlayer.isPlaying()) {
                        voicePlayer.stop();
                    }
                    v.setPressed(true);
                    setVoiceButtonText(v, true);
                    setBackgroundResource(R.drawable.im_recording_hint_bg);
                    startRecording();
                } catch (Exception e) {
                    v.setPressed(false);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                // getY is relative to the button, so the threshold is 50 dp above its top. At
                // density 2 that is -100 px, and a finger at y = -120 selects cancel.
                if (event.getY() < dip2px(getContext(), -50)) {
                    setVoiceButtonText(v, false);
                    showReleaseToCancelHint();
                } else {
                    setVoiceButtonText(v, true);
                    showMoveUpToCancelHint();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                setVoiceButtonText(v, false);
                // The same threshold on release decides discard or stop.
                if (event.getY() < dip2px(getContext(), -50)) {
                    discardRecording();
                } else {
                    stopRecord();
                }
                return true;
            // Covers ACTION_CANCEL and any other action: the recording is discarded and the event
            // is not consumed.
            default:
                discardRecording();
                return false;
        }
    }

    /**
     * Changes text only when the view is a ViewGroup whose first child is a TextView; otherwise
     * nothing happens.
     */
    private void setVoiceButtonText(View view, boolean shouldShowUp) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (group.getChildCount() > 0) {
                View child = group.getChildAt(0);
                if (child instanceof TextView) {
                    ((TextView)child).setText(
                            getContext().getString(shouldShowUp ? R.string.move_up_to_cancel : R.string.button_pushtotalk));
                }
            }
        }
    }

    private void stopRecord() {
        try {
            int recordTime = stopRecoding();

            if (recordTime > 0 && getVoiceFilePath() != null) {
            } else if (recordTime == 0) {
                Toast.makeText(context, R.string.The_recording_time_is_too_short, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            Toast.makeText(context, R.string.send_failure_please, Toast.LENGTH_SHORT).show();
        }
    }

    public interface ThinkVoiceRecorderCallback {
        /**
         * 录音完成回调通知
         */
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    /**
     * Static entry the handler uses to reach the instance.
     */
    public static void stopTimedRecording(ThinkVoiceRecorderView recorderView) {
        recorderView.timeToStop();
    }

    private void timeToStop() {
        // Null until the first touch event, and then this auto-stop does nothing.
        if (mVoiceView != null) {
            mVoiceView.setPressed(false);
            setVoiceButtonText(mVoiceView, false);
            stopRecord();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the lock and the recorder when the view leaves the window, whatever the
        // recording state.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (voiceRecorder != null) {
            voiceRecorder.release();
        }
    }

    public static float dip2px(Context context, float dipValue) {
        // Converts with the current display metrics; a negative dp value gives a negative pixel
        // value.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, context.getResources().getDisplayMetrics());
    }
}
