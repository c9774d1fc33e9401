/*
 * Keeps one process-wide manager that buffers outgoing text messages in a blocking queue.
 * SendMessage and setData add to the queue, GetMessageQueue takes one entry at a time without
 * waiting, and exitFunction discards what is left. Message passes a string to the main thread
 * through a Handler, and NStartKeyMatch is a native entry point that takes a string.
 */
package com.belrelix.KeyMatchingLibrary;

import app.task.StringTaskRunnable;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  describe : 点按键匹配
 */
public class KeyMatchManager {

    private static final String TAG = "KeyMatchManager";
    private Thread mTaskThread = null;

    private static KeyMatchManager mInstance = null;
    /**
     * Bound to the main Looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Unbounded, so put never waits for space, and LinkedBlockingQueue lets producer and consumer
     * threads use it at the same time.
     */
    private final BlockingQueue<String> SendMessageQueue = new LinkedBlockingQueue<>();

    // 取出一条待发送消息，队列为空时返回 "NoRecv"
    private String GetMessageQueue() {
        ArrayList<String> list = new ArrayList<String>();
        // drainTo with a limit of 1 moves at most the head element into the list and never blocks;
        // a result of 0 means the queue was empty, so the sentinel is returned.
        int drain = SendMessageQueue.drainTo(list, 1);
        if (drain == 0) {
            return "NoRecv";
        }
        return list . get( 0);
    }

    private void Message(final String msg) {
        Log.e(TAG, "Receiver msg = " + msg  + "from diagand mTaskListener = "  );
        mMainHandler.post(new StringTaskRunnable(msg, 0) );
    }

    public static void validateMessage(String message) {
        checkMessageEmpty(message);
    }

    public static KeyMatchManager getInstance() {
        // The class lock makes the null check and the creation one step, so concurrent first calls
        // still get a single shared instance.
        synchronized ( KeyMatchManager.class ) {
            if ( mInstance == null ) {
                synchronized ( KeyMatchManager.class ) {
                    mInstance = new KeyMatchManager ();
                }
            }
        }
        return mInstance;
    }

    private static void checkMessageEmpty(String msg) {
        if ( TextUtils.isEmpty( msg ) ) {
            return;
        }
    }

    /**
     * java添加消息
     */
    public void SendMessage(String msg) {
        Log.w(TAG, "JAVA添加消息：" + msg);
        try {
            // If the thread is interrupted the message is not queued and the failure is only
            // logged.
            SendMessageQueue.put(msg);
        } catch (InterruptedException e) {
            Log.w(TAG, "SendMessageQueue添加失败");
        }
    }


    /**
     * 结束功能.
     */
    public void exitFunction() {
        SendMessageQueue.clear();
        mTaskThread = null;
    }

    /**
     * 启动进去点按键匹配
     */
    public void startFunction(final String command, final String language) {
        Log.w(TAG, "startFunction command = " + command);
        final JSONObject sendPara = new JSONObject();
        try {
            sendPara.accumulate("dataType", "KEY_MAIN");
            sendPara.accumulate("language", language);
            sendPara.accumulate("message", "Imm_MKey_Mode03");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * 设置数据流
     *
     * @param receiveData 数据
     */
    public void setData(String receiveData) {
        Log.w(TAG, "setData receiveData = " + receiveData);
        // receiveData is inserted between quotes exactly as given; for example setData("42")
        // queues {"dataType":"setData","message":"42"}.
        SendMessage("{\"dataType\":\"setData\",\"message\":" + "\"" + receiveData + "\"}");
    }

    public native void   NStartKeyMatch( String msg );
}
