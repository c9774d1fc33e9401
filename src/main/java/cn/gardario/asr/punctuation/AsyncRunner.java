package cn.gardario.asr.punctuation;

/**
 * Holds at most one live worker; each start detaches the previous one before creating a new one.
 */
public class AsyncRunner {
    private Object[] params;
    private boolean running = false;
    AsyncWorker worker = null;
    AsyncTaskCallback callback;

    public AsyncRunner(AsyncTaskCallback uTKSAsyncTaskCallback) {
        callback = uTKSAsyncTaskCallback;
    }

    public void start() {
        // cancel previous task first
        cancel();
        worker = new AsyncWorker(this, callback);
        // Without setParams the new worker is created but never executed, and running stays false.
        if (params != null) {
            worker.execute(params);
        }
    }

    /**
     * Invalidates the current worker so that it will not invoke the callback any more.
     */
    public void cancel() {
        // Only stops callbacks; work already in doInBackground keeps running.
        if (worker != null) {
            worker.detach();
            worker = null;
        }
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Sets the parameters for this task, will override previous set parameters
     */
    public void setParams(Object... objects) {
        params = objects;
    }

    public static boolean setRunning(AsyncRunner runner, boolean running) {
        runner.running = running;
        return running;
    }
}
