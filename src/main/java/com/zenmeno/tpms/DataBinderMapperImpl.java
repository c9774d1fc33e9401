/*
 * Connects Android layout resource ids and view tags to the data binding classes that the androidx
 * data binding library asks for. getDataBinder translates a layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 71. It then switches on that number and
 * compares the root view's tag string before constructing the matching binding implementation.
 * getLayoutId works the other way, turning a tag string into a layout resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding variable id into its name
 * through InnerBrLookup. All tables are static and filled once in static initializers, so
 * instances carry no state of their own.
 */
package com.zenmeno.tpms;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.databinding.ActivityAboutBindingImpl;
import com.zenmeno.tpms.databinding.ActivityActivateAndProgrammeBindingImpl;
import com.zenmeno.tpms.databinding.ActivityActivateAndProgrammeBindingLandImpl;
import com.zenmeno.tpms.databinding.ActivityActivateAndProgrammeUsbBindingImpl;
import com.zenmeno.tpms.databinding.ActivityAppUpdateBindingImpl;
import com.zenmeno.tpms.databinding.ActivityAreaChooseBindingImpl;
import com.zenmeno.tpms.databinding.ActivityBleSearchBindingImpl;
import com.zenmeno.tpms.databinding.ActivityChatBindingImpl;
import com.zenmeno.tpms.databinding.ActivityChooseVehicleBindingImpl;
import com.zenmeno.tpms.databinding.ActivityDocumentBindingImpl;
import com.zenmeno.tpms.databinding.ActivityHelpBindingImpl;
import com.zenmeno.tpms.databinding.ActivityLoginBindingImpl;
import com.zenmeno.tpms.databinding.ActivityMainBindingImpl;
import com.zenmeno.tpms.databinding.ActivityMainNewBindingImpl;
import com.zenmeno.tpms.databinding.ActivityRegisterBindingImpl;
import com.zenmeno.tpms.databinding.ActivityRepairShopInformationBindingImpl;
import com.zenmeno.tpms.databinding.ActivitySearchBindingImpl;
import com.zenmeno.tpms.databinding.ActivityTpmsAcademyBindingImpl;
import com.zenmeno.tpms.databinding.ActivityUnitChooseBindingImpl;
import com.zenmeno.tpms.databinding.ActivityUpdateFirmwareBindingImpl;
import com.zenmeno.tpms.databinding.ActivityUserInfoBindingImpl;
import com.zenmeno.tpms.databinding.ActivityWebviewBindingImpl;
import com.zenmeno.tpms.databinding.DialogActivateHintBindingImpl;
import com.zenmeno.tpms.databinding.DialogChooseUnitBindingImpl;
import com.zenmeno.tpms.databinding.DialogInputIdBindingImpl;
import com.zenmeno.tpms.databinding.DialogProgrammeBindingImpl;
import com.zenmeno.tpms.databinding.DialogProgrammeHintBindingImpl;
import com.zenmeno.tpms.databinding.DialogProgrammeLoadingBindingImpl;
import com.zenmeno.tpms.databinding.DialogRingProgreesBindingImpl;
import com.zenmeno.tpms.databinding.FirmwareActivityBindingImpl;
import com.zenmeno.tpms.databinding.FirmwareDownloadActivityBindingImpl;
import com.zenmeno.tpms.databinding.FragmentActivateBindingImpl;
import com.zenmeno.tpms.databinding.FragmentActivateOrProgrammeBindingImpl;
import com.zenmeno.tpms.databinding.FragmentActivateOrProgrammeUsbBindingImpl;
import com.zenmeno.tpms.databinding.FragmentLearnBindingImpl;
import com.zenmeno.tpms.databinding.FragmentModelBindingImpl;
import com.zenmeno.tpms.databinding.FragmentMyreportBindingImpl;
import com.zenmeno.tpms.databinding.FragmentOeQueryBindingImpl;
import com.zenmeno.tpms.databinding.FragmentPdfViewBindingImpl;
import com.zenmeno.tpms.databinding.FragmentSettingBindingImpl;
import com.zenmeno.tpms.databinding.FragmentShopBindingImpl;
import com.zenmeno.tpms.databinding.FragmentTirePressureAllOrCommonBindingImpl;
import com.zenmeno.tpms.databinding.FragmentTirePressureBindingImpl;
import com.zenmeno.tpms.databinding.GridItemVehicleBindingImpl;
import com.zenmeno.tpms.databinding.HeaderAboutBindingImpl;
import com.zenmeno.tpms.databinding.Item5TireUiBindingImpl;
import com.zenmeno.tpms.databinding.ItemAreaChooseBindingImpl;
import com.zenmeno.tpms.databinding.ItemBindingImpl;
import com.zenmeno.tpms.databinding.ItemChooseVehicleBindingImpl;
import com.zenmeno.tpms.databinding.ItemChooseVehicleGuideBindingImpl;
import com.zenmeno.tpms.databinding.ItemFirmwareBindingImpl;
import com.zenmeno.tpms.databinding.ItemInputIdBindingImpl;
import com.zenmeno.tpms.databinding.ItemInputIdXBindingImpl;
import com.zenmeno.tpms.databinding.ItemLetterGuideBindingImpl;
import com.zenmeno.tpms.databinding.ItemMainFunctionBindingImpl;
import com.zenmeno.tpms.databinding.ItemOperationSkillsBindingImpl;
import com.zenmeno.tpms.databinding.ItemTabBindingImpl;
import com.zenmeno.tpms.databinding.ItemTireUiNormalBindingImpl;
import com.zenmeno.tpms.databinding.ItemTireUiNormalUsbBindingImpl;
import com.zenmeno.tpms.databinding.ItemTireUiTableBindingImpl;
import com.zenmeno.tpms.databinding.ItemTireUiTableUsbBindingImpl;
import com.zenmeno.tpms.databinding.ItemTpmsMenuAllBindingImpl;
import com.zenmeno.tpms.databinding.ItemUnitChooseBindingImpl;
import com.zenmeno.tpms.databinding.ItemUnitChooseDialogBindingImpl;
import com.zenmeno.tpms.databinding.ItemUnitChooseGroupBindingImpl;
import com.zenmeno.tpms.databinding.ItemUniversalSettingBindingImpl;
import com.zenmeno.tpms.databinding.ItemUniversalSettingHeaderBindingImpl;
import com.zenmeno.tpms.databinding.ItemVehicle111BindingImpl;
import com.zenmeno.tpms.databinding.ItemVehicleHeaderBindingImpl;
import com.zenmeno.tpms.databinding.ItemVehicleModelTableBindingImpl;
import com.zenmeno.tpms.databinding.ListBindingImpl;
import com.zenmeno.tpms.databinding.NavBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can request bindings from it. The lookup
 * methods answer 0 or null when a layout id or tag is simply not registered. getDataBinder throws
 * only when a registered layout's root view has a null tag or a tag that matches none of its
 * accepted strings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. getDataBinder
   * treats any result not greater than 0 as "not registered here", so no constant may ever be 0 or
   * negative without making its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Number 2 is the only layout with two accepted tags, a landscape one and a default one. Each
   * tag is built by a different binding class in the switch inside getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYACTIVATEANDPROGRAMME = 2;

  /**
   * This is a separate resource with its own number, not a qualifier variant of number 2, so it
   * accepts exactly one tag.
   */
  private static final int LAYOUT_ACTIVITYACTIVATEANDPROGRAMMEUSB = 3;

  private static final int LAYOUT_ACTIVITYAPPUPDATE = 4;

  private static final int LAYOUT_ACTIVITYAREACHOOSE = 5;

  private static final int LAYOUT_ACTIVITYBLESEARCH = 6;

  private static final int LAYOUT_ACTIVITYCHAT = 7;

  private static final int LAYOUT_ACTIVITYCHOOSEVEHICLE = 8;

  private static final int LAYOUT_ACTIVITYDOCUMENT = 9;

  private static final int LAYOUT_ACTIVITYHELP = 10;

  private static final int LAYOUT_ACTIVITYLOGIN = 11;

  /**
   * activity_main (12) and activity_main_new (13) are distinct layouts. The numbers only need to
   * be distinct and positive. They do not encode any relation between the two layouts.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 12;

  private static final int LAYOUT_ACTIVITYMAINNEW = 13;

  private static final int LAYOUT_ACTIVITYREGISTER = 14;

  private static final int LAYOUT_ACTIVITYREPAIRSHOPINFORMATION = 15;

  private static final int LAYOUT_ACTIVITYSEARCH = 16;

  private static final int LAYOUT_ACTIVITYTPMSACADEMY = 17;

  private static final int LAYOUT_ACTIVITYUNITCHOOSE = 18;

  private static final int LAYOUT_ACTIVITYUPDATEFIRMWARE = 19;

  private static final int LAYOUT_ACTIVITYUSERINFO = 20;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 21;

  /**
   * Constants 22 to 28 cover the dialog_* layouts. Their order, like all the others, follows the
   * alphabetical order of the layout names.
   */
  private static final int LAYOUT_DIALOGACTIVATEHINT = 22;

  private static final int LAYOUT_DIALOGCHOOSEUNIT = 23;

  private static final int LAYOUT_DIALOGINPUTID = 24;

  private static final int LAYOUT_DIALOGPROGRAMME = 25;

  private static final int LAYOUT_DIALOGPROGRAMMEHINT = 26;

  private static final int LAYOUT_DIALOGPROGRAMMELOADING = 27;

  private static final int LAYOUT_DIALOGRINGPROGREES = 28;

  /**
   * firmware_activity and firmware_download_activity get 29 and 30. They fall between the dialog
   * and fragment groups because the numbering sorts by layout name, not by the kind of screen.
   */
  private static final int LAYOUT_FIRMWAREACTIVITY = 29;

  private static final int LAYOUT_FIRMWAREDOWNLOADACTIVITY = 30;

  private static final int LAYOUT_FRAGMENTACTIVATE = 31;

  private static final int LAYOUT_FRAGMENTACTIVATEORPROGRAMME = 32;

  private static final int LAYOUT_FRAGMENTACTIVATEORPROGRAMMEUSB = 33;

  private static final int LAYOUT_FRAGMENTLEARN = 34;

  private static final int LAYOUT_FRAGMENTMODEL = 35;

  private static final int LAYOUT_FRAGMENTMYREPORT = 36;

  private static final int LAYOUT_FRAGMENTOEQUERY = 37;

  private static final int LAYOUT_FRAGMENTPDFVIEW = 38;

  private static final int LAYOUT_FRAGMENTSETTING = 39;

  private static final int LAYOUT_FRAGMENTSHOP = 40;

  /**
   * fragment_tire_pressure gets 41 and fragment_tire_pressure_all_or_common gets 42. The shorter
   * name sorts first, even though the import list orders their binding classes the other way
   * round.
   */
  private static final int LAYOUT_FRAGMENTTIREPRESSURE = 41;

  private static final int LAYOUT_FRAGMENTTIREPRESSUREALLORCOMMON = 42;

  private static final int LAYOUT_GRIDITEMVEHICLE = 43;

  private static final int LAYOUT_HEADERABOUT = 44;

  /**
   * LAYOUT_ITEM, 45, belongs to the layout named just item. Under the alphabetical order it sorts
   * before every item_* name, so item_5_tire_ui follows it as 46.
   */
  private static final int LAYOUT_ITEM = 45;

  private static final int LAYOUT_ITEM5TIREUI = 46;

  private static final int LAYOUT_ITEMAREACHOOSE = 47;

  private static final int LAYOUT_ITEMCHOOSEVEHICLE = 48;

  private static final int LAYOUT_ITEMCHOOSEVEHICLEGUIDE = 49;

  private static final int LAYOUT_ITEMFIRMWARE = 50;

  private static final int LAYOUT_ITEMINPUTID = 51;

  private static final int LAYOUT_ITEMINPUTIDX = 52;

  private static final int LAYOUT_ITEMLETTERGUIDE = 53;

  private static final int LAYOUT_ITEMMAINFUNCTION = 54;

  private static final int LAYOUT_ITEMOPERATIONSKILLS = 55;

  private static final int LAYOUT_ITEMTAB = 56;

  private static final int LAYOUT_ITEMTIREUINORMAL = 57;

  private static final int LAYOUT_ITEMTIREUINORMALUSB = 58;

  private static final int LAYOUT_ITEMTIREUITABLE = 59;

  private static final int LAYOUT_ITEMTIREUITABLEUSB = 60;

  private static final int LAYOUT_ITEMTPMSMENUALL = 61;

  private static final int LAYOUT_ITEMUNITCHOOSE = 62;

  private static final int LAYOUT_ITEMUNITCHOOSEDIALOG = 63;

  private static final int LAYOUT_ITEMUNITCHOOSEGROUP = 64;

  private static final int LAYOUT_ITEMUNIVERSALSETTING = 65;

  private static final int LAYOUT_ITEMUNIVERSALSETTINGHEADER = 66;

  /**
   * The number follows the layout name item_vehicle111 as it stands. It sorts before
   * item_vehicle_header because the digit character orders below the underscore.
   */
  private static final int LAYOUT_ITEMVEHICLE111 = 67;

  private static final int LAYOUT_ITEMVEHICLEHEADER = 68;

  private static final int LAYOUT_ITEMVEHICLEMODELTABLE = 69;

  private static final int LAYOUT_LIST = 70;

  /**
   * LAYOUT_NAV is the highest number, 71, equal to the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout means adding a new constant, a put in the static
   * block, a switch case in getDataBinder and an InnerLayoutIdLookup entry, and all four must stay
   * in step.
   */
  private static final int LAYOUT_NAV = 71;

  /**
   * Translates R.layout resource ids into the local numbers above, so that getDataBinder can
   * switch on small compile-time constants. The capacity 71 equals the number of puts in the
   * static block, so the array is sized for every entry up front.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Each put pairs one R.layout id with one local number. SparseIntArray.put replaces an
    // existing key, so registering the same resource id twice would silently keep only the later
    // number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // Only the single resource id of activity_activate_and_programme is registered. The landscape
    // and default variants share this id and are told apart later by their view tag, not by this
    // table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_activate_and_programme, LAYOUT_ACTIVITYACTIVATEANDPROGRAMME);
    // The usb layout has its own resource id and maps to 3, so a usb view passed with the non-usb
    // id reaches case 2 and throws there, because its tag matches neither of that case's strings.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_activate_and_programme_usb, LAYOUT_ACTIVITYACTIVATEANDPROGRAMMEUSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_app_update, LAYOUT_ACTIVITYAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_area_choose, LAYOUT_ACTIVITYAREACHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_ble_search, LAYOUT_ACTIVITYBLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_choose_vehicle, LAYOUT_ACTIVITYCHOOSEVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_document, LAYOUT_ACTIVITYDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_repair_shop_information, LAYOUT_ACTIVITYREPAIRSHOPINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_tpms_academy, LAYOUT_ACTIVITYTPMSACADEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_unit_choose, LAYOUT_ACTIVITYUNITCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_update_firmware, LAYOUT_ACTIVITYUPDATEFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.dialog_activate_hint, LAYOUT_DIALOGACTIVATEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.dialog_choose_unit, LAYOUT_DIALOGCHOOSEUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.dialog_input_id, LAYOUT_DIALOGINPUTID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.dialog_programme, LAYOUT_DIALOGPROGRAMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.dialog_programme_hint, LAYOUT_DIALOGPROGRAMMEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.dialog_programme_loading, LAYOUT_DIALOGPROGRAMMELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.dialog_ring_progrees, LAYOUT_DIALOGRINGPROGREES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.firmware_activity, LAYOUT_FIRMWAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.firmware_download_activity, LAYOUT_FIRMWAREDOWNLOADACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.fragment_activate, LAYOUT_FRAGMENTACTIVATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.fragment_activate_or_programme, LAYOUT_FRAGMENTACTIVATEORPROGRAMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.fragment_activate_or_programme_usb, LAYOUT_FRAGMENTACTIVATEORPROGRAMMEUSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.fragment_learn, LAYOUT_FRAGMENTLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.fragment_model, LAYOUT_FRAGMENTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.fragment_myreport, LAYOUT_FRAGMENTMYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.fragment_oe_query, LAYOUT_FRAGMENTOEQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.fragment_pdf_view, LAYOUT_FRAGMENTPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.fragment_tire_pressure, LAYOUT_FRAGMENTTIREPRESSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.fragment_tire_pressure_all_or_common, LAYOUT_FRAGMENTTIREPRESSUREALLORCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.grid_item_vehicle, LAYOUT_GRIDITEMVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.header_about, LAYOUT_HEADERABOUT);
    // The layout named item maps to 45. Its tag, "layout/item_0", is compared as a whole string,
    // so it never collides with item_5_tire_ui or any other item_* layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item, LAYOUT_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_5_tire_ui, LAYOUT_ITEM5TIREUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_area_choose, LAYOUT_ITEMAREACHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_choose_vehicle, LAYOUT_ITEMCHOOSEVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_choose_vehicle_guide, LAYOUT_ITEMCHOOSEVEHICLEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_firmware, LAYOUT_ITEMFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_input_id, LAYOUT_ITEMINPUTID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_input_id_x, LAYOUT_ITEMINPUTIDX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_letter_guide, LAYOUT_ITEMLETTERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_main_function, LAYOUT_ITEMMAINFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_operation_skills, LAYOUT_ITEMOPERATIONSKILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_tab, LAYOUT_ITEMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_tire_ui_normal, LAYOUT_ITEMTIREUINORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_tire_ui_normal_usb, LAYOUT_ITEMTIREUINORMALUSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_tire_ui_table, LAYOUT_ITEMTIREUITABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_tire_ui_table_usb, LAYOUT_ITEMTIREUITABLEUSB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_tpms_menu_all, LAYOUT_ITEMTPMSMENUALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_unit_choose, LAYOUT_ITEMUNITCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_unit_choose_dialog, LAYOUT_ITEMUNITCHOOSEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_unit_choose_group, LAYOUT_ITEMUNITCHOOSEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_universal_setting, LAYOUT_ITEMUNIVERSALSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_universal_setting_header, LAYOUT_ITEMUNIVERSALSETTINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_vehicle111, LAYOUT_ITEMVEHICLE111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_vehicle_header, LAYOUT_ITEMVEHICLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.item_vehicle_model_table, LAYOUT_ITEMVEHICLEMODELTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.list, LAYOUT_LIST);
    // Last registration. Any R.layout id not put in this block yields 0 from get, and
    // getDataBinder then returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenmeno.tpms.R.layout.nav, LAYOUT_NAV);
  }

  /**
   * Builds the binding for a single inflated root view. For example, with R.layout.activity_chat
   * and a view tagged "layout/activity_chat_0", the lookup yields 7 and the switch reaches
   * LAYOUT_ACTIVITYCHAT. The tag matches, so a new ActivityChatBindingImpl is returned. Each call
   * constructs a fresh binding object, so nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key yields 0 here, and the next check relies on that value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Checking the number before reading the tag means that views passed with unregistered layout
    // ids are never required to carry a tag. They fall straight through to return null.
    if(localizedLayoutId > 0) {
      // The tag is read once. Every case compares it with String.equals against a literal, so a
      // tag object that is not a String never matches and ends in that case's
      // IllegalArgumentException.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched to any variant, so this
      // is raised as an error instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a new binding or throws, and every number from 1 to 71 has a case.
      // Control leaves this switch without returning only when a number was placed in the lookup
      // with no matching case.
      switch(localizedLayoutId) {
        // The tag must equal the literal exactly, including the directory prefix and the _0
        // suffix. A view tagged from any other layout but passed with this id throws below.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        // Two tags are accepted. The landscape check runs first and returns the Land binding
        // class; otherwise the default tag returns the portrait class. For example, a view tagged
        // "layout-land/activity_activate_and_programme_0" and passed with
        // R.layout.activity_activate_and_programme maps to 2 and yields
        // ActivityActivateAndProgrammeBindingLandImpl. Because the two strings differ, swapping
        // the two checks would not change any result.
        case  LAYOUT_ACTIVITYACTIVATEANDPROGRAMME: {
          if ("layout-land/activity_activate_and_programme_0".equals(tag)) {
            return new ActivityActivateAndProgrammeBindingLandImpl(component, view);
          }
          if ("layout/activity_activate_and_programme_0".equals(tag)) {
            return new ActivityActivateAndProgrammeBindingImpl(component, view);
          }
          // Reached when the tag matches neither variant. The message includes the received tag,
          // so the inflation that produced the mismatched view can be identified.
          throw new IllegalArgumentException("The tag for activity_activate_and_programme is invalid. Received: " + tag);
        }
        // Only the default-directory tag is accepted. If a landscape copy of this layout is added,
        // it needs its own check here and its own InnerLayoutIdLookup entry.
        case  LAYOUT_ACTIVITYACTIVATEANDPROGRAMMEUSB: {
          if ("layout/activity_activate_and_programme_usb_0".equals(tag)) {
            return new ActivityActivateAndProgrammeUsbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activate_and_programme_usb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPUPDATE: {
          if ("layout/activity_app_update_0".equals(tag)) {
            return new ActivityAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAREACHOOSE: {
          if ("layout/activity_area_choose_0".equals(tag)) {
            return new ActivityAreaChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLESEARCH: {
          if ("layout/activity_ble_search_0".equals(tag)) {
            return new ActivityBleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ble_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEVEHICLE: {
          if ("layout/activity_choose_vehicle_0".equals(tag)) {
            return new ActivityChooseVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENT: {
          if ("layout/activity_document_0".equals(tag)) {
            return new ActivityDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main and activity_main_new have separate cases and tags. A view from
        // activity_main_new passed with the activity_main id carries "layout/activity_main_new_0"
        // and throws here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPAIRSHOPINFORMATION: {
          if ("layout/activity_repair_shop_information_0".equals(tag)) {
            return new ActivityRepairShopInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_repair_shop_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTPMSACADEMY: {
          if ("layout/activity_tpms_academy_0".equals(tag)) {
            return new ActivityTpmsAcademyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tpms_academy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNITCHOOSE: {
          if ("layout/activity_unit_choose_0".equals(tag)) {
            return new ActivityUnitChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEFIRMWARE: {
          if ("layout/activity_update_firmware_0".equals(tag)) {
            return new ActivityUpdateFirmwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_firmware is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVATEHINT: {
          if ("layout/dialog_activate_hint_0".equals(tag)) {
            return new DialogActivateHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activate_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEUNIT: {
          if ("layout/dialog_choose_unit_0".equals(tag)) {
            return new DialogChooseUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTID: {
          if ("layout/dialog_input_id_0".equals(tag)) {
            return new DialogInputIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_id is invalid. Received: " + tag);
        }
        // dialog_programme, dialog_programme_hint and dialog_programme_loading share a name
        // prefix. Because matching uses whole-string equality, each accepts only its own tag, and
        // a hint or loading view passed with this id throws.
        case  LAYOUT_DIALOGPROGRAMME: {
          if ("layout/dialog_programme_0".equals(tag)) {
            return new DialogProgrammeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_programme is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRAMMEHINT: {
          if ("layout/dialog_programme_hint_0".equals(tag)) {
            return new DialogProgrammeHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_programme_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRAMMELOADING: {
          if ("layout/dialog_programme_loading_0".equals(tag)) {
            return new DialogProgrammeLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_programme_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRINGPROGREES: {
          if ("layout/dialog_ring_progrees_0".equals(tag)) {
            return new DialogRingProgreesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ring_progrees is invalid. Received: " + tag);
        }
        // firmware_activity and firmware_download_activity are matched independently. A view
        // inflated from the download layout but passed with this id fails the equals test and
        // throws.
        case  LAYOUT_FIRMWAREACTIVITY: {
          if ("layout/firmware_activity_0".equals(tag)) {
            return new FirmwareActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for firmware_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FIRMWAREDOWNLOADACTIVITY: {
          if ("layout/firmware_download_activity_0".equals(tag)) {
            return new FirmwareDownloadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for firmware_download_activity is invalid. Received: " + tag);
        }
        // fragment_activate, fragment_activate_or_programme and its usb form are three layouts
        // with three numbers, 31 to 33. Their tags only share a prefix, which equals ignores, so
        // no tag from one is accepted by another.
        case  LAYOUT_FRAGMENTACTIVATE: {
          if ("layout/fragment_activate_0".equals(tag)) {
            return new FragmentActivateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVATEORPROGRAMME: {
          if ("layout/fragment_activate_or_programme_0".equals(tag)) {
            return new FragmentActivateOrProgrammeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_or_programme is invalid. Received: " + tag);
        }
        // The usb fragment layout has its own single tag. It is not a qualifier variant of number
        // 32, so the case accepts no landscape or default alternative.
        case  LAYOUT_FRAGMENTACTIVATEORPROGRAMMEUSB: {
          if ("layout/fragment_activate_or_programme_usb_0".equals(tag)) {
            return new FragmentActivateOrProgrammeUsbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_or_programme_usb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEARN: {
          if ("layout/fragment_learn_0".equals(tag)) {
            return new FragmentLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODEL: {
          if ("layout/fragment_model_0".equals(tag)) {
            return new FragmentModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_model is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYREPORT: {
          if ("layout/fragment_myreport_0".equals(tag)) {
            return new FragmentMyreportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myreport is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOEQUERY: {
          if ("layout/fragment_oe_query_0".equals(tag)) {
            return new FragmentOeQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oe_query is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFVIEW: {
          if ("layout/fragment_pdf_view_0".equals(tag)) {
            return new FragmentPdfViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        // fragment_tire_pressure and fragment_tire_pressure_all_or_common are separate layouts.
        // Since equals compares whole strings, the shorter tag never matches a view of the longer
        // layout, nor the other way round.
        case  LAYOUT_FRAGMENTTIREPRESSURE: {
          if ("layout/fragment_tire_pressure_0".equals(tag)) {
            return new FragmentTirePressureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tire_pressure is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIREPRESSUREALLORCOMMON: {
          if ("layout/fragment_tire_pressure_all_or_common_0".equals(tag)) {
            return new FragmentTirePressureAllOrCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tire_pressure_all_or_common is invalid. Received: " + tag);
        }
        case  LAYOUT_GRIDITEMVEHICLE: {
          if ("layout/grid_item_vehicle_0".equals(tag)) {
            return new GridItemVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for grid_item_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERABOUT: {
          if ("layout/header_about_0".equals(tag)) {
            return new HeaderAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_about is invalid. Received: " + tag);
        }
        // The bare item layout accepts only "layout/item_0". Views from item_* layouts passed with
        // R.layout.item therefore throw instead of being bound with ItemBindingImpl.
        case  LAYOUT_ITEM: {
          if ("layout/item_0".equals(tag)) {
            return new ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM5TIREUI: {
          if ("layout/item_5_tire_ui_0".equals(tag)) {
            return new Item5TireUiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_5_tire_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAREACHOOSE: {
          if ("layout/item_area_choose_0".equals(tag)) {
            return new ItemAreaChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_area_choose is invalid. Received: " + tag);
        }
        // item_choose_vehicle and item_choose_vehicle_guide are distinct. A guide view passed with
        // the plain id carries the guide tag and throws here instead of getting
        // ItemChooseVehicleBindingImpl.
        case  LAYOUT_ITEMCHOOSEVEHICLE: {
          if ("layout/item_choose_vehicle_0".equals(tag)) {
            return new ItemChooseVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEVEHICLEGUIDE: {
          if ("layout/item_choose_vehicle_guide_0".equals(tag)) {
            return new ItemChooseVehicleGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_vehicle_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIRMWARE: {
          if ("layout/item_firmware_0".equals(tag)) {
            return new ItemFirmwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_firmware is invalid. Received: " + tag);
        }
        // item_input_id and item_input_id_x have separate numbers, 51 and 52. Each accepts only
        // its own tag, so the x variant cannot be bound through this case.
        case  LAYOUT_ITEMINPUTID: {
          if ("layout/item_input_id_0".equals(tag)) {
            return new ItemInputIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTIDX: {
          if ("layout/item_input_id_x_0".equals(tag)) {
            return new ItemInputIdXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_id_x is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLETTERGUIDE: {
          if ("layout/item_letter_guide_0".equals(tag)) {
            return new ItemLetterGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_letter_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINFUNCTION: {
          if ("layout/item_main_function_0".equals(tag)) {
            return new ItemMainFunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPERATIONSKILLS: {
          if ("layout/item_operation_skills_0".equals(tag)) {
            return new ItemOperationSkillsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_operation_skills is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAB: {
          if ("layout/item_tab_0".equals(tag)) {
            return new ItemTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab is invalid. Received: " + tag);
        }
        // The normal, normal_usb, table and table_usb tire item layouts take numbers 57 to 60.
        // Each case accepts one tag, so the usb and non-usb forms are never interchangeable at
        // binding time.
        case  LAYOUT_ITEMTIREUINORMAL: {
          if ("layout/item_tire_ui_normal_0".equals(tag)) {
            return new ItemTireUiNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tire_ui_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIREUINORMALUSB: {
          if ("layout/item_tire_ui_normal_usb_0".equals(tag)) {
            return new ItemTireUiNormalUsbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tire_ui_normal_usb is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIREUITABLE: {
          if ("layout/item_tire_ui_table_0".equals(tag)) {
            return new ItemTireUiTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tire_ui_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIREUITABLEUSB: {
          if ("layout/item_tire_ui_table_usb_0".equals(tag)) {
            return new ItemTireUiTableUsbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tire_ui_table_usb is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTPMSMENUALL: {
          if ("layout/item_tpms_menu_all_0".equals(tag)) {
            return new ItemTpmsMenuAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tpms_menu_all is invalid. Received: " + tag);
        }
        // item_unit_choose, item_unit_choose_dialog and item_unit_choose_group take 62 to 64. Only
        // the exact tag of this layout builds ItemUnitChooseBindingImpl; the other two throw here
        // if passed with this id.
        case  LAYOUT_ITEMUNITCHOOSE: {
          if ("layout/item_unit_choose_0".equals(tag)) {
            return new ItemUnitChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNITCHOOSEDIALOG: {
          if ("layout/item_unit_choose_dialog_0".equals(tag)) {
            return new ItemUnitChooseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit_choose_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNITCHOOSEGROUP: {
          if ("layout/item_unit_choose_group_0".equals(tag)) {
            return new ItemUnitChooseGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit_choose_group is invalid. Received: " + tag);
        }
        // item_universal_setting and its header layout, 65 and 66, are matched separately. A
        // header view passed with the plain id throws.
        case  LAYOUT_ITEMUNIVERSALSETTING: {
          if ("layout/item_universal_setting_0".equals(tag)) {
            return new ItemUniversalSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_universal_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNIVERSALSETTINGHEADER: {
          if ("layout/item_universal_setting_header_0".equals(tag)) {
            return new ItemUniversalSettingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_universal_setting_header is invalid. Received: " + tag);
        }
        // The tag literal repeats the layout name item_vehicle111 exactly. Any change to that
        // resource name requires matching changes here, in the lookup put and in
        // InnerLayoutIdLookup.
        case  LAYOUT_ITEMVEHICLE111: {
          if ("layout/item_vehicle111_0".equals(tag)) {
            return new ItemVehicle111BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle111 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLEHEADER: {
          if ("layout/item_vehicle_header_0".equals(tag)) {
            return new ItemVehicleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLEMODELTABLE: {
          if ("layout/item_vehicle_model_table_0".equals(tag)) {
            return new ItemVehicleModelTableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_model_table is invalid. Received: " + tag);
        }
        case  LAYOUT_LIST: {
          if ("layout/list_0".equals(tag)) {
            return new ListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list is invalid. Received: " + tag);
        }
        // Final case, number 71. A layout added after nav needs its own case here, or the switch
        // would fall through for its number.
        case  LAYOUT_NAV: {
          if ("layout/nav_0".equals(tag)) {
            return new NavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // above returns or throws.
    return null;
  }

  /**
   * Handles inflation that yields several root views, reading the tag from the first view only.
   * For a registered layout whose first view has a non-null tag, it passes the tag check and still
   * returns null, because the switch holds no case. It throws only when that first tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so the index 0 read below is never out
    // of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method. Unregistered ids give 0 and skip straight to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read, and the other elements are not examined. views[0]
      // must itself be non-null, or getTag throws a NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No local number has a case here, so execution always continues to the null return once the
      // tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view's tag string to its layout resource id. For example,
   * "layout-land/activity_activate_and_programme_0" and "layout/activity_activate_and_programme_0"
   * both return R.layout.activity_activate_and_programme, so the orientation variant is not
   * recoverable in this direction.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without consulting the map. 0 is the same answer given for any
    // unregistered tag.
    if (tag == null) {
      return 0;
    }
    // The value is kept as Integer so that a missing key arrives as null. Unboxing it directly
    // would throw a NullPointerException for unregistered tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only after the null test. Unregistered tags such as "layout/unknown_0" return 0,
    // matching the "not found" convention used elsewhere in this class.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name for a numeric id by reading InnerBrLookup. For example, 5
   * returns "itemUiState", while 12 or -1 return null, because SparseArray.get yields null for
   * keys that were never put.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No fallback string is supplied, so callers receive null for any id outside 0 to 11.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the two further mappers as new instances on every call: the androidx base adapters
   * mapper and the DataBinderMapperImpl of the baseres package. They appear in the list in the
   * order they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.baseres.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps numeric binding variable ids to their names. Ids run densely from 0 to 11, and the
   * capacity of 12 equals the number of entries. After "_all" at 0, the names are listed in
   * alphabetical order.
   */
  public static class InnerBrLookup {
    /**
     * Static and final, so it is filled once when the class is initialized and read by every
     * mapper instance through convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 holds "_all", kept apart from the named variables 1 to 11, which each map to one
      // name.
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
      // Highest id, 11. A new variable added here must take the next free id, or a put with a
      // reused id replaces the earlier name.
      sKeys.put(11, "user");
    }

    /**
     * The private constructor keeps the class a holder for sKeys that cannot be instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. It holds 72 entries against 71 layout
   * numbers because activity_activate_and_programme has two tags that point to the same resource
   * id, so the mapping is many-to-one.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 72 is the entry count. HashMap rounds it up internally, to a table whose
     * default resize threshold exceeds 72, so filling the map in the static block does not trigger
     * a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      sKeys.put("layout/activity_about_0", com.zenmeno.tpms.R.layout.activity_about);
      // Both orientation tags of activity_activate_and_programme are listed because getLayoutId
      // matches whole strings. Without either line, that variant's tag would resolve to 0.
      sKeys.put("layout-land/activity_activate_and_programme_0", com.zenmeno.tpms.R.layout.activity_activate_and_programme);
      sKeys.put("layout/activity_activate_and_programme_0", com.zenmeno.tpms.R.layout.activity_activate_and_programme);
      sKeys.put("layout/activity_activate_and_programme_usb_0", com.zenmeno.tpms.R.layout.activity_activate_and_programme_usb);
      sKeys.put("layout/activity_app_update_0", com.zenmeno.tpms.R.layout.activity_app_update);
      sKeys.put("layout/activity_area_choose_0", com.zenmeno.tpms.R.layout.activity_area_choose);
      sKeys.put("layout/activity_ble_search_0", com.zenmeno.tpms.R.layout.activity_ble_search);
      sKeys.put("layout/activity_chat_0", com.zenmeno.tpms.R.layout.activity_chat);
      sKeys.put("layout/activity_choose_vehicle_0", com.zenmeno.tpms.R.layout.activity_choose_vehicle);
      sKeys.put("layout/activity_document_0", com.zenmeno.tpms.R.layout.activity_document);
      sKeys.put("layout/activity_help_0", com.zenmeno.tpms.R.layout.activity_help);
      sKeys.put("layout/activity_login_0", com.zenmeno.tpms.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.zenmeno.tpms.R.layout.activity_main);
      sKeys.put("layout/activity_main_new_0", com.zenmeno.tpms.R.layout.activity_main_new);
      sKeys.put("layout/activity_register_0", com.zenmeno.tpms.R.layout.activity_register);
      sKeys.put("layout/activity_repair_shop_information_0", com.zenmeno.tpms.R.layout.activity_repair_shop_information);
      sKeys.put("layout/activity_search_0", com.zenmeno.tpms.R.layout.activity_search);
      sKeys.put("layout/activity_tpms_academy_0", com.zenmeno.tpms.R.layout.activity_tpms_academy);
      sKeys.put("layout/activity_unit_choose_0", com.zenmeno.tpms.R.layout.activity_unit_choose);
      sKeys.put("layout/activity_update_firmware_0", com.zenmeno.tpms.R.layout.activity_update_firmware);
      sKeys.put("layout/activity_user_info_0", com.zenmeno.tpms.R.layout.activity_user_info);
      sKeys.put("layout/activity_webview_0", com.zenmeno.tpms.R.layout.activity_webview);
      sKeys.put("layout/dialog_activate_hint_0", com.zenmeno.tpms.R.layout.dialog_activate_hint);
      sKeys.put("layout/dialog_choose_unit_0", com.zenmeno.tpms.R.layout.dialog_choose_unit);
      sKeys.put("layout/dialog_input_id_0", com.zenmeno.tpms.R.layout.dialog_input_id);
      sKeys.put("layout/dialog_programme_0", com.zenmeno.tpms.R.layout.dialog_programme);
      sKeys.put("layout/dialog_programme_hint_0", com.zenmeno.tpms.R.layout.dialog_programme_hint);
      sKeys.put("layout/dialog_programme_loading_0", com.zenmeno.tpms.R.layout.dialog_programme_loading);
      sKeys.put("layout/dialog_ring_progrees_0", com.zenmeno.tpms.R.layout.dialog_ring_progrees);
      sKeys.put("layout/firmware_activity_0", com.zenmeno.tpms.R.layout.firmware_activity);
      sKeys.put("layout/firmware_download_activity_0", com.zenmeno.tpms.R.layout.firmware_download_activity);
      sKeys.put("layout/fragment_activate_0", com.zenmeno.tpms.R.layout.fragment_activate);
      sKeys.put("layout/fragment_activate_or_programme_0", com.zenmeno.tpms.R.layout.fragment_activate_or_programme);
      sKeys.put("layout/fragment_activate_or_programme_usb_0", com.zenmeno.tpms.R.layout.fragment_activate_or_programme_usb);
      sKeys.put("layout/fragment_learn_0", com.zenmeno.tpms.R.layout.fragment_learn);
      sKeys.put("layout/fragment_model_0", com.zenmeno.tpms.R.layout.fragment_model);
      sKeys.put("layout/fragment_myreport_0", com.zenmeno.tpms.R.layout.fragment_myreport);
      sKeys.put("layout/fragment_oe_query_0", com.zenmeno.tpms.R.layout.fragment_oe_query);
      sKeys.put("layout/fragment_pdf_view_0", com.zenmeno.tpms.R.layout.fragment_pdf_view);
      sKeys.put("layout/fragment_setting_0", com.zenmeno.tpms.R.layout.fragment_setting);
      sKeys.put("layout/fragment_shop_0", com.zenmeno.tpms.R.layout.fragment_shop);
      sKeys.put("layout/fragment_tire_pressure_0", com.zenmeno.tpms.R.layout.fragment_tire_pressure);
      sKeys.put("layout/fragment_tire_pressure_all_or_common_0", com.zenmeno.tpms.R.layout.fragment_tire_pressure_all_or_common);
      sKeys.put("layout/grid_item_vehicle_0", com.zenmeno.tpms.R.layout.grid_item_vehicle);
      sKeys.put("layout/header_about_0", com.zenmeno.tpms.R.layout.header_about);
      // "layout/item_0" maps to R.layout.item. HashMap keys compare by whole-string equality, so
      // this entry never answers for an item_* tag.
      sKeys.put("layout/item_0", com.zenmeno.tpms.R.layout.item);
      sKeys.put("layout/item_5_tire_ui_0", com.zenmeno.tpms.R.layout.item_5_tire_ui);
      sKeys.put("layout/item_area_choose_0", com.zenmeno.tpms.R.layout.item_area_choose);
      sKeys.put("layout/item_choose_vehicle_0", com.zenmeno.tpms.R.layout.item_choose_vehicle);
      sKeys.put("layout/item_choose_vehicle_guide_0", com.zenmeno.tpms.R.layout.item_choose_vehicle_guide);
      sKeys.put("layout/item_firmware_0", com.zenmeno.tpms.R.layout.item_firmware);
      sKeys.put("layout/item_input_id_0", com.zenmeno.tpms.R.layout.item_input_id);
      sKeys.put("layout/item_input_id_x_0", com.zenmeno.tpms.R.layout.item_input_id_x);
      sKeys.put("layout/item_letter_guide_0", com.zenmeno.tpms.R.layout.item_letter_guide);
      sKeys.put("layout/item_main_function_0", com.zenmeno.tpms.R.layout.item_main_function);
      sKeys.put("layout/item_operation_skills_0", com.zenmeno.tpms.R.layout.item_operation_skills);
      sKeys.put("layout/item_tab_0", com.zenmeno.tpms.R.layout.item_tab);
      sKeys.put("layout/item_tire_ui_normal_0", com.zenmeno.tpms.R.layout.item_tire_ui_normal);
      sKeys.put("layout/item_tire_ui_normal_usb_0", com.zenmeno.tpms.R.layout.item_tire_ui_normal_usb);
      sKeys.put("layout/item_tire_ui_table_0", com.zenmeno.tpms.R.layout.item_tire_ui_table);
      sKeys.put("layout/item_tire_ui_table_usb_0", com.zenmeno.tpms.R.layout.item_tire_ui_table_usb);
      sKeys.put("layout/item_tpms_menu_all_0", com.zenmeno.tpms.R.layout.item_tpms_menu_all);
      sKeys.put("layout/item_unit_choose_0", com.zenmeno.tpms.R.layout.item_unit_choose);
      sKeys.put("layout/item_unit_choose_dialog_0", com.zenmeno.tpms.R.layout.item_unit_choose_dialog);
      sKeys.put("layout/item_unit_choose_group_0", com.zenmeno.tpms.R.layout.item_unit_choose_group);
      sKeys.put("layout/item_universal_setting_0", com.zenmeno.tpms.R.layout.item_universal_setting);
      sKeys.put("layout/item_universal_setting_header_0", com.zenmeno.tpms.R.layout.item_universal_setting_header);
      sKeys.put("layout/item_vehicle111_0", com.zenmeno.tpms.R.layout.item_vehicle111);
      sKeys.put("layout/item_vehicle_header_0", com.zenmeno.tpms.R.layout.item_vehicle_header);
      sKeys.put("layout/item_vehicle_model_table_0", com.zenmeno.tpms.R.layout.item_vehicle_model_table);
      sKeys.put("layout/list_0", com.zenmeno.tpms.R.layout.list);
      // Last entry. Each tag accepted by a case in getDataBinder has a matching key here, so the
      // two directions agree.
      sKeys.put("layout/nav_0", com.zenmeno.tpms.R.layout.nav);
    }

    /**
     * The private constructor keeps the class a holder for sKeys that cannot be instantiated.
     */
    private InnerLayoutIdLookup() {}
  }
}
