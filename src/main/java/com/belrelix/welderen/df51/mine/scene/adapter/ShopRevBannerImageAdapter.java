/*
 * Shows a banner of goods cover images, one full-size ImageView page per GoodsBean. The banner
 * calls onCreateHolder to build each page and onBindView to load that position's cover into it
 * through Glide. updateData swaps the whole list in place and then redraws every page.
 */
package com.belrelix.welderen.df51.mine.scene.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evtavo.baisc.api.download.bean.GoodsBean;
import com.evtavo.thinkim.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import java.util.Map;

public class ShopRevBannerImageAdapter extends BannerAdapter<GoodsBean, ShopRevBannerImageAdapter.ImageHolder> {

    private int defWidth = 0;
    private int height = 0;

    private Map<String, Integer> map;

    public ShopRevBannerImageAdapter(List<GoodsBean> mDatas) {
        super(mDatas);
    }

    /**
     * The list the banner holds is emptied and refilled rather than replaced. A null dataList
     * makes addAll throw only after clear has already run, which leaves the banner empty.
     */
    public void updateData(List<GoodsBean> dataList) {
        //清除原来的数据
        mDatas.clear();
        //添加新数据
        mDatas.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(ImageHolder holder, GoodsBean data, int position, int size) {

        // Glide shows the grey colour while the cover loads, the default image when
        // getGoods_cover() returns null, and the same default image when the load fails.
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(com.evtavo.baseres.R.color.color_FF6F6F6F)
                .fallback(R.drawable.im_default_image)
                .error(R.drawable.im_default_image);

        // DiskCacheStrategy.ALL keeps both the fetched source and the cropped result on disk, so
        // scrolling back to a page can reuse either one.
        Glide.with(holder.itemView.getContext()).load(data.getGoods_cover()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(holder.imageView);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The banner adapter pages through ViewPager2, which rejects pages whose size is not
        // MATCH_PARENT. Creating the view in code here avoids inflating a layout for it.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(true);
        return new ImageHolder(imageView);
    }


    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            // The cast holds only because onCreateHolder passes nothing but the ImageView it
            // created.
            this.imageView = (ImageView) view;
        }
    }
}
