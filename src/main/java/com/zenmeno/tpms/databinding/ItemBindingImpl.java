/*
 * Binds an ItemUiState to the item layout: the state's title goes into the TextView, and a click
 * on the root ConstraintLayout runs the state's onClick function. setItemUiState and invalidateAll
 * set bits in mDirtyFlags and then request a rebind. executeBindings later takes and clears those
 * bits under the object's lock, and applies only the view updates those bits select. The click
 * listener is built once in the constructor and routes clicks to _internalCallbackOnClick, which
 * reads the state at click time.
 */
package com.zenmeno.tpms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.BR;
import com.zenmeno.tpms.entity.ItemUiState;
import com.zenmeno.tpms.generated.callback.OnClickListener;

public class ItemBindingImpl extends ItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  public ItemBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings fills a 2-slot array, which the next constructor reads as the root
    // ConstraintLayout in slot 0 and the TextView in slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // There are zero local observable fields, so onFieldChange has nothing to react to and returns
    // false.
    super(bindingComponent, root, 0
        );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // The source id 1 comes back to _internalCallbackOnClick. It is the only callback, so that
    // method never checks the id.
    mCallback1 = new OnClickListener(this, 1);
    // Schedules the first pass, so the listener and the current title get applied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are assigned, not ORed. 0x2 alone enables every update in executeBindings,
        // because its masks are 0x2 and 0x3.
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
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    if (BR.itemUiState == variableId) {
      // For this id, a value that is not an ItemUiState throws ClassCastException. Any other id
      // returns false.
      setItemUiState((ItemUiState<Object>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemUiState(@Nullable final ItemUiState<Object> ItemUiState) {
    // The field is written before the bit is set, so executeBindings, which reads mItemUiState
    // after taking the bits, sees this value.
    this.mItemUiState = ItemUiState;
    synchronized(this) {
      // The OR keeps a pending full rebind. For example, after invalidateAll the flags are 0x2,
      // and this call makes them 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.itemUiState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means a change that arrives during binding
      // sets fresh bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemUiState<Object> itemUiState = mItemUiState;
    String itemUiStateTitle = null;

    // 0x3 matches both a new state (0x1) and a full rebind (0x2). A null state leaves the title
    // null, and it is passed to setText as is.
    if ((dirtyFlags & 0x3L) != 0) {
                        if (itemUiState != null) {
                            itemUiStateTitle = itemUiState.getTitle();
                        }
    }
    if ((dirtyFlags & 0x2L) != 0) {
            // Only a full rebind (0x2) sets the listener. A bare state change (0x1) skips it,
            // since the click reads the state afresh.
            this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemUiStateTitle);
    }
  }

  @Override
  public final void _internalCallbackOnClick(final int sourceId , final android.view.View callbackArg_0) {
    // The field is read when the click happens. A null state or a null onClick makes the click do
    // nothing, and the Unit result is discarded.
    com.zenmeno.tpms.entity.ItemUiState<java.lang.Object> itemUiState = mItemUiState;

    if (itemUiState != null) {
      kotlin.jvm.functions.Function0<kotlin.Unit> onClick = itemUiState.getOnClick();

      if ((onClick) != null) {
        kotlin.Unit callback_onClick_result_ = onClick.invoke();
      }
    }
  }

  // bit 0x1: itemUiState changed; bit 0x2: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
