/*
 * Makes the data-stream change notice asynchronous by queueing a message on a Handler instead of
 * notifying in the caller's stack. The handler later calls innerNotifyDataStreamChanged on the
 * manager. It holds that manager only through a weak reference, so a queued message does not keep
 * the manager reachable.
 */
package com.evtavo.diagnosebase.ui.datastream.logic;

import android.os.Handler;
import android.os.Message;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.evtavo.diagnosebase.module.FCAModel.wrapper.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TcDataStreamManager extends DataStreamManager {

    private static final int MSG_NOTIFY_DATA_STREAM_CHANGED = 1;

    public TcDataStreamManager(List<ArrayList<BasicDataStreamBean>> dataStreamCase, long requestPeriod) {
        super(dataStreamCase, requestPeriod);
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the manager, and that thread must have one.
     */
    private Handler mNotifyHandler = new NotifyHandler(this);

    @Override
    public void notifyDataStreamChanged() {
        Message msg = mNotifyHandler.obtainMessage(MSG_NOTIFY_DATA_STREAM_CHANGED);
        // A zero delay still queues the message, so this returns before the inner notify runs, and
        // each call queues its own message.
        mNotifyHandler.sendMessageDelayed(msg, 0);
    }

    public static class NotifyHandler extends Handler {
        private WeakReference<DataStreamManager> mRef;

        public NotifyHandler(DataStreamManager ref) {
            this.mRef = new WeakReference<DataStreamManager>(ref);
        }

        @Override
        public void handleMessage(Message msg) {
            DataStreamManager ref = mRef.get();
            // If the manager has already been garbage-collected, the message is dropped.
            if (ref == null) {
                return;
            }
            // Only MSG_NOTIFY_DATA_STREAM_CHANGED is acted on, and any other what value is
            // ignored.
            switch (msg.what) {
                case MSG_NOTIFY_DATA_STREAM_CHANGED: {
                    LogUtil.d("Forgone","MSG_NOTIFY_DATA_STREAM_CHANGED");
                    ref.innerNotifyDataStreamChanged();
                }
                break;
            }
        }
    }
}
