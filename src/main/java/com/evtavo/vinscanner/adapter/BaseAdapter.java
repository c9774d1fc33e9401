/*
 * Keeps the rows of a RecyclerView in one list and inflates each row from a layout that a subclass
 * picks by view type, with every row held in a plain BaseViewHolder. Each mutator changes
 * mDataList first and then sends the matching insert, remove or change notification, so the
 * RecyclerView stays in step with the list. On every bind, whole-row click and long-click handlers
 * are set or cleared depending on which listener is present. Subclasses can send clicks on child
 * views through mOnChildItemClickListener.
 */
package com.evtavo.vinscanner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The backing list, where the list index equals the adapter position, so getItemCount and
     * every notify range are worked out from its size.
     */
    protected final List<T> mDataList = new ArrayList<>();
    protected OnChildItemClickListener<T> mOnChildItemClickListener;
    private OnItemClickListener<T> mOnItemClickListener;
    private OnItemLongClickListener<T> mOnItemLongClickListener;

    private void refreshPosition(int index) {
        if (index != getItemCount()) {
            this.notifyItemRangeChanged(index, this.getItemCount() - index);
        }
    }

    /**
     * Inserts only when 0 <= index < size, so this overload cannot append: with 3 items, index 3
     * is ignored, and so is a null item.
     */
    public void addItem(int index, T item) {
        if (!isPositionCorrect(index) || item == null) {
            return;
        }
        mDataList.add(index, item);
        this.notifyItemInserted(index);
        // The count uses the new size, so inserting at 1 into 3 items gives size 4 and rebinds
        // rows 1 to 3, which updates the positions those rows captured.
        this.notifyItemRangeChanged(index, this.getItemCount() - index);
    }

    /**
     * Unlike the indexed overload, this has no null check; lastIndex() is read after the add, so
     * it is the new row's position.
     */
    public void addItem(T item) {
        mDataList.add(item);
        this.notifyItemInserted(this.lastIndex());
        notifyItemChanged(this.lastIndex());
    }

    public void addItemList(Collection<T> collection) {
        // Captured before addAll so it points at the first new row; with 2 rows and 3 added, rows
        // 2 to 4 are reported inserted.
        final int positionStart = getItemCount();
        mDataList.addAll(collection);
        this.notifyItemRangeInserted(positionStart, collection.size());
        this.notifyItemRangeChanged(positionStart, collection.size());
    }

    /**
     * Each element goes through the extractor, giving exactly one row per element, so
     * collection.size() matches the number of rows added.
     */
    public <I, O extends T> void addItemList(Collection<I> collection, Extractor<I, O> extractor) {
        final int positionStart = getItemCount();
        for (I item : collection) {
            mDataList.add(extractor.apply(item));
        }
        this.notifyItemRangeInserted(positionStart, collection.size());
        this.notifyItemRangeChanged(positionStart, collection.size());
    }

    /**
     * Returns the live backing list, so edits made through it send no notification.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Gives null for an out-of-range position instead of throwing.
     */
    public T getItem(int position) {
        return isPositionCorrect(position) ? mDataList.get(position) : null;
    }

    @LayoutRes
    public abstract int getLayoutId(int viewType);

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public boolean isPositionCorrect(int index) {
        return index >= 0 && index < this.getItemCount();
    }

    /**
     * Is -1 when the list is empty.
     */
    public int lastIndex() {
        return this.getItemCount() - 1;
    }

    public void removeAll() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void removeAt(int index) {
        if (isPositionCorrect(index)) {
            // Size before the removal; removing index 1 of 4 rebinds 2 rows from index 1, which
            // are the old rows 2 and 3.
            final int itemCount = getItemCount();
            mDataList.remove(index);
            this.notifyItemRemoved(index);
            this.notifyItemRangeChanged(index, itemCount - 1 - index);
        }
    }

    /**
     * The list must be non-null because isEmpty() is called on it; its elements are copied into
     * mDataList.
     */
    public void setDataList(List<T> list) {
        mDataList.clear();
        if (!list.isEmpty()) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public <D> void setDataList(@NonNull Collection<D> collection, @NonNull Extractor<D, T> extractor) {
        if (collection.isEmpty()) {
            return;
        }
        mDataList.clear();
        for (D item : collection) {
            mDataList.add(extractor.apply(item));
        }
        notifyDataSetChanged();
    }

    public void setOnChildItemClickListener(OnChildItemClickListener<T> l) {
        mOnChildItemClickListener = l;
    }

    public void setOnItemClickListener(OnItemClickListener<T> l) {
        mOnItemClickListener = l;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> l) {
        mOnItemLongClickListener = l;
    }

    /**
     * Static and reading the private field directly; it is only reached from the handler that
     * onBindViewHolder installs while mOnItemClickListener is non-null.
     */
    public static void dispatchItemClick(BaseAdapter adapter, int position, Object item, View v) {
        adapter.mOnItemClickListener.onItemClick(position, item);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        final T item = mDataList.get(position);
        // Both branches are needed because holders are recycled: without the reset, a reused row
        // would keep the handler from its previous binding, along with the position and item it
        // captured.
        if (mOnItemClickListener != null) {
            // 绑定点击事件
            holder.itemView.setOnClickListener(v -> dispatchItemClick(this, position, item, v));
        } else {
            // 去除点击事件
            holder.itemView.setOnClickListener(null);
        }
        if (mOnItemLongClickListener != null) {
            // The listener's boolean goes back to the view and tells it whether the long press was
            // consumed.
            holder.itemView.setOnLongClickListener(view -> mOnItemLongClickListener.onItemLongClick(position, item));
        } else {
            holder.itemView.setOnLongClickListener(null);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder(v);
    }

    public interface OnItemClickListener<ITEM> {
        void onItemClick(int position, ITEM item);
    }

    public interface OnChildItemClickListener<ITEM> {
        void onItemClick(View child, int position, ITEM item);
    }

    public interface OnItemLongClickListener<ITEM> {
        boolean onItemLongClick(int position, ITEM item);
    }

    /**
     * Turns a source element into a row item for the bulk add and set overloads.
     */
    public interface Extractor<I, O> {
        O apply(I i);
    }
}
