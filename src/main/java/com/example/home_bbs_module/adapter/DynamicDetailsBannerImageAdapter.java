/*
 * Supplies banner pages that each show one BannerDataBean's remote image. onCreateHolder builds a
 * bare ImageView that fills its parent, and ImageHolder keeps only that view. onBindView loads the
 * bean's imageUrl into it with Glide, using one default picture as placeholder, fallback and error
 * image. updateData replaces the whole data set in place.
 */
package com.example.home_bbs_module.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evtavo.baisc.entity.BannerDataBean;
import com.evtavo.baseres.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import java.util.Map;

public class DynamicDetailsBannerImageAdapter extends BannerAdapter<BannerDataBean, DynamicDetailsBannerImageAdapter.ImageHolder> {
    private int bannerWidth;
    private Map<String, Integer> map;
    private int defWidth = 0;
    private int height = 0;

    public DynamicDetailsBannerImageAdapter(List<BannerDataBean> datas, int bannerWidth) {
        super(datas);
        this.bannerWidth = bannerWidth;
    }

    /**
     * Clears and refills the list the banner holds rather than swapping it, then redraws every
     * page. If data is the very list mDatas refers to, clear empties it first and nothing is added
     * back. A null list throws at addAll after the old items are gone.
     */
    public void updateData(List<BannerDataBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(ImageHolder holder, BannerDataBean data, int position, int size) {
        // The same default drawable covers three cases: while the image loads, when imageUrl is
        // null (fallback) and when the load fails.
        RequestOptions requestOptions = (new RequestOptions()).placeholder(R.drawable.ic_def_pic)
                .fallback(R.drawable.ic_def_pic).error(R.drawable.ic_def_pic);

        // DiskCacheStrategy.ALL keeps both the downloaded source and the transformed result on
        // disk, so pages that come round again in the banner can load from cache.
        Glide.with(holder.itemView.getContext())
                .load(data.imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions).into(holder.imageView);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions lets each page fill the banner, and FIT_CENTER with
        // adjustViewBounds keeps the whole image visible at its own aspect ratio.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        return new ImageHolder(imageView);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The cast holds for holders made by onCreateHolder, which always passes an ImageView.
            this.imageView = (ImageView) view;
        }
    }
}
