/*
 * Binds a TreeUiState to a row made of a ConstraintLayout root and one TextView: the state's title
 * becomes the text, and a click on the root runs the state's onClick. Two dirty bits drive
 * executeBindings, 0x1 for a new state and 0x2 for a full invalidation, and both are read and
 * cleared under the object's lock. The click listener is built once in the constructor and goes
 * through _internalCallbackOnClick, which reads the current state at click time. Replacing the
 * state therefore needs no new listener.
 */
package com.zenmeno.tpms.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.BR;
import com.zenmeno.tpms.db.bean.TpmsMenuAll;
import com.zenmeno.tpms.entity.TreeUiState;
import com.zenmeno.tpms.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ItemTpmsMenuAllBindingImpl extends ItemTpmsMenuAllBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views need ids, so mapBindings fills just two slots, the root and the TextView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public ItemTpmsMenuAllBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: index 0 is the root and index 1 is the TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemTpmsMenuAllBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, which executeBindings reads as a request both to attach the listener
        // and to refresh the title.
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Only the treeUiState id is accepted. Any other id returns false, so a caller can tell the
    // variable does not belong to this layout.
    if (BR.treeUiState == variableId) {
      setTreeUiState((TreeUiState<com.zenmeno.tpms.db.bean.TpmsMenuAll>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTreeUiState(@Nullable TreeUiState<TpmsMenuAll> TreeUiState) {
    // The field is written before the flag, so the pass that later clears the flag reads the new
    // state. notifyPropertyChanged then tells observers of BR.treeUiState.
    this.mTreeUiState = TreeUiState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.treeUiState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // treeUiState
    TreeUiState<TpmsMenuAll> treeUiState = mTreeUiState;
    // treeUiState != null
    boolean treeUiStateJavaLangObjectNull = false;



    treeUiStateJavaLangObjectNull = (treeUiState) != (null);
    // A click before any state is set, or on a state whose onClick is null, does nothing.
    if (treeUiStateJavaLangObjectNull) {


      Function0<Unit> onClick = (treeUiState).getOnClick();
      Unit javaLangObjectOnClickOnClickKotlinUnit = null;
      if (onClick != null) {

      javaLangObjectOnClickOnClickKotlinUnit = onClick.invoke();
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear happen in one locked step. A setter running during this pass re-marks the
    // flag for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // localize variables for thread safety
        // treeUiState
        TreeUiState<TpmsMenuAll> treeUiState = mTreeUiState;
        // treeUiState != null
        boolean treeUiStateJavaLangObjectNull = false;
        // treeUiState.title
        String treeUiStateTitle = null;

        // Either bit triggers the title read. After setTreeUiState alone the flags are 0x1, and
        // 0x1 & 0x3 = 0x1, so the text refreshes. A null state leaves treeUiStateTitle null.
        if ((dirtyFlags & 0x3L) != 0) {
          // treeUiState != null
          treeUiStateJavaLangObjectNull = (treeUiState) != (null);
          if (treeUiStateJavaLangObjectNull) {
            treeUiStateTitle = treeUiState.getTitle();
          }
        }

    // Only a full invalidation attaches the listener. With flags 0x1, 0x1 & 0x2 = 0 and this step
    // is skipped, which is fine because the listener reads the state when clicked.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // TextViewBindingAdapter skips setText when the new text matches what is already shown.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, treeUiStateTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
