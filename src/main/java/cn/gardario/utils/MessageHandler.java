/*
 * Wraps an Android Handler so callers can post messages by code, with or without an object, and
 * receive them through a MessageListener. handleMessage passes a message to the listener only when
 * interceptMessage returns false. The base interceptMessage returns true, so a subclass must
 * override it before the listener is ever called.
 */
package cn.gardario.utils;

import android.os.Handler;
import android.os.Message;

public class MessageHandler extends Handler {
    private MessageListener listener;

    /**
     * 拦截消息处理
     * 
     * @param msg
     * @return true 为拦截处理，false为不做拦截
     */
    public boolean interceptMessage(Message msg) {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (!interceptMessage(msg)) {
            if (listener != null) {
                listener.onMessage(msg);
            }
        }
    }

    public void removeSendMessage() {
        // A null token removes every pending callback and message on this handler.
        removeCallbacksAndMessages(null);
    }

    public void sendMessage(int what) {
        sendEmptyMessage(what);
    }

    /**
     * 设置监听者
     * 
     * @param listener
     */
    public void setMessageLisenter(MessageListener listener) {
        this.listener = listener;
    }

    /**
     * 发送带对象的消息
     * 
     * @param what
     * @param obj
     */
    public void sendMessage(int what, Object obj) {
        obtainMessage(what, obj).sendToTarget();
    }

}
