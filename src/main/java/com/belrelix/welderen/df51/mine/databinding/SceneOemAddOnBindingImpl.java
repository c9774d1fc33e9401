/*
 * Binds the scene_oem_add_on layout by mapping three view ids to slots 1 to 3. mapBindings fills a
 * four-entry array with the root in slot 0, and the private constructor hands the slots to the
 * parent in its parameter order. The layout has no variables or observed fields, so a binding pass
 * only sets and clears one dirty flag.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrelix.welderen.df51.mine.R;

public class SceneOemAddOnBindingImpl extends SceneOemAddOnBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static {
		// The slot order is rv, bottombar, delete, which differs from the parent's parameter order
		// that the constructor follows.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.rv, 1);
		sViewsWithIds.put(R.id.bottombar, 2);
		sViewsWithIds.put(R.id.delete, 3);
	}
	// views
	@NonNull
	private final android.widget.LinearLayout rootLinearLayout;

	public SceneOemAddOnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 is the highest slot, 3, plus one for the root entry.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private SceneOemAddOnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// bottombar comes from slot 2, delete from slot 3 and rv from slot 1, matching the table
		// above.
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (androidx.recyclerview.widget.RecyclerView) bindings[1]
			);
		// The top element of the layout must be a LinearLayout for this cast to succeed.
		this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLinearLayout.setTag(null);
		setRootTag(root);
		// The flag ends at 0x1, which marks one pending pass until executeBindings clears it.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		// With no variables declared, any id returns true and nothing is kept.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Clearing the flag makes hasPendingBindings return false, because there is nothing
			// else to apply.
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
