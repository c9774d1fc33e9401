/*
 * Shows VIN recognition results. Before any results arrive, the list holds a title row and an
 * empty-state row. setAnalysisResult replaces every row with one result row per string, and
 * removeAll brings back the two default rows. Clicks on a result row's edit or confirm icon go to
 * the child click listener.
 */
package com.evtavo.vinscanner.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.evtavo.vinscanner.App;
import com.evtavo.vinscanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: VIN 识别适配器 </p>
 */
@SuppressLint("NotifyDataSetChanged")
public class VINAdapter extends MultiTypeItemAdapter {

  /**
   * One shared instance that is reused each time the defaults are restored.
   */
  private final MultiTypeItem mEmptyAnalysisResult = new MultiTypeItem(TYPE_ANALYSIS_EMPTY);
  /**
   * Built in a field initializer that runs before the constructor body; the TYPE constants are
   * compile-time constants, so they can be used here. The title text is read from the application
   * context at construction.
   */
  private final List<MultiTypeItem> mDefaultItems = new ArrayList<MultiTypeItem>() {{
    add(new MultiTypeItem(
      TYPE_ANALYSIS_TITLE, App.Companion.get().getApplicationContext().getString(R.string.image_analysis_result)));
    add(mEmptyAnalysisResult);
  }};
  public static final int TYPE_ANALYSIS_EMPTY = 1;
  public static final int TYPE_ANALYSIS_TITLE = 2;
  public static final int TYPE_ANALYSIS_ITEM = 3;

  public VINAdapter() {
    addViewHolderProxy(MultiTypeItemViewHolderProxy.create(TYPE_ANALYSIS_EMPTY, R.layout.rv_empty));
    addViewHolderProxy(MultiTypeItemViewHolderProxy.create(TYPE_ANALYSIS_TITLE,
      R.layout.rv_analysis_title, (baseViewHolder, position, item) ->
        ((TextView) baseViewHolder.itemView).setText((String) item)));
    addViewHolderProxy(MultiTypeItemViewHolderProxy.create(
      TYPE_ANALYSIS_ITEM,
      R.layout.rv_analysis_item,
      (baseViewHolder, position, item) -> {
        baseViewHolder.safeOperationView(R.id.tv_vin, v -> ((TextView) v).setText((String) item));
        // Both icons share one listener, so the handler tells them apart by the view it receives.
        View.OnClickListener listener = v -> dispatchChildClick(this, position, v);
        baseViewHolder.findView(R.id.img_edit).setOnClickListener(listener);
        baseViewHolder.findView(R.id.img_confirm).setOnClickListener(listener);
      }
    ));

    // Added through addItemList so that the RecyclerView is notified of the two default rows.
    addItemList(mDefaultItems);
  }

  @Override
  public void removeAll() {
    mDataList.clear();
    mDataList.addAll(mDefaultItems);
    notifyDataSetChanged();
  }

  /**
   * Leaves no title or empty row behind, so an empty list gives zero rows.
   */
  public void setAnalysisResult(List<String> list) {
    mDataList.clear();
    for (String s : list) {
      mDataList.add(new MultiTypeItem(TYPE_ANALYSIS_ITEM, s));
    }
    notifyDataSetChanged();
  }

  /**
   * Passes the row's MultiTypeItem, not the string, and the listener reaches the VIN text through
   * getItem().
   */
  public static void dispatchChildClick(VINAdapter adapter, int position, View view) {
    if (adapter.mOnChildItemClickListener != null) {
      adapter.mOnChildItemClickListener.onItemClick(view, position, adapter.getItem(position));
    }
  }
}
