/*
 * Builds list cells for CarIcon entries, each showing a label and a download marker. The
 * constructor reads the language from AndroidToLan once to set the locale flags. It and setData
 * also compute whether any two entries share a brand. getView uses these flags to build the label,
 * adding the entry name and the soft package id as extra lines when needed. The shared viewHodler
 * field is filled in getView before initView reads it, so that order must hold.
 */
package com.evtavo.diagnosebase.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.evtavo.diagnosebase.bean.CarIcon;
import com.evtavo.tt.diagnosebases.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCarIconAdapter extends BaseAdapter {
    private int blackColor;
    private List<CarIcon> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    private ViewHolder viewHodler;
    private int car_icon_bg_common_bg;
    private int whiteColor;
    private boolean isThrottle = false;
    private boolean isHKorTW = false;
    private boolean isHideLaunchLog = true;
    private boolean isHaveSameNameItem = false;
    private boolean isOverSean = false;

    public SelectCarIconAdapter(Context context, List<CarIcon> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mList = list;
        // The comparison ignores case, so any language other than zh sets isOverSean to true.
        if (AndroidToLan.getLanguage().equalsIgnoreCase("zh")) {
            this.isOverSean = false;
        } else {
            this.isOverSean = true;
        }
        this.blackColor = context.getResources().getColor(R.color.black);
        this.whiteColor = context.getResources().getColor(R.color.white);
        String language = AndroidToLan.getLanguage();
        // This is a plain substring test: any language string containing HK or TW anywhere sets
        // the flag.
        this.isHKorTW = language.contains("HK") || language.contains("TW");
        // The flag is computed from the first list only. Replacing the list through setData
        // recomputes it, which keeps the labels in step with the data.
        this.isHaveSameNameItem = hasSameBrand(this.mList);
    }


    /**
     * 初始化view
     */
    private void initView() {

        // Called only for freshly inflated rows, and it works through viewHodler. Recycled rows
        // keep the visibility and background set here.
        if (isHideLaunchLog) {
            this.viewHodler.tv_by_launch.setVisibility(View.GONE);
            this.viewHodler.tv_diagnostic_for.setVisibility(View.GONE);
        }

        if (isThrottle) {
            this.viewHodler.view_car_icon_bg.setBackgroundResource(car_icon_bg_common_bg);
            this.viewHodler.tv_by_launch.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    public int getCount() {
        if (null != mList) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // getView casts the returned object back to CarIcon.
        return this.mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A row is inflated only when no recycled view is offered. The holder is stored as the
        // view's tag, so later calls skip the findViewById lookups.
        if (null == convertView) {
            viewHodler = new ViewHolder();
            convertView = this.mInflater.inflate(R.layout.diag_item_select_car_icon,
                    null);


            viewHodler.view_car_icon_bg = (RelativeLayout) convertView.findViewById(R.id.view_car_icon_bg);

            viewHodler.tv_package_id = (TextView) convertView.findViewById(R.id.tv_package_id);

            viewHodler.tv_diagnostic_for = (TextView) convertView.findViewById(R.id.tv_diagnostic_for);

            // The holder's tv_by_launch field is bound to the tv_by_company view.
            viewHodler.tv_by_launch = (TextView) convertView.findViewById(R.id.tv_by_company);

            viewHodler.image_download = convertView.findViewById(R.id.image_download);

            initView();
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHolder) convertView.getTag();
        }

        CarIcon carIcon = (CarIcon) getItem(position);

        // The label starts as the brand. Entries whose soft package id is exactly ECUAID show
        // their name instead.
        String packageId = carIcon.getCarBrand(this.mContext);

        if ("ECUAID".equals(carIcon.getSoftPackageId())) {
            packageId = carIcon.getName();
        }

        if (isHKorTW) {
            // When the name differs from the label, the name goes on the first line. For example,
            // name A with brand B gives A, a newline, then B, limited to two lines.
            if (!carIcon.getName().equals(packageId)) {
                viewHodler.tv_package_id.setMaxLines(2);
                viewHodler.tv_package_id.setLineSpacing(15,1);
                packageId = carIcon.getName() + "\n" + packageId;
            }
        }

        if (isHaveSameNameItem) {
            // The soft package id is appended as a further line. Max lines becomes 3 if the
            // earlier step already added a line, otherwise 2; for example, A, B becomes A, B, ID.
            viewHodler.tv_package_id.setMaxLines(packageId.contains("\n") ? 3 : 2);
            viewHodler.tv_package_id.setLineSpacing(15,1);
            packageId = packageId + "\n" + carIcon.getSoftPackageId();
        }


        viewHodler.tv_package_id.setText(packageId);
        // The download icon is visible only for entries not yet downloaded. Both branches set
        // visibility because rows are recycled.
        if (carIcon.getIsDownload()) {
            viewHodler.image_download.setVisibility(View.GONE);
        } else {
            viewHodler.image_download.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds one row's child views, kept as that row's tag.
     */
    public class ViewHolder {
        TextView tv_by_launch;
        TextView tv_diagnostic_for;
        TextView tv_package_id;
        RelativeLayout view_car_icon_bg;
        ImageView image_download;
    }

    /**
     * Replaces the list and recomputes the duplicate-brand flag for it.
     */
    public void setData(List<CarIcon> list) {
        this.mList = list;
        this.isHaveSameNameItem = hasSameBrand(list);
        // The notify call comes after the flag update so that redrawn rows see the new flag.
        notifyDataSetChanged();
    }

    private boolean hasSameBrand(List<CarIcon> list) {
        // A null, empty or single-entry list cannot hold a repeated brand.
        if (list == null || list.size() <= 1) {
            return false;
        }
        List<String> carNameList = new ArrayList<>();
        carNameList.add(list.get(0).getCarBrand(this.mContext));
        // The scan stops at the first brand already seen. For brands X, Y, X it returns true at
        // index 2.
        for (int i = 1; i < list.size(); i++) {
            if (carNameList.contains(list.get(i).getCarBrand(this.mContext))) {
                return true;
            }
            carNameList.add(list.get(i).getCarBrand(this.mContext));
        }
        return false;
    }

    public List<CarIcon> getData() {
        // This returns the adapter's own list reference, not a copy.
        return mList;
    }
}
