/*
 * Holds typed references to seven ImageViews, a LinearLayout and a RichEditor from the
 * scene_publish_rich_eidtor1 layout, plus static factories. The component-free inflate and bind
 * overloads forward to deprecated twins with DataBindingUtil.getDefaultComponent(). Those twins
 * pass the layout resource to ViewDataBinding.inflateInternal or ViewDataBinding.bind, which
 * return the concrete binding. Every field is @NonNull and assigned once in the constructor.
 */
package com.evtavo.home_bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.home_bbs_module.richEditor.RichEditor;
import com.evtavo.home_bbs.R;

public abstract class ScenePublishRichEidtor1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonBold;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final ImageView buttonListOl;

  @NonNull
  public final ImageView buttonListUl;

  @NonNull
  public final ImageView buttonRichDo;

  @NonNull
  public final ImageView buttonRichUndo;

  @NonNull
  public final ImageView buttonUnderline;

  @NonNull
  public final LinearLayout llToolbar;

  /**
   * Typed as RichEditor, so the subclass cast throws ClassCastException if R.id.rich_Editor
   * resolves to another view type.
   */
  @NonNull
  public final RichEditor richEditor;

  /**
   * Subclasses pass views by position. Swapping two ImageView parameters here would compile but
   * would silently swap views such as buttonBold and buttonUnderline.
   */
  public ScenePublishRichEidtor1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonBold, ImageView buttonImage, ImageView buttonListOl,
      ImageView buttonListUl, ImageView buttonRichDo, ImageView buttonRichUndo,
      ImageView buttonUnderline, LinearLayout llToolbar, RichEditor richEditor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBold = buttonBold;
    this.buttonImage = buttonImage;
    this.buttonListOl = buttonListOl;
    this.buttonListUl = buttonListUl;
    this.buttonRichDo = buttonRichDo;
    this.buttonRichUndo = buttonRichUndo;
    this.buttonUnderline = buttonUnderline;
    this.llToolbar = llToolbar;
    this.richEditor = richEditor;
  }

  @NonNull
  public static ScenePublishRichEidtor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScenePublishRichEidtor1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScenePublishRichEidtor1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScenePublishRichEidtor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScenePublishRichEidtor1Binding>inflateInternal(inflater, R.layout.scene_publish_rich_eidtor1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ScenePublishRichEidtor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached; the caller adds getRoot() to its container.
    return ViewDataBinding.<ScenePublishRichEidtor1Binding>inflateInternal(inflater, R.layout.scene_publish_rich_eidtor1, null, false, component);
  }

  @Deprecated
  public static ScenePublishRichEidtor1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Recovers the binding for a view already inflated from this layout; the cast relies on that
    // layout id mapping to a subclass of this class.
    return (ScenePublishRichEidtor1Binding)bind(component, view, R.layout.scene_publish_rich_eidtor1);
  }
}
