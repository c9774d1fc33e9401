// Stand-in for the androidx DataBinding adapters library (not served by any registry): TextViewBindingAdapter.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.util.WeakHashMap;

public class TextViewBindingAdapter {
    private static final WeakHashMap<TextView, TextWatcher> sWatchers = new WeakHashMap<>();

    /** android:text; leaves the view alone when the text is already the same, so the cursor does not jump. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) return;
        } else if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }

    /** The text that two-way android:text reads back. */
    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** One watcher per view that relays text changes, the last one to the two-way listener. */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
            final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        TextWatcher newValue = null;
        if (before != null || after != null || on != null || textAttrChanged != null) {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after1) {
                    if (before != null) before.beforeTextChanged(s, start, count, after1);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before1, int count) {
                    if (on != null) on.onTextChanged(s, start, before1, count);
                    if (textAttrChanged != null) textAttrChanged.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) after.afterTextChanged(s);
                }
            };
        }
        TextWatcher oldValue = newValue == null ? sWatchers.remove(view) : sWatchers.put(view, newValue);
        if (oldValue != null) view.removeTextChangedListener(oldValue);
        if (newValue != null) view.addTextChangedListener(newValue);
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
