/*
 * Drives a grid of picked media that ends in an add cell. list holds the LocalMedia items, and
 * getItemCount adds one position while fewer than selectMax are held. getItemViewType marks that
 * last position as TYPE_CAMERA, so onBindViewHolder shows the add icon there, which calls
 * openPicture. Other positions show a thumbnail, an optional duration badge and a delete icon,
 * wired through GridImageClickListener and the static perform helpers. addData, delete and remove
 * change list. Listeners are read when each row is bound, so they must be set before binding.
 */
package com.example.home_bbs_module.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.adapter.holder.PreviewGalleryAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.evtavo.home_bbs.R;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    /**
     * View type of the add cell, returned only for position list.size().
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private final LayoutInflater mInflater;
    private final ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * Item count at which the add cell disappears, 9 until setSelectMax changes it. addData does
     * not stop at this bound.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;
    /**
     * A long press is wired on a row only if this is non-null when the row is bound.
     */
    private PreviewGalleryAdapter.OnItemLongClickListener mItemLongClickListener;

    public GridImageAdapter(Context context, List<LocalMedia> list) {
        this.mInflater = LayoutInflater.from(context);
        // Copies the caller's items into this adapter's own list, so later changes to the caller's
        // list do not show here. A null list throws NullPointerException.
        this.list.addAll(list);
    }

    /**
     * Static bridges to the private handlers, for callers outside the instance methods such as the
     * long-click lambda in onBindViewHolder.
     */
    public static boolean performItemLongClick(GridImageAdapter adapter, ViewHolder holder, View view) {
        return adapter.onItemViewLongClick(holder, view);
    }

    public static void performDelete(GridImageAdapter adapter, ViewHolder holder, View view) {
        adapter.onDeleteClick(holder, view);
    }

    public static void performItemClick(GridImageAdapter adapter, ViewHolder holder, View view) {
        adapter.onItemViewClick(holder, view);
    }

    /**
     * Returns the stored click listener, which is null until setOnItemClickListener is called.
     */
    public static OnItemClickListener getItemClickListener(GridImageAdapter adapter) {
        return adapter.mItemClickListener;
    }

    /**
     * True only for the slot just past the last item. Example: with 3 items, position 3 is the add
     * cell.
     */
    private boolean isShowAddItem(int position) {
        return position == list.size();
    }

    // Removes the item whose delete icon was tapped
    private void onDeleteClick(ViewHolder holder, View view) {
        // The position is read at click time, so a row that shifted after earlier deletions still
        // removes its current item. NO_POSITION is returned while the holder is being detached
        // from the data.
        int position = holder.getAbsoluteAdapterPosition();
        if (position != RecyclerView.NO_POSITION && list.size() > position) {
            list.remove(position);
            notifyItemRemoved(position);
            // Asks the rows from the removed position onward to rebind, so they refresh their
            // content after the shift.
            notifyItemRangeChanged(position, list.size());
        }
    }

    private void onItemViewClick(ViewHolder holder, View view) {
        int position = holder.getAbsoluteAdapterPosition();
        // Relies on mItemClickListener being set, which onBindViewHolder checks before wiring the
        // item click.
        mItemClickListener.onItemClick(view, position);
    }

    private boolean onItemViewLongClick(ViewHolder holder, View view) {
        int position = holder.getAbsoluteAdapterPosition();
        // Always returns true so the long press is consumed and no ordinary click follows it.
        mItemLongClickListener.onItemLongClick(holder, position, view);
        return true;
    }

    // One extra slot for the "add" item while fewer than selectMax are chosen
    @Override
    public int getItemCount() {
        // Example: with selectMax 9, 4 items give 5 positions with the add cell last, while 9 or
        // more items give no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    public void setSelectMax(int selectMax) {
        // No notify call is made here, so the grid shown keeps its old add cell until it is next
        // refreshed.
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void remove(int position) {
        // Drops an item from the data only, without notifying the RecyclerView, whereas delete
        // also updates the grid. A negative position throws IndexOutOfBoundsException.
        if (position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        // The add cell shows the add icon and hides the delete icon, and a tap asks the listener
        // to open the picker if one is set.
        if (viewType == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.drawable.ic_add_image);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.openPicture();
                    }
                }
            });
            // INVISIBLE rather than GONE keeps the delete icon's space in the layout.
            holder.mIvDel.setVisibility(View.INVISIBLE);

        } else {
            holder.mIvDel.setVisibility(View.VISIBLE);
            // The delete icon gets a GridImageClickListener of type 0 for this holder, while the
            // item view below uses type 1.
            holder.mIvDel.setOnClickListener(new GridImageClickListener(this, holder, 0));

            final LocalMedia media = list.get(position);
            // Items whose path starts with http hide the delete icon entirely, overriding the
            // VISIBLE set just above, and local paths keep it.
            if (media.getPath() != null && media.getPath().startsWith("http")) {
                holder.mIvDel.setVisibility(View.GONE);
            } else {
                holder.mIvDel.setVisibility(View.VISIBLE);
            }
            int chooseModel = media.getChooseModel();
            final String path = media.getAvailablePath();
            long duration = media.getDuration();
            // The duration badge shows for video MIME types, and audio items below force it
            // visible and switch its icon.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (chooseModel == SelectMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(com.luck.picture.lib.R.drawable.ps_ic_audio,
                        0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(com.luck.picture.lib.R.drawable.ps_ic_video,
                        0, 0, 0);
            }
            // When the formatted duration equals 00:00, the badge text is cleared instead of
            // showing zero.
            if ("00:00".equals(DateUtils.formatDurationTime(duration))) {
                holder.tvDuration.setText("");
            } else {
                holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            }
            // Audio has no thumbnail, so a fixed placeholder drawable is shown in place of a Glide
            // load.
            if (chooseModel == SelectMimeType.ofAudio()) {
                holder.mImg.setImageResource(com.luck.picture.lib.R.drawable.ps_audio_placeholder);
            } else {

                RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(AutoSizeUtils.dp2px(holder.itemView.getContext(), 8f)));

                // Content-scheme paths of media that is neither cut nor compressed are parsed to a
                // Uri before loading, and every other path goes to Glide as a plain string.
                // CenterCrop runs before RoundedCorners(8), so the corners are rounded on the
                // cropped image.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed() ?
                                Uri.parse(path) : path).transform(new CenterCrop(), new RoundedCorners(8))
                        .placeholder(com.evtavo.baseres.R.color.color_FF6F6F6F)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // Registered only if a click listener exists at bind time, so setting it later
                // affects only rows bound afterwards.
                holder.itemView.setOnClickListener(new GridImageClickListener(this, holder, 1));
            }

            if (mItemLongClickListener != null) {
                // The lambda goes through the static bridge to onItemViewLongClick, which consumes
                // the press.
                holder.itemView.setOnLongClickListener(v -> performItemLongClick(this, holder, v));
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, and the add cell differs only in what
        // onBindViewHolder puts into it.
        View view = mInflater.inflate(R.layout.item_gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the thumbnail, delete icon and duration badge once per holder, not on every
            // bind.
            mImg = itemView.findViewById(R.id.fiv);
            mIvDel = itemView.findViewById(R.id.iv_del);
            tvDuration = itemView.findViewById(R.id.tv_duration);
        }
    }

    /**
     * Set the item long click listener
     */
    public void setItemLongClickListener(PreviewGalleryAdapter.OnItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    /**
     * Set the item click listener
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void addData(List<LocalMedia> data) {
        if (data != null) {
            // Taken before addAll, so start equals the old item count and is the first new
            // position.
            int start = list.size();
            this.list.addAll(data);
            // null is ignored. Each added item is announced, and the add cell's removal once
            // selectMax is reached. Example: 2 items plus 3 added announces positions 2 to 4.
            notifyItemRangeInserted(start, data.size());
            if (start < selectMax && list.size() >= selectMax) notifyItemRemoved(list.size());
        }
    }

    public void delete(int position) {
        // Same steps as onDeleteClick but by position. Any exception from the list or the
        // notifications is printed instead of thrown.
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<LocalMedia> getData() {
        // Returns the live list, not a copy, so changes made through it bypass every notify call.
        return list;
    }

    /**
     * openPicture is called from the add cell, and onItemClick is what onItemViewClick calls with
     * the holder's current position.
     */
    public interface OnItemClickListener {
        void openPicture();

        void onItemClick(View v, int position);
    }
}
