/*
 * Connects this module's five scene layouts to their generated data binding classes. A layout
 * resource id is first turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding class is built. InnerLayoutIdLookup answers the reverse question, from tag to
 * layout id, and InnerBrLookup turns property ids back into names. collectDependencies hands back
 * the mappers of other modules alongside this one.
 */
package com.belrelix.welderen.specialfunction;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.specialfunction.databinding.SceneActionTestDataBindingImpl;
import com.belrelix.welderen.specialfunction.databinding.SceneActionTestMenuBindingImpl;
import com.belrelix.welderen.specialfunction.databinding.SceneBrandSelectBindingImpl;
import com.belrelix.welderen.specialfunction.databinding.SceneFunctionSelectBindingImpl;
import com.belrelix.welderen.specialfunction.databinding.SceneVehicleInfoListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not one of these scenes.
   */
  private static final int LAYOUT_SCENEACTIONTESTDATA = 1;

  private static final int LAYOUT_SCENEACTIONTESTMENU = 2;

  private static final int LAYOUT_SCENEBRANDSELECT = 3;

  private static final int LAYOUT_SCENEFUNCTIONSELECT = 4;

  private static final int LAYOUT_SCENEVEHICLEINFOLIST = 5;

  /**
   * Sized for its five entries, which are filled once in the static block below before any lookup
   * can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_action_test_data, LAYOUT_SCENEACTIONTESTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_action_test_menu, LAYOUT_SCENEACTIONTESTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_brand_select, LAYOUT_SCENEBRANDSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_function_select, LAYOUT_SCENEFUNCTIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_vehicle_info_list, LAYOUT_SCENEVEHICLEINFOLIST);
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

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no entry, so any id outside 0 to 11 converts to
    // null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layout ids from outside this module map to 0, skip the whole block and reach the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names both the layout and its variant. A known layout whose root has no tag throws
      // here rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SCENEACTIONTESTDATA: {
          // Only the _0 variant is accepted. A tag naming any other layout or variant throws
          // IllegalArgumentException instead of falling through to null.
          if("layout/scene_action_test_data_0".equals(tag)) {
            return new SceneActionTestDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_action_test_data is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEACTIONTESTMENU: {
          if("layout/scene_action_test_menu_0".equals(tag)) {
            return new SceneActionTestMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_action_test_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEBRANDSELECT: {
          if("layout/scene_brand_select_0".equals(tag)) {
            return new SceneBrandSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_brand_select is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEFUNCTIONSELECT: {
          if("layout/scene_function_select_0".equals(tag)) {
            return new SceneFunctionSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_function_select is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEVEHICLEINFOLIST: {
          if("layout/scene_vehicle_info_list_0".equals(tag)) {
            return new SceneVehicleInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_vehicle_info_list is invalid. Received: " + tag);
        }
      }
    }
    // Null here means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value that means not found in the
    // int-based lookup above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any layout lookup takes place.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked. No branch builds a binding from
    // several views, so the method ends in null after the tag check passes.
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps each expected root tag to its layout resource id, with one entry per scene layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/scene_action_test_data_0", R.layout.scene_action_test_data);
      sKeys.put("layout/scene_action_test_menu_0", R.layout.scene_action_test_menu);
      sKeys.put("layout/scene_brand_select_0", R.layout.scene_brand_select);
      sKeys.put("layout/scene_function_select_0", R.layout.scene_function_select);
      sKeys.put("layout/scene_vehicle_info_list_0", R.layout.scene_vehicle_info_list);
    }

    /**
     * The private constructor leaves only the static table in use.
     */
    private InnerLayoutIdLookup() {
    }
  }

  public static class InnerBrLookup {
    /**
     * Holds the names for property ids 0 to 11, filled once when the class loads.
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

    /**
     * The private constructor means only the static table is ever used.
     */
    private InnerBrLookup() {
    }
  }
}
