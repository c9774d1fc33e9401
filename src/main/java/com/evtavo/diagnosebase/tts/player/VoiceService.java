/*
 * Bound service that speaks text or plays raw audio for clients that send it Messenger requests.
 * Message 0 creates the TTS player with the callback listener, and that player's init-finish
 * callback starts a SpeakThread through mHandler. Message 1 carries a TTSParameter whose action
 * queues, stops, cancels, resumes or clears playback. The speak thread takes the head of a shared
 * queue, sets a busy flag, starts speech or media, then blocks on a condition until a completion,
 * cancel, error or stop clears the flag and signals it. The queue is guarded by its own monitor,
 * while the busy flag and thread shutdown both use the service monitor.
 */
package com.evtavo.diagnosebase.tts.player;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;


import com.blankj.utilcode.util.StringUtils;
import com.evtavo.diagnosebase.tts.constant.TTSParameter;
import com.evtavo.diagnosebase.tts.control.OnMediaPlayCompleteListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import unnamed.MiscHelpers;

@SuppressLint("NewApi")
public class VoiceService extends Service implements OnMediaPlayCompleteListener {

    private static final String TAG = "VoiceService";
    private TTSPlayer mTTSPlayer;
    /**
     * Guarded by the service monitor through isSpeakBusy and setSpeakBusy. It is true from the
     * moment the speak thread starts an item until a completion, cancel, error or stop clears it.
     */
    private boolean mIsSpeakBusy;
    private SpeakThread mSpeakThread;
    private MP3MediaPlayer mMediaPlayer;
    private List<TTSParameter> mTTSParameterList; // 待播放的队列
    /**
     * Item the speak thread last took from the queue, or null when the queue was empty. It is
     * written under the queue lock and read by startTTs under the same lock.
     */
    private TTSParameter mPlayTTs;

    /**
     * Created without a Looper argument, so it binds to the thread that constructs the service.
     * onInitFinish posts through it so startTTSPlay runs there rather than on the thread
     * delivering the callback.
     */
    Handler mHandler = new Handler();

    /**
     * Each end-of-playback callback clears busy before signalling. If the signal lands before the
     * speak thread starts waiting, its loop then sees busy as false and does not block.
     */
    private final TTSPlayListener mListener = new TTSPlayListener() {

        @Override
        public void onPlayBegin() {
            Log.d(TAG, "onPlayBegin()");
        }

        @Override
        public void onPlayEnd() {
            setSpeakBusy(false);
            playEnd();
        }

        @Override
        public void onPlayCancel() {
            Log.d(TAG, "onPlayCancel()");
            setSpeakBusy(false);
            playEnd();
        }

        @Override
        public void onPlayError() {
            Log.d(TAG, "onPlayError()");
            setSpeakBusy(false);
            playEnd();
        }

        @Override
        public void onInitError(int errorCode) {
            // Codes 0 and 1 stop the speak thread, and it stays stopped until a later init finish,
            // resume or accepted request restarts it.
            if (errorCode != 0 && errorCode != 1)
                return;
            stopSpeakThread(); // 关闭播报线程
        }

        @Override
        public void onInitFinish() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    startTTSPlay();
                }
            });
        }
    };

    /**
     * Requests run on the looper picked up by the no-argument Handler at construction, and unknown
     * what codes are only logged.
     */
    private final Messenger mServiceMessenger = new Messenger(new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("msp", "message: " + msg.what);
            switch (msg.what) {
                case 1: // CLIENT_VOICE_ACTION_HANDLE

                    // The bundle key must be exactly TTSParameter, and a missing value is dropped
                    // without any reply.
                    TTSParameter ttsParameter = (TTSParameter) msg.getData().getSerializable("TTSParameter");
                    Log.d(TAG, "mServiceMessenger handleMessage CLIENT_VOICE_ACTION_HANDLE TTSParameter=" + ttsParameter);
                    if (ttsParameter != null) {
                        clientVoiceActionHandle(ttsParameter);
                    }
                    break;
                case 0:
                    initTTs();
                    break;
            }
        }
    });

    private void initTTs() {
        Log.d(TAG, "initTTs()");
        // The factory receives mListener, so this player's onInitFinish is what first starts the
        // speak thread.
        mTTSPlayer = TTSPlayerFactory.Companion.getTTSPlayer(this, mListener);
    }

    /**
     * Any running thread is asked to stop and awaited for up to 1500 ms before a new one begins
     * polling the queue.
     */
    private void startTTSPlay() {
        stopSpeakThread();
        mSpeakThread = new SpeakThread();
        mSpeakThread.start();
    }

    /**
     * This sets the stop flag and then waits up to 1500 ms on the service monitor, which run()
     * notifies as it exits. The thread is also signalled, so one still waiting on speech rechecks
     * the flag and ends. The reference is dropped even if the thread has not ended.
     */
    private void stopSpeakThread() {
        if (mSpeakThread != null) {
            if (mSpeakThread.isAlive()) {
                mSpeakThread.stopThread();
                mSpeakThread.sendSignal();
                Log.d(TAG, "\u7b49\u5f85\u8bed\u97f3\u64ad\u62a5\u7ebf\u7a0b\u7ed3\u675f");
                synchronized (VoiceService.this) {
                    try {
                        // Checking mFinished under the same monitor run() uses to set it avoids
                        // waiting the full 1500 ms for a notify that already happened.
                        if (!mSpeakThread.mFinished) {
                            VoiceService.this.wait(1500);
                        }
                        Log.d(TAG, "\u8bed\u97f3\u64ad\u62a5\u7ebf\u7a0b\u5df2\u7ecf\u7ed3\u675f\u6216\u7b49\u5f85\u8d85\u65f6");
                    } catch (InterruptedException e) {
                        Log.d(TAG, "\u8bed\u97f3\u64ad\u62a5\u7ebf\u7a0b\u7b49\u5f85\u8d85\u65f6\u88ab\u6253\u65ad");
                    }

                }
            }
            mSpeakThread = null;
        }
    }

    private synchronized boolean isSpeakBusy() {
        return mIsSpeakBusy;
    }

    private synchronized void setSpeakBusy(boolean busy) {
        mIsSpeakBusy = busy;
    }

    /**
     * Only positive ids play, and the listener is registered before play starts. If play throws
     * and a listener was given, this service's onComplete clears busy and signals, so the speak
     * thread is not left blocked. A non-positive id calls the listener at once.
     */
    private void playMedia(int resid, boolean loop, final OnMediaPlayCompleteListener complete) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MP3MediaPlayer(this);
        }
        if (resid > 0) {
            if (complete != null) {
                mMediaPlayer.addMediaPlayCompleteListener(complete);
            }
            try {
                mMediaPlayer.play(resid, loop);
            } catch (Exception e) {
                Log.d(TAG, e.toString());
                if (complete != null) {
                    onComplete();
                }
            }
        } else {
            if (complete != null) {
                complete.onComplete();
            }
        }
    }

    /**
     * Only wakes the waiting speak thread and leaves busy unchanged, so callers clear busy first
     * or the thread goes back to waiting.
     */
    private void playEnd() {
        if (mSpeakThread != null) {
            mSpeakThread.sendSignal();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mServiceMessenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mIsSpeakBusy = false;
        mSpeakThread = null;
        mMediaPlayer = null;
        // The queue is created here, and message handling, startTTs and the speak thread all rely
        // on it being non-null.
        mTTSParameterList = new LinkedList<TTSParameter>();
    }

    @Override
    public void onDestroy() {
        // Teardown exceptions are caught and printed so that super.onDestroy still runs.
        try {
            stopSpeakThread();
            if (mTTSPlayer != null) {
                mTTSPlayer.stop();
                mTTSPlayer.closePlayer();
            }

            if (mMediaPlayer != null) {
                mMediaPlayer.stopPlayMp3();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onComplete() {
        setSpeakBusy(false);
        playEnd();

    }

    /**
     * tts_play, tts_to_play_media and tts_play_start take the same path. tts_play_resume restarts
     * the thread without touching the queue, and unknown actions are ignored.
     */
    private void clientVoiceActionHandle(TTSParameter ttSparameter) {
        if (ttSparameter != null) {
            String action = ttSparameter.getAction();
            if ("tts_play".equals(action)) {
                startTTs(ttSparameter);
            } else if ("tts_to_play_media".equals(action)) {
                Log.d(TAG, "播放媒体文件");
                startTTs(ttSparameter);
            } else if ("tts_play_start".equals(action)) {
                startTTs(ttSparameter);
            } else if ("tts_play_stop".equals(action)) {
                stopTTSPlay();
            } else if ("tts_play_cancel".equals(action)) {
                removeCurrentTTS();
            } else if ("tts_play_resume".equals(action)) {
                startTTSPlay();
            } else if ("tts_play_clear".equals(action)) {
                clearTTsList();
            } else if ("tts_play_clear_by_leave".equals(action)) {
                clearTTsListBelowLeave(ttSparameter.getPriority());
            }
        }
    }

    /**
     * Because each accepted request clears the queue first, the queue holds at most one pending
     * item. Example: with B at priority 0 still pending, a new priority-0 C is dropped, but a
     * priority-2 D replaces B and the speak thread is restarted.
     */
    public void startTTs(TTSParameter parameter) {
        Log.d(TAG, "startTTs TTSList.size()=" + mTTSParameterList.size() + ", word " + parameter.getWord());
        if (StringUtils.isEmpty(parameter.getWord()) && parameter.getResId() < 0)
            return;
        synchronized (mTTSParameterList) {
            // The same word is ignored only while busy is set, so once it has finished the same
            // text can be queued again.
            if (mPlayTTs != null && !StringUtils.isEmpty(mPlayTTs.getWord()) && !StringUtils.isEmpty(parameter.getWord())) {
                if (mPlayTTs.getWord().equals(parameter.getWord())) {
                    if (isSpeakBusy())//正在说该话务不会打断
                        return;
                }
            }
            if (parameter.getPriority() == 0 && mTTSParameterList.size() > 0) {// 如果存在优先级优
                return;
            }
            mTTSParameterList.clear();
            mTTSParameterList.add(parameter);
            Collections.sort(mTTSParameterList);
        }
        startTTSPlay();
    }

    /**
     * Stops only the MP3 player, and only when both a TTS player and a current item exist.
     */
    public void removeCurrentTTS() {
        Log.d(TAG, "removeCurrenTTS()[TTS\u64ad\u653e\u53d6\u6d88]");
        if (mTTSPlayer != null && mPlayTTs != null) {
            stopPlayMp3();
        }
    }

    /**
     * The thread keeps running after this, so clearing busy and signalling makes it move on to the
     * next queued item, and the queue is left as it is.
     */
    public void stopTTSPlay() {
        Log.d(TAG, "stopTTsPlay()[TTS\u64ad\u653e\u7ed3\u675f]");
        if (mTTSPlayer != null) {
            mTTSPlayer.stop();
        }
        setSpeakBusy(false);
        playEnd();
    }

    private void stopPlayMp3() {
        if (mMediaPlayer != null)
            mMediaPlayer.stopPlayMp3();
    }

    public void clearTTsList() {
        Log.d(TAG, "clearTTsList \u6e05\u9664TTS\u64ad\u653e\u961f\u5217");
        synchronized (mTTSParameterList) {
            mTTSParameterList.clear();
        }

    }

    /**
     * Walks backwards so that removing by index does not skip the element that shifts down.
     * Example: priorities [3, 1, 2] with level 2 remove only the 1, leaving [3, 2].
     */
    public void clearTTsListBelowLeave(int priorityLeave) {
        synchronized (mTTSParameterList) {
            for (int i = mTTSParameterList.size() - 1; i >= 0; i--) {
                TTSParameter tts = mTTSParameterList.get(i);
                if (tts.getPriority() < priorityLeave) {
                    mTTSParameterList.remove(i);
                }
            }
        }

    }

    /**
     * Handles one queue item at a time until stopThread is called. The busy flag and the condition
     * together ensure the next item starts only after the previous one is reported finished.
     */
    public class SpeakThread extends Thread {
        private final Lock mSpeakLock = new ReentrantLock();
        private final Condition mSpeakFinishCondition = mSpeakLock.newCondition();
        /**
         * Accessed through synchronized methods on this thread object, a monitor separate from the
         * service's.
         */
        private boolean mStopFlag = false;
        /**
         * Set as run() exits and read by stopSpeakThread, both under the service monitor.
         */
        private boolean mFinished = false;

        public synchronized boolean getStopFlag() {
            return mStopFlag;
        }

        @Override
        public void run() {
            while (!getStopFlag()) {
                boolean mRepeat;
                synchronized (mTTSParameterList) {
                    if (!mTTSParameterList.isEmpty()) {
                        mPlayTTs = mTTSParameterList.remove(0);
                    } else {
                        mPlayTTs = null;
                    }
                }

                if (mPlayTTs != null) {

                    setSpeakBusy(true);
                    if (!StringUtils.isEmpty(mPlayTTs.getWord())) {
                        String ttsWord = mPlayTTs.getWord();
                        MiscHelpers.logDebug("Word:  ", ttsWord, TAG);

                        mTTSPlayer.playWord(ttsWord);
                    } else if (mPlayTTs.getResId() != -1) {
                        // The branch is chosen by getResId not being -1, but the id actually
                        // played comes from getRawMediaId. If that id is zero or less, busy is
                        // cleared so the wait below is skipped.
                        int resId = mPlayTTs.getRawMediaId();
                        MiscHelpers.logDebug("playmedia--", String.valueOf(resId), TAG);
                        // Play status 0 passes true as the loop flag, and any other status plays
                        // the resource once.
                        mRepeat = mPlayTTs.getPlayStatus() == 0;
                        if (resId > 0) {
                            playMedia(resId, mRepeat, VoiceService.this);
                        } else {
                            setSpeakBusy(false);
                        }
                    } else {
                        setSpeakBusy(false);
                    }
                    Log.d(TAG, "mSpeakLock start await");
                    mSpeakLock.lock();
                    try {
                        // Rechecking both flags in a loop covers spurious wakeups and a signal
                        // sent before this wait began.
                        while (isSpeakBusy() && !getStopFlag()) {
                            try {
                                mSpeakFinishCondition.await();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } finally {
                        mSpeakLock.unlock();
                    }
                    Log.d(TAG, "mSpeakLock end await");
                } else {

                    try {
                        // With nothing queued, the thread polls every 100 ms, so a newly queued
                        // item is picked up within about that delay.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
            // Notifying under the service monitor lets stopSpeakThread return before its 1500 ms
            // timeout.
            synchronized (VoiceService.this) {
                mFinished = true;
                VoiceService.this.notify();
            }
        }

        public synchronized void stopThread() {
            mStopFlag = true;
        }

        /**
         * The lock must be held because Condition.signal requires it. With no waiter the signal is
         * lost, and the busy recheck in run() tolerates that.
         */
        public void sendSignal() {
            mSpeakLock.lock();
            try {
                mSpeakFinishCondition.signal();
            } finally {
                mSpeakLock.unlock();
            }
        }

    }
}
