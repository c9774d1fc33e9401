// Stand-in for the androidx DataBinding runtime (not served by any registry): BaseObservable.
package androidx.databinding;

/** An Observable that keeps its property callbacks and tells them of changes. */
public class BaseObservable implements Observable {
    private transient CallbackRegistry<OnPropertyChangedCallback, Observable, Void> mCallbacks;

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                    @Override
                    public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int arg, Void unused) {
                        callback.onPropertyChanged(sender, arg);
                    }
                });
            }
        }
        mCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) return;
        }
        mCallbacks.remove(callback);
    }

    /** Tells the callbacks that every property changed (BR._all, id 0). */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            if (mCallbacks == null) return;
        }
        mCallbacks.notifyCallbacks(this, fieldId, null);
    }
}
