/*
 * Implements the learn binding. setVariable routes each known BR id to its typed setter, and each
 * setter stores the String and calls invalidateAll. executeBindings later copies all five Strings
 * into their TextViews. mapBindings fills six slots: slot 0 is the root, slot 1 is the public
 * tvSensorNumber, and slots 2 to 5 are the four private TextViews.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenmeno.tpms.BR;
import com.zenmeno.tpms.R;

/**
 * Binds R.layout.fragment_learn: each of the five text variables goes to its text view.
 */
public class FragmentLearnBindingImpl extends FragmentLearnBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // tv_sensor_number takes slot 1 because the base constructor receives it. The other ids
        // map to slots that are read into the private fields below.
        sViewsWithIds.put(R.id.tv_sensor_number, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_manufacturer, 3);
        sViewsWithIds.put(R.id.tv_frequency, 4);
        sViewsWithIds.put(R.id.tv_part_number, 5);
    }
    @NonNull
    private final TextView mboundContent;
    @NonNull
    private final TextView mboundManufacturer;
    @NonNull
    private final TextView mboundFrequency;
    @NonNull
    private final TextView mboundPartNumber;

    public FragmentLearnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentLearnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundContent = (TextView) bindings[2];
        this.mboundManufacturer = (TextView) bindings[3];
        this.mboundFrequency = (TextView) bindings[4];
        this.mboundPartNumber = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Chooses a setter by comparing the id against each BR constant. An id that matches none
        // returns false, and a value that is not a String throws ClassCastException at the cast.
        if (BR.content == variableId) {
            setContent((String) variable);
        } else if (BR.manufacturer == variableId) {
            setManufacturer((String) variable);
        } else if (BR.frequency == variableId) {
            setFrequency((String) variable);
        } else if (BR.partNumber == variableId) {
            setPartNumber((String) variable);
        } else if (BR.sensorNumber == variableId) {
            setSensorNumber((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setContent(@Nullable String content) {
        this.mContent = content;
        // Sets the single shared dirty bit rather than one bit per variable, so a change to any
        // String rewrites all five views on the next rebind.
        invalidateAll();
    }

    @Override
    public void setManufacturer(@Nullable String manufacturer) {
        this.mManufacturer = manufacturer;
        invalidateAll();
    }

    @Override
    public void setFrequency(@Nullable String frequency) {
        this.mFrequency = frequency;
        invalidateAll();
    }

    @Override
    public void setPartNumber(@Nullable String partNumber) {
        this.mPartNumber = partNumber;
        invalidateAll();
    }

    @Override
    public void setSensorNumber(@Nullable String sensorNumber) {
        this.mSensorNumber = sensorNumber;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the fields are read. A setter that runs during this pass
        // therefore sets the bit again and causes another rebind instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A null String shows as empty text, since TextView.setText treats null as empty.
        mboundContent.setText(mContent);
        mboundManufacturer.setText(mManufacturer);
        mboundFrequency.setText(mFrequency);
        mboundPartNumber.setText(mPartNumber);
        tvSensorNumber.setText(mSensorNumber);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
