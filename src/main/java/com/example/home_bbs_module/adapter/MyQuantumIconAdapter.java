/*
 * Supplies banner pages that show local images. Each BannerDataBean's imageRes is loaded with
 * Glide into a full-size ImageView, with one default picture as placeholder, fallback and error
 * image. Pages are built by onCreateHolder, held by ImageHolder and filled in onBindView, and
 * updateData swaps the whole data set.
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

public class MyQuantumIconAdapter extends BannerAdapter<BannerDataBean, MyQuantumIconAdapter.ImageHolder> {
    private int defWidth = 0;
    private int height = 0;

    public MyQuantumIconAdapter(List<BannerDataBean> datas) {
        super(datas);
    }

    /**
     * Clears and refills the banner's own list, then redraws every page. If data is that same
     * list, clear empties it before the copy, and a null list throws after the old items are
     * removed.
     */
    public void updateData(List<BannerDataBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(ImageHolder holder, BannerDataBean data, int position, int size) {
        // One default drawable stands in while loading, when imageRes is null and when the load
        // fails.
        RequestOptions requestOptions = (new RequestOptions()).placeholder(R.drawable.ic_def_pic)
                .fallback(R.drawable.ic_def_pic).error(R.drawable.ic_def_pic);
        Glide.with(holder.itemView.getContext())
                .load(data.imageRes).diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions).into(holder.imageView);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches each image to fill the page exactly, ignoring its aspect ratio, unlike
        // FIT_CENTER in the details banner adapter.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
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
