/*
 * Maps this module's two data-binding layouts to their generated binding classes for the androidx
 * data binding runtime. A layout resource id is first turned into a local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the expected
 * string before building a binding. getLayoutId goes the other way, from tag to resource id.
 * collectDependencies lists the mappers of the other modules and libraries that are consulted
 * alongside this one.
 */
package com.belrelix.welderen.dashboard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.dashboard.databinding.LayoutDashBoardBindingImpl;
import com.belrelix.welderen.dashboard.databinding.LayoutDashBoardItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTDASHBOARD = 1;

  private static final int LAYOUT_LAYOUTDASHBOARDITEM = 2;

  /**
   * Keys are R.layout ids and values are the local codes 1 and 2. SparseIntArray.get returns 0 for
   * an unknown key, which is why the codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dash_board, LAYOUT_LAYOUTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dash_board_item, LAYOUT_LAYOUTDASHBOARDITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 means the layout is not one of this module's, so null is returned and another
    // mapper can handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root view of a known layout must carry its tag; without one this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTDASHBOARD: {
          // Only the exact tag string recorded for the layout is accepted; any other tag throws
          // IllegalArgumentException.
          if ("layout/layout_dash_board_0".equals(tag)) {
            return new LayoutDashBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dash_board is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDASHBOARDITEM: {
          if ("layout/layout_dash_board_item_0".equals(tag)) {
            return new LayoutDashBoardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dash_board_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.elm327.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.zenmeno.tpms.DataBinderMapperImpl());
    result.add(new com.evtavo.baisc.DataBinderMapperImpl());
    result.add(new com.evtavo.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.diagnosebase.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.baseres.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Names keyed by this mapper's own numbering; convertBrIdToString reads only this table.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "engineer");
      sKeys.put(3, "frequency");
      sKeys.put(4, "isEngineer");
      sKeys.put(5, "itemUiState");
      sKeys.put(6, "manufacturer");
      sKeys.put(7, "partNumber");
      sKeys.put(8, "sensorNumber");
      sKeys.put(9, "showShare");
      sKeys.put(10, "treeUiState");
      sKeys.put(11, "user");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP's input, from root tag string to layout resource
     * id, used by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/layout_dash_board_0", R.layout.layout_dash_board);
      sKeys.put("layout/layout_dash_board_item_0", R.layout.layout_dash_board_item);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
