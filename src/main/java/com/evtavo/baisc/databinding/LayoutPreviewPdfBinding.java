/*
 * Declares the data-binding base type for the layout_preview_pdf layout, with a PDF viewer as its
 * one public field. Every inflate overload reaches ViewDataBinding.inflateInternal with the same
 * layout resource. Both bind overloads go through ViewDataBinding's static bind. Overloads without
 * a component argument use DataBindingUtil's default component. The concrete subclass
 * LayoutPreviewPdfBindingImpl finds the viewer and passes it to this constructor.
 */
package com.evtavo.baisc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.evtavo.baisc.R;

public abstract class LayoutPreviewPdfBinding extends ViewDataBinding {
  @NonNull
  public final PDFView pdfView;

  /**
   * Hands the component, root and count of observed local fields to ViewDataBinding, then stores
   * the viewer that the subclass located.
   */
  public LayoutPreviewPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfView = pdfView;
  }

  @NonNull
  public static LayoutPreviewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPreviewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight through, so inflateInternal
    // itself decides whether to attach.
    return ViewDataBinding.<LayoutPreviewPdfBinding>inflateInternal(inflater, R.layout.layout_preview_pdf, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPreviewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPreviewPdfBinding>inflateInternal(inflater, R.layout.layout_preview_pdf, null, false, component);
  }

  public static LayoutPreviewPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPreviewPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework's bind chooses the binding class from the layout ID, and this cast assumes the
    // result is this type.
    return (LayoutPreviewPdfBinding)bind(component, view, R.layout.layout_preview_pdf);
  }
}
