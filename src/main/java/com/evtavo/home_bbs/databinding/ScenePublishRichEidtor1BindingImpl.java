/*
 * Concrete binding for scene_publish_rich_eidtor1, with no variables or observable fields. A
 * 10-slot array from mapBindings, indexed by sViewsWithIds, supplies the nine typed views and the
 * RelativeLayout root. The constructor then tags the root and marks the binding dirty, and the
 * later executeBindings only clears the dirty bits.
 */
package com.evtavo.home_bbs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.home_bbs_module.richEditor.RichEditor;
import com.evtavo.home_bbs.R;

public class ScenePublishRichEidtor1BindingImpl extends ScenePublishRichEidtor1Binding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so nine IDs at 1 through 9 give the size 10 passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rich_Editor, 1);
    sViewsWithIds.put(R.id.ll_toolbar, 2);
    sViewsWithIds.put(R.id.button_image, 3);
    sViewsWithIds.put(R.id.button_bold, 4);
    sViewsWithIds.put(R.id.button_underline, 5);
    sViewsWithIds.put(R.id.button_list_ul, 6);
    sViewsWithIds.put(R.id.button_list_ol, 7);
    sViewsWithIds.put(R.id.button_rich_undo, 8);
    sViewsWithIds.put(R.id.button_rich_do, 9);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ScenePublishRichEidtor1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ScenePublishRichEidtor1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the base constructor's order, not slot order: buttonBold is bindings[4],
      // the slot of R.id.button_bold, and buttonImage is bindings[3].
      super(bindingComponent, root, 0
          , (ImageView) bindings[4]
          , (ImageView) bindings[3]
          , (ImageView) bindings[7]
          , (ImageView) bindings[6]
          , (ImageView) bindings[9]
          , (ImageView) bindings[8]
          , (ImageView) bindings[5]
          , (LinearLayout) bindings[2]
          , (RichEditor) bindings[1]
      );
      this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
      this.mboundView0.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Writes 0x1 rather than OR-ing because executeBindings clears every bit at once;
      // requestRebind then schedules that call.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value, as there is nothing to bind.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing under the lock makes hasPendingBindings return false afterwards; no view is
    // updated.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
