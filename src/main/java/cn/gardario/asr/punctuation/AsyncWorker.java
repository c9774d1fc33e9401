package cn.gardario.asr.punctuation;

import android.os.AsyncTask;

import cn.gardario.utils.UscLogger;

/**
 * Android runs onPreExecute and onPostExecute on the main thread and doInBackground on a
 * background thread.
 */
class AsyncWorker extends AsyncTask<Object, Object, Object> {
    final AsyncRunner owner;
    AsyncTaskCallback callback;

    public AsyncWorker(AsyncRunner asyncRunner, AsyncTaskCallback asyncRunnerCallback) {
        owner = asyncRunner;
        callback = asyncRunnerCallback;
    }

    public void detach() {
        callback = null;
    }

    @Override
    public Object doInBackground(Object... params) {
        UscLogger.error("USCAsyncTask:" + params);
        // Read once into a local, so a detach between the check and the call cannot cause a null
        // dereference.
        AsyncTaskCallback current = callback;
        // the worker may have been detached meanwhile
        if (current == null) {
            return null;
        }
        return current.runInBackground(params);
    }

    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        // The callback is only called while attached; a detached worker clears the running flag
        // only when no worker replaced it.
        AsyncTaskCallback current = callback;
        if (current != null || owner.worker == null) {
            AsyncRunner.setRunning(owner, false);
        }
        if (current != null) {
            current.onResult(result);
        }
    }

    @Override
    public void onPreExecute() {
        AsyncRunner.setRunning(owner, true);
        super.onPreExecute();
    }
}
