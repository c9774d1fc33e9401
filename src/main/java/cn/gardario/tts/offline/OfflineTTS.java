/*
 * Drives offline text-to-speech: a background worker loads model files and initializes the YzsTts
 * engine, then each play call starts a synthesis thread whose audio chunks are copied into a
 * separate playback thread. Callbacks from both threads become numbered messages on a
 * MainMessageHandler, which passes them to whichever TTSPlayerListener is registered at delivery
 * time. Call init before play. Play stops current work and waits for earlier threads before
 * starting new ones. Release cancels both threads, waits for them and uninitializes the engine.
 */
package cn.gardario.tts.offline;

import android.content.Context;
import android.media.AudioManager;
import android.os.Message;
import android.text.TextUtils;

import cn.gardario.tts.offline.MainMessageHandler.HandlerMessageListener;
import cn.gardario.tts.offline.api.TaskRunner;
import cn.gardario.tts.offline.common.USCError;
import cn.gardario.tts.offline.lib.YzsTts;
import cn.gardario.tts.offline.lib.YzsTts.TTSSynthesizerListener;
import cn.gardario.tts.offline.task.TaskCallback;
import cn.gardario.tts.offline.task.TaskExecutor;

public class OfflineTTS implements TaskRunner {

  public OfflineTTS(Context context) {
    this.context = context;
    messageHandler = new MainMessageHandler(handlerListener);
  }

  public static final int TTS_BUFFER_TIME_OPTION = 1000;
  public static final String TAG = "OfflineTTS";
  private Context context;
  private static final int MSG_PLAY_BEGIN = 1;
  private static final int MSG_BUFFER = 2;
  private static final int MSG_PLAY_END = 3;
  private static final int MSG_CANCEL = 4;
  private static final int MSG_ERROR = 5;
  private static final int MSG_INIT_FINISH = 6;
  private static final int MSG_UNUSED = 7;

  private MainMessageHandler messageHandler;
  private YzsTts engine = YzsTts.getInstance();
  private TTSSynthesizeThread synthesizeThread;
  private TTSPlayThread playThread;
  private int ttsType = 2;
  private boolean debug = false;
  private String debugDir;
  private int streamType = AudioManager.STREAM_MUSIC;
  private int playStartBufferTime = 500;
  private TTSPlayerListener playerListener;
  private float voiceSpeed = 1.0f;
  private float voicePitch = 1.0f;
  private float voiceVolume = 1.0f;
  /**
   * Static, so every OfflineTTS instance shares this model data.
   */
  private static ModelData modelData = new ModelData();

  /**
   * Starting synthesis is reported to the client as buffering, and the end of synthesis tells the
   * play thread that no more data will arrive.
   */
  private TTSSynthesizerListener synthesizerListener = new TTSSynthesizerListener() {
    @Override
    public void onSynthesizeBegin() {
      messageHandler.sendMessage(MSG_BUFFER);
    }

    @Override
    public void onSynthesizeEnd() {
      if (playThread != null) {
        playThread.dataOver();
      }
    }

    @Override
    public void onSynthesizeProcess(byte[] data, int length) {
      // Copies only the first length bytes, so the play thread gets an exact-size array separate
      // from the one passed in.
      byte[] buf = new byte[length];
      System.arraycopy(data, 0, buf, 0, length);
      if (playThread != null) {
        playThread.addData(buf);
      }
      if (playerListener != null) {

      }
    }
  };
  /**
   * Reports playback events from the play thread through the handler instead of calling the client
   * listener directly.
   */
  private TTSPlayerListener internalPlayerListener = new TTSPlayerListener() {

    @Override
    public void onError(USCError error) {
      messageHandler.sendMessage(MSG_ERROR, error);
    }

    @Override
    public void onPlayBegin() {
      messageHandler.sendMessage(MSG_PLAY_BEGIN);
    }

    @Override
    public void onPlayEnd() {
      messageHandler.sendMessage(MSG_PLAY_END);
    }

    @Override
    public void onBuffer() {
      messageHandler.sendMessage(MSG_BUFFER);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onInitFinish() {

    }

  };

  private HandlerMessageListener handlerListener = new HandlerMessageListener() {
    @Override
    public void onHandleMessage(Message msg) {
      // Reads the field once, so a listener swapped during dispatch cannot change the target
      // between the null check and the call. With no listener set, events are dropped.
      TTSPlayerListener listener = playerListener;
      if (listener == null)
        return;
      switch (msg.what) {
        case MSG_BUFFER:
          listener.onBuffer();
          break;
        case MSG_PLAY_BEGIN:
          listener.onPlayBegin();
          break;
        case MSG_PLAY_END:
          listener.onPlayEnd();
          break;
        case MSG_CANCEL:
          listener.onCancel();
          break;
        case MSG_ERROR:
          // For MSG_ERROR, obj holds a USCError, put there by onError or by sendErrorMessage.
          listener.onError((USCError) msg.obj);
          break;
        case MSG_INIT_FINISH:
          listener.onInitFinish();
          break;
      }
    }
  };
  /**
   * Runs loadModelAndInit with the arguments that init(Context, String) stores through setParams
   * just before execute.
   */
  TaskExecutor worker = new TaskExecutor(new TaskCallback() {

    @Override
    public Object onRun(Object... args) {
      return loadModelAndInit(args);
    }

    @Override
    public void onEnd(Object result) {
      LogUtil.d(TAG, "onEnd");

    }
  });

  @Override
  public void cancel() {
    // Unlike release, this requests cancellation without waiting for the threads, and it always
    // reports MSG_CANCEL.
    if (synthesizeThread != null) {
      synthesizeThread.cancel();
    }
    if (playThread != null) {
      playThread.cancel();
    }
    messageHandler.sendMessage(MSG_CANCEL);
  }

  @Override
  public int getTTSType() {
    return ttsType;
  }

  @Override
  public void init() {
    Context context = this.context;
    // By default, models are looked up under the application's internal files directory.
    String filesDir = context.getApplicationContext().getFilesDir().getPath();
    this.init(context, filesDir);
  }

  @Override
  public boolean isDebug() {
    return debug;
  }

  @Override
  public void pause() {

  }

  @Override
  public void play(String text) {
    // Stopping comes before the empty check, so play("") or play(null) still halts current speech.
    stop();
    if (TextUtils.isEmpty(text)) {
      return;
    }
    // Each earlier thread gets up to 10000 (in waitEnd's unit) to finish after the stop request,
    // so old and new threads do not overlap.
    if (synthesizeThread != null) {
      synthesizeThread.waitEnd(10000);
    }
    if (playThread != null) {
      playThread.waitEnd(10000);
    }

    // Speed, pitch, volume, type, debug flag, stream type and buffer time are read here, so setter
    // calls made during playback take effect only on the next play.
    synthesizeThread = new TTSSynthesizeThread(text, ttsType, isDebug());
    synthesizeThread.setSynthesizerListener(synthesizerListener);
    synthesizeThread.setVoiceSpeed(voiceSpeed);
    synthesizeThread.setVoicePitch(voicePitch);
    synthesizeThread.setVoiceVolume(voiceVolume);
    synthesizeThread.start();

    playThread = new TTSPlayThread(isDebug(),streamType);
    playThread.init(debugDir);
    playThread.setPlayBufferTime(playStartBufferTime);
    playThread.setPlayerListener(internalPlayerListener);
    playThread.start();
  }

  @Override
  public void release() {
    // Both threads are asked to cancel before either wait starts, so neither wait blocks on a
    // thread that was never told to stop.
    if (synthesizeThread != null) {
      synthesizeThread.cancel();
    }
    if (playThread != null) {
      playThread.cancel();
    }

    if (synthesizeThread != null) {
      synthesizeThread.waitEnd(10000);
    }
    if (playThread != null) {
      playThread.waitEnd(10000);
    }
    // Runs even if a wait ran out of time.
    engine.unInit();
  }

  public void sendErrorMessage(int error) {
    messageHandler.sendMessage(MSG_ERROR, ErrorCode.toError(error));
  }

  @Override
  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  @Override
  public void setDebugDir(String debugDir) {
    this.debugDir = debugDir;
  }

  /**
   * Only TTS_BUFFER_TIME_OPTION is recognized. Its value must be an Integer or the cast throws,
   * and it goes to the engine, not to the play thread. Any other key returns false.
   */
  @Override
  public boolean setOption(int key, Object val) {
    switch (key) {
      case TTS_BUFFER_TIME_OPTION:
        engine.setBufferTime((Integer) val);
        return true;
    }
    return false;
  }

  @Override
  public void setPlayStartBufferTime(int usec) {
    playStartBufferTime = usec;
  }

  /**
   * Sets the same field as setTTSListener.
   */
  public void setPlayerListener(TTSPlayerListener listener) {
    this.playerListener = listener;
  }

  @Override
  public void setStreamType(int streamType) {
    this.streamType = streamType;
  }

  @Override
  public void setTTSListener(TTSPlayerListener listener) {
    this.playerListener = listener;
  }

  @Override
  public void setType(int type) {
    this.ttsType = type;

  }

  @Override
  public void setVoicePitch(float pitch) {
    voicePitch = pitch;
  }

  @Override
  public void setVoiceSpeed(float speed) {
    this.voiceSpeed = speed;
  }

  @Override
  public void setVoiceVolume(float volume) {
    voiceVolume = volume;
  }

  @Override
  public void stop() {
    // The engine is cancelled first, then each thread gets a stop request, with no waiting here.
    engine.cancel();
    if (synthesizeThread != null) {
      synthesizeThread.reqStop();
    }
    if (playThread != null) {
      playThread.reqStop();
    }
  }

  @Override
  public void init(Context context, String sdcardDir) {
    if (isDebug()) {
      LogUtil.d(TAG, "initTTSEngine: modelPath " + sdcardDir);
    }
    // If the worker is already running, nothing is sent, and the running load reports its own
    // result. An engine that is already initialized reports MSG_INIT_FINISH again right away.
    if (worker.isRunning() || engine.isInit()) {
      if (engine.isInit()) {
        messageHandler.sendMessage(MSG_INIT_FINISH);
      }
    } else {
      // load the model and init the engine on the worker
      Object[] args = {sdcardDir, context};
      worker.setParams(args);
      worker.execute();
    }
  }

  /**
   * With a files directory such as "/data/app/files", the model path becomes
   * "/data/app/files/SpeechCo/offline/tts/models/". Returns true only when both the model load and
   * the engine init succeed. Each failing stage sends its own error code, and the result reaches
   * the client as a handler message.
   */
  private Object loadModelAndInit(Object... args) {
    String userDataPath = (String) args[0];
    String modelPath = userDataPath + "/SpeechCo/offline/tts/models/";
    if (modelData.initModel((Context) args[1], modelPath)) {
      if (engine.init(modelPath,"")) {
        messageHandler.sendMessage(MSG_INIT_FINISH);
        return true;
      } else {
        sendErrorMessage(-90002);
      }
    } else {
      sendErrorMessage(-90001);
    }
    return false;
  }
}
