/*
 * Holds one string call until run() is invoked, so it happens on whatever thread executes the
 * Runnable; kind picks the callee and arg is passed unchanged.
 */
package app.task;

import com.belrelix.KeyMatchingLibrary.KeyMatchManager;
import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.codeless.CodelessManager;

/**
 * 该类用于创建实现 Runnable 接口的任务类，专门用于处理字符串数据。<br></br>
 * 根据 kind 选择以该字符串为参数调用的处理方法。<br></br>
 */
public final class StringTaskRunnable implements Runnable {
    public final int kind;
    public final String arg;

    public StringTaskRunnable(String arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }


    @Override
    public final void run() {
        // Kinds 0 and 1 have explicit cases; any other value, negatives included, reaches
        // CodelessManager.a, and exceptions from the callee propagate out of run().
        switch (kind) {
            case 0:
                KeyMatchManager.validateMessage(this.arg);
                break;
            case 1:
                AnalyticsUserIDStore.b(this.arg);
                break;
            default:
                CodelessManager.a(this.arg);
                break;
        }
    }
}
