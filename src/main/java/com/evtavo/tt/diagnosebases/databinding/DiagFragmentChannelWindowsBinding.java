/*
 * Declares the seven view handles for the channel window fragment layout, among them a VIN text
 * field, a scan button, a scroll area and a KeyboardView. It also provides static factories that
 * inflate or bind R.layout.diag_fragment_channel_windows. A concrete subclass supplies the views
 * to the constructor. Every factory ends in the ViewDataBinding helpers bind or inflateInternal,
 * and overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtavo.diagnosebase.view.ClearEditText;
import com.evtavo.tt.diagnosebases.R;

public abstract class DiagFragmentChannelWindowsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final TextView infosText;

    @NonNull
    public final KeyboardView keyboardView;

    @NonNull
    public final TextView scanButton;

    @NonNull
    public final ScrollView scrollviewLayout;

    @NonNull
    public final ClearEditText vinEditText;

    @NonNull
    public final RelativeLayout vinInputLayout;

    /**
     * Views are stored once and never reassigned; _localFieldCount tells the superclass how many
     * observable fields the subclass tracks.
     */
    public DiagFragmentChannelWindowsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout bodyLayout, TextView infosText,
            KeyboardView keyboardView, TextView scanButton, ScrollView scrollviewLayout,
            ClearEditText vinEditText, RelativeLayout vinInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bodyLayout = bodyLayout;
        this.infosText = infosText;
        this.keyboardView = keyboardView;
        this.scanButton = scanButton;
        this.scrollviewLayout = scrollviewLayout;
        this.vinEditText = vinEditText;
        this.vinInputLayout = vinInputLayout;
    }

    /**
     * Reuses a view already inflated from this layout rather than inflating a new one.
     */
    public static DiagFragmentChannelWindowsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiagFragmentChannelWindowsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast throws ClassCastException if the layout id resolves to a binding of another
        // type.
        return (DiagFragmentChannelWindowsBinding)bind(component, view, R.layout.diag_fragment_channel_windows);
    }

    /**
     * Inflates without a parent, so the root gets no layout params from one.
     */
    @NonNull
    public static DiagFragmentChannelWindowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiagFragmentChannelWindowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The full form, reached from the three-argument overload. The single-inflater overload goes
     * through the component-only form instead, which passes null and false.
     */
    @NonNull
    @Deprecated
    public static DiagFragmentChannelWindowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DiagFragmentChannelWindowsBinding)inflateInternal(inflater, R.layout.diag_fragment_channel_windows, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DiagFragmentChannelWindowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attach, the caller must add the returned root to a container
        // itself.
        return (DiagFragmentChannelWindowsBinding)inflateInternal(inflater, R.layout.diag_fragment_channel_windows, null, false, component);
    }
}
