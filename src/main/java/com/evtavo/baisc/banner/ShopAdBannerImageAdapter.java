/*
 * Feeds a banner carousel with advertisement images: each Advertising item becomes one full-size
 * ImageView whose picture Glide loads from the first entry of the item's image list. The base
 * BannerAdapter owns the item list, which updateData replaces wholesale before telling the view to
 * redraw everything.
 */
package com.evtavo.baisc.banner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evtavo.baisc.api.download.bean.Advertising;
import com.evtavo.baseres.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import java.util.Map;

/**
 * @description: 自定义 Adapter
 */
public class ShopAdBannerImageAdapter extends BannerAdapter<Advertising, ShopAdBannerImageAdapter.ImageHolder> {
    private int defWidth = 0;
    private int height = 0;
    private Map<String, Integer> map;


    public ShopAdBannerImageAdapter(List<Advertising> datas) {
        super(datas);
    }

    /**
     * Refills the inherited list in place rather than swapping the reference, then
     * notifyDataSetChanged makes every page rebind.
     */
    public void updateData(List<Advertising> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, Advertising data, int position, int size) {

        // Shows a grey colour while the image loads; DiskCacheStrategy.ALL keeps both the
        // downloaded data and the transformed result on disk, so revisited pages avoid another
        // download.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.color.color_FF6F6F6F);
        // Only the first image of each ad is shown; that element is cast to String, so an empty
        // image list makes get(0) throw.
        Glide.with(holder.itemView.getContext())
                .load((String) data.getImg().get(0))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .into(holder.imageView);

    }

    /**
     * Keeps the view built in onCreateHolder; the constructor's cast relies on that method passing
     * an ImageView as the root view.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            this.imageView = (ImageView) view;
        }
    }
}
