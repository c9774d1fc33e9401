/*
 * Holds final references to the three views of the scene_oem_add_on layout, a bottom bar, a delete
 * text view and a RecyclerView. Its static factories either inflate that layout or bind an
 * existing tree to it. The overloads without a component use DataBindingUtil's default and pass it
 * to the deprecated overloads, which fix the layout id and cast the result.
 */
package com.belrelix.welderen.df51.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelix.welderen.df51.mine.R;

abstract public class SceneOemAddOnBinding extends ViewDataBinding {
	public final LinearLayout bottombar;
	public final TextView delete;
	public final RecyclerView rv;
	/**
	 * Subclasses supply the three views by position. bottombar, delete and rv have different
	 * types, so a mismatch would fail at the cast rather than silently swapping views.
	 */
	public SceneOemAddOnBinding(Object _bindingComponent, View _root,
	    int _localFieldCount, LinearLayout bottombar, TextView delete,
	    RecyclerView rv) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottombar = bottombar;
		this.delete = delete;
		this.rv = rv;
	}

	/**
	 * The view is expected to be the root of a scene_oem_add_on tree.
	 */
	public static SceneOemAddOnBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SceneOemAddOnBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup attachRoot, boolean attachToRoot) {
		// The parent provides layout params for the root, and the view is attached only when
		// attachToRoot is true.
		return inflate(inflater, attachRoot, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SceneOemAddOnBinding inflate(@NonNull LayoutInflater inflater) {
		// Leaves the inflated root detached and without a parent, so the caller must attach it.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SceneOemAddOnBinding bind(@NonNull View view,
	    @Nullable Object bindingComponent) {
		return (SceneOemAddOnBinding)bind(bindingComponent, view, R.layout.scene_oem_add_on);
	}

	@Deprecated
	@NonNull
	public static SceneOemAddOnBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable ViewGroup viewGroup, boolean attachToRoot,
	    @Nullable Object bindingComponent) {
		// Every inflate path ends here or in the overload below, with R.layout.scene_oem_add_on as
		// the fixed layout.
		return (SceneOemAddOnBinding)inflateInternal(inflater, R.layout.scene_oem_add_on, viewGroup, attachToRoot, bindingComponent);
	}

	@Deprecated
	@NonNull
	public static SceneOemAddOnBinding inflate(@NonNull LayoutInflater inflater,
	    @Nullable Object bindingComponent) {
		return (SceneOemAddOnBinding)inflateInternal(inflater, R.layout.scene_oem_add_on, null, false, bindingComponent);
	}
}
