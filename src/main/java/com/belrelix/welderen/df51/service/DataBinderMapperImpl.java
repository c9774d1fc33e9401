/*
 * Maps this module's 28 layout resources to their view-binding classes, and maps binding-variable
 * ids to their names. A layout resource id is first converted to a dense local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder switches on that local id. It then checks the root
 * view's tag against the exact "layout/<name>_0" string before building the matching binding
 * class. getLayoutId runs the other way, from a tag string back to a resource id, through
 * InnerLayoutIdLookup. The variable names come from InnerBrLookup, and collectDependencies lists
 * the mappers of the other modules this one sits beside.
 */
package com.belrelix.welderen.df51.service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.service.databinding.ItemImHeadBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutDiagnoseReportLocalBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutDiagnoseReportOnlineBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutDtcLibBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutEvapTestBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutFreezeFrameBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutFreezeFrameLoadsuccBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutFullmodeBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutImBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutImLoadsuccBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutMilBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutMilLoadsuccBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutMonitorTestBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutMtLoadsuccBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutO2BindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutO2LoadsuccBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutSpeedClockBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutSpeedClockReportdetailBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutSpeedClockReportlistBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutTabServiceBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutTestBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutVehicleInformationBindingImpl;
import com.belrelix.welderen.df51.service.databinding.LayoutVehicleInformationLoadSuccessBindingImpl;
import com.belrelix.welderen.df51.service.databinding.SceneDiagnoseReportBindingImpl;
import com.belrelix.welderen.df51.service.databinding.SceneDtcDetailsBindingImpl;
import com.belrelix.welderen.df51.service.databinding.SceneOilPriceBindingImpl;
import com.belrelix.welderen.df51.service.databinding.ServiceSceneCitySelectBindingImpl;
import com.belrelix.welderen.df51.service.databinding.ServiceSceneCountrySelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and filled once in static initializers, so instances hold no state
 * of their own. Adding a layout takes four matching edits: a constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 28, one per layout, and none is 0. SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder relies on the test "> 0" to tell a known layout from an
   * unknown one, so 0 must stay unused.
   */
  private static final int LAYOUT_ITEMIMHEAD = 1;

  private static final int LAYOUT_LAYOUTDIAGNOSEREPORTLOCAL = 2;

  private static final int LAYOUT_LAYOUTDIAGNOSEREPORTONLINE = 3;

  private static final int LAYOUT_LAYOUTDTCLIB = 4;

  private static final int LAYOUT_LAYOUTEVAPTEST = 5;

  private static final int LAYOUT_LAYOUTFREEZEFRAME = 6;

  private static final int LAYOUT_LAYOUTFREEZEFRAMELOADSUCC = 7;

  private static final int LAYOUT_LAYOUTFULLMODE = 8;

  private static final int LAYOUT_LAYOUTIM = 9;

  private static final int LAYOUT_LAYOUTIMLOADSUCC = 10;

  private static final int LAYOUT_LAYOUTMIL = 11;

  private static final int LAYOUT_LAYOUTMILLOADSUCC = 12;

  private static final int LAYOUT_LAYOUTMONITORTEST = 13;

  private static final int LAYOUT_LAYOUTMTLOADSUCC = 14;

  private static final int LAYOUT_LAYOUTO2 = 15;

  private static final int LAYOUT_LAYOUTO2LOADSUCC = 16;

  private static final int LAYOUT_LAYOUTSPEEDCLOCK = 17;

  private static final int LAYOUT_LAYOUTSPEEDCLOCKREPORTDETAIL = 18;

  private static final int LAYOUT_LAYOUTSPEEDCLOCKREPORTLIST = 19;

  private static final int LAYOUT_LAYOUTTABSERVICE = 20;

  private static final int LAYOUT_LAYOUTTEST = 21;

  private static final int LAYOUT_LAYOUTVEHICLEINFORMATION = 22;

  private static final int LAYOUT_LAYOUTVEHICLEINFORMATIONLOADSUCCESS = 23;

  private static final int LAYOUT_SCENEDIAGNOSEREPORT = 24;

  private static final int LAYOUT_SCENEDTCDETAILS = 25;

  private static final int LAYOUT_SCENEOILPRICE = 26;

  private static final int LAYOUT_SERVICESCENECITYSELECT = 27;

  private static final int LAYOUT_SERVICESCENECOUNTRYSELECT = 28;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 28 equals the number of entries, so filling the table needs no resize.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Each put pairs one layout resource with its own constant. The switch in getDataBinder only
    // reaches a case if the layout was registered here, so a layout left out of this block falls
    // through to null even when its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_im_head, LAYOUT_ITEMIMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diagnose_report_local, LAYOUT_LAYOUTDIAGNOSEREPORTLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_diagnose_report_online, LAYOUT_LAYOUTDIAGNOSEREPORTONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dtc_lib, LAYOUT_LAYOUTDTCLIB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_evap_test, LAYOUT_LAYOUTEVAPTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_freeze_frame, LAYOUT_LAYOUTFREEZEFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_freeze_frame_loadsucc, LAYOUT_LAYOUTFREEZEFRAMELOADSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fullmode, LAYOUT_LAYOUTFULLMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im, LAYOUT_LAYOUTIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_im_loadsucc, LAYOUT_LAYOUTIMLOADSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mil, LAYOUT_LAYOUTMIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mil_loadsucc, LAYOUT_LAYOUTMILLOADSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monitor_test, LAYOUT_LAYOUTMONITORTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mt_loadsucc, LAYOUT_LAYOUTMTLOADSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_o2, LAYOUT_LAYOUTO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_o2_loadsucc, LAYOUT_LAYOUTO2LOADSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_speed_clock, LAYOUT_LAYOUTSPEEDCLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_speed_clock_reportdetail, LAYOUT_LAYOUTSPEEDCLOCKREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_speed_clock_reportlist, LAYOUT_LAYOUTSPEEDCLOCKREPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_service, LAYOUT_LAYOUTTABSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test, LAYOUT_LAYOUTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_information, LAYOUT_LAYOUTVEHICLEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vehicle_information_load_success, LAYOUT_LAYOUTVEHICLEINFORMATIONLOADSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_diagnose_report, LAYOUT_SCENEDIAGNOSEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_dtc_details, LAYOUT_SCENEDTCDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_oil_price, LAYOUT_SCENEOILPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_scene_city_select, LAYOUT_SERVICESCENECITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_scene_country_select, LAYOUT_SERVICESCENECOUNTRYSELECT);
  }

  /**
   * Builds a new list with fresh mapper instances on every call. There are nine entries: the
   * androidx base-adapters mapper plus the mappers of eight other packages. These let the binding
   * library handle layouts and variable ids that this module's tables do not contain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 matches the nine add calls below, so the list never grows while it is
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.elm327.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.zenmeno.tpms.DataBinderMapperImpl());
    result.add(new com.evtavo.baisc.DataBinderMapperImpl());
    result.add(new com.evtavo.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.diagnosebase.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.diagnosebases.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the variable name for a binding id, for example 8 gives "itemUiState" and 0 gives
   * "_all". SparseArray.get returns null for any id outside 0 to 16, so callers must handle null
   * for unknown ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view. Worked case: a layoutId of R.layout.layout_o2 maps
   * to local id 15, the switch picks LAYOUT_LAYOUTO2, and a tag of "layout/layout_o2_0" yields a
   * new LayoutO2BindingImpl. A tag of "layout/layout_o2_1" on the same layout throws
   * IllegalArgumentException instead. Each call creates a new binding object.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id not registered in the static block comes back as 0. That skips the whole
    // branch, and the method returns null without ever reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A missing tag on such a view is treated as a hard
      // error, not as a reason to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern: it either returns the binding or throws. The literal
      // is compared first with equals, so a tag of any other type, such as an Integer, simply
      // fails the match and leads to the exception rather than a cast error.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMIMHEAD: {
          // The "_0" suffix must match the string stored for this layout in InnerLayoutIdLookup.
          // If the two drift apart, getLayoutId and this check disagree and inflation fails.
          if ("layout/item_im_head_0".equals(tag)) {
            return new ItemImHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_im_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIAGNOSEREPORTLOCAL: {
          if ("layout/layout_diagnose_report_local_0".equals(tag)) {
            return new LayoutDiagnoseReportLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_diagnose_report_local is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDIAGNOSEREPORTONLINE: {
          if ("layout/layout_diagnose_report_online_0".equals(tag)) {
            return new LayoutDiagnoseReportOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_diagnose_report_online is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDTCLIB: {
          if ("layout/layout_dtc_lib_0".equals(tag)) {
            return new LayoutDtcLibBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dtc_lib is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEVAPTEST: {
          if ("layout/layout_evap_test_0".equals(tag)) {
            return new LayoutEvapTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_evap_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFREEZEFRAME: {
          if ("layout/layout_freeze_frame_0".equals(tag)) {
            return new LayoutFreezeFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_freeze_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFREEZEFRAMELOADSUCC: {
          if ("layout/layout_freeze_frame_loadsucc_0".equals(tag)) {
            return new LayoutFreezeFrameLoadsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_freeze_frame_loadsucc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFULLMODE: {
          if ("layout/layout_fullmode_0".equals(tag)) {
            return new LayoutFullmodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fullmode is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIM: {
          if ("layout/layout_im_0".equals(tag)) {
            return new LayoutImBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMLOADSUCC: {
          if ("layout/layout_im_loadsucc_0".equals(tag)) {
            return new LayoutImLoadsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_im_loadsucc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMIL: {
          if ("layout/layout_mil_0".equals(tag)) {
            return new LayoutMilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mil is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMILLOADSUCC: {
          if ("layout/layout_mil_loadsucc_0".equals(tag)) {
            return new LayoutMilLoadsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mil_loadsucc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMONITORTEST: {
          if ("layout/layout_monitor_test_0".equals(tag)) {
            return new LayoutMonitorTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_monitor_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMTLOADSUCC: {
          if ("layout/layout_mt_loadsucc_0".equals(tag)) {
            return new LayoutMtLoadsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mt_loadsucc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTO2: {
          if ("layout/layout_o2_0".equals(tag)) {
            return new LayoutO2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_o2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTO2LOADSUCC: {
          if ("layout/layout_o2_loadsucc_0".equals(tag)) {
            return new LayoutO2LoadsuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_o2_loadsucc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPEEDCLOCK: {
          if ("layout/layout_speed_clock_0".equals(tag)) {
            return new LayoutSpeedClockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_speed_clock is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPEEDCLOCKREPORTDETAIL: {
          if ("layout/layout_speed_clock_reportdetail_0".equals(tag)) {
            return new LayoutSpeedClockReportdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_speed_clock_reportdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSPEEDCLOCKREPORTLIST: {
          if ("layout/layout_speed_clock_reportlist_0".equals(tag)) {
            return new LayoutSpeedClockReportlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_speed_clock_reportlist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABSERVICE: {
          if ("layout/layout_tab_service_0".equals(tag)) {
            return new LayoutTabServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEST: {
          if ("layout/layout_test_0".equals(tag)) {
            return new LayoutTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVEHICLEINFORMATION: {
          if ("layout/layout_vehicle_information_0".equals(tag)) {
            return new LayoutVehicleInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vehicle_information is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVEHICLEINFORMATIONLOADSUCCESS: {
          if ("layout/layout_vehicle_information_load_success_0".equals(tag)) {
            return new LayoutVehicleInformationLoadSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vehicle_information_load_success is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEDIAGNOSEREPORT: {
          if ("layout/scene_diagnose_report_0".equals(tag)) {
            return new SceneDiagnoseReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_diagnose_report is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEDTCDETAILS: {
          if ("layout/scene_dtc_details_0".equals(tag)) {
            return new SceneDtcDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_dtc_details is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEOILPRICE: {
          if ("layout/scene_oil_price_0".equals(tag)) {
            return new SceneOilPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_oil_price is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICESCENECITYSELECT: {
          if ("layout/service_scene_city_select_0".equals(tag)) {
            return new ServiceSceneCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_scene_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICESCENECOUNTRYSELECT: {
          if ("layout/service_scene_country_select_0".equals(tag)) {
            return new ServiceSceneCountrySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_scene_country_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Local ids 1 to 28 each have a case that returns or
    // throws, so no known layout gets here.
    return null;
  }

  /**
   * Reverse lookup from a view tag to a layout resource id. For example,
   * "layout/scene_oil_price_0" gives R.layout.scene_oil_price. A null tag returns 0 before the map
   * is touched.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for an unregistered tag, and the ternary turns that into 0. Unboxing
    // null directly would throw a NullPointerException, which is why the null check comes first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view form of getDataBinder. Every path through it returns null, so it never builds a
   * binding. For a known layout it still checks that the first view has a tag; the other views in
   * the array are not examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] access below. A null or empty array returns null before any lookup, so
    // it cannot cause an index or null-pointer error.
    if(views == null || views.length == 0) {
      return null;
    }
    // No merge layouts in this module; only the tag check remains.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The same "> 0" test as in the single-view method: unknown layouts skip the tag check
    // altogether.
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the names of the 17 binding variables known to this module, indexed 0 to 16, for
   * convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 17 matches the ids 0 to 16 put below. A SparseArray keyed by small ints
     * avoids boxing the keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 is "_all", a name distinct from all the variable names that follow. Ids continue in
      // alphabetical order of name, so a new variable changes the numbers of those after it.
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
     * The private constructor leaves the class usable only through its static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Inverse of the tag strings checked in getDataBinder: each "layout/<name>_0" string maps to the
   * matching R.layout id. The 28 entries correspond one to one with the 28 cases in the switch.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 28 equals the entry count. With HashMap's default load factor the table may
     * still resize once while it is filled, but lookups stay correct either way.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      // The tag strings here are exact keys. Any change in spelling or suffix makes getLayoutId
      // return 0 for that layout.
      sKeys.put("layout/item_im_head_0", R.layout.item_im_head);
      sKeys.put("layout/layout_diagnose_report_local_0", R.layout.layout_diagnose_report_local);
      sKeys.put("layout/layout_diagnose_report_online_0", R.layout.layout_diagnose_report_online);
      sKeys.put("layout/layout_dtc_lib_0", R.layout.layout_dtc_lib);
      sKeys.put("layout/layout_evap_test_0", R.layout.layout_evap_test);
      sKeys.put("layout/layout_freeze_frame_0", R.layout.layout_freeze_frame);
      sKeys.put("layout/layout_freeze_frame_loadsucc_0", R.layout.layout_freeze_frame_loadsucc);
      sKeys.put("layout/layout_fullmode_0", R.layout.layout_fullmode);
      sKeys.put("layout/layout_im_0", R.layout.layout_im);
      sKeys.put("layout/layout_im_loadsucc_0", R.layout.layout_im_loadsucc);
      sKeys.put("layout/layout_mil_0", R.layout.layout_mil);
      sKeys.put("layout/layout_mil_loadsucc_0", R.layout.layout_mil_loadsucc);
      sKeys.put("layout/layout_monitor_test_0", R.layout.layout_monitor_test);
      sKeys.put("layout/layout_mt_loadsucc_0", R.layout.layout_mt_loadsucc);
      sKeys.put("layout/layout_o2_0", R.layout.layout_o2);
      sKeys.put("layout/layout_o2_loadsucc_0", R.layout.layout_o2_loadsucc);
      sKeys.put("layout/layout_speed_clock_0", R.layout.layout_speed_clock);
      sKeys.put("layout/layout_speed_clock_reportdetail_0", R.layout.layout_speed_clock_reportdetail);
      sKeys.put("layout/layout_speed_clock_reportlist_0", R.layout.layout_speed_clock_reportlist);
      sKeys.put("layout/layout_tab_service_0", R.layout.layout_tab_service);
      sKeys.put("layout/layout_test_0", R.layout.layout_test);
      sKeys.put("layout/layout_vehicle_information_0", R.layout.layout_vehicle_information);
      sKeys.put("layout/layout_vehicle_information_load_success_0", R.layout.layout_vehicle_information_load_success);
      sKeys.put("layout/scene_diagnose_report_0", R.layout.scene_diagnose_report);
      sKeys.put("layout/scene_dtc_details_0", R.layout.scene_dtc_details);
      sKeys.put("layout/scene_oil_price_0", R.layout.scene_oil_price);
      sKeys.put("layout/service_scene_city_select_0", R.layout.service_scene_city_select);
      sKeys.put("layout/service_scene_country_select_0", R.layout.service_scene_country_select);
    }

    /**
     * The private constructor keeps the lookup reachable only through the static sKeys map.
     */
    private InnerLayoutIdLookup() {}
  }
}
