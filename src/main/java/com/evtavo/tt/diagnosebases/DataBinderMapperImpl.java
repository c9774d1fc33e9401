/*
 * Maps the layout resource ids of this module to their data-binding classes, and maps back again.
 * A static table turns each layout resource id into a local index from 1 to 69. getDataBinder
 * reads the root view's tag and picks one of two switch methods by that index, in blocks of 50.
 * The chosen method builds the binding class only when the tag equals the exact string expected
 * for that layout. getLayoutId does the reverse, from such a tag string back to the resource id,
 * and convertBrIdToString turns a bindable property id into its name. collectDependencies returns
 * nine more mappers from other packages, so layouts declared there can be found as well.
 */
package com.evtavo.tt.diagnosebases;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.diagnosebases.databinding.DiagFragmentActiveTestNewBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentAutoDiagnoseBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentBluetoothFirmwareFixBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentChannelWindowsBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentCustomFunctionBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamChildShowBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamGraphBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamPlaybackBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamPlaybackChooseBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamPlaybackGraphBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamSelectWithChildBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDataStreamShowBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentDiagnoseHistoryBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentFirmwareFixBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentFirmwareFixNewBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentHistoryRecordBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentInputKeyWindowBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentMenuTpmsCarIconBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentModifySampleDataStreamBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentMultiPageShowBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentQuickCheckPrintBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentQuickScanBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentReplayCombinedBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentReplayGridBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentReplayListBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentSpecMenuListBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentSpeciaDataStreamBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentSpeciaFunctionBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentSystemStatusCodeBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentTpmsFunctionBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentVehiclesInfoBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamGridGraphBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamSelectBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamSelectChildBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamValueChild1BindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamValueChildBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDataStreamValueParentBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDatastreamPlaybackValueBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDatastremSelectBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDatastremValue1BindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDatastremValueBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemDiagnoseHistoryRecordBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemReportDtcBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemSampleDataStreamBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemSampleDataStreamFileBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemScanResultFailedBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemScanResultFinishBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagItemScanningResultBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutDialogBaseBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutEpDtcBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutEpVehicleInfoBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutObdEnvironmentMainBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutObdEnvironmentReportBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutObfcmBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutSysTopologyAdasMainBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutSysTopologyMainBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsLearningInfoBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsTiresInfoCarBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutTpmsTiresInfoTableBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagPopupChooseCountryBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagPopupDrawerSelectDataStreamBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagPopupEditDiagnoseInfoBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagPopupEditShopInfoBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagPopupEditTechnicianBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DiagSceneDataStreamGridGraphBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.DialogItemVehicleListBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.FragmentReadinessBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.LayoutObdDataStreamGraphBindingImpl;
import com.evtavo.tt.diagnosebases.databinding.SoftDownMianListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper has no instance state, because every table is static, so any number of instances give
 * the same answers. Three tables must stay in step: INTERNAL_LAYOUT_ID_LOOKUP, the case labels in
 * the two internalGetViewDataBinding methods, and InnerLayoutIdLookup. If a layout is in the first
 * table but has no case, getDataBinder returns null for it. If a layout is missing from
 * InnerLayoutIdLookup, getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices for the layouts, numbered 1 to 69 with no gaps, in ascending character order of
   * the layout names they stand for. They must stay above zero, because getDataBinder treats a 0
   * from the lookup as a layout that is not registered here. The value also picks the dispatch
   * method: 1 to 50 go to internalGetViewDataBinding0, and 51 to 69 go to
   * internalGetViewDataBinding1. A renumbering that moves a layout across that line needs its case
   * moved too.
   */
  private static final int LAYOUT_DIAGFRAGMENTACTIVETESTNEW = 1;

  private static final int LAYOUT_DIAGFRAGMENTAUTODIAGNOSE = 2;

  private static final int LAYOUT_DIAGFRAGMENTBLUETOOTHFIRMWAREFIX = 3;

  private static final int LAYOUT_DIAGFRAGMENTCHANNELWINDOWS = 4;

  private static final int LAYOUT_DIAGFRAGMENTCUSTOMFUNCTION = 5;

  private static final int LAYOUT_DIAGFRAGMENTDATASTREAMCHILDSHOW = 6;

  private static final int LAYOUT_DIAGFRAGMENTDATASTREAMGRAPH = 7;

  private static final int LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACK = 8;

  private static final int LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACKCHOOSE = 9;

  private static final int LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACKGRAPH = 10;

  private static final int LAYOUT_DIAGFRAGMENTDATASTREAMSELECTWITHCHILD = 11;

  private static final int LAYOUT_DIAGFRAGMENTDATASTREAMSHOW = 12;

  private static final int LAYOUT_DIAGFRAGMENTDIAGNOSEHISTORY = 13;

  private static final int LAYOUT_DIAGFRAGMENTFIRMWAREFIX = 14;

  private static final int LAYOUT_DIAGFRAGMENTFIRMWAREFIXNEW = 15;

  private static final int LAYOUT_DIAGFRAGMENTHISTORYRECORD = 16;

  private static final int LAYOUT_DIAGFRAGMENTINPUTKEYWINDOW = 17;

  private static final int LAYOUT_DIAGFRAGMENTMENUTPMSCARICON = 18;

  private static final int LAYOUT_DIAGFRAGMENTMODIFYSAMPLEDATASTREAM = 19;

  private static final int LAYOUT_DIAGFRAGMENTMULTIPAGESHOW = 20;

  private static final int LAYOUT_DIAGFRAGMENTQUICKCHECKPRINT = 21;

  private static final int LAYOUT_DIAGFRAGMENTQUICKSCAN = 22;

  private static final int LAYOUT_DIAGFRAGMENTREPLAYCOMBINED = 23;

  private static final int LAYOUT_DIAGFRAGMENTREPLAYGRID = 24;

  private static final int LAYOUT_DIAGFRAGMENTREPLAYLIST = 25;

  private static final int LAYOUT_DIAGFRAGMENTSPECMENULIST = 26;

  private static final int LAYOUT_DIAGFRAGMENTSPECIADATASTREAM = 27;

  private static final int LAYOUT_DIAGFRAGMENTSPECIAFUNCTION = 28;

  private static final int LAYOUT_DIAGFRAGMENTSYSTEMSTATUSCODE = 29;

  private static final int LAYOUT_DIAGFRAGMENTTPMSFUNCTION = 30;

  /**
   * Index 31 is the last of the diag_fragment_ layouts, which fill indices 1 to 31.
   */
  private static final int LAYOUT_DIAGFRAGMENTVEHICLESINFO = 31;

  /**
   * The diag_item_ layouts start here and run to index 48.
   */
  private static final int LAYOUT_DIAGITEMDATASTREAMGRIDGRAPH = 32;

  private static final int LAYOUT_DIAGITEMDATASTREAMSELECT = 33;

  private static final int LAYOUT_DIAGITEMDATASTREAMSELECTCHILD = 34;

  /**
   * This constant and the next differ only by a trailing 1, as do their layout names
   * diag_item_data_stream_value_child and diag_item_data_stream_value_child1. The shorter name
   * sorts first, so it takes 35 and the longer one takes 36.
   */
  private static final int LAYOUT_DIAGITEMDATASTREAMVALUECHILD = 35;

  private static final int LAYOUT_DIAGITEMDATASTREAMVALUECHILD1 = 36;

  private static final int LAYOUT_DIAGITEMDATASTREAMVALUEPARENT = 37;

  /**
   * This constant stands for diag_item_datastream_playback_value, which has no underscore between
   * data and stream. That is why it comes after the data_stream_value layouts at 37: an underscore
   * sorts before the letter s, so every data_stream name comes before every datastream name.
   */
  private static final int LAYOUT_DIAGITEMDATASTREAMPLAYBACKVALUE = 38;

  /**
   * The diag_item_datastrem_ layouts take 39 to 41, after datastream_playback_value at 38, because
   * datastrea sorts before datastrem. The names are used here exactly as written in the layout
   * names.
   */
  private static final int LAYOUT_DIAGITEMDATASTREMSELECT = 39;

  private static final int LAYOUT_DIAGITEMDATASTREMVALUE = 40;

  private static final int LAYOUT_DIAGITEMDATASTREMVALUE1 = 41;

  private static final int LAYOUT_DIAGITEMDIAGNOSEHISTORYRECORD = 42;

  private static final int LAYOUT_DIAGITEMREPORTDTC = 43;

  private static final int LAYOUT_DIAGITEMSAMPLEDATASTREAM = 44;

  private static final int LAYOUT_DIAGITEMSAMPLEDATASTREAMFILE = 45;

  private static final int LAYOUT_DIAGITEMSCANRESULTFAILED = 46;

  private static final int LAYOUT_DIAGITEMSCANRESULTFINISH = 47;

  private static final int LAYOUT_DIAGITEMSCANNINGRESULT = 48;

  /**
   * Index 49 is the first diag_layout_ layout. That group runs to 59 and is split across the two
   * dispatch methods.
   */
  private static final int LAYOUT_DIAGLAYOUTDIALOGBASE = 49;

  /**
   * Index 50 is the last one sent to internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_DIAGLAYOUTEPDTC = 50;

  /**
   * Index 51 is the first one sent to internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   * Every layout from here to 69 must have its case in that second method, not in the first.
   */
  private static final int LAYOUT_DIAGLAYOUTEPVEHICLEINFO = 51;

  private static final int LAYOUT_DIAGLAYOUTOBDENVIRONMENTMAIN = 52;

  private static final int LAYOUT_DIAGLAYOUTOBDENVIRONMENTREPORT = 53;

  private static final int LAYOUT_DIAGLAYOUTOBFCM = 54;

  private static final int LAYOUT_DIAGLAYOUTSYSTOPOLOGYADASMAIN = 55;

  private static final int LAYOUT_DIAGLAYOUTSYSTOPOLOGYMAIN = 56;

  private static final int LAYOUT_DIAGLAYOUTTPMSLEARNINGINFO = 57;

  private static final int LAYOUT_DIAGLAYOUTTPMSTIRESINFOCAR = 58;

  private static final int LAYOUT_DIAGLAYOUTTPMSTIRESINFOTABLE = 59;

  /**
   * Indices 60 to 64 are the diag_popup_ layouts.
   */
  private static final int LAYOUT_DIAGPOPUPCHOOSECOUNTRY = 60;

  private static final int LAYOUT_DIAGPOPUPDRAWERSELECTDATASTREAM = 61;

  private static final int LAYOUT_DIAGPOPUPEDITDIAGNOSEINFO = 62;

  private static final int LAYOUT_DIAGPOPUPEDITSHOPINFO = 63;

  private static final int LAYOUT_DIAGPOPUPEDITTECHNICIAN = 64;

  private static final int LAYOUT_DIAGSCENEDATASTREAMGRIDGRAPH = 65;

  private static final int LAYOUT_DIALOGITEMVEHICLELIST = 66;

  private static final int LAYOUT_FRAGMENTREADINESS = 67;

  private static final int LAYOUT_LAYOUTOBDDATASTREAMGRAPH = 68;

  /**
   * This is the highest index in use. A layout added as 70 would still go to
   * internalGetViewDataBinding1, since (70 - 1) / 50 = 1. Only an index above 100 would need a
   * third method and a third switch branch.
   */
  private static final int LAYOUT_SOFTDOWNMIANLISTITEM = 69;

  /**
   * Maps each layout resource id, as found in R.layout, to its local index. The capacity of 69
   * matches the number of entries put into it. Looking up an id that was not put here returns 0,
   * the SparseIntArray default, and getDataBinder uses that 0 alone to turn away layouts that are
   * not registered here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // The static block runs once, when the class is initialised, so the table is full before any
    // getDataBinder call. Each put pairs one R.layout field with its constant. A layout that has a
    // case but is left out here can never reach that case, because its resource id looks up as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_active_test_new, LAYOUT_DIAGFRAGMENTACTIVETESTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_auto_diagnose, LAYOUT_DIAGFRAGMENTAUTODIAGNOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_bluetooth_firmware_fix, LAYOUT_DIAGFRAGMENTBLUETOOTHFIRMWAREFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_channel_windows, LAYOUT_DIAGFRAGMENTCHANNELWINDOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_custom_function, LAYOUT_DIAGFRAGMENTCUSTOMFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_data_stream_child_show, LAYOUT_DIAGFRAGMENTDATASTREAMCHILDSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_data_stream_graph, LAYOUT_DIAGFRAGMENTDATASTREAMGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_data_stream_playback, LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_data_stream_playback_choose, LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACKCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_data_stream_playback_graph, LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACKGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_data_stream_select_with_child, LAYOUT_DIAGFRAGMENTDATASTREAMSELECTWITHCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_data_stream_show, LAYOUT_DIAGFRAGMENTDATASTREAMSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_diagnose_history, LAYOUT_DIAGFRAGMENTDIAGNOSEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_firmware_fix, LAYOUT_DIAGFRAGMENTFIRMWAREFIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_firmware_fix_new, LAYOUT_DIAGFRAGMENTFIRMWAREFIXNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_history_record, LAYOUT_DIAGFRAGMENTHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_input_key_window, LAYOUT_DIAGFRAGMENTINPUTKEYWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_menu_tpms_car_icon, LAYOUT_DIAGFRAGMENTMENUTPMSCARICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_modify_sample_data_stream, LAYOUT_DIAGFRAGMENTMODIFYSAMPLEDATASTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_multi_page_show, LAYOUT_DIAGFRAGMENTMULTIPAGESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_quick_check_print, LAYOUT_DIAGFRAGMENTQUICKCHECKPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_quick_scan, LAYOUT_DIAGFRAGMENTQUICKSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_replay_combined, LAYOUT_DIAGFRAGMENTREPLAYCOMBINED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_replay_grid, LAYOUT_DIAGFRAGMENTREPLAYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_replay_list, LAYOUT_DIAGFRAGMENTREPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_spec_menu_list, LAYOUT_DIAGFRAGMENTSPECMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_specia_data_stream, LAYOUT_DIAGFRAGMENTSPECIADATASTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_specia_function, LAYOUT_DIAGFRAGMENTSPECIAFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_system_status_code, LAYOUT_DIAGFRAGMENTSYSTEMSTATUSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_tpms_function, LAYOUT_DIAGFRAGMENTTPMSFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_fragment_vehicles_info, LAYOUT_DIAGFRAGMENTVEHICLESINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_data_stream_grid_graph, LAYOUT_DIAGITEMDATASTREAMGRIDGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_data_stream_select, LAYOUT_DIAGITEMDATASTREAMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_data_stream_select_child, LAYOUT_DIAGITEMDATASTREAMSELECTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_data_stream_value_child, LAYOUT_DIAGITEMDATASTREAMVALUECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_data_stream_value_child1, LAYOUT_DIAGITEMDATASTREAMVALUECHILD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_data_stream_value_parent, LAYOUT_DIAGITEMDATASTREAMVALUEPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_datastream_playback_value, LAYOUT_DIAGITEMDATASTREAMPLAYBACKVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_datastrem_select, LAYOUT_DIAGITEMDATASTREMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_datastrem_value, LAYOUT_DIAGITEMDATASTREMVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_datastrem_value1, LAYOUT_DIAGITEMDATASTREMVALUE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_diagnose_history_record, LAYOUT_DIAGITEMDIAGNOSEHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_report_dtc, LAYOUT_DIAGITEMREPORTDTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_sample_data_stream, LAYOUT_DIAGITEMSAMPLEDATASTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_sample_data_stream_file, LAYOUT_DIAGITEMSAMPLEDATASTREAMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_scan_result_failed, LAYOUT_DIAGITEMSCANRESULTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_scan_result_finish, LAYOUT_DIAGITEMSCANRESULTFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_item_scanning_result, LAYOUT_DIAGITEMSCANNINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_dialog_base, LAYOUT_DIAGLAYOUTDIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_ep_dtc, LAYOUT_DIAGLAYOUTEPDTC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_ep_vehicle_info, LAYOUT_DIAGLAYOUTEPVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_obd_environment_main, LAYOUT_DIAGLAYOUTOBDENVIRONMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_obd_environment_report, LAYOUT_DIAGLAYOUTOBDENVIRONMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_obfcm, LAYOUT_DIAGLAYOUTOBFCM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_sys_topology_adas_main, LAYOUT_DIAGLAYOUTSYSTOPOLOGYADASMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_sys_topology_main, LAYOUT_DIAGLAYOUTSYSTOPOLOGYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_tpms_learning_info, LAYOUT_DIAGLAYOUTTPMSLEARNINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_tpms_tires_info_car, LAYOUT_DIAGLAYOUTTPMSTIRESINFOCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_layout_tpms_tires_info_table, LAYOUT_DIAGLAYOUTTPMSTIRESINFOTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_popup_choose_country, LAYOUT_DIAGPOPUPCHOOSECOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_popup_drawer_select_data_stream, LAYOUT_DIAGPOPUPDRAWERSELECTDATASTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_popup_edit_diagnose_info, LAYOUT_DIAGPOPUPEDITDIAGNOSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_popup_edit_shop_info, LAYOUT_DIAGPOPUPEDITSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_popup_edit_technician, LAYOUT_DIAGPOPUPEDITTECHNICIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diag_scene_data_stream_grid_graph, LAYOUT_DIAGSCENEDATASTREAMGRIDGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_vehicle_list, LAYOUT_DIALOGITEMVEHICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_readiness, LAYOUT_FRAGMENTREADINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_obd_data_stream_graph, LAYOUT_LAYOUTOBDDATASTREAMGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.soft_down_mian_list_item, LAYOUT_SOFTDOWNMIANLISTITEM);
  }

  /**
   * Returns mappers for layouts and bindable ids that belong to other packages. This class covers
   * only the 69 layouts registered here, so the list lets lookups for layouts declared in those
   * packages be answered by their own mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 9 equals the number of add calls that follow, so the list never has to grow.
    // A new list with new mapper objects is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.elm327.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.zenmeno.tpms.DataBinderMapperImpl());
    result.add(new com.evtavo.baisc.DataBinderMapperImpl());
    result.add(new com.evtavo.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.diagnosebase.DataBinderMapperImpl());
    result.add(new com.evtavo.thinkfile.service.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.baseres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding object for a layout inflated under a single root view. The layout id is
   * first turned into its local index; an unknown id ends in null without the view being touched.
   * For a known id, the root view must have a tag, and that tag must equal the exact string the
   * chosen case expects. If it does not, that case throws IllegalArgumentException, naming the
   * layout and the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so for a layout that is not registered
    // here localizedLayoutId is 0 and the whole block is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of unregistered
      // layouts are never checked.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a registered layout is an error, not a plain miss, so the caller gets
        // an exception instead of null. Because the check comes before the switch, both dispatch
        // methods can assume the tag is not null.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // For example, diag_layout_ep_dtc has index 50, and (50 - 1) / 50 = 0, so it goes to the
      // first method. diag_layout_ep_vehicle_info has index 51, and (51 - 1) / 50 = 1, so it goes
      // to the second. With indices only from 1 to 69 the result is always 0 or 1, so the switch
      // needs no other branch.
      switch(methodIndex) {
        case 0: {
          // The local index is passed on unchanged, and the called method switches on it again to
          // pick the exact layout.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any layout id missing from INTERNAL_LAYOUT_ID_LOOKUP, and also when the chosen
    // method has no case for the index. A null here means this mapper has no binding for the
    // layout.
    return null;
  }

  /**
   * Overload for a layout whose content comes as several root views. It returns null for a null or
   * empty array. For a registered layout it requires a tag on the first view and throws when that
   * tag is missing. None of its paths builds a binding, so every call that does not throw returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length check comes before views[0] is read, so an empty array never causes an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload, where 0 means the layout is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that gets this far, whether or not the layout is registered.
    return null;
  }

  /**
   * Turns a root view tag string into the layout resource id it names, using InnerLayoutIdLookup.
   * It reverses the tag checks in the internalGetViewDataBinding methods, since each string they
   * compare against is a key there. For example, "layout/diag_layout_obfcm_0" gives
   * R.layout.diag_layout_obfcm, while a tag that is not registered here gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without reaching the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and the ternary turns that into 0, so callers
    // never receive null. Unboxing a value that is found cannot fail, because every stored value
    // is an R.layout int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a bindable id, using InnerBrLookup. Ids 0 to 16 have names; for
   * example, 8 gives "itemUiState". Any other id, such as 17 or a negative one, gives null,
   * because SparseArray.get returns null for a missing key and no default is applied here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value is returned unchanged, so null tells the caller that the id is unknown.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Handles local indices 1 to 50. Each case compares the tag with one string literal and then
   * either builds that layout's binding class from the component and the view, or throws. Calling
   * equals on the literal, not on the tag, means a null tag cannot cause a NullPointerException,
   * although getDataBinder already rejects null tags before calling this method.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch keys on the local index, so its case labels are the fixed constants. Only
    // INTERNAL_LAYOUT_ID_LOOKUP reads the R.layout fields.
    switch(localizedLayoutId) {
      // Index 1. The expected tag is "layout/", then the layout name, then "_0". Every case below
      // follows this pattern, and the same string is this layout's key in InnerLayoutIdLookup.
      case  LAYOUT_DIAGFRAGMENTACTIVETESTNEW: {
        if ("layout/diag_fragment_active_test_new_0".equals(tag)) {
          return new DiagFragmentActiveTestNewBindingImpl(component, view);
        }
        // Throwing here instead of returning null means that a tag mismatch on a registered layout
        // is never mistaken for an unregistered layout. The message includes the tag that was
        // received, which shows what the view was really tagged with.
        throw new IllegalArgumentException("The tag for diag_fragment_active_test_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTAUTODIAGNOSE: {
        if ("layout/diag_fragment_auto_diagnose_0".equals(tag)) {
          return new DiagFragmentAutoDiagnoseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_auto_diagnose is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTBLUETOOTHFIRMWAREFIX: {
        if ("layout/diag_fragment_bluetooth_firmware_fix_0".equals(tag)) {
          return new DiagFragmentBluetoothFirmwareFixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_bluetooth_firmware_fix is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTCHANNELWINDOWS: {
        if ("layout/diag_fragment_channel_windows_0".equals(tag)) {
          return new DiagFragmentChannelWindowsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_channel_windows is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTCUSTOMFUNCTION: {
        if ("layout/diag_fragment_custom_function_0".equals(tag)) {
          return new DiagFragmentCustomFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_custom_function is invalid. Received: " + tag);
      }
      // Indices 6 to 12 share the diag_fragment_data_stream_ prefix, and their tag literals differ
      // only at the end. A case copied from a neighbour must have its literal, its class and its
      // message all changed together.
      case  LAYOUT_DIAGFRAGMENTDATASTREAMCHILDSHOW: {
        if ("layout/diag_fragment_data_stream_child_show_0".equals(tag)) {
          return new DiagFragmentDataStreamChildShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_data_stream_child_show is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTDATASTREAMGRAPH: {
        if ("layout/diag_fragment_data_stream_graph_0".equals(tag)) {
          return new DiagFragmentDataStreamGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_data_stream_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACK: {
        if ("layout/diag_fragment_data_stream_playback_0".equals(tag)) {
          return new DiagFragmentDataStreamPlaybackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_data_stream_playback is invalid. Received: " + tag);
      }
      // Index 9. Its name extends the name at index 8, but equals compares the whole string. A
      // view tagged "layout/diag_fragment_data_stream_playback_0" that reaches this case fails the
      // check and makes this case throw, even though that tag starts the same way.
      case  LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACKCHOOSE: {
        if ("layout/diag_fragment_data_stream_playback_choose_0".equals(tag)) {
          return new DiagFragmentDataStreamPlaybackChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_data_stream_playback_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTDATASTREAMPLAYBACKGRAPH: {
        if ("layout/diag_fragment_data_stream_playback_graph_0".equals(tag)) {
          return new DiagFragmentDataStreamPlaybackGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_data_stream_playback_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTDATASTREAMSELECTWITHCHILD: {
        if ("layout/diag_fragment_data_stream_select_with_child_0".equals(tag)) {
          return new DiagFragmentDataStreamSelectWithChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_data_stream_select_with_child is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTDATASTREAMSHOW: {
        if ("layout/diag_fragment_data_stream_show_0".equals(tag)) {
          return new DiagFragmentDataStreamShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_data_stream_show is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTDIAGNOSEHISTORY: {
        if ("layout/diag_fragment_diagnose_history_0".equals(tag)) {
          return new DiagFragmentDiagnoseHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_diagnose_history is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTFIRMWAREFIX: {
        if ("layout/diag_fragment_firmware_fix_0".equals(tag)) {
          return new DiagFragmentFirmwareFixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_firmware_fix is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTFIRMWAREFIXNEW: {
        if ("layout/diag_fragment_firmware_fix_new_0".equals(tag)) {
          return new DiagFragmentFirmwareFixNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_firmware_fix_new is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTHISTORYRECORD: {
        if ("layout/diag_fragment_history_record_0".equals(tag)) {
          return new DiagFragmentHistoryRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_history_record is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTINPUTKEYWINDOW: {
        if ("layout/diag_fragment_input_key_window_0".equals(tag)) {
          return new DiagFragmentInputKeyWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_input_key_window is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTMENUTPMSCARICON: {
        if ("layout/diag_fragment_menu_tpms_car_icon_0".equals(tag)) {
          return new DiagFragmentMenuTpmsCarIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_menu_tpms_car_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTMODIFYSAMPLEDATASTREAM: {
        if ("layout/diag_fragment_modify_sample_data_stream_0".equals(tag)) {
          return new DiagFragmentModifySampleDataStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_modify_sample_data_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTMULTIPAGESHOW: {
        if ("layout/diag_fragment_multi_page_show_0".equals(tag)) {
          return new DiagFragmentMultiPageShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_multi_page_show is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTQUICKCHECKPRINT: {
        if ("layout/diag_fragment_quick_check_print_0".equals(tag)) {
          return new DiagFragmentQuickCheckPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_quick_check_print is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTQUICKSCAN: {
        if ("layout/diag_fragment_quick_scan_0".equals(tag)) {
          return new DiagFragmentQuickScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_quick_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTREPLAYCOMBINED: {
        if ("layout/diag_fragment_replay_combined_0".equals(tag)) {
          return new DiagFragmentReplayCombinedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_replay_combined is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTREPLAYGRID: {
        if ("layout/diag_fragment_replay_grid_0".equals(tag)) {
          return new DiagFragmentReplayGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_replay_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTREPLAYLIST: {
        if ("layout/diag_fragment_replay_list_0".equals(tag)) {
          return new DiagFragmentReplayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_replay_list is invalid. Received: " + tag);
      }
      // Index 26. spec_menu_list sorts before the specia_ layouts at 27 and 28, because an
      // underscore comes before the letter i.
      case  LAYOUT_DIAGFRAGMENTSPECMENULIST: {
        if ("layout/diag_fragment_spec_menu_list_0".equals(tag)) {
          return new DiagFragmentSpecMenuListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_spec_menu_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTSPECIADATASTREAM: {
        if ("layout/diag_fragment_specia_data_stream_0".equals(tag)) {
          return new DiagFragmentSpeciaDataStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_specia_data_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTSPECIAFUNCTION: {
        if ("layout/diag_fragment_specia_function_0".equals(tag)) {
          return new DiagFragmentSpeciaFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_specia_function is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTSYSTEMSTATUSCODE: {
        if ("layout/diag_fragment_system_status_code_0".equals(tag)) {
          return new DiagFragmentSystemStatusCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_system_status_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTTPMSFUNCTION: {
        if ("layout/diag_fragment_tpms_function_0".equals(tag)) {
          return new DiagFragmentTpmsFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_tpms_function is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGFRAGMENTVEHICLESINFO: {
        if ("layout/diag_fragment_vehicles_info_0".equals(tag)) {
          return new DiagFragmentVehiclesInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_fragment_vehicles_info is invalid. Received: " + tag);
      }
      // Index 32, the first of the diag_item_ cases.
      case  LAYOUT_DIAGITEMDATASTREAMGRIDGRAPH: {
        if ("layout/diag_item_data_stream_grid_graph_0".equals(tag)) {
          return new DiagItemDataStreamGridGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_data_stream_grid_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGITEMDATASTREAMSELECT: {
        if ("layout/diag_item_data_stream_select_0".equals(tag)) {
          return new DiagItemDataStreamSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_data_stream_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGITEMDATASTREAMSELECTCHILD: {
        if ("layout/diag_item_data_stream_select_child_0".equals(tag)) {
          return new DiagItemDataStreamSelectChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_data_stream_select_child is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGITEMDATASTREAMVALUECHILD: {
        if ("layout/diag_item_data_stream_value_child_0".equals(tag)) {
          return new DiagItemDataStreamValueChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_data_stream_value_child is invalid. Received: " + tag);
      }
      // Index 36. Its tag differs from the tag of index 35 only by the 1 before "_0", so giving
      // either view the other's layout id makes that case throw.
      case  LAYOUT_DIAGITEMDATASTREAMVALUECHILD1: {
        if ("layout/diag_item_data_stream_value_child1_0".equals(tag)) {
          return new DiagItemDataStreamValueChild1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_data_stream_value_child1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGITEMDATASTREAMVALUEPARENT: {
        if ("layout/diag_item_data_stream_value_parent_0".equals(tag)) {
          return new DiagItemDataStreamValueParentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_data_stream_value_parent is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGITEMDATASTREAMPLAYBACKVALUE: {
        if ("layout/diag_item_datastream_playback_value_0".equals(tag)) {
          return new DiagItemDatastreamPlaybackValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_datastream_playback_value is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGITEMDATASTREMSELECT: {
        if ("layout/diag_item_datastrem_select_0".equals(tag)) {
          return new DiagItemDatastremSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_datastrem_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGITEMDATASTREMVALUE: {
        if ("layout/diag_item_datastrem_value_0".equals(tag)) {
          return new DiagItemDatastremValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_datastrem_value is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGITEMDATASTREMVALUE1: {
        if ("layout/diag_item_datastrem_value1_0".equals(tag)) {
          return new DiagItemDatastremValue1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_datastrem_value1 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGITEMDIAGNOSEHISTORYRECORD: {
        if ("layout/diag_item_diagnose_history_record_0".equals(tag)) {
          return new DiagItemDiagnoseHistoryRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_diagnose_history_record is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGITEMREPORTDTC: {
        if ("layout/diag_item_report_dtc_0".equals(tag)) {
          return new DiagItemReportDtcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_report_dtc is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGITEMSAMPLEDATASTREAM: {
        if ("layout/diag_item_sample_data_stream_0".equals(tag)) {
          return new DiagItemSampleDataStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_sample_data_stream is invalid. Received: " + tag);
      }
      // Index 45. Its name extends diag_item_sample_data_stream at 44, and the whole-string check
      // keeps the two tags apart.
      case  LAYOUT_DIAGITEMSAMPLEDATASTREAMFILE: {
        if ("layout/diag_item_sample_data_stream_file_0".equals(tag)) {
          return new DiagItemSampleDataStreamFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_sample_data_stream_file is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGITEMSCANRESULTFAILED: {
        if ("layout/diag_item_scan_result_failed_0".equals(tag)) {
          return new DiagItemScanResultFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_scan_result_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGITEMSCANRESULTFINISH: {
        if ("layout/diag_item_scan_result_finish_0".equals(tag)) {
          return new DiagItemScanResultFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_scan_result_finish is invalid. Received: " + tag);
      }
      // Index 48. diag_item_scanning_result sorts after the two scan_result layouts, because an
      // underscore comes before the letter n.
      case  LAYOUT_DIAGITEMSCANNINGRESULT: {
        if ("layout/diag_item_scanning_result_0".equals(tag)) {
          return new DiagItemScanningResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_item_scanning_result is invalid. Received: " + tag);
      }
      // Index 49, the first diag_layout_ case. The rest of that group is split between this method
      // and the next.
      case  LAYOUT_DIAGLAYOUTDIALOGBASE: {
        if ("layout/diag_layout_dialog_base_0".equals(tag)) {
          return new DiagLayoutDialogBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_layout_dialog_base is invalid. Received: " + tag);
      }
      // Index 50, the last case in this method. The layouts from diag_layout_ep_vehicle_info
      // onward are handled in internalGetViewDataBinding1.
      case  LAYOUT_DIAGLAYOUTEPDTC: {
        if ("layout/diag_layout_ep_dtc_0".equals(tag)) {
          return new DiagLayoutEpDtcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_layout_ep_dtc is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only indices 1 to 50 here, so this point is reached only if a constant
    // in that range has no case.
    return null;
  }

  /**
   * Handles local indices 51 to 69, in the same way as internalGetViewDataBinding0. An index from
   * 1 to 50 passed here matches no case and falls through to null, so the split by
   * (localizedLayoutId - 1) / 50 and the placement of the cases must agree.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The cases here start at 51. getDataBinder would also send indices 70 to 100 here if such
    // constants were added.
    switch(localizedLayoutId) {
      case  LAYOUT_DIAGLAYOUTEPVEHICLEINFO: {
        if ("layout/diag_layout_ep_vehicle_info_0".equals(tag)) {
          return new DiagLayoutEpVehicleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_layout_ep_vehicle_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGLAYOUTOBDENVIRONMENTMAIN: {
        if ("layout/diag_layout_obd_environment_main_0".equals(tag)) {
          return new DiagLayoutObdEnvironmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_layout_obd_environment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGLAYOUTOBDENVIRONMENTREPORT: {
        if ("layout/diag_layout_obd_environment_report_0".equals(tag)) {
          return new DiagLayoutObdEnvironmentReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_layout_obd_environment_report is invalid. Received: " + tag);
      }
      // Index 54. diag_layout_obfcm sorts after the two obd_environment layouts, because d comes
      // before f.
      case  LAYOUT_DIAGLAYOUTOBFCM: {
        if ("layout/diag_layout_obfcm_0".equals(tag)) {
          return new DiagLayoutObfcmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_layout_obfcm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGLAYOUTSYSTOPOLOGYADASMAIN: {
        if ("layout/diag_layout_sys_topology_adas_main_0".equals(tag)) {
          return new DiagLayoutSysTopologyAdasMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_layout_sys_topology_adas_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGLAYOUTSYSTOPOLOGYMAIN: {
        if ("layout/diag_layout_sys_topology_main_0".equals(tag)) {
          return new DiagLayoutSysTopologyMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_layout_sys_topology_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGLAYOUTTPMSLEARNINGINFO: {
        if ("layout/diag_layout_tpms_learning_info_0".equals(tag)) {
          return new DiagLayoutTpmsLearningInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_layout_tpms_learning_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGLAYOUTTPMSTIRESINFOCAR: {
        if ("layout/diag_layout_tpms_tires_info_car_0".equals(tag)) {
          return new DiagLayoutTpmsTiresInfoCarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_layout_tpms_tires_info_car is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGLAYOUTTPMSTIRESINFOTABLE: {
        if ("layout/diag_layout_tpms_tires_info_table_0".equals(tag)) {
          return new DiagLayoutTpmsTiresInfoTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_layout_tpms_tires_info_table is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGPOPUPCHOOSECOUNTRY: {
        if ("layout/diag_popup_choose_country_0".equals(tag)) {
          return new DiagPopupChooseCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_popup_choose_country is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGPOPUPDRAWERSELECTDATASTREAM: {
        if ("layout/diag_popup_drawer_select_data_stream_0".equals(tag)) {
          return new DiagPopupDrawerSelectDataStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_popup_drawer_select_data_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGPOPUPEDITDIAGNOSEINFO: {
        if ("layout/diag_popup_edit_diagnose_info_0".equals(tag)) {
          return new DiagPopupEditDiagnoseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_popup_edit_diagnose_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGPOPUPEDITSHOPINFO: {
        if ("layout/diag_popup_edit_shop_info_0".equals(tag)) {
          return new DiagPopupEditShopInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_popup_edit_shop_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGPOPUPEDITTECHNICIAN: {
        if ("layout/diag_popup_edit_technician_0".equals(tag)) {
          return new DiagPopupEditTechnicianBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_popup_edit_technician is invalid. Received: " + tag);
      }
      case  LAYOUT_DIAGSCENEDATASTREAMGRIDGRAPH: {
        if ("layout/diag_scene_data_stream_grid_graph_0".equals(tag)) {
          return new DiagSceneDataStreamGridGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diag_scene_data_stream_grid_graph is invalid. Received: " + tag);
      }
      // Index 66. dialog_item_vehicle_list sorts after every diag_ name, because "diag" comes
      // before "dial".
      case  LAYOUT_DIALOGITEMVEHICLELIST: {
        if ("layout/dialog_item_vehicle_list_0".equals(tag)) {
          return new DialogItemVehicleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_vehicle_list is invalid. Received: " + tag);
      }
      // Indices 67 to 69 are layouts without the diag prefix, but they are registered and handled
      // the same way.
      case  LAYOUT_FRAGMENTREADINESS: {
        if ("layout/fragment_readiness_0".equals(tag)) {
          return new FragmentReadinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_readiness is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOBDDATASTREAMGRAPH: {
        if ("layout/layout_obd_data_stream_graph_0".equals(tag)) {
          return new LayoutObdDataStreamGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_obd_data_stream_graph is invalid. Received: " + tag);
      }
      // Index 69, the last case and the highest constant.
      case  LAYOUT_SOFTDOWNMIANLISTITEM: {
        if ("layout/soft_down_mian_list_item_0".equals(tag)) {
          return new SoftDownMianListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for soft_down_mian_list_item is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only indices 51 to 69 here, so this point is reached only if one of them
    // has no case.
    return null;
  }

  /**
   * Names for bindable property ids, keyed 0 to 16. Id 0 is "_all", and the other sixteen are
   * property names in ascending character order; for example, "engineer" at 3 comes before
   * "isEngineer" at 7. convertBrIdToString reads this table. Its static block runs on first access
   * to sKeys, not when the outer class is loaded.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 17 equals the number of entries, ids 0 to 16 with no gaps, so an id has a
     * name only when 0 <= id <= 16.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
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
     * The private constructor stops instances from being created, so the class only holds sKeys.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each root view tag string to its layout resource id, for getLayoutId. It holds the same
   * 69 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings that the
   * internalGetViewDataBinding cases compare against. A layout added to the other tables but not
   * to this one still binds, but its tag converts to 0. It is first loaded on the first
   * getLayoutId call that gets past the null check.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 69, HashMap rounds its table up to 128 buckets. At the default
     * load factor of 0.75 it resizes only after 96 entries, so the 69 entries below fit without a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // The values use the fully qualified R of this same package, which is the class
      // INTERNAL_LAYOUT_ID_LOOKUP reads through the short name R, so both tables agree on every
      // resource id. No two keys are equal, so no put replaces an earlier one.
      sKeys.put("layout/diag_fragment_active_test_new_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_active_test_new);
      sKeys.put("layout/diag_fragment_auto_diagnose_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_auto_diagnose);
      sKeys.put("layout/diag_fragment_bluetooth_firmware_fix_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_bluetooth_firmware_fix);
      sKeys.put("layout/diag_fragment_channel_windows_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_channel_windows);
      sKeys.put("layout/diag_fragment_custom_function_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_custom_function);
      sKeys.put("layout/diag_fragment_data_stream_child_show_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_data_stream_child_show);
      sKeys.put("layout/diag_fragment_data_stream_graph_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_data_stream_graph);
      sKeys.put("layout/diag_fragment_data_stream_playback_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_data_stream_playback);
      sKeys.put("layout/diag_fragment_data_stream_playback_choose_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_data_stream_playback_choose);
      sKeys.put("layout/diag_fragment_data_stream_playback_graph_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_data_stream_playback_graph);
      sKeys.put("layout/diag_fragment_data_stream_select_with_child_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_data_stream_select_with_child);
      sKeys.put("layout/diag_fragment_data_stream_show_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_data_stream_show);
      sKeys.put("layout/diag_fragment_diagnose_history_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_diagnose_history);
      sKeys.put("layout/diag_fragment_firmware_fix_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_firmware_fix);
      sKeys.put("layout/diag_fragment_firmware_fix_new_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_firmware_fix_new);
      sKeys.put("layout/diag_fragment_history_record_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_history_record);
      sKeys.put("layout/diag_fragment_input_key_window_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_input_key_window);
      sKeys.put("layout/diag_fragment_menu_tpms_car_icon_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_menu_tpms_car_icon);
      sKeys.put("layout/diag_fragment_modify_sample_data_stream_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_modify_sample_data_stream);
      sKeys.put("layout/diag_fragment_multi_page_show_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_multi_page_show);
      sKeys.put("layout/diag_fragment_quick_check_print_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_quick_check_print);
      sKeys.put("layout/diag_fragment_quick_scan_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_quick_scan);
      sKeys.put("layout/diag_fragment_replay_combined_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_replay_combined);
      sKeys.put("layout/diag_fragment_replay_grid_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_replay_grid);
      sKeys.put("layout/diag_fragment_replay_list_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_replay_list);
      sKeys.put("layout/diag_fragment_spec_menu_list_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_spec_menu_list);
      sKeys.put("layout/diag_fragment_specia_data_stream_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_specia_data_stream);
      sKeys.put("layout/diag_fragment_specia_function_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_specia_function);
      sKeys.put("layout/diag_fragment_system_status_code_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_system_status_code);
      sKeys.put("layout/diag_fragment_tpms_function_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_tpms_function);
      sKeys.put("layout/diag_fragment_vehicles_info_0", com.evtavo.tt.diagnosebases.R.layout.diag_fragment_vehicles_info);
      sKeys.put("layout/diag_item_data_stream_grid_graph_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_data_stream_grid_graph);
      sKeys.put("layout/diag_item_data_stream_select_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_data_stream_select);
      sKeys.put("layout/diag_item_data_stream_select_child_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_data_stream_select_child);
      sKeys.put("layout/diag_item_data_stream_value_child_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_data_stream_value_child);
      sKeys.put("layout/diag_item_data_stream_value_child1_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_data_stream_value_child1);
      sKeys.put("layout/diag_item_data_stream_value_parent_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_data_stream_value_parent);
      sKeys.put("layout/diag_item_datastream_playback_value_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_datastream_playback_value);
      sKeys.put("layout/diag_item_datastrem_select_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_datastrem_select);
      sKeys.put("layout/diag_item_datastrem_value_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_datastrem_value);
      sKeys.put("layout/diag_item_datastrem_value1_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_datastrem_value1);
      sKeys.put("layout/diag_item_diagnose_history_record_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_diagnose_history_record);
      sKeys.put("layout/diag_item_report_dtc_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_report_dtc);
      sKeys.put("layout/diag_item_sample_data_stream_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_sample_data_stream);
      sKeys.put("layout/diag_item_sample_data_stream_file_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_sample_data_stream_file);
      sKeys.put("layout/diag_item_scan_result_failed_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_scan_result_failed);
      sKeys.put("layout/diag_item_scan_result_finish_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_scan_result_finish);
      sKeys.put("layout/diag_item_scanning_result_0", com.evtavo.tt.diagnosebases.R.layout.diag_item_scanning_result);
      sKeys.put("layout/diag_layout_dialog_base_0", com.evtavo.tt.diagnosebases.R.layout.diag_layout_dialog_base);
      sKeys.put("layout/diag_layout_ep_dtc_0", com.evtavo.tt.diagnosebases.R.layout.diag_layout_ep_dtc);
      sKeys.put("layout/diag_layout_ep_vehicle_info_0", com.evtavo.tt.diagnosebases.R.layout.diag_layout_ep_vehicle_info);
      sKeys.put("layout/diag_layout_obd_environment_main_0", com.evtavo.tt.diagnosebases.R.layout.diag_layout_obd_environment_main);
      sKeys.put("layout/diag_layout_obd_environment_report_0", com.evtavo.tt.diagnosebases.R.layout.diag_layout_obd_environment_report);
      sKeys.put("layout/diag_layout_obfcm_0", com.evtavo.tt.diagnosebases.R.layout.diag_layout_obfcm);
      sKeys.put("layout/diag_layout_sys_topology_adas_main_0", com.evtavo.tt.diagnosebases.R.layout.diag_layout_sys_topology_adas_main);
      sKeys.put("layout/diag_layout_sys_topology_main_0", com.evtavo.tt.diagnosebases.R.layout.diag_layout_sys_topology_main);
      sKeys.put("layout/diag_layout_tpms_learning_info_0", com.evtavo.tt.diagnosebases.R.layout.diag_layout_tpms_learning_info);
      sKeys.put("layout/diag_layout_tpms_tires_info_car_0", com.evtavo.tt.diagnosebases.R.layout.diag_layout_tpms_tires_info_car);
      sKeys.put("layout/diag_layout_tpms_tires_info_table_0", com.evtavo.tt.diagnosebases.R.layout.diag_layout_tpms_tires_info_table);
      sKeys.put("layout/diag_popup_choose_country_0", com.evtavo.tt.diagnosebases.R.layout.diag_popup_choose_country);
      sKeys.put("layout/diag_popup_drawer_select_data_stream_0", com.evtavo.tt.diagnosebases.R.layout.diag_popup_drawer_select_data_stream);
      sKeys.put("layout/diag_popup_edit_diagnose_info_0", com.evtavo.tt.diagnosebases.R.layout.diag_popup_edit_diagnose_info);
      sKeys.put("layout/diag_popup_edit_shop_info_0", com.evtavo.tt.diagnosebases.R.layout.diag_popup_edit_shop_info);
      sKeys.put("layout/diag_popup_edit_technician_0", com.evtavo.tt.diagnosebases.R.layout.diag_popup_edit_technician);
      sKeys.put("layout/diag_scene_data_stream_grid_graph_0", com.evtavo.tt.diagnosebases.R.layout.diag_scene_data_stream_grid_graph);
      sKeys.put("layout/dialog_item_vehicle_list_0", com.evtavo.tt.diagnosebases.R.layout.dialog_item_vehicle_list);
      sKeys.put("layout/fragment_readiness_0", com.evtavo.tt.diagnosebases.R.layout.fragment_readiness);
      sKeys.put("layout/layout_obd_data_stream_graph_0", com.evtavo.tt.diagnosebases.R.layout.layout_obd_data_stream_graph);
      // Last entry, for index 69. Its key is the same literal that the last case of
      // internalGetViewDataBinding1 checks.
      sKeys.put("layout/soft_down_mian_list_item_0", com.evtavo.tt.diagnosebases.R.layout.soft_down_mian_list_item);
    }

    /**
     * The private constructor stops instances from being created, as in InnerBrLookup, so the
     * class only holds sKeys.
     */
    private InnerLayoutIdLookup() {}
  }
}
