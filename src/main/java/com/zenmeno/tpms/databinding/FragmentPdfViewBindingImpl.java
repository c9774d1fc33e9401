/*
 * Connects the fragment_pdf_view hierarchy to a binding object. The constructor gathers the root
 * LinearLayout, the share TextView and the PDF view, then schedules a first bind. setShowShare,
 * called directly or through setVariable, stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later reads and clears the flags under the object lock and sets the
 * share button's visibility. mDirtyFlags is the state shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.zenmeno.tpms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.BR;
import com.zenmeno.tpms.R;

/**
 * Maps the views of fragment_pdf_view and shows the share button while showShare is true.
 */
public class FragmentPdfViewBindingImpl extends FragmentPdfViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root; the share button is bound (slot 1), the PDF view only mapped (slot 2).
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.pdfView, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentPdfViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 3 covers the root, share button and PDF view slots, so it must grow if a
    // higher slot index is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentPdfViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.github.barteksc.pdfviewer.PDFView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvShare.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 bit is replaced; that is harmless because
      // executeBindings tests the mask 0x3, and either bit recomputes visibility.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other variable id returns false, telling the caller this layout does not hold that
    // variable.
    if (BR.showShare == variableId) {
      setShowShare((Boolean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setShowShare(@Nullable Boolean ShowShare) {
    // The value is stored before the dirty bit is set and the rebind requested, so the pass that
    // follows reads the new value.
    this.mShowShare = ShowShare;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.showShare);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Flags are copied and cleared in one locked step, so a setter that runs during this pass
      // sets a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, dirtyFlags 0x1 (showShare set) or 0x2 (invalidateAll) both give a non-zero
    // result with 0x3, so visibility is recomputed; 0x0 skips the view entirely.
    if ((dirtyFlags & 0x3L) != 0) {
      // Hidden unless showShare is set to true.
      this.tvShare.setVisibility(Boolean.TRUE.equals(mShowShare) ? View.VISIBLE : View.GONE);
    }
  }

  // bit 0x1: showShare changed; bit 0x2: full rebind requested
  private long mDirtyFlags = 0xffffffffffffffffL;
}
