// Stand-in for the androidx DataBinding runtime (not served by any registry): ObservableField.
package androidx.databinding;

import java.io.Serializable;

/** One observable value: set tells the callbacks when the value changes. */
public class ObservableField<T> extends BaseObservable implements Serializable {
    private T mValue;

    public ObservableField() {
    }

    public ObservableField(T value) {
        mValue = value;
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
