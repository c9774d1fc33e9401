package com.evtavo.diagnosebase.view.spinner.materialspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * A text field that opens its choices under itself when tapped; picking one shows it, remembers
 * its index and tells the listener.
 */
public class MaterialSpinner extends AppCompatTextView {
    /** Told when the user picks a choice. */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(MaterialSpinner view, int position, long id, T item);
    }

    private final ListPopupWindow popup;
    private MaterialSpinnerAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int selectedIndex = -1;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            popup.dismiss();
            if (listener != null) {
                listener.onItemSelected(this, position, id, adapter.getItem(position));
            }
        });
        setOnClickListener(v -> {
            if (isEnabled() && adapter != null && adapter.getCount() > 0) {
                popup.show();
            }
        });
    }

    public <T> void setItems(List<T> items) {
        setAdapter(new MaterialSpinnerAdapter<>(getContext(), items));
    }

    public void setAdapter(MaterialSpinnerAdapter<?> adapter) {
        this.adapter = adapter;
        popup.setAdapter(adapter);
        selectedIndex = -1;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Shows the choice at this index; an index outside the choices is ignored. */
    public void setSelectedIndex(int index) {
        if (adapter != null && index >= 0 && index < adapter.getCount()) {
            selectedIndex = index;
            setText(String.valueOf(adapter.getItem(index)));
        }
    }

    /** Shows this choice if it is one of the choices. */
    public void setSelectedItem(Object item) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equals(item)) {
                setSelectedIndex(i);
                return;
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
