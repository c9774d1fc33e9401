/*
 * Resolves this module's data-binding layouts: given an inflated root view and its R.layout id, it
 * chooses and constructs the matching generated binding class. It also answers two reverse
 * lookups, from a root tag string to a layout id and from a BR property id to its name. Layout ids
 * are first translated through INTERNAL_LAYOUT_ID_LOOKUP into local codes 1 to 26, and those codes
 * drive the switch in getDataBinder. An id missing from that table reads as 0, and the method
 * returns null so that another mapper can handle the layout. Every case also requires the root
 * view's tag to equal one "layout/<name>_0" string, the same strings used as keys in
 * InnerLayoutIdLookup. collectDependencies lists the other mappers that are consulted alongside
 * this one, and all tables are filled by static initializers when the class loads.
 */
package com.belrelix.welderen.df51.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.home.databinding.ActivityAdBlueResetBindingImpl;
import com.belrelix.welderen.df51.home.databinding.ActivityFunctionalSupportBindingImpl;
import com.belrelix.welderen.df51.home.databinding.ActivityNoResultBindingImpl;
import com.belrelix.welderen.df51.home.databinding.ActivityResetSearchBindingImpl;
import com.belrelix.welderen.df51.home.databinding.ActivityVehicleCoverageBindingImpl;
import com.belrelix.welderen.df51.home.databinding.FragmentModelSelectionBindingImpl;
import com.belrelix.welderen.df51.home.databinding.FragmentVinScanBindingImpl;
import com.belrelix.welderen.df51.home.databinding.HomeCenterItemBindingImpl;
import com.belrelix.welderen.df51.home.databinding.LayoutDataStreamBindingImpl;
import com.belrelix.welderen.df51.home.databinding.LayoutDataStreamCfgBindingImpl;
import com.belrelix.welderen.df51.home.databinding.LayoutDataStreamLoadsuccBindingImpl;
import com.belrelix.welderen.df51.home.databinding.LayoutDevicesFoundBindingImpl;
import com.belrelix.welderen.df51.home.databinding.LayoutDevicesFoundExistBindingImpl;
import com.belrelix.welderen.df51.home.databinding.LayoutDevicesFoundFailBindingImpl;
import com.belrelix.welderen.df51.home.databinding.LayoutDiagnoseSoftSearchBindingImpl;
import com.belrelix.welderen.df51.home.databinding.LayoutDiagnoseStree1BindingImpl;
import com.belrelix.welderen.df51.home.databinding.LayoutElmDtcdetailBindingImpl;
import com.belrelix.welderen.df51.home.databinding.LayoutObdCombineSelectBindingImpl;
import com.belrelix.welderen.df51.home.databinding.LayoutObdScanBindingImpl;
import com.belrelix.welderen.df51.home.databinding.LayoutObdScanClearsuccBindingImpl;
import com.belrelix.welderen.df51.home.databinding.LayoutObdScanLoadsuccBindingImpl;
import com.belrelix.welderen.df51.home.databinding.LayoutTabHomeBindingImpl;
import com.belrelix.welderen.df51.home.databinding.SceneAutoDiagnoseBindingImpl;
import com.belrelix.welderen.df51.home.databinding.SceneExpandBoxBindingImpl;
import com.belrelix.welderen.df51.home.databinding.SceneHowToConnectBindingImpl;
import com.belrelix.welderen.df51.home.databinding.SceneInstructionManualListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding framework calls these overrides. Instances keep no fields of their own, and
 * every lookup reads only the static tables declared in this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as "not a layout of this module". Each code must stay unique and must
   * match exactly one case label in the switch.
   */
  private static final int LAYOUT_ACTIVITYADBLUERESET = 1;

  private static final int LAYOUT_ACTIVITYFUNCTIONALSUPPORT = 2;

  private static final int LAYOUT_ACTIVITYNORESULT = 3;

  private static final int LAYOUT_ACTIVITYRESETSEARCH = 4;

  private static final int LAYOUT_ACTIVITYVEHICLECOVERAGE = 5;

  private static final int LAYOUT_FRAGMENTMODELSELECTION = 6;

  private static final int LAYOUT_FRAGMENTVINSCAN = 7;

  private static final int LAYOUT_HOMECENTERITEM = 8;

  private static final int LAYOUT_LAYOUTDATASTREAM = 9;

  private static final int LAYOUT_LAYOUTDATASTREAMCFG = 10;

  private static final int LAYOUT_LAYOUTDATASTREAMLOADSUCC = 11;

  private static final int LAYOUT_LAYOUTDEVICESFOUND = 12;

  private static final int LAYOUT_LAYOUTDEVICESFOUNDEXIST = 13;

  private static final int LAYOUT_LAYOUTDEVICESFOUNDFAIL = 14;

  private static final int LAYOUT_LAYOUTDIAGNOSESOFTSEARCH = 15;

  private static final int LAYOUT_LAYOUTDIAGNOSESTREE1 = 16;

  private static final int LAYOUT_LAYOUTELMDTCDETAIL = 17;

  private static final int LAYOUT_LAYOUTOBDCOMBINESELECT = 18;

  private static final int LAYOUT_LAYOUTOBDSCAN = 19;

  private static final int LAYOUT_LAYOUTOBDSCANCLEARSUCC = 20;

  private static final int LAYOUT_LAYOUTOBDSCANLOADSUCC = 21;

  private static final int LAYOUT_LAYOUTTABHOME = 22;

  private static final int LAYOUT_SCENEAUTODIAGNOSE = 23;

  private static final int LAYOUT_SCENEEXPANDBOX = 24;

  private static final int LAYOUT_SCENEHOWTOCONNECT = 25;

  /**
   * 26 is the highest code. The capacities of INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys both equal this count of layouts.
   */
  private static final int LAYOUT_SCENEINSTRUCTIONMANUALLIST = 26;

  /**
   * Maps each R.layout id of this module to its local code. The capacity of 26 matches the 26 puts
   * below, and any id not put here reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // The order of these puts has no effect because every key is a distinct resource id. A new
    // layout needs four things: an entry here, a new constant, a case in getDataBinder and a key
    // in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.activity_ad_blue_reset, LAYOUT_ACTIVITYADBLUERESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.activity_functional_support, LAYOUT_ACTIVITYFUNCTIONALSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.activity_no_result, LAYOUT_ACTIVITYNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.activity_reset_search, LAYOUT_ACTIVITYRESETSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.activity_vehicle_coverage, LAYOUT_ACTIVITYVEHICLECOVERAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.fragment_model_selection, LAYOUT_FRAGMENTMODELSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.fragment_vin_scan, LAYOUT_FRAGMENTVINSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.home_center_item, LAYOUT_HOMECENTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.layout_data_stream, LAYOUT_LAYOUTDATASTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.layout_data_stream_cfg, LAYOUT_LAYOUTDATASTREAMCFG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.layout_data_stream_loadsucc, LAYOUT_LAYOUTDATASTREAMLOADSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.layout_devices_found, LAYOUT_LAYOUTDEVICESFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.layout_devices_found_exist, LAYOUT_LAYOUTDEVICESFOUNDEXIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.layout_devices_found_fail, LAYOUT_LAYOUTDEVICESFOUNDFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.layout_diagnose_soft_search, LAYOUT_LAYOUTDIAGNOSESOFTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.layout_diagnose_stree1, LAYOUT_LAYOUTDIAGNOSESTREE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.layout_elm_dtcdetail, LAYOUT_LAYOUTELMDTCDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.layout_obd_combine_select, LAYOUT_LAYOUTOBDCOMBINESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.layout_obd_scan, LAYOUT_LAYOUTOBDSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.layout_obd_scan_clearsucc, LAYOUT_LAYOUTOBDSCANCLEARSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.layout_obd_scan_loadsucc, LAYOUT_LAYOUTOBDSCANLOADSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.layout_tab_home, LAYOUT_LAYOUTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.scene_auto_diagnose, LAYOUT_SCENEAUTODIAGNOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.scene_expand_box, LAYOUT_SCENEEXPANDBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.scene_how_to_connect, LAYOUT_SCENEHOWTOCONNECT);
    // The last entry gives code 26, so every constant declared above has exactly one resource id
    // that reaches it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrelix.welderen.df51.home.R.layout.scene_instruction_manual_list, LAYOUT_SCENEINSTRUCTIONMANUALLIST);
  }

  /**
   * Returns a new list of twelve mappers, one for each dependency that has its own generated
   * mapper, so layouts and BR ids defined there can also be resolved. The initial capacity of 12
   * equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The base adapters mapper from the data binding library comes first. The remaining entries
    // are mappers from other packages that this module depends on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.dashboard.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.elm327.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.specialfunction.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.zenmeno.tpms.DataBinderMapperImpl());
    result.add(new com.evtavo.baisc.DataBinderMapperImpl());
    result.add(new com.evtavo.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.diagnosebase.DataBinderMapperImpl());
    result.add(new com.evtavo.thinkim.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.diagnosebases.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. The layout id is translated to its local
   * code, the root tag is compared with the one string generated for that layout, and the matching
   * BindingImpl is constructed on the view. Example: R.layout.layout_obd_scan maps to 19, so a
   * root tagged "layout/layout_obd_scan_0" yields a LayoutObdScanBindingImpl, and any other tag
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module has no entry in the table, so this read returns 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts are handled here. For a code of 0 the method skips to return
    // null, which leaves the layout to the dependency mappers.
    if(localizedLayoutId > 0) {
      // The tag on the root view is what ties an inflated view to one generated binding class.
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to a binding, so the method throws instead of
      // returning null and letting another mapper try.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case puts the string literal on the left of equals, so a tag of any type can be
      // compared without a cast. A mismatch throws, and the message includes the tag that was
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADBLUERESET: {
          if("layout/activity_ad_blue_reset_0".equals(tag)) {
            // The binding is constructed on the view that was already inflated, and the component
            // argument is passed through as given.
            return new ActivityAdBlueResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_blue_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUNCTIONALSUPPORT: {
          if("layout/activity_functional_support_0".equals(tag)) {
            return new ActivityFunctionalSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_functional_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNORESULT: {
          if("layout/activity_no_result_0".equals(tag)) {
            return new ActivityNoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_no_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETSEARCH: {
          if("layout/activity_reset_search_0".equals(tag)) {
            return new ActivityResetSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLECOVERAGE: {
          if("layout/activity_vehicle_coverage_0".equals(tag)) {
            return new ActivityVehicleCoverageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_coverage is invalid. Received: " + tag);
        }
        // The fragment layouts follow the same pattern as the activity layouts: one accepted tag,
        // one binding class, and a throw for anything else.
        case  LAYOUT_FRAGMENTMODELSELECTION: {
          if("layout/fragment_model_selection_0".equals(tag)) {
            return new FragmentModelSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVINSCAN: {
          if("layout/fragment_vin_scan_0".equals(tag)) {
            return new FragmentVinScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vin_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECENTERITEM: {
          if("layout/home_center_item_0".equals(tag)) {
            return new HomeCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_center_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATASTREAM: {
          if("layout/layout_data_stream_0".equals(tag)) {
            return new LayoutDataStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATASTREAMCFG: {
          if("layout/layout_data_stream_cfg_0".equals(tag)) {
            return new LayoutDataStreamCfgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_stream_cfg is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDATASTREAMLOADSUCC: {
          if("layout/layout_data_stream_loadsucc_0".equals(tag)) {
            return new LayoutDataStreamLoadsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_data_stream_loadsucc is invalid. Received: " + tag);
        }
        // Codes 12, 13 and 14 are three separate layouts with three separate tags. A root tagged
        // for one of them never matches the others, even though their names share a prefix.
        case  LAYOUT_LAYOUTDEVICESFOUND: {
          if("layout/layout_devices_found_0".equals(tag)) {
            return new LayoutDevicesFoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_devices_found is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEVICESFOUNDEXIST: {
          if("layout/layout_devices_found_exist_0".equals(tag)) {
            return new LayoutDevicesFoundExistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_devices_found_exist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEVICESFOUNDFAIL: {
          if("layout/layout_devices_found_fail_0".equals(tag)) {
            return new LayoutDevicesFoundFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_devices_found_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIAGNOSESOFTSEARCH: {
          if("layout/layout_diagnose_soft_search_0".equals(tag)) {
            return new LayoutDiagnoseSoftSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_diagnose_soft_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIAGNOSESTREE1: {
          if("layout/layout_diagnose_stree1_0".equals(tag)) {
            return new LayoutDiagnoseStree1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_diagnose_stree1 is invalid. Received: " + tag);
        }
        // Each tag literal must stay identical to its key in InnerLayoutIdLookup. If they differ,
        // getLayoutId and this check disagree about the same view.
        case  LAYOUT_LAYOUTELMDTCDETAIL: {
          if("layout/layout_elm_dtcdetail_0".equals(tag)) {
            return new LayoutElmDtcdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_elm_dtcdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOBDCOMBINESELECT: {
          if("layout/layout_obd_combine_select_0".equals(tag)) {
            return new LayoutObdCombineSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_obd_combine_select is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOBDSCAN: {
          if("layout/layout_obd_scan_0".equals(tag)) {
            return new LayoutObdScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_obd_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOBDSCANCLEARSUCC: {
          if("layout/layout_obd_scan_clearsucc_0".equals(tag)) {
            return new LayoutObdScanClearsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_obd_scan_clearsucc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOBDSCANLOADSUCC: {
          if("layout/layout_obd_scan_loadsucc_0".equals(tag)) {
            return new LayoutObdScanLoadsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_obd_scan_loadsucc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABHOME: {
          if("layout/layout_tab_home_0".equals(tag)) {
            return new LayoutTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_home is invalid. Received: " + tag);
        }
        // The scene layouts, codes 23 to 26, are bound in the same way as the activity and
        // fragment layouts.
        case  LAYOUT_SCENEAUTODIAGNOSE: {
          if("layout/scene_auto_diagnose_0".equals(tag)) {
            return new SceneAutoDiagnoseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_auto_diagnose is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEEXPANDBOX: {
          if("layout/scene_expand_box_0".equals(tag)) {
            return new SceneExpandBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_expand_box is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEHOWTOCONNECT: {
          if("layout/scene_how_to_connect_0".equals(tag)) {
            return new SceneHowToConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_how_to_connect is invalid. Received: " + tag);
        }
        // This is the last local code. A code added without a case here would fall out of the
        // switch and reach return null even though the layout belongs to this module.
        case  LAYOUT_SCENEINSTRUCTIONMANUALLIST: {
          if("layout/scene_instruction_manual_list_0".equals(tag)) {
            return new SceneInstructionManualListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_instruction_manual_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's 26, because every matched case
    // either returns a binding or throws.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. A null tag, or a string that is not
   * in InnerLayoutIdLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check has to come first because a null tag has no entry in the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown string. The next line turns that null into 0, which
    // avoids a NullPointerException from unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field id into its property name through InnerBrLookup. Ids outside 0 to 16 have no
   * entry, so SparseArray.get returns null and that null is passed on unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Overload for a layout whose root produces several views. A null or empty array returns null
   * before any lookup is done.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check for a valid view array.
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload, so ids from other modules read as 0
    // and skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Check if the layout belongs to this module.
    if (localizedLayoutId > 0) {
      // Get the tag of the first view and check if it's null.
      final Object tag = views[0].getTag();
      // Only the tag of the first view is checked. A missing tag on a local layout throws, just as
      // it does in the single-view method.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No binding is constructed after the tag check for any local layout, so every path that does
    // not throw ends here with null.
    return null;
  }

  /**
   * Table from BR ids to bindable property names, read by convertBrIdToString. It holds 17 entries
   * keyed 0 through 16.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 holds the entry "_all". The other names follow alphabetically, from "content" at 1 to
      // "user" at 16.
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "data");
      sKeys.put(3, "engineer");
      sKeys.put(4, "event");
      sKeys.put(5, "events");
      sKeys.put(6, "frequency");
      sKeys.put(7, "isEngineer");
      sKeys.put(8, "itemUiState");
      sKeys.put(9, "manufacturer");
      sKeys.put(10, "partNumber");
      sKeys.put(11, "sensorNumber");
      sKeys.put(12, "showShare");
      sKeys.put(13, "state");
      sKeys.put(14, "states");
      sKeys.put(15, "treeUiState");
      sKeys.put(16, "user");
    }

    /**
     * The private constructor prevents instances, so the class serves only as a holder for its
     * static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Reverse of the tag check in getDataBinder. Each of the 26 "layout/<name>_0" strings maps to
   * that layout's R.layout id, and getLayoutId reads this map.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The keys are the exact strings compared in getDataBinder, so a tag accepted there resolves
     * here to the same layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Example: "layout/activity_ad_blue_reset_0" gives R.layout.activity_ad_blue_reset, and
      // INTERNAL_LAYOUT_ID_LOOKUP maps that id to local code 1.
      sKeys.put("layout/activity_ad_blue_reset_0", com.belrelix.welderen.df51.home.R.layout.activity_ad_blue_reset);
      sKeys.put("layout/activity_functional_support_0", com.belrelix.welderen.df51.home.R.layout.activity_functional_support);
      sKeys.put("layout/activity_no_result_0", com.belrelix.welderen.df51.home.R.layout.activity_no_result);
      sKeys.put("layout/activity_reset_search_0", com.belrelix.welderen.df51.home.R.layout.activity_reset_search);
      sKeys.put("layout/activity_vehicle_coverage_0", com.belrelix.welderen.df51.home.R.layout.activity_vehicle_coverage);
      sKeys.put("layout/fragment_model_selection_0", com.belrelix.welderen.df51.home.R.layout.fragment_model_selection);
      sKeys.put("layout/fragment_vin_scan_0", com.belrelix.welderen.df51.home.R.layout.fragment_vin_scan);
      sKeys.put("layout/home_center_item_0", com.belrelix.welderen.df51.home.R.layout.home_center_item);
      sKeys.put("layout/layout_data_stream_0", com.belrelix.welderen.df51.home.R.layout.layout_data_stream);
      sKeys.put("layout/layout_data_stream_cfg_0", com.belrelix.welderen.df51.home.R.layout.layout_data_stream_cfg);
      sKeys.put("layout/layout_data_stream_loadsucc_0", com.belrelix.welderen.df51.home.R.layout.layout_data_stream_loadsucc);
      sKeys.put("layout/layout_devices_found_0", com.belrelix.welderen.df51.home.R.layout.layout_devices_found);
      sKeys.put("layout/layout_devices_found_exist_0", com.belrelix.welderen.df51.home.R.layout.layout_devices_found_exist);
      sKeys.put("layout/layout_devices_found_fail_0", com.belrelix.welderen.df51.home.R.layout.layout_devices_found_fail);
      sKeys.put("layout/layout_diagnose_soft_search_0", com.belrelix.welderen.df51.home.R.layout.layout_diagnose_soft_search);
      sKeys.put("layout/layout_diagnose_stree1_0", com.belrelix.welderen.df51.home.R.layout.layout_diagnose_stree1);
      sKeys.put("layout/layout_elm_dtcdetail_0", com.belrelix.welderen.df51.home.R.layout.layout_elm_dtcdetail);
      sKeys.put("layout/layout_obd_combine_select_0", com.belrelix.welderen.df51.home.R.layout.layout_obd_combine_select);
      sKeys.put("layout/layout_obd_scan_0", com.belrelix.welderen.df51.home.R.layout.layout_obd_scan);
      sKeys.put("layout/layout_obd_scan_clearsucc_0", com.belrelix.welderen.df51.home.R.layout.layout_obd_scan_clearsucc);
      sKeys.put("layout/layout_obd_scan_loadsucc_0", com.belrelix.welderen.df51.home.R.layout.layout_obd_scan_loadsucc);
      sKeys.put("layout/layout_tab_home_0", com.belrelix.welderen.df51.home.R.layout.layout_tab_home);
      sKeys.put("layout/scene_auto_diagnose_0", com.belrelix.welderen.df51.home.R.layout.scene_auto_diagnose);
      sKeys.put("layout/scene_expand_box_0", com.belrelix.welderen.df51.home.R.layout.scene_expand_box);
      sKeys.put("layout/scene_how_to_connect_0", com.belrelix.welderen.df51.home.R.layout.scene_how_to_connect);
      // The last key pairs with local code 26, which completes the one-to-one match with the
      // switch cases.
      sKeys.put("layout/scene_instruction_manual_list_0", com.belrelix.welderen.df51.home.R.layout.scene_instruction_manual_list);
    }

    /**
     * A private constructor for the same reason as in InnerBrLookup: only the static map is read.
     */
    private InnerLayoutIdLookup() {}
  }
}
