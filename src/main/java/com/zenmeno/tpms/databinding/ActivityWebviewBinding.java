/*
 * Exposes the activity_webview layout's WebView as the typed field webContent. Instances come from
 * the inflate overloads or from bind. All of them reach ViewDataBinding with this layout's
 * resource id, using DataBindingUtil's default component when none is given. The layout declares
 * no binding variables, so the binding holds only this view reference.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webContent;

    /**
     * The concrete subclass passes the WebView it found in slot 1; it is stored unchanged.
     */
    public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WebView webContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webContent = webContent;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Fills in the default binding component. attachToRoot decides whether the layout joins
        // root or only takes its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach; the caller places getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflating path ends here, and inflateInternal returns the binding built for
        // activity_webview.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, bindingComponent);
    }

    public static ActivityWebviewBinding bind(@NonNull View view) {
        // Wraps a view tree already inflated from activity_webview. The layout id passed on in the
        // overload below selects this binding class, so the cast holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityWebviewBinding)bind(bindingComponent, view, R.layout.activity_webview);
    }
}
