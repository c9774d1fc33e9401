/*
 * Builds data-binding objects for this module's layouts and answers the lookups the data binding
 * library asks of a mapper. getDataBinder first turns a layout resource ID into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. It then compares the root view's tag string to pick
 * the portrait ("layout/…") or landscape ("layout-land/…") binding class for that number.
 * getLayoutId goes the other way, from a tag string to a resource ID, through InnerLayoutIdLookup,
 * and convertBrIdToString turns a binding variable number into its name through InnerBrLookup. All
 * three tables are static, are filled by static initializers when their class loads, and are only
 * read by the shown methods, so every instance sees the same data; collectDependencies returns the
 * mappers of twelve other packages alongside this one.
 */
package com.belrelix.welderen.df51.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrelix.welderen.df51.mine.databinding.ActivityFcaBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.ActivityScanCodeBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.DialogMedalsBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.HeadThinkstoreTopBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.ItemBlockedBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.ItemFollowingBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.ItemJobTagBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.ItemMedals1BindingImpl;
import com.belrelix.welderen.df51.mine.databinding.ItemMedalsBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.ItemMineLikedBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.ItemSocialMediaBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.ItemSocialMediaBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.ItemSoftDownloadBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutAboutSceneBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutAboutSceneBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutAboutYouBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutAboutYouBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutAccountSecitiryBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutAccountSecitiryBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutAddVehicleBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutAgreementBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutAlarmManagementBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutAuthenticationBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutAuthenticationBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutAutomotiveSoftwareBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutBlockedAccountBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutBlockedAccountBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutChooseBrithdayBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutChooseCommunityBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutChooseCommunityBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutChooseJobBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutDownloadSoftBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutDraftsBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutFeedbackHomeSceneBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutFeedbackTypeBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutLanguageChangeBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMaintenanceBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMedalsBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMedalsBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMineCommunityBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMineCommunityBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMineDynamicBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMineDynamicBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMineDynamicListBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMineEmailVerificationBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMineFollowBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMineFollowBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMineLikedBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMineResetPwdBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMineResetPwdBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMineSystemMsgBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMyDeviceBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMyDeviceSuccBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutMyVehicleBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutSetPwdBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutSettingBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutSettingBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutShopBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutSoftListBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutSystemMsgDetailBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutTabMineBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.LayoutTabMineBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.MinCenterItemBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.MineLayoutAccountSettingsBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.MineLayoutAccountSettingsBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.OemAddOnDetailSceneBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneAccountCancellationAgreementBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneAccountCancellationGetVerifyCodeBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneAccountCancellationGetVerifyCodeBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneAccountCancellationLastStepBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneChangePswBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneDemoAdapterBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneDemoBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneDisplaySettingsBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneDisplaySettingsBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneFeedbackHistoryBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneForgetPswBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneHelpBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneHelpSearchBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneLoginBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneLoginBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneOemAddOnBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneRegisterBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SceneRegisterBindingLandImpl;
import com.belrelix.welderen.df51.mine.databinding.ShopHotListItemBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.ShopMianSoftSelectBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.ShopRecyclerviewBannerItemBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.ShopSoftListItemBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.SnRegisterFragmentBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.TestSceneBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.ThinkstoreIconTopBindingImpl;
import com.belrelix.welderen.df51.mine.databinding.ThinkstoreSoftBuyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every override reads only the static tables, so any two instances
 * return the same results for the same arguments. Subclassing DataBinderMapper is what lets the
 * data binding library call getDataBinder, getLayoutId, convertBrIdToString and
 * collectDependencies on it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers run from 1 to 73 with no gaps, one per layout resource, in the
   * alphabetical order of the layout names. They start at 1, not 0, because SparseIntArray.get
   * returns 0 for a key that was never put, and getDataBinder reads 0 as "not one of this module's
   * layouts". A new layout needs a fresh number here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
   * case in getDataBinder and its tag strings in InnerLayoutIdLookup; leaving out any of them
   * makes one of the lookups return null or 0 for that layout.
   */
  private static final int LAYOUT_ACTIVITYFCA = 1;

  private static final int LAYOUT_ACTIVITYSCANCODE = 2;

  private static final int LAYOUT_DIALOGMEDALS = 3;

  private static final int LAYOUT_HEADTHINKSTORETOP = 4;

  private static final int LAYOUT_ITEMBLOCKED = 5;

  private static final int LAYOUT_ITEMFOLLOWING = 6;

  private static final int LAYOUT_ITEMJOBTAG = 7;

  /**
   * item_medals (8) and item_medals_1 (9) are separate resources; their tags differ only by the
   * "_1" before the final "_0", so each string must be kept exact or the wrong case throws.
   */
  private static final int LAYOUT_ITEMMEDALS = 8;

  private static final int LAYOUT_ITEMMEDALS1 = 9;

  private static final int LAYOUT_ITEMMINELIKED = 10;

  private static final int LAYOUT_ITEMSOCIALMEDIA = 11;

  private static final int LAYOUT_ITEMSOFTDOWNLOAD = 12;

  /**
   * This layout has both a portrait and a landscape file, yet both share this one local number and
   * one resource ID; only the root view's tag tells the two apart inside getDataBinder.
   */
  private static final int LAYOUT_LAYOUTABOUTSCENE = 13;

  private static final int LAYOUT_LAYOUTABOUTYOU = 14;

  private static final int LAYOUT_LAYOUTACCOUNTSECITIRY = 15;

  private static final int LAYOUT_LAYOUTADDVEHICLE = 16;

  private static final int LAYOUT_LAYOUTAGREEMENT = 17;

  private static final int LAYOUT_LAYOUTALARMMANAGEMENT = 18;

  private static final int LAYOUT_LAYOUTAUTHENTICATION = 19;

  private static final int LAYOUT_LAYOUTAUTOMOTIVESOFTWARE = 20;

  private static final int LAYOUT_LAYOUTBLOCKEDACCOUNT = 21;

  private static final int LAYOUT_LAYOUTCHOOSEBRITHDAY = 22;

  private static final int LAYOUT_LAYOUTCHOOSECOMMUNITY = 23;

  private static final int LAYOUT_LAYOUTCHOOSEJOB = 24;

  private static final int LAYOUT_LAYOUTDOWNLOADSOFT = 25;

  private static final int LAYOUT_LAYOUTDRAFTS = 26;

  private static final int LAYOUT_LAYOUTFEEDBACKHOMESCENE = 27;

  private static final int LAYOUT_LAYOUTFEEDBACKTYPE = 28;

  private static final int LAYOUT_LAYOUTLANGUAGECHANGE = 29;

  private static final int LAYOUT_LAYOUTMAINTENANCE = 30;

  private static final int LAYOUT_LAYOUTMEDALS = 31;

  private static final int LAYOUT_LAYOUTMINECOMMUNITY = 32;

  private static final int LAYOUT_LAYOUTMINEDYNAMIC = 33;

  /**
   * layout_mine_dynamic_list (34) is its own resource, not a variant of layout_mine_dynamic (33),
   * so it gets its own number and its own case rather than a second tag under 33.
   */
  private static final int LAYOUT_LAYOUTMINEDYNAMICLIST = 34;

  private static final int LAYOUT_LAYOUTMINEEMAILVERIFICATION = 35;

  private static final int LAYOUT_LAYOUTMINEFOLLOW = 36;

  private static final int LAYOUT_LAYOUTMINELIKED = 37;

  private static final int LAYOUT_LAYOUTMINERESETPWD = 38;

  private static final int LAYOUT_LAYOUTMINESYSTEMMSG = 39;

  private static final int LAYOUT_LAYOUTMYDEVICE = 40;

  private static final int LAYOUT_LAYOUTMYDEVICESUCC = 41;

  private static final int LAYOUT_LAYOUTMYVEHICLE = 42;

  private static final int LAYOUT_LAYOUTSETPWD = 43;

  private static final int LAYOUT_LAYOUTSETTING = 44;

  private static final int LAYOUT_LAYOUTSHOP = 45;

  private static final int LAYOUT_LAYOUTSOFTLIST = 46;

  private static final int LAYOUT_LAYOUTSYSTEMMSGDETAIL = 47;

  private static final int LAYOUT_LAYOUTTABMINE = 48;

  /**
   * Numbering follows the name order, so min_center_item comes after layout_tab_mine (48) and
   * before mine_layout_account_settings (50) because of how the names sort, not because the
   * layouts are related.
   */
  private static final int LAYOUT_MINCENTERITEM = 49;

  private static final int LAYOUT_MINELAYOUTACCOUNTSETTINGS = 50;

  private static final int LAYOUT_OEMADDONDETAILSCENE = 51;

  private static final int LAYOUT_SCENEACCOUNTCANCELLATIONAGREEMENT = 52;

  private static final int LAYOUT_SCENEACCOUNTCANCELLATIONGETVERIFYCODE = 53;

  private static final int LAYOUT_SCENEACCOUNTCANCELLATIONLASTSTEP = 54;

  private static final int LAYOUT_SCENECHANGEPSW = 55;

  private static final int LAYOUT_SCENEDEMO = 56;

  private static final int LAYOUT_SCENEDEMOADAPTER = 57;

  private static final int LAYOUT_SCENEDISPLAYSETTINGS = 58;

  private static final int LAYOUT_SCENEFEEDBACKHISTORY = 59;

  private static final int LAYOUT_SCENEFORGETPSW = 60;

  private static final int LAYOUT_SCENEHELP = 61;

  private static final int LAYOUT_SCENEHELPSEARCH = 62;

  private static final int LAYOUT_SCENELOGIN = 63;

  private static final int LAYOUT_SCENEOEMADDON = 64;

  private static final int LAYOUT_SCENEREGISTER = 65;

  private static final int LAYOUT_SHOPHOTLISTITEM = 66;

  private static final int LAYOUT_SHOPMIANSOFTSELECT = 67;

  private static final int LAYOUT_SHOPRECYCLERVIEWBANNERITEM = 68;

  private static final int LAYOUT_SHOPSOFTLISTITEM = 69;

  private static final int LAYOUT_SNREGISTERFRAGMENT = 70;

  private static final int LAYOUT_TESTSCENE = 71;

  private static final int LAYOUT_THINKSTOREICONTOP = 72;

  /**
   * The highest local number; it also equals the count of entries put into
   * INTERNAL_LAYOUT_ID_LOOKUP and the initial capacity given to that table.
   */
  private static final int LAYOUT_THINKSTORESOFTBUY = 73;

  /**
   * Keys are Android layout resource IDs and values are the local numbers above. The initial
   * capacity of 73 matches the 73 puts in the static block, one per constant. A get on an ID that
   * was never put returns 0, which getDataBinder relies on to reject layouts from other modules.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each R.layout
    // field is a distinct nonzero resource ID, so no put overwrites an earlier one and every value
    // stored is between 1 and 73.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fca, LAYOUT_ACTIVITYFCA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_code, LAYOUT_ACTIVITYSCANCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_medals, LAYOUT_DIALOGMEDALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_thinkstore_top, LAYOUT_HEADTHINKSTORETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_blocked, LAYOUT_ITEMBLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_following, LAYOUT_ITEMFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_job_tag, LAYOUT_ITEMJOBTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medals, LAYOUT_ITEMMEDALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_medals_1, LAYOUT_ITEMMEDALS1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_liked, LAYOUT_ITEMMINELIKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_social_media, LAYOUT_ITEMSOCIALMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_soft_download, LAYOUT_ITEMSOFTDOWNLOAD);
    // Only one key exists for layout_about_scene even though it has two files; orientation is not
    // part of the resource ID, so the tag check later does that split.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_about_scene, LAYOUT_LAYOUTABOUTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_about_you, LAYOUT_LAYOUTABOUTYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_account_secitiry, LAYOUT_LAYOUTACCOUNTSECITIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_vehicle, LAYOUT_LAYOUTADDVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_agreement, LAYOUT_LAYOUTAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_alarm_management, LAYOUT_LAYOUTALARMMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_authentication, LAYOUT_LAYOUTAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_automotive_software, LAYOUT_LAYOUTAUTOMOTIVESOFTWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_blocked_account, LAYOUT_LAYOUTBLOCKEDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_brithday, LAYOUT_LAYOUTCHOOSEBRITHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_community, LAYOUT_LAYOUTCHOOSECOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choose_job, LAYOUT_LAYOUTCHOOSEJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_download_soft, LAYOUT_LAYOUTDOWNLOADSOFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_drafts, LAYOUT_LAYOUTDRAFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedback_home_scene, LAYOUT_LAYOUTFEEDBACKHOMESCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feedback_type, LAYOUT_LAYOUTFEEDBACKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_language_change, LAYOUT_LAYOUTLANGUAGECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_maintenance, LAYOUT_LAYOUTMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_medals, LAYOUT_LAYOUTMEDALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_community, LAYOUT_LAYOUTMINECOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_dynamic, LAYOUT_LAYOUTMINEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_dynamic_list, LAYOUT_LAYOUTMINEDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_email_verification, LAYOUT_LAYOUTMINEEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_follow, LAYOUT_LAYOUTMINEFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_liked, LAYOUT_LAYOUTMINELIKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_reset_pwd, LAYOUT_LAYOUTMINERESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mine_system_msg, LAYOUT_LAYOUTMINESYSTEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_device, LAYOUT_LAYOUTMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_device_succ, LAYOUT_LAYOUTMYDEVICESUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_vehicle, LAYOUT_LAYOUTMYVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_set_pwd, LAYOUT_LAYOUTSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setting, LAYOUT_LAYOUTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_shop, LAYOUT_LAYOUTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_soft_list, LAYOUT_LAYOUTSOFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_system_msg_detail, LAYOUT_LAYOUTSYSTEMMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_mine, LAYOUT_LAYOUTTABMINE);
    // min_center_item maps to 49; like every single-file layout it will accept exactly one tag
    // string in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.min_center_item, LAYOUT_MINCENTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_layout_account_settings, LAYOUT_MINELAYOUTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oem_add_on_detail_scene, LAYOUT_OEMADDONDETAILSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_account_cancellation_agreement, LAYOUT_SCENEACCOUNTCANCELLATIONAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_account_cancellation_get_verify_code, LAYOUT_SCENEACCOUNTCANCELLATIONGETVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_account_cancellation_last_step, LAYOUT_SCENEACCOUNTCANCELLATIONLASTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_change_psw, LAYOUT_SCENECHANGEPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_demo, LAYOUT_SCENEDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_demo_adapter, LAYOUT_SCENEDEMOADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_display_settings, LAYOUT_SCENEDISPLAYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_feedback_history, LAYOUT_SCENEFEEDBACKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_forget_psw, LAYOUT_SCENEFORGETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_help, LAYOUT_SCENEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_help_search, LAYOUT_SCENEHELPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_login, LAYOUT_SCENELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_oem_add_on, LAYOUT_SCENEOEMADDON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_register, LAYOUT_SCENEREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_hot_list_item, LAYOUT_SHOPHOTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_mian_soft_select, LAYOUT_SHOPMIANSOFTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_recyclerview_banner_item, LAYOUT_SHOPRECYCLERVIEWBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_soft_list_item, LAYOUT_SHOPSOFTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sn_register_fragment, LAYOUT_SNREGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_scene, LAYOUT_TESTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thinkstore_icon_top, LAYOUT_THINKSTOREICONTOP);
    // Last put, giving the highest local number 73; a new layout must take a number above it,
    // since reusing one would route two resources into the same switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thinkstore_soft_buy, LAYOUT_THINKSTORESOFTBUY);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. An unknown layoutId returns
   * null without reading view at all. A known one needs a non-null view whose tag equals one of
   * the strings in its case; a null tag throws RuntimeException and any other tag throws
   * IllegalArgumentException naming the layout and the tag received. Example: R.layout.scene_login
   * with tag "layout-land/scene_login_0" gives local number 63, fails the "layout/" test, passes
   * the "layout-land/" test and returns a new SceneLoginBindingLandImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource ID not in the table yields 0 here rather than an exception, and the next test
    // filters that out.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Values taken from the table are always 1 to 73, so this single test separates this module's
    // layouts from all others.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so views inflated from other modules'
      // layouts may carry any tag, or none, without error.
      final Object tag = view.getTag();
      // A known layout with an untagged root view cannot be matched to either file, so the call
      // fails outright instead of returning null as it does for unknown layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 73 local numbers has a case, and each case either returns a new binding or
      // throws, so for a positive localizedLayoutId control never leaves the switch normally.
      switch(localizedLayoutId) {
        // Every case calls equals on the string literal, not on tag, so a tag that is not a String
        // simply fails the test and ends in the IllegalArgumentException instead of a
        // ClassCastException. The new binding receives the same component and view that were
        // passed in.
        case  LAYOUT_ACTIVITYFCA: {
          if ("layout/activity_fca_0".equals(tag)) {
            return new ActivityFcaBindingImpl(component, view);
          }
          // Reached when the view's tag belongs to another layout, has another suffix, or is a
          // landscape tag for a layout with no landscape file; the message carries the tag
          // received to show the mismatch.
          throw new IllegalArgumentException("The tag for activity_fca is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANCODE: {
          if ("layout/activity_scan_code_0".equals(tag)) {
            return new ActivityScanCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEDALS: {
          if ("layout/dialog_medals_0".equals(tag)) {
            return new DialogMedalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_medals is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADTHINKSTORETOP: {
          if ("layout/head_thinkstore_top_0".equals(tag)) {
            return new HeadThinkstoreTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_thinkstore_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKED: {
          if ("layout/item_blocked_0".equals(tag)) {
            return new ItemBlockedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blocked is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWING: {
          if ("layout/item_following_0".equals(tag)) {
            return new ItemFollowingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_following is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJOBTAG: {
          if ("layout/item_job_tag_0".equals(tag)) {
            return new ItemJobTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_job_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDALS: {
          if ("layout/item_medals_0".equals(tag)) {
            return new ItemMedalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medals is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEDALS1: {
          if ("layout/item_medals_1_0".equals(tag)) {
            return new ItemMedals1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_medals_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINELIKED: {
          if ("layout/item_mine_liked_0".equals(tag)) {
            return new ItemMineLikedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_liked is invalid. Received: " + tag);
        }
        // item_social_media is the first layout here with two files: the "layout-land/" tag picks
        // ItemSocialMediaBindingLandImpl and the "layout/" tag ItemSocialMediaBindingImpl. A tag
        // can equal at most one of the two strings, so testing landscape first does not change
        // which class comes back.
        case  LAYOUT_ITEMSOCIALMEDIA: {
          if ("layout-land/item_social_media_0".equals(tag)) {
            return new ItemSocialMediaBindingLandImpl(component, view);
          }
          if ("layout/item_social_media_0".equals(tag)) {
            return new ItemSocialMediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_social_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOFTDOWNLOAD: {
          if ("layout/item_soft_download_0".equals(tag)) {
            return new ItemSoftDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_soft_download is invalid. Received: " + tag);
        }
        // As with item_social_media, the landscape tag is tested first;
        // "layout/layout_about_scene_0" falls through to the second test and yields the portrait
        // class.
        case  LAYOUT_LAYOUTABOUTSCENE: {
          if ("layout-land/layout_about_scene_0".equals(tag)) {
            return new LayoutAboutSceneBindingLandImpl(component, view);
          }
          if ("layout/layout_about_scene_0".equals(tag)) {
            return new LayoutAboutSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_about_scene is invalid. Received: " + tag);
        }
        // Here the portrait tag is tested before the landscape one, the reverse of the two cases
        // above; because the strings are mutually exclusive, the order affects only which
        // comparison succeeds, never the class returned.
        case  LAYOUT_LAYOUTABOUTYOU: {
          if ("layout/layout_about_you_0".equals(tag)) {
            return new LayoutAboutYouBindingImpl(component, view);
          }
          if ("layout-land/layout_about_you_0".equals(tag)) {
            return new LayoutAboutYouBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_about_you is invalid. Received: " + tag);
        }
        // Two accepted tags, portrait first; any third string, such as a tag from a different
        // layout, reaches the throw below.
        case  LAYOUT_LAYOUTACCOUNTSECITIRY: {
          if ("layout/layout_account_secitiry_0".equals(tag)) {
            return new LayoutAccountSecitiryBindingImpl(component, view);
          }
          if ("layout-land/layout_account_secitiry_0".equals(tag)) {
            return new LayoutAccountSecitiryBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_account_secitiry is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDVEHICLE: {
          if ("layout/layout_add_vehicle_0".equals(tag)) {
            return new LayoutAddVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAGREEMENT: {
          if ("layout/layout_agreement_0".equals(tag)) {
            return new LayoutAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALARMMANAGEMENT: {
          if ("layout/layout_alarm_management_0".equals(tag)) {
            return new LayoutAlarmManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_alarm_management is invalid. Received: " + tag);
        }
        // layout_authentication accepts a portrait and a landscape tag and returns
        // LayoutAuthenticationBindingImpl or LayoutAuthenticationBindingLandImpl to match.
        case  LAYOUT_LAYOUTAUTHENTICATION: {
          if ("layout/layout_authentication_0".equals(tag)) {
            return new LayoutAuthenticationBindingImpl(component, view);
          }
          if ("layout-land/layout_authentication_0".equals(tag)) {
            return new LayoutAuthenticationBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUTOMOTIVESOFTWARE: {
          if ("layout/layout_automotive_software_0".equals(tag)) {
            return new LayoutAutomotiveSoftwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_automotive_software is invalid. Received: " + tag);
        }
        // Same two-tag pattern; both tags come from the one resource ID
        // R.layout.layout_blocked_account, looked up as local number 21.
        case  LAYOUT_LAYOUTBLOCKEDACCOUNT: {
          if ("layout/layout_blocked_account_0".equals(tag)) {
            return new LayoutBlockedAccountBindingImpl(component, view);
          }
          if ("layout-land/layout_blocked_account_0".equals(tag)) {
            return new LayoutBlockedAccountBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_blocked_account is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHOOSEBRITHDAY: {
          if ("layout/layout_choose_brithday_0".equals(tag)) {
            return new LayoutChooseBrithdayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_brithday is invalid. Received: " + tag);
        }
        // Landscape is tested first here; the two binding classes differ, so a tag from the wrong
        // orientation yields the other class rather than an error.
        case  LAYOUT_LAYOUTCHOOSECOMMUNITY: {
          if ("layout-land/layout_choose_community_0".equals(tag)) {
            return new LayoutChooseCommunityBindingLandImpl(component, view);
          }
          if ("layout/layout_choose_community_0".equals(tag)) {
            return new LayoutChooseCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_community is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHOOSEJOB: {
          if ("layout/layout_choose_job_0".equals(tag)) {
            return new LayoutChooseJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_job is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNLOADSOFT: {
          if ("layout/layout_download_soft_0".equals(tag)) {
            return new LayoutDownloadSoftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_download_soft is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDRAFTS: {
          if ("layout/layout_drafts_0".equals(tag)) {
            return new LayoutDraftsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_drafts is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDBACKHOMESCENE: {
          if ("layout/layout_feedback_home_scene_0".equals(tag)) {
            return new LayoutFeedbackHomeSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_home_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDBACKTYPE: {
          if ("layout/layout_feedback_type_0".equals(tag)) {
            return new LayoutFeedbackTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feedback_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLANGUAGECHANGE: {
          if ("layout/layout_language_change_0".equals(tag)) {
            return new LayoutLanguageChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_language_change is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINTENANCE: {
          if ("layout/layout_maintenance_0".equals(tag)) {
            return new LayoutMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_maintenance is invalid. Received: " + tag);
        }
        // layout_medals (31) is distinct from dialog_medals (3), item_medals (8) and item_medals_1
        // (9); each has its own case and its own tag strings, and only this one has a landscape
        // file.
        case  LAYOUT_LAYOUTMEDALS: {
          if ("layout-land/layout_medals_0".equals(tag)) {
            return new LayoutMedalsBindingLandImpl(component, view);
          }
          if ("layout/layout_medals_0".equals(tag)) {
            return new LayoutMedalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_medals is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINECOMMUNITY: {
          if ("layout-land/layout_mine_community_0".equals(tag)) {
            return new LayoutMineCommunityBindingLandImpl(component, view);
          }
          if ("layout/layout_mine_community_0".equals(tag)) {
            return new LayoutMineCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_community is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINEDYNAMIC: {
          if ("layout/layout_mine_dynamic_0".equals(tag)) {
            return new LayoutMineDynamicBindingImpl(component, view);
          }
          if ("layout-land/layout_mine_dynamic_0".equals(tag)) {
            return new LayoutMineDynamicBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_dynamic is invalid. Received: " + tag);
        }
        // Only a portrait tag is accepted, even though layout_mine_dynamic just above accepts two;
        // a "layout-land/" tag for this layout throws.
        case  LAYOUT_LAYOUTMINEDYNAMICLIST: {
          if ("layout/layout_mine_dynamic_list_0".equals(tag)) {
            return new LayoutMineDynamicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_dynamic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINEEMAILVERIFICATION: {
          if ("layout/layout_mine_email_verification_0".equals(tag)) {
            return new LayoutMineEmailVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_email_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINEFOLLOW: {
          if ("layout-land/layout_mine_follow_0".equals(tag)) {
            return new LayoutMineFollowBindingLandImpl(component, view);
          }
          if ("layout/layout_mine_follow_0".equals(tag)) {
            return new LayoutMineFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINELIKED: {
          if ("layout/layout_mine_liked_0".equals(tag)) {
            return new LayoutMineLikedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_liked is invalid. Received: " + tag);
        }
        // layout_mine_reset_pwd accepts two tags and returns the portrait class on the first test
        // or the landscape class on the second.
        case  LAYOUT_LAYOUTMINERESETPWD: {
          if ("layout/layout_mine_reset_pwd_0".equals(tag)) {
            return new LayoutMineResetPwdBindingImpl(component, view);
          }
          if ("layout-land/layout_mine_reset_pwd_0".equals(tag)) {
            return new LayoutMineResetPwdBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_reset_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMINESYSTEMMSG: {
          if ("layout/layout_mine_system_msg_0".equals(tag)) {
            return new LayoutMineSystemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mine_system_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYDEVICE: {
          if ("layout/layout_my_device_0".equals(tag)) {
            return new LayoutMyDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYDEVICESUCC: {
          if ("layout/layout_my_device_succ_0".equals(tag)) {
            return new LayoutMyDeviceSuccBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_device_succ is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYVEHICLE: {
          if ("layout/layout_my_vehicle_0".equals(tag)) {
            return new LayoutMyVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETPWD: {
          if ("layout/layout_set_pwd_0".equals(tag)) {
            return new LayoutSetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_set_pwd is invalid. Received: " + tag);
        }
        // layout_setting accepts its portrait tag first and its landscape tag second; both arrive
        // under local number 44.
        case  LAYOUT_LAYOUTSETTING: {
          if ("layout/layout_setting_0".equals(tag)) {
            return new LayoutSettingBindingImpl(component, view);
          }
          if ("layout-land/layout_setting_0".equals(tag)) {
            return new LayoutSettingBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOP: {
          if ("layout/layout_shop_0".equals(tag)) {
            return new LayoutShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSOFTLIST: {
          if ("layout/layout_soft_list_0".equals(tag)) {
            return new LayoutSoftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_soft_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSYSTEMMSGDETAIL: {
          if ("layout/layout_system_msg_detail_0".equals(tag)) {
            return new LayoutSystemMsgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_system_msg_detail is invalid. Received: " + tag);
        }
        // layout_tab_mine, local number 48, accepts two tags and builds LayoutTabMineBindingImpl
        // or LayoutTabMineBindingLandImpl to match.
        case  LAYOUT_LAYOUTTABMINE: {
          if ("layout/layout_tab_mine_0".equals(tag)) {
            return new LayoutTabMineBindingImpl(component, view);
          }
          if ("layout-land/layout_tab_mine_0".equals(tag)) {
            return new LayoutTabMineBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_MINCENTERITEM: {
          if ("layout/min_center_item_0".equals(tag)) {
            return new MinCenterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for min_center_item is invalid. Received: " + tag);
        }
        // Landscape is tested first for mine_layout_account_settings; the portrait tag reaches the
        // second test.
        case  LAYOUT_MINELAYOUTACCOUNTSETTINGS: {
          if ("layout-land/mine_layout_account_settings_0".equals(tag)) {
            return new MineLayoutAccountSettingsBindingLandImpl(component, view);
          }
          if ("layout/mine_layout_account_settings_0".equals(tag)) {
            return new MineLayoutAccountSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_layout_account_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_OEMADDONDETAILSCENE: {
          if ("layout/oem_add_on_detail_scene_0".equals(tag)) {
            return new OemAddOnDetailSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oem_add_on_detail_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEACCOUNTCANCELLATIONAGREEMENT: {
          if ("layout/scene_account_cancellation_agreement_0".equals(tag)) {
            return new SceneAccountCancellationAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_account_cancellation_agreement is invalid. Received: " + tag);
        }
        // Of the three scene_account_cancellation layouts, only this one accepts a landscape tag;
        // the agreement and last-step cases around it accept one tag each.
        case  LAYOUT_SCENEACCOUNTCANCELLATIONGETVERIFYCODE: {
          if ("layout/scene_account_cancellation_get_verify_code_0".equals(tag)) {
            return new SceneAccountCancellationGetVerifyCodeBindingImpl(component, view);
          }
          if ("layout-land/scene_account_cancellation_get_verify_code_0".equals(tag)) {
            return new SceneAccountCancellationGetVerifyCodeBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_account_cancellation_get_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEACCOUNTCANCELLATIONLASTSTEP: {
          if ("layout/scene_account_cancellation_last_step_0".equals(tag)) {
            return new SceneAccountCancellationLastStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_account_cancellation_last_step is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENECHANGEPSW: {
          if ("layout/scene_change_psw_0".equals(tag)) {
            return new SceneChangePswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_change_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEDEMO: {
          if ("layout/scene_demo_0".equals(tag)) {
            return new SceneDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEDEMOADAPTER: {
          if ("layout/scene_demo_adapter_0".equals(tag)) {
            return new SceneDemoAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_demo_adapter is invalid. Received: " + tag);
        }
        // scene_display_settings accepts two tags, testing landscape first; the binding returned
        // matches the tag's folder prefix.
        case  LAYOUT_SCENEDISPLAYSETTINGS: {
          if ("layout-land/scene_display_settings_0".equals(tag)) {
            return new SceneDisplaySettingsBindingLandImpl(component, view);
          }
          if ("layout/scene_display_settings_0".equals(tag)) {
            return new SceneDisplaySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_display_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEFEEDBACKHISTORY: {
          if ("layout/scene_feedback_history_0".equals(tag)) {
            return new SceneFeedbackHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_feedback_history is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEFORGETPSW: {
          if ("layout/scene_forget_psw_0".equals(tag)) {
            return new SceneForgetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_forget_psw is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEHELP: {
          if ("layout/scene_help_0".equals(tag)) {
            return new SceneHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_help is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEHELPSEARCH: {
          if ("layout/scene_help_search_0".equals(tag)) {
            return new SceneHelpSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_help_search is invalid. Received: " + tag);
        }
        // Worked case for the example above: "layout/scene_login_0" returns SceneLoginBindingImpl
        // on the first test, while "layout-land/scene_login_0" fails it and returns
        // SceneLoginBindingLandImpl on the second.
        case  LAYOUT_SCENELOGIN: {
          if ("layout/scene_login_0".equals(tag)) {
            return new SceneLoginBindingImpl(component, view);
          }
          if ("layout-land/scene_login_0".equals(tag)) {
            return new SceneLoginBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_login is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEOEMADDON: {
          if ("layout/scene_oem_add_on_0".equals(tag)) {
            return new SceneOemAddOnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_oem_add_on is invalid. Received: " + tag);
        }
        // scene_register accepts two tags, testing landscape first, and is the last layout in the
        // switch with a landscape file.
        case  LAYOUT_SCENEREGISTER: {
          if ("layout-land/scene_register_0".equals(tag)) {
            return new SceneRegisterBindingLandImpl(component, view);
          }
          if ("layout/scene_register_0".equals(tag)) {
            return new SceneRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_register is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPHOTLISTITEM: {
          if ("layout/shop_hot_list_item_0".equals(tag)) {
            return new ShopHotListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_hot_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPMIANSOFTSELECT: {
          if ("layout/shop_mian_soft_select_0".equals(tag)) {
            return new ShopMianSoftSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_mian_soft_select is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPRECYCLERVIEWBANNERITEM: {
          if ("layout/shop_recyclerview_banner_item_0".equals(tag)) {
            return new ShopRecyclerviewBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_recyclerview_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPSOFTLISTITEM: {
          if ("layout/shop_soft_list_item_0".equals(tag)) {
            return new ShopSoftListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_soft_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SNREGISTERFRAGMENT: {
          if ("layout/sn_register_fragment_0".equals(tag)) {
            return new SnRegisterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sn_register_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSCENE: {
          if ("layout/test_scene_0".equals(tag)) {
            return new TestSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_THINKSTOREICONTOP: {
          if ("layout/thinkstore_icon_top_0".equals(tag)) {
            return new ThinkstoreIconTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thinkstore_icon_top is invalid. Received: " + tag);
        }
        // Case for the highest local number, 73; like the other single-file layouts it accepts one
        // tag.
        case  LAYOUT_THINKSTORESOFTBUY: {
          if ("layout/thinkstore_soft_buy_0".equals(tag)) {
            return new ThinkstoreSoftBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thinkstore_soft_buy is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, since every case above returns or throws.
    return null;
  }

  /**
   * Variant for a root made of several views. It returns null for a null or empty array and for an
   * unknown layout. For a known layout it reads only the first view's tag and throws
   * RuntimeException when that tag is null; otherwise it still returns null, as it holds no
   * per-layout cases. So for this module's layouts a non-null result never comes from this
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before any element is read, so views[0] below is only reached when the array has at
    // least one element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout is not one of this module's and
    // the tag is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is examined; later elements of views are not read by this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned on every path that does not throw, whatever the first view's tag holds.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a root-view tag string into a layout resource
   * ID. A null tag returns 0 without touching the map, and any string not in InnerLayoutIdLookup
   * also returns 0. Example: "layout/scene_login_0" and "layout-land/scene_login_0" both give
   * R.layout.scene_login, while "layout/scene_login_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a miss gives null; the conditional turns that into 0 and a
    // hit is unboxed into the resource ID.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable number into its name via InnerBrLookup. Numbers 0 to 17 give a name;
   * any other number gives null, because SparseArray.get returns null for a missing key and the
   * result is returned unchanged. Example: 8 gives "isEngineer", 17 gives "user" and 18 gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call holding new instances of twelve mappers from other packages,
   * in the order added. The initial capacity of 12 matches the twelve adds, so the list does not
   * grow while filling. The first entry is the base-adapters mapper shipped with the AndroidX data
   * binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // Nothing here is cached, so two calls return different lists holding different mapper
    // objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.elm327.DataBinderMapperImpl());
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

  /**
   * Binding variable numbers to names: 18 entries for 0 to 17 with no gaps, matching the initial
   * capacity of 18. Entry 0 holds "_all" and the rest follow the alphabetical order of the names,
   * so a lookup by number gives the name placed at that position.
   */
  public static class InnerBrLookup {
    /**
     * Package-private and static, so convertBrIdToString reads the one table filled below, shared
     * by every mapper instance.
     */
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

    /**
     * The private constructor keeps the class from being instantiated; it serves only as a holder
     * for the static table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Root-view tag strings to layout resource IDs, read by getLayoutId. Each key is
   * "layout/<name>_0", or "layout-land/<name>_0" for a landscape file. There are 92 entries, 73
   * portrait tags plus 19 landscape tags, matching the initial capacity. The keys mirror the
   * strings tested in getDataBinder, and both tags of a two-file layout map to the same resource
   * ID.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap keys are unique, so if a tag were put twice the later resource ID would replace the
     * earlier one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(92);

    static {
      sKeys.put("layout/activity_fca_0", R.layout.activity_fca);
      sKeys.put("layout/activity_scan_code_0", R.layout.activity_scan_code);
      sKeys.put("layout/dialog_medals_0", R.layout.dialog_medals);
      sKeys.put("layout/head_thinkstore_top_0", R.layout.head_thinkstore_top);
      sKeys.put("layout/item_blocked_0", R.layout.item_blocked);
      sKeys.put("layout/item_following_0", R.layout.item_following);
      sKeys.put("layout/item_job_tag_0", R.layout.item_job_tag);
      sKeys.put("layout/item_medals_0", R.layout.item_medals);
      sKeys.put("layout/item_medals_1_0", R.layout.item_medals_1);
      sKeys.put("layout/item_mine_liked_0", R.layout.item_mine_liked);
      // First landscape entry: both item_social_media tags map to the one
      // R.layout.item_social_media, so getLayoutId's result does not reveal orientation; only
      // getDataBinder, which compares the tag itself, chooses between the two binding classes.
      sKeys.put("layout-land/item_social_media_0", R.layout.item_social_media);
      sKeys.put("layout/item_social_media_0", R.layout.item_social_media);
      sKeys.put("layout/item_soft_download_0", R.layout.item_soft_download);
      sKeys.put("layout-land/layout_about_scene_0", R.layout.layout_about_scene);
      sKeys.put("layout/layout_about_scene_0", R.layout.layout_about_scene);
      sKeys.put("layout/layout_about_you_0", R.layout.layout_about_you);
      sKeys.put("layout-land/layout_about_you_0", R.layout.layout_about_you);
      sKeys.put("layout/layout_account_secitiry_0", R.layout.layout_account_secitiry);
      sKeys.put("layout-land/layout_account_secitiry_0", R.layout.layout_account_secitiry);
      sKeys.put("layout/layout_add_vehicle_0", R.layout.layout_add_vehicle);
      sKeys.put("layout/layout_agreement_0", R.layout.layout_agreement);
      sKeys.put("layout/layout_alarm_management_0", R.layout.layout_alarm_management);
      sKeys.put("layout/layout_authentication_0", R.layout.layout_authentication);
      sKeys.put("layout-land/layout_authentication_0", R.layout.layout_authentication);
      sKeys.put("layout/layout_automotive_software_0", R.layout.layout_automotive_software);
      sKeys.put("layout/layout_blocked_account_0", R.layout.layout_blocked_account);
      sKeys.put("layout-land/layout_blocked_account_0", R.layout.layout_blocked_account);
      sKeys.put("layout/layout_choose_brithday_0", R.layout.layout_choose_brithday);
      sKeys.put("layout-land/layout_choose_community_0", R.layout.layout_choose_community);
      sKeys.put("layout/layout_choose_community_0", R.layout.layout_choose_community);
      sKeys.put("layout/layout_choose_job_0", R.layout.layout_choose_job);
      sKeys.put("layout/layout_download_soft_0", R.layout.layout_download_soft);
      sKeys.put("layout/layout_drafts_0", R.layout.layout_drafts);
      sKeys.put("layout/layout_feedback_home_scene_0", R.layout.layout_feedback_home_scene);
      sKeys.put("layout/layout_feedback_type_0", R.layout.layout_feedback_type);
      sKeys.put("layout/layout_language_change_0", R.layout.layout_language_change);
      sKeys.put("layout/layout_maintenance_0", R.layout.layout_maintenance);
      sKeys.put("layout-land/layout_medals_0", R.layout.layout_medals);
      sKeys.put("layout/layout_medals_0", R.layout.layout_medals);
      sKeys.put("layout-land/layout_mine_community_0", R.layout.layout_mine_community);
      sKeys.put("layout/layout_mine_community_0", R.layout.layout_mine_community);
      sKeys.put("layout/layout_mine_dynamic_0", R.layout.layout_mine_dynamic);
      sKeys.put("layout-land/layout_mine_dynamic_0", R.layout.layout_mine_dynamic);
      sKeys.put("layout/layout_mine_dynamic_list_0", R.layout.layout_mine_dynamic_list);
      sKeys.put("layout/layout_mine_email_verification_0", R.layout.layout_mine_email_verification);
      sKeys.put("layout-land/layout_mine_follow_0", R.layout.layout_mine_follow);
      sKeys.put("layout/layout_mine_follow_0", R.layout.layout_mine_follow);
      sKeys.put("layout/layout_mine_liked_0", R.layout.layout_mine_liked);
      sKeys.put("layout/layout_mine_reset_pwd_0", R.layout.layout_mine_reset_pwd);
      sKeys.put("layout-land/layout_mine_reset_pwd_0", R.layout.layout_mine_reset_pwd);
      sKeys.put("layout/layout_mine_system_msg_0", R.layout.layout_mine_system_msg);
      sKeys.put("layout/layout_my_device_0", R.layout.layout_my_device);
      sKeys.put("layout/layout_my_device_succ_0", R.layout.layout_my_device_succ);
      sKeys.put("layout/layout_my_vehicle_0", R.layout.layout_my_vehicle);
      sKeys.put("layout/layout_set_pwd_0", R.layout.layout_set_pwd);
      sKeys.put("layout/layout_setting_0", R.layout.layout_setting);
      sKeys.put("layout-land/layout_setting_0", R.layout.layout_setting);
      sKeys.put("layout/layout_shop_0", R.layout.layout_shop);
      sKeys.put("layout/layout_soft_list_0", R.layout.layout_soft_list);
      sKeys.put("layout/layout_system_msg_detail_0", R.layout.layout_system_msg_detail);
      sKeys.put("layout/layout_tab_mine_0", R.layout.layout_tab_mine);
      sKeys.put("layout-land/layout_tab_mine_0", R.layout.layout_tab_mine);
      sKeys.put("layout/min_center_item_0", R.layout.min_center_item);
      sKeys.put("layout-land/mine_layout_account_settings_0", R.layout.mine_layout_account_settings);
      sKeys.put("layout/mine_layout_account_settings_0", R.layout.mine_layout_account_settings);
      sKeys.put("layout/oem_add_on_detail_scene_0", R.layout.oem_add_on_detail_scene);
      sKeys.put("layout/scene_account_cancellation_agreement_0", R.layout.scene_account_cancellation_agreement);
      sKeys.put("layout/scene_account_cancellation_get_verify_code_0", R.layout.scene_account_cancellation_get_verify_code);
      sKeys.put("layout-land/scene_account_cancellation_get_verify_code_0", R.layout.scene_account_cancellation_get_verify_code);
      sKeys.put("layout/scene_account_cancellation_last_step_0", R.layout.scene_account_cancellation_last_step);
      sKeys.put("layout/scene_change_psw_0", R.layout.scene_change_psw);
      sKeys.put("layout/scene_demo_0", R.layout.scene_demo);
      sKeys.put("layout/scene_demo_adapter_0", R.layout.scene_demo_adapter);
      sKeys.put("layout-land/scene_display_settings_0", R.layout.scene_display_settings);
      sKeys.put("layout/scene_display_settings_0", R.layout.scene_display_settings);
      sKeys.put("layout/scene_feedback_history_0", R.layout.scene_feedback_history);
      sKeys.put("layout/scene_forget_psw_0", R.layout.scene_forget_psw);
      sKeys.put("layout/scene_help_0", R.layout.scene_help);
      sKeys.put("layout/scene_help_search_0", R.layout.scene_help_search);
      sKeys.put("layout/scene_login_0", R.layout.scene_login);
      sKeys.put("layout-land/scene_login_0", R.layout.scene_login);
      sKeys.put("layout/scene_oem_add_on_0", R.layout.scene_oem_add_on);
      sKeys.put("layout-land/scene_register_0", R.layout.scene_register);
      sKeys.put("layout/scene_register_0", R.layout.scene_register);
      sKeys.put("layout/shop_hot_list_item_0", R.layout.shop_hot_list_item);
      sKeys.put("layout/shop_mian_soft_select_0", R.layout.shop_mian_soft_select);
      sKeys.put("layout/shop_recyclerview_banner_item_0", R.layout.shop_recyclerview_banner_item);
      sKeys.put("layout/shop_soft_list_item_0", R.layout.shop_soft_list_item);
      sKeys.put("layout/sn_register_fragment_0", R.layout.sn_register_fragment);
      sKeys.put("layout/test_scene_0", R.layout.test_scene);
      sKeys.put("layout/thinkstore_icon_top_0", R.layout.thinkstore_icon_top);
      // Last of the 92 puts; a new layout's tag or tags must be added here as well as in
      // getDataBinder, or getLayoutId returns 0 for it.
      sKeys.put("layout/thinkstore_soft_buy_0", R.layout.thinkstore_soft_buy);
    }

    /**
     * As in InnerBrLookup, the private constructor leaves the class usable only through its static
     * sKeys table.
     */
    private InnerLayoutIdLookup() {}
  }
}
