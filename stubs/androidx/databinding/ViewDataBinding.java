// Stand-in for the androidx DataBinding runtime (not served by any registry): ViewDataBinding, the base of the
// generated *Binding / *BindingImpl classes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    /** The binding of each bound root view (what the library keeps in a view tag). */
    private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final FieldListener[] mLocalFieldObservers;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // Runs even when the root view is detached from its window; the library instead waits
            // for the root to be attached again before it executes the pending bindings.
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mOnStartListener;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new FieldListener[localFieldCount];
    }

    /** Writes the dirty expressions into the views. */
    protected abstract void executeBindings();

    /** Marks the fields that depend on observed local field localFieldId dirty; true when a rebind is needed. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    @Override
    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Bindings wait while the owner is below STARTED and run when it starts. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) return;
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                // This observer holds the binding strongly, so the owner's lifecycle keeps the
                // binding and its views reachable until the owner is replaced; the library's start
                // listener holds the binding through a weak reference.
                mOnStartListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) executePendingBindings();
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
    }

    /** Schedules executePendingBindings on the main thread (once, however many changes come first). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // A plain post to the main looper runs the rebind as soon as the queue reaches it, whereas
        // the library on current Android waits for the next display frame through Choreographer.
        sMainHandler.post(mRebindRunnable);
    }

    /** Runs the pending bindings now (on the main thread). */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) return;
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** An included layout's binding: its rebinds go through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }

    protected void setRootTag(View view) {
        synchronized (sBindings) {
            sBindings.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) return null;
        synchronized (sBindings) {
            return sBindings.get(view);
        }
    }

    /** Stops observing every registered field. */
    public void unbind() {
        for (int i = 0; i < mLocalFieldObservers.length; i++) {
            unregisterFrom(i);
        }
    }

    /** Observes observable as local field localFieldId (dropping the one before); true when it changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (observable == null) return unregisterFrom(localFieldId);
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null && listener.mTarget == observable) return false;
        unregisterFrom(localFieldId);
        listener = new FieldListener(this, localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    private boolean unregisterFrom(int localFieldId) {
        FieldListener listener = mLocalFieldObservers[localFieldId];
        if (listener == null) return false;
        mLocalFieldObservers[localFieldId] = null;
        listener.mTarget.removeOnPropertyChangedCallback(listener);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) requestRebind();
    }

    /** Holds its binding weakly, so an observable that lives longer does not keep the views. */
    private static class FieldListener extends Observable.OnPropertyChangedCallback {
        final WeakReference<ViewDataBinding> mBinding;
        final int mLocalFieldId;
        final Observable mTarget;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                mTarget.removeOnPropertyChangedCallback(this);
            } else if (binding.mLocalFieldObservers[mLocalFieldId] == this) {
                binding.handleFieldChange(mLocalFieldId, sender, propertyId);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /**
     * Walks the inflated tree and fills a slot per bound view: the root by its "layout/NAME_0" tag, views by their
     * "binding_N" tag or by id (viewsWithIds), and each included layout with the binding of its root.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        boolean isBound = false;
        int indexInIncludes = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            // A root tag whose text after the last underscore is not a number throws
            // NumberFormatException here; the library leaves such a root unbound and goes on.
            int index = tagIndex(tag);
            if (bindings[index] == null) bindings[index] = view;
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        } else if (tag != null && tag.startsWith("binding_")) {
            int index = tagIndex(tag);
            if (bindings[index] == null) bindings[index] = view;
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound && viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        int minInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            boolean isInclude = false;
            if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                if (childTag.startsWith("layout") && childTag.endsWith("_0") && childTag.indexOf('/') > 0) {
                    String name = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
                    String[] layouts = includes.layouts[indexInIncludes];
                    for (int j = minInclude; layouts != null && j < layouts.length; j++) {
                        if (name.equals(layouts[j])) {
                            int index = includes.indexes[indexInIncludes][j];
                            if (bindings[index] == null) {
                                // Only this one child is bound; the library also gathers the
                                // following siblings of an included merge layout and binds them
                                // together as that layout's roots.
                                bindings[index] = DataBindingUtil.bind(bindingComponent, child,
                                        includes.layoutIds[indexInIncludes][j]);
                            }
                            minInclude = j + 1;
                            isInclude = true;
                            break;
                        }
                    }
                }
            }
            if (!isInclude) mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static int tagIndex(String tag) {
        return Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
    }

    /** The layouts included under each bound view of a layout: names, binding slots and layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
