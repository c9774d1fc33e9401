/*
 * Extends the ASR recognizer base so that recognized text feeds a natural-language understanding
 * step. Recognizer results are appended to textBuffer. When the base reports an error code for
 * which ErrorFactory returns no basic error and text has accumulated, startNlu hands that text to
 * a fresh USCNluThread. The thread's callbacks return through NluResultRelay as messages 100 and
 * 101, which handleMessage turns into listener result and end events. textUnderstander skips
 * recognition and runs understanding directly on the given text.
 */
package cn.gardario.understander;

import android.content.Context;
import android.os.Message;

import cn.gardario.asr.AsrRecognizerBase;
import cn.gardario.asr.ErrorFactory;
import cn.gardario.common.Scene;
import cn.gardario.common.USCError;
import cn.gardario.nlu.USCNluListener;
import cn.gardario.nlu.USCNluParams;
import cn.gardario.nlu.USCNluThread;

public class SpeechUnderstander extends AsrRecognizerBase {

    /**
     * These codes must match the numbers that NluResultRelay passes to sendMessage.
     */
    private static final int MSG_RESULT = 100;
    private static final int MSG_END = 101;

    private ErrorFactory errorFactory = new ErrorFactory();
    private USCNluListener nluListener = new NluResultRelay(this);
    private USCNluParams nluParams;
    private USCNluThread nluThread;
    private USCSpeechUnderstanderListener listener;
    /**
     * Holds recognizer text for the next understanding request; it is cleared as soon as its
     * contents are copied into a thread.
     */
    private StringBuilder textBuffer = new StringBuilder();

    public SpeechUnderstander(Context context, String appKey, String appSecret) {
        super(context, appKey);
        nluParams = new USCNluParams(appKey, appSecret);
    }

    /**
     * Consumes the start scene once: its id becomes the view id and the scene is disabled. The
     * view id then stays in nluParams for later requests until the scene is enabled again.
     */
    private void applyStartScene() {
        if (nluParams == null) {
            return;
        }

        Scene startScene = DevicesFoundClickListener.getStartScene();
        if (startScene.isEnabled()) {
            nluParams.setViewid(String.valueOf(startScene.getSceneId()));
            startScene.setEnabled(false);
        }
    }

    /**
     * Keeps at most one thread by cancelling the previous one first. The buffer is turned into a
     * String before it is cleared, so clearing does not affect the data the thread was given.
     */
    private void startNlu() {
        if (nluThread != null) {
            nluThread.cancel();
        }
        nluThread = new USCNluThread(nluParams);
        nluThread.setData(textBuffer.toString());
        clearText();
        nluThread.setNluListener(nluListener);
        applyStartScene();
        nluThread.start();
    }

    private void clearText() {
        textBuffer.delete(0, textBuffer.length());
    }

    @Override
    public void onError(int errorCode) {
        super.onError(errorCode);
        USCError error = errorFactory.createBasicError(errorCode);
        // A null basic error counts as normal completion. With buffered text, understanding
        // starts; with an empty buffer, the listener gets onEnd(null).
        if (error == null) {
            if (textBuffer.length() > 0) {
                startNlu();
            } else {
                notifyError(error);
            }
        } else {
            notifyError(error);
        }
    }

    @Override
    public void onVadTimeout() {
        super.onVadTimeout();
        if (listener != null) {
            listener.onVADTimeout();
        }
    }

    @Override
    public void onRecordingStop() {
        super.onRecordingStop();
        if (listener != null) {
            listener.onRecordingStop();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (nluThread != null) {
            nluThread.cancel();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        // Reports the same listener callback that onRecordingStart does.
        super.onStart();
        if (listener != null) {
            listener.onRecordingStart();
        }
    }

    @Override
    public void onRecordingStart() {
        super.onRecordingStart();
        if (listener != null) {
            listener.onRecordingStart();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case MSG_RESULT:
            String json = (String) msg.obj;
            if (listener != null) {
                listener.onUnderstanderResult(new USCUnderstanderResult(json));
            }
            break;
        case MSG_END:
            int errorCode = (Integer) msg.obj;
            if (listener != null) {
                // Understanding end codes use createProfessionError, whereas recognition errors go
                // through createBasicError.
                listener.onEnd(errorFactory.createProfessionError(errorCode));
            }
            break;
        default:
            break;
        }
    }

    public void setListener(USCSpeechUnderstanderListener uscListener) {
        listener = uscListener;
    }

    /**
     * These NLU setters modify the shared nluParams, which each later startNlu passes to its new
     * thread.
     */
    public void setNluCity(String city) {
        if (nluParams != null) {
            nluParams.setCity(city);
        }
    }

    public void setNluGps(String gps) {
        if (nluParams != null) {
            nluParams.setGps(gps);
        }
    }

    public void setNluHistory(String id) {
        if (nluParams != null) {
            nluParams.setHistory(id);
        }
    }

    public void setNluScenario(String scenario) {
        if (nluParams != null) {
            nluParams.setScenario(scenario);
        }
    }

    public void setNluServer(String ip, int port) {
        if (nluParams != null) {
            nluParams.setNluServer(ip, port);
        }
    }

    public void setNluUdid(String uid) {
        if (nluParams != null) {
            nluParams.setUdid(uid);
        }
    }

    public void setNluVoiceId(String voiceId) {
        if (nluParams != null) {
            nluParams.setVoiceId(voiceId);
        }
    }

    @Override
    public boolean setOption(int id, Object object) {
        return super.setOption(id, object);
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
    }

    /**
     * Replaces any buffered recognizer text with the given text and starts understanding at once,
     * cancelling a thread that is already running.
     */
    public void textUnderstander(String text) {
        clearText();
        textBuffer.append(text);
        startNlu();
    }

    private void notifyError(USCError error) {
        if (listener != null) {
            listener.onEnd(error);
        }
    }

    @Override
    public void onVolume(int volume) {
        super.onVolume(volume);
        if (listener != null) {
            listener.onUpdateVolume(volume);
        }
    }

    @Override
    public void onRecognizerResult(String partialResult, boolean isLastResult) {
        super.onRecognizerResult(partialResult, isLastResult);
        if (listener != null) {
            listener.onRecognizerResult(partialResult, isLastResult);
        }
        // Every result, partial or last, is appended after the listener is notified, with no
        // separator. For example, "turn on" followed by "the light" leaves "turn onthe light".
        textBuffer.append(partialResult);
    }
}
