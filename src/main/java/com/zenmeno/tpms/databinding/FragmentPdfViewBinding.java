/*
 * Gives the screen its PDFView, its share TextView and one nullable Boolean, mShowShare. The
 * subclass implements that field's setter, and the getter returns the last value, which is null
 * before any set. Each non-deprecated inflate or bind forwards with
 * DataBindingUtil.getDefaultComponent() to a deprecated overload that takes the component. That
 * overload calls inflateInternal or the base bind with R.layout.fragment_pdf_view.
 */
package com.zenmeno.tpms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.zenmeno.tpms.R;

/**
 * Binding base for R.layout.fragment_pdf_view: the share button and the PDF pages, with one
 * bindable variable, showShare, that shows the share button.
 */
public abstract class FragmentPdfViewBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView tvShare;

  /**
   * A boxed Boolean, so null is a third state distinct from false. Unboxing it without a null
   * check throws NullPointerException.
   */
  @Bindable
  protected Boolean mShowShare;

  protected FragmentPdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
    this.tvShare = tvShare;
  }

  public abstract void setShowShare(@Nullable Boolean showShare);

  @Nullable
  public Boolean getShowShare() {
    return mShowShare;
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPdfViewBinding>inflateInternal(inflater, R.layout.fragment_pdf_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with a null parent and attachToRoot
    // false, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPdfViewBinding>inflateInternal(inflater, R.layout.fragment_pdf_view, null, false, component);
  }

  public static FragmentPdfViewBinding bind(@NonNull View view) {
    // Resolves to the deprecated two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPdfViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPdfViewBinding)bind(component, view, R.layout.fragment_pdf_view);
  }
}
