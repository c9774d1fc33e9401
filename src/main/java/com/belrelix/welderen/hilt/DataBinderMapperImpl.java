/*
 * Maps layout resource IDs and view tags to the data binding classes for this module's layouts,
 * and lists the mappers of dependent modules. getDataBinder first turns the resource ID into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP, then picks a binding class by the view's
 * tag, which also tells the portrait and landscape forms of layout_df51_main apart. getLayoutId
 * and convertBrIdToString run the reverse lookups through the two nested tables, which must stay
 * in step with BR and with the switch cases.
 */
package com.belrelix.welderen.hilt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.databinding.LayoutDf51MainBindingImpl;
import com.belrelix.welderen.df51.databinding.LayoutDf51MainBindingLandImpl;
import com.belrelix.welderen.df51.databinding.LayoutMainBindingImpl;
import com.belrelix.welderen.df51.databinding.LayoutTabCustomerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for unknown keys, and
   * getDataBinder treats 0 as a layout this mapper doesn't own.
   */
  private static final int LAYOUT_LAYOUTDF51MAIN = 1;

  private static final int LAYOUT_LAYOUTMAIN = 2;

  private static final int LAYOUT_LAYOUTTABCUSTOMER = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // Both layout_df51_main variants share one resource ID, so a single entry covers them and the
    // tag later chooses the variant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.hilt.R.layout.layout_df51_main, LAYOUT_LAYOUTDF51MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.hilt.R.layout.layout_main, LAYOUT_LAYOUTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.hilt.R.layout.layout_tab_customer, LAYOUT_LAYOUTTABCUSTOMER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an ID from another module is absent, get yields 0, the if is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag records which layout file inflated the view; a root without one can't be matched,
      // so the method fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTDF51MAIN: {
          if ("layout/layout_df51_main_0".equals(tag)) {
            return new LayoutDf51MainBindingImpl(component, view);
          }
          // A view inflated from layout-land gets the landscape binding class, even though the
          // resource ID is the same.
          if ("layout-land/layout_df51_main_0".equals(tag)) {
            return new LayoutDf51MainBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_df51_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAIN: {
          if ("layout/layout_main_0".equals(tag)) {
            return new LayoutMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABCUSTOMER: {
          if ("layout/layout_tab_customer_0".equals(tag)) {
            return new LayoutTabCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_customer is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Even for a known layout only the first root's tag is checked; no case builds a binding, so
    // this returns null unless that tag is missing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the value callers read as an unknown layout, and so does any tag
    // absent from the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.dashboard.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.df51.home.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.df51.mine.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.df51.service.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.elm327.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.specialfunction.DataBinderMapperImpl());
    result.add(new com.welderen.mall.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.zenmeno.tpms.DataBinderMapperImpl());
    result.add(new com.evtavo.baisc.DataBinderMapperImpl());
    result.add(new com.evtavo.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.diagnosebase.DataBinderMapperImpl());
    result.add(new com.evtavo.home_bbs.DataBinderMapperImpl());
    result.add(new com.evtavo.thinkim.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.diagnosebases.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for an ID absent from the table, such as one above 17.
    return InnerBrLookup.sKeys.get(id);
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "content");
      sKeys.put(3, "data");
      sKeys.put(4, "engineer");
      sKeys.put(5, "event");
      sKeys.put(6, "events");
      sKeys.put(7, "frequency");
      sKeys.put(8, "isEngineer");
      sKeys.put(9, "itemUiState");
      sKeys.put(10, "manufacturer");
      sKeys.put(11, "partNumber");
      sKeys.put(12, "sensorNumber");
      sKeys.put(13, "showShare");
      sKeys.put(14, "state");
      sKeys.put(15, "states");
      sKeys.put(16, "treeUiState");
      sKeys.put(17, "user");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/layout_df51_main_0", com.belrelix.welderen.hilt.R.layout.layout_df51_main);
      sKeys.put("layout-land/layout_df51_main_0", com.belrelix.welderen.hilt.R.layout.layout_df51_main);
      sKeys.put("layout/layout_main_0", com.belrelix.welderen.hilt.R.layout.layout_main);
      sKeys.put("layout/layout_tab_customer_0", com.belrelix.welderen.hilt.R.layout.layout_tab_customer);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
