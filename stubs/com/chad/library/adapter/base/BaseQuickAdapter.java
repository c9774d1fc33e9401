// Stand-in for BRVAH 3.x (com.chad.library) BaseQuickAdapter: a RecyclerView adapter over a data list with one
// row layout, header/footer/empty views, item and child click listeners and the optional load-more module.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.BaseUpFetchModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int HEADER_VIEW = 0x10000111;
    public static final int LOAD_MORE_VIEW = 0x10000222;
    public static final int FOOTER_VIEW = 0x10000333;
    public static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> data;
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private boolean useEmpty = true;
    private RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private final LinkedHashSet<Integer> childLongClickViewIds = new LinkedHashSet<>();
    private BaseLoadMoreModule loadMoreModule;
    private BaseUpFetchModule upFetchModule;
    private BaseDraggableModule draggableModule;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
        if (this instanceof LoadMoreModule) loadMoreModule = ((LoadMoreModule) this).addLoadMoreModule(this);
        if (this instanceof UpFetchModule) upFetchModule = ((UpFetchModule) this).addUpFetchModule(this);
        if (this instanceof DraggableModule) draggableModule = ((DraggableModule) this).addDraggableModule(this);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter() {
        this(0, null);
    }

    protected abstract void convert(VH holder, T item);

    protected void convert(VH holder, T item, List<Object> payloads) {
    }

    // ---- data

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public Context getContext() {
        return getRecyclerView().getContext();
    }

    public RecyclerView getRecyclerView() {
        if (recyclerView == null) throw new IllegalStateException("The adapter is not attached to a RecyclerView");
        return recyclerView;
    }

    public RecyclerView getRecyclerViewOrNull() {
        return recyclerView;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public T getItemOrNull(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public int getItemPosition(T item) {
        return item != null && !data.isEmpty() ? data.indexOf(item) : -1;
    }

    /** Replaces the contents of the current list with list. */
    public void setList(Collection<? extends T> list) {
        List<T> copy = list == null ? new ArrayList<>() : new ArrayList<>(list);
        data.clear();
        data.addAll(copy);
        if (loadMoreModule != null) loadMoreModule.reset();
        notifyDataSetChanged();
    }

    /** Uses list itself as the adapter's data. */
    public void setNewInstance(List<T> list) {
        if (list == data) return;
        data = list == null ? new ArrayList<>() : list;
        if (loadMoreModule != null) loadMoreModule.reset();
        notifyDataSetChanged();
    }

    public void setNewData(List<T> list) {
        setNewInstance(list);
    }

    public void setData(int index, T item) {
        if (index >= data.size()) return;
        data.set(index, item);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    public void addData(T item) {
        addData(data.size(), item);
    }

    public void addData(int position, T item) {
        boolean wasEmpty = hasEmptyView();
        data.add(position, item);
        dataInserted(wasEmpty, position, 1);
    }

    public void addData(Collection<? extends T> items) {
        addData(data.size(), items);
    }

    public void addData(int position, Collection<? extends T> items) {
        boolean wasEmpty = hasEmptyView();
        data.addAll(position, items);
        dataInserted(wasEmpty, position, items.size());
    }

    private void dataInserted(boolean wasEmpty, int position, int count) {
        if (wasEmpty) notifyDataSetChanged();
        else notifyItemRangeInserted(position + getHeaderLayoutCount(), count);
    }

    public void remove(T item) {
        int index = data.indexOf(item);
        if (index != -1) removeAt(index);
    }

    public void removeAt(int position) {
        if (position >= data.size()) return;
        data.remove(position);
        if (hasEmptyView()) notifyDataSetChanged();
        else {
            notifyItemRemoved(position + getHeaderLayoutCount());
            notifyItemRangeChanged(position + getHeaderLayoutCount(), data.size() - position);
        }
    }

    // ---- header, footer, empty view

    public int addHeaderView(View view) {
        return addHeaderView(view, -1, LinearLayout.VERTICAL);
    }

    public int addHeaderView(View view, int index) {
        return addHeaderView(view, index, LinearLayout.VERTICAL);
    }

    public int addHeaderView(View view, int index, int orientation) {
        boolean created = headerLayout == null || headerLayout.getChildCount() == 0;
        if (headerLayout == null) headerLayout = newLinearLayout(view.getContext(), orientation);
        int at = index < 0 || index > headerLayout.getChildCount() ? headerLayout.getChildCount() : index;
        detach(view);
        headerLayout.addView(view, at);
        if (created && !hasEmptyView()) notifyItemInserted(0);
        return at;
    }

    public void removeHeaderView(View header) {
        if (!hasHeaderLayout()) return;
        headerLayout.removeView(header);
        if (headerLayout.getChildCount() == 0 && !hasEmptyView()) notifyItemRemoved(0);
    }

    public void removeAllHeaderView() {
        if (!hasHeaderLayout()) return;
        headerLayout.removeAllViews();
        if (!hasEmptyView()) notifyItemRemoved(0);
    }

    public int addFooterView(View view) {
        return addFooterView(view, -1, LinearLayout.VERTICAL);
    }

    public int addFooterView(View view, int index, int orientation) {
        boolean created = footerLayout == null || footerLayout.getChildCount() == 0;
        if (footerLayout == null) footerLayout = newLinearLayout(view.getContext(), orientation);
        int at = index < 0 || index > footerLayout.getChildCount() ? footerLayout.getChildCount() : index;
        detach(view);
        footerLayout.addView(view, at);
        if (created && !hasEmptyView()) notifyItemInserted(getFooterViewPosition());
        return at;
    }

    public void removeAllFooterView() {
        if (!hasFooterLayout()) return;
        footerLayout.removeAllViews();
        if (!hasEmptyView()) notifyItemRemoved(getFooterViewPosition());
    }

    public boolean hasHeaderLayout() {
        return headerLayout != null && headerLayout.getChildCount() > 0;
    }

    public boolean hasFooterLayout() {
        return footerLayout != null && footerLayout.getChildCount() > 0;
    }

    public int getHeaderLayoutCount() {
        return hasHeaderLayout() ? 1 : 0;
    }

    public int getFooterLayoutCount() {
        return hasFooterLayout() ? 1 : 0;
    }

    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    private int getFooterViewPosition() {
        return getHeaderLayoutCount() + data.size();
    }

    public void setEmptyView(View emptyView) {
        int oldCount = getItemCount();
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    lp != null ? lp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        detach(emptyView);
        emptyLayout.addView(emptyView);
        useEmpty = true;
        if (data.isEmpty() || oldCount != getItemCount()) notifyDataSetChanged();
    }

    public void setEmptyView(int layoutResId) {
        RecyclerView rv = recyclerView;
        if (rv == null) return;
        setEmptyView(LayoutInflater.from(rv.getContext()).inflate(layoutResId, rv, false));
    }

    public FrameLayout getEmptyLayout() {
        return emptyLayout;
    }

    public boolean isUseEmpty() {
        return useEmpty;
    }

    public void setUseEmpty(boolean useEmpty) {
        int oldCount = getItemCount();
        this.useEmpty = useEmpty;
        if (oldCount != getItemCount()) notifyDataSetChanged();
    }

    public boolean hasEmptyView() {
        return emptyLayout != null && emptyLayout.getChildCount() > 0 && useEmpty && data.isEmpty();
    }

    private static LinearLayout newLinearLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        layout.setLayoutParams(orientation == LinearLayout.VERTICAL
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    }

    // ---- modules

    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) throw new IllegalStateException("Please first implements LoadMoreModule");
        return loadMoreModule;
    }

    public BaseUpFetchModule getUpFetchModule() {
        if (upFetchModule == null) throw new IllegalStateException("Please first implements UpFetchModule");
        return upFetchModule;
    }

    public BaseDraggableModule getDraggableModule() {
        if (draggableModule == null) throw new IllegalStateException("Please first implements DraggableModule");
        return draggableModule;
    }

    // ---- listeners

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        onItemChildLongClickListener = listener;
    }

    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) childClickViewIds.add(id);
    }

    public LinkedHashSet<Integer> getChildClickViewIds() {
        return childClickViewIds;
    }

    public void addChildLongClickViewIds(int... viewIds) {
        for (int id : viewIds) childLongClickViewIds.add(id);
    }

    protected void setOnItemClick(View v, int position) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(this, v, position);
    }

    protected boolean setOnItemLongClick(View v, int position) {
        return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(this, v, position);
    }

    protected void setOnItemChildClick(View v, int position) {
        if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(this, v, position);
    }

    protected boolean setOnItemChildLongClick(View v, int position) {
        return onItemChildLongClickListener != null && onItemChildLongClickListener.onItemChildLongClick(this, v, position);
    }

    /** Wires the row and its child views to the listeners; positions are data positions. */
    protected void bindViewClickListener(VH holder, int viewType) {
        // This stub always wires row and child-view listeners and checks for a listener only at
        // click time, so rows are clickable with no listener and a listener set later still fires;
        // BRVAH wires each kind only when its listener is already set as the holder is created.
        holder.itemView.setOnClickListener(v -> {
            int position = dataPosition(holder);
            if (position >= 0) setOnItemClick(v, position);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = dataPosition(holder);
            return position >= 0 && setOnItemLongClick(v, position);
        });
        for (int id : childClickViewIds) {
            View child = holder.getViewOrNull(id);
            if (child == null) continue;
            if (!child.isClickable()) child.setClickable(true);
            child.setOnClickListener(v -> {
                int position = dataPosition(holder);
                if (position >= 0) setOnItemChildClick(v, position);
            });
        }
        for (int id : childLongClickViewIds) {
            View child = holder.getViewOrNull(id);
            if (child == null) continue;
            child.setOnLongClickListener(v -> {
                int position = dataPosition(holder);
                return position >= 0 && setOnItemChildLongClick(v, position);
            });
        }
    }

    private int dataPosition(VH holder) {
        int position = holder.getBindingAdapterPosition();
        return position == RecyclerView.NO_POSITION ? -1 : position - getHeaderLayoutCount();
    }

    public View getViewByPosition(int position, int viewId) {
        if (recyclerView == null) return null;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getViewOrNull(viewId) : null;
    }

    // ---- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        if (hasEmptyView()) return 1;
        int load = loadMoreModule != null && loadMoreModule.hasLoadMoreView() ? 1 : 0;
        return getHeaderLayoutCount() + data.size() + getFooterLayoutCount() + load;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasEmptyView()) return EMPTY_VIEW;
        if (hasHeaderLayout() && position == 0) return HEADER_VIEW;
        int adjusted = position - getHeaderLayoutCount();
        if (adjusted < data.size()) return getDefItemViewType(adjusted);
        adjusted -= data.size();
        return adjusted < getFooterLayoutCount() ? FOOTER_VIEW : LOAD_MORE_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected boolean isFixedViewType(int type) {
        return type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOAD_MORE_VIEW;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_VIEW:
                detach(headerLayout);
                return createBaseViewHolder(headerLayout);
            case FOOTER_VIEW:
                detach(footerLayout);
                return createBaseViewHolder(footerLayout);
            case EMPTY_VIEW:
                detach(emptyLayout);
                return createBaseViewHolder(emptyLayout);
            case LOAD_MORE_VIEW:
                return createBaseViewHolder(getLoadMoreModule().createLoadMoreView(parent));
            default:
                VH holder = onCreateDefViewHolder(parent, viewType);
                bindViewClickListener(holder, viewType);
                onItemViewHolderCreated(holder, viewType);
                return holder;
        }
    }

    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    protected void onItemViewHolderCreated(VH viewHolder, int viewType) {
    }

    protected View getItemView(ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    protected VH createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(parent, layoutResId));
    }

    /** Builds the holder class named by the subclass's VH type argument, else a plain BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (!(arg instanceof Class) || !BaseViewHolder.class.isAssignableFrom((Class<?>) arg)
                        || arg == BaseViewHolder.class) continue;
                Class<?> holderClass = (Class<?>) arg;
                try {
                    Constructor<?> constructor;
                    if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                        constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                        constructor.setAccessible(true);
                        return (VH) constructor.newInstance(this, view);
                    }
                    constructor = holderClass.getDeclaredConstructor(View.class);
                    constructor.setAccessible(true);
                    return (VH) constructor.newInstance(view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + holderClass, e);
                }
            }
        }
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (upFetchModule != null) upFetchModule.autoUpFetch(position);
        if (loadMoreModule != null) loadMoreModule.autoLoadMore(position);
        int type = holder.getItemViewType();
        if (type == LOAD_MORE_VIEW) loadMoreModule.convert(holder);
        else if (!isFixedViewType(type)) convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        int type = holder.getItemViewType();
        if (payloads.isEmpty() || isFixedViewType(type)) {
            onBindViewHolder(holder, position);
            return;
        }
        // A partial rebind with payloads skips autoUpFetch and autoLoadMore here; BRVAH runs both
        // before a payload bind as well, so reaching the list end through payload updates alone
        // triggers no load in this stub.
        convert(holder, getItem(position - getHeaderLayoutCount()), payloads);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) return grid.getSpanCount();
                    return old.getSpanSize(position);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(VH holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
