/*
 * Backs a RecyclerView grid of picked media in which a shared sentinel bean, flagged as an add
 * view, sits after the real items while their count is below mDataMaxLength. addData, clear and
 * onRemoveClick take the sentinel out or put it back so that it stays last. onBindViewHolder shows
 * the sentinel as the add tile with an n/max counter and calls openPicture when it is tapped.
 * Other rows load a thumbnail and get a delete button wired to onRemoveClick. getData hands out
 * this same list, sentinel included.
 */
package com.evtavo.baisc.utils.photoselect;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.adapter.holder.PreviewGalleryAdapter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;
import com.evtavo.baisc.entity.LocalMediaBean;
import com.evtavo.baseres.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加 X 按钮 跟关闭点击事件 (用的自定义删除图片控件)
 *
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";

    public static final int DEFAULT_DATA_MAX_LENGTH = 5;
    private int mDataMaxLength = DEFAULT_DATA_MAX_LENGTH;
    private int mListMaxLength = mDataMaxLength + 1;
    private final LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private PreviewGalleryAdapter.OnItemLongClickListener mItemLongClickListener;
    private List<LocalMediaBean> list = new ArrayList<>();
    /**
     * One sentinel instance per adapter: addData removes it with List.remove(Object) and
     * onRemoveClick checks contains, both against this object.
     */
    private LocalMediaBean mAddMediaBean = new LocalMediaBean(true,new LocalMedia());//添加按钮填充假数据 固定这个路径

    /**
     * The data is copied into the adapter's own list without a cap. The add tile is appended only
     * when fewer than the default 5 items arrive, since setDataMaxLength can run only after
     * construction.
     */
    public GridImageAdapter(Context context, List<LocalMediaBean> data) {
        mInflater = LayoutInflater.from(context);
        list.addAll(data);
        if (data.size() < mDataMaxLength) {
            list.add(mAddMediaBean);
        }
    }

    /**
     * Does not add or drop the add tile already in the list; the new limit applies to later
     * addData calls and to the counter text.
     */
    public void setDataMaxLength(int length) {
        this.mDataMaxLength = length;
        this.mListMaxLength = mDataMaxLength + 1;
    }

    public void setItemLongClickListener(PreviewGalleryAdapter.OnItemLongClickListener itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    public void addData(List<LocalMediaBean> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Taking the sentinel out first lets list.size() count only real items in the checks
        // below.
        list.remove(mAddMediaBean);

        if (data.size() <= (mDataMaxLength - list.size())) {
            list.addAll(data);
        } else {
            // Only the first remainCount items of data are kept. For example, with limit 5, 3 held
            // and 4 offered, remainCount is 2, leaving 5 items and no add tile. If the list
            // already holds more than the limit, remainCount is negative and nothing is added.
            int remainCount = mDataMaxLength - list.size();
            for (int i = 0; i < remainCount; i++) {
                list.add(data.get(i));
            }
        }
        if (list.size() < mDataMaxLength) {
            list.add(mAddMediaBean);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.add(mAddMediaBean);
        notifyDataSetChanged();
    }

    /**
     * Changes the list without notifying the RecyclerView and without restoring the add tile, so
     * the caller must refresh the view itself.
     */
    public void remove(int position) {
        if (position < list.size()) {
            list.remove(position);
        }
    }

    /**
     * The range change rebinds the rows that shifted up. Unlike onRemoveClick, this does not put
     * the add tile back.
     */
    public void delete(int position) {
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

    /**
     * 获取图片集合
     *
     * @return
     */
    public List<LocalMediaBean> getData() {
        // Returns the live list, with the add tile when present; callers wanting only media should
        // skip beans whose isAddView is true.
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * 删除按钮
     *
     * @param adapter
     * @param viewHolder
     * @param v
     */
    public static void onRemoveClick(GridImageAdapter adapter, ViewHolder viewHolder, View v) {
        // The position is read when the click happens rather than captured at bind time, so it
        // stays correct after earlier removals shift rows.
        int p = viewHolder.getAbsoluteAdapterPosition();
        if (p != RecyclerView.NO_POSITION && adapter.list.size() > p) {
            adapter.list.remove(p);
            boolean addedTile = false;
            // The tile is missing when the list was full. For example, with limit 5 and five
            // photos, removing index 2 leaves four, and the tile is appended at index 4 and
            // announced with notifyItemInserted(4).
            if (!adapter.list.contains(adapter.mAddMediaBean)) {
                adapter.list.add(adapter.mAddMediaBean);
                addedTile = true;
            }
            adapter.notifyItemRemoved(p);
            if (addedTile) {
                adapter.notifyItemInserted(adapter.list.size() - 1);
            }
            // Rebinding from p to the end refreshes the shifted rows and the tile's counter text.
            adapter.notifyItemRangeChanged(p, adapter.list.size());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (list.get(position).isAddView()) {
            holder.mAddImgLl.setVisibility(View.VISIBLE);
            // Counts every entry but the tile, which this branch guarantees is present; three
            // photos plus the tile show 3/5 at the default limit.
            ViewHolder.getImgCountText(holder).setText((list.size() - 1) + "/" + mDataMaxLength);
            // Listeners are set on every bind because recycled holders keep the ones set for an
            // earlier item.
            holder.mAddImgLl.setOnClickListener(new View.OnClickListener() {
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
            holder.mIvDel.setOnClickListener(v -> onRemoveClick(this, holder, v));
            holder.mAddImgLl.setVisibility(View.GONE);
            LocalMedia media = list.get(position).getLocalMedia();
            int mimeType = media.getChooseModel();
            String path = media.getAvailablePath();
            long duration = media.getDuration();
            boolean eqVideo = PictureMimeType.isHasVideo(media.getMimeType());
            // Shown for video MIME types; the audio check below also shows it when the choose
            // model is audio.
            holder.tvDuration.setVisibility(eqVideo ? View.VISIBLE : View.GONE);
            if (mimeType == SelectMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ps_ic_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ps_ic_video, 0, 0, 0);
            }
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            if (mimeType == SelectMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.ps_audio_placeholder);
            } else {
                // Content paths of media that is neither cut nor compressed load as a parsed Uri;
                // every other path loads as the raw string.
                Glide.with(holder.itemView.getContext())
                        .load(PictureMimeType.isContent(path) && !media.isCut() &&
                                !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.color_FF6F6F6F)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves both the add tile and the media rows; onBindViewHolder switches
        // visibility per item.
        View view = mInflater.inflate(com.evtavo.baisc.R.layout.gv_filter_image, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mImgCountT;
        ImageView mImg;
        TextView tvDuration;
        ImageView mIvDel;
        RelativeLayout mAddImgLl;

        public ViewHolder(View view) {
            super(view);
            mImgCountT = view.findViewById(com.evtavo.baisc.R.id.img_count_t);
            mAddImgLl = view.findViewById(com.evtavo.baisc.R.id.add_img_ll);
            mImg = view.findViewById(com.evtavo.baisc.R.id.fiv);
            mIvDel = view.findViewById(com.evtavo.baisc.R.id.iv_del);
            tvDuration = view.findViewById(com.evtavo.baisc.R.id.tv_duration);
        }

        public static TextView getImgCountText(ViewHolder holder) {
            return holder.mImgCountT;
        }

    }

    public interface OnItemClickListener {
        /**
         * open Picture
         */
        void openPicture();

        void onItemClick(View v, int position);
    }
}
