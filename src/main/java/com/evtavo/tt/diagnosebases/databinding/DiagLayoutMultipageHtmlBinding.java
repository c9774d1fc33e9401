/*
 * Binds diag_layout_multipage_html and holds its LinearLayout root, a TextView loading_html and a
 * WebView. Both inflate overloads hand the inflated root to bind, which resolves loading_html and
 * then webview, and returns a holder only when both exist.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtavo.tt.diagnosebases.R;

public final class DiagLayoutMultipageHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingHtml;

  @NonNull
  public final WebView webview;

  private DiagLayoutMultipageHtmlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView loadingHtml, @NonNull WebView webview) {
    this.rootView = rootView;
    this.loadingHtml = loadingHtml;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagLayoutMultipageHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagLayoutMultipageHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent; addView attaches
    // it separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.diag_layout_multipage_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagLayoutMultipageHtmlBinding bind(@NonNull View rootView) {
    int id;
    // If loading_html is missing, the WebView lookup is skipped and the message names
    // loading_html. If only webview is missing, id has already moved to R.id.webview.
    missingId: {
      id = R.id.loading_html;
      TextView loadingHtml = ViewBindings.findChildViewById(rootView, id);
      if (loadingHtml == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Both children were found at this point; the root is cast unchecked, so it must be a
      // LinearLayout.
      return new DiagLayoutMultipageHtmlBinding((LinearLayout) rootView, loadingHtml, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
