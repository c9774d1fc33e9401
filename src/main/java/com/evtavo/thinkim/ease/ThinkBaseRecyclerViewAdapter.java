/*
 * Adapts a list held by the adapter to RecyclerView rows: each bind passes the item and the whole
 * list to the row's holder, and click handlers are set at bind time and report the row's position
 * when tapped. Subclasses supply the holder, which overrides only the hooks it needs.
 */
package com.evtavo.thinkim.ease;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evtavo.thinkim.ui.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows bind through {@link ViewHolder#setData}; a row click goes to the item
 * click listener, a long click to the long-click listener.
 */
public abstract class ThinkBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<ThinkBaseRecyclerViewAdapter.ViewHolder<T>> {
    private List<T> data = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one; otherwise the caller's own list is kept, not a copy,
        // and getData returns that same list.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * This and getLastItem return null on an empty list instead of throwing.
     */
    public T getFirstItem() {
        return data.isEmpty() ? null : data.get(0);
    }

    public T getLastItem() {
        return data.isEmpty() ? null : data.get(data.size() - 1);
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, int position) {
        holder.setData(data.get(position), position);
        holder.setDataList(data, position);
        // The position is read when the row is tapped, not captured at bind, so a row moved since
        // binding reports where it is now; a row being removed reports NO_POSITION.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
        });
        // Without a listener the long click returns false, so the event is left unconsumed.
        holder.itemView.setOnLongClickListener(v ->
                itemLongClickListener != null && itemLongClickListener.onItemLongClick(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder<T> holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetachedFromWindow();
    }

    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // initView runs inside this constructor, before the subclass's own field initialisers
            // and constructor body.
            initView(itemView);
        }

        public void initView(View itemView) {
        }

        public abstract void setData(T item, int position);

        public void setDataList(List<T> list, int position) {
        }

        public void onDetachedFromWindow() {
        }
    }
}
