/*
 * Declares the view handles for the Bluetooth firmware fix fragment layout and the static ways to
 * obtain a binding for it. A subclass passes the four views to the constructor, and the fields
 * stay fixed for the binding's lifetime. The inflate overloads build the view tree from
 * R.layout.diag_fragment_bluetooth_firmware_fix, and the bind overloads attach to a view already
 * inflated from it. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.R;

public abstract class DiagFragmentBluetoothFirmwareFixBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llIsConnect;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvFixNow;

    @NonNull
    public final TextView tvMac;

    /**
     * _localFieldCount is the number of observable fields the concrete binding tracks; the view
     * fields are assigned once here and never change.
     */
    public DiagFragmentBluetoothFirmwareFixBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout llIsConnect, TextView tvDeviceName,
            TextView tvFixNow, TextView tvMac) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llIsConnect = llIsConnect;
        this.tvDeviceName = tvDeviceName;
        this.tvFixNow = tvFixNow;
        this.tvMac = tvMac;
    }

    /**
     * The binding is looked up by this layout's id, so the view passed in must have been inflated
     * from that layout.
     */
    public static DiagFragmentBluetoothFirmwareFixBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiagFragmentBluetoothFirmwareFixBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast throws ClassCastException if the layout id resolves to a binding of another
        // type.
        return (DiagFragmentBluetoothFirmwareFixBinding)bind(component, view, R.layout.diag_fragment_bluetooth_firmware_fix);
    }

    @NonNull
    public static DiagFragmentBluetoothFirmwareFixBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiagFragmentBluetoothFirmwareFixBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiagFragmentBluetoothFirmwareFixBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates and binds in one step. When attachToRoot is true, root must be
        // non-null.
        return (DiagFragmentBluetoothFirmwareFixBinding)inflateInternal(inflater, R.layout.diag_fragment_bluetooth_firmware_fix, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DiagFragmentBluetoothFirmwareFixBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DiagFragmentBluetoothFirmwareFixBinding)inflateInternal(inflater, R.layout.diag_fragment_bluetooth_firmware_fix, null, false, component);
    }
}
