/*
 * Maps the data-binding layouts of this package to their binding classes, and maps tags and
 * property ids back to layouts and names. A static SparseIntArray turns each R.layout id into a
 * small local constant. getDataBinder switches on that constant, then on the root view's tag
 * string, to pick a portrait binding class or, for nineteen layouts, a separate landscape one.
 * getLayoutId runs the reverse lookup from tag string to R.layout id through InnerLayoutIdLookup,
 * and convertBrIdToString turns a property id into its name through InnerBrLookup.
 * collectDependencies lists the mappers of other packages, and the lookups here answer null or 0
 * for ids they do not hold, so those layouts can be resolved elsewhere.
 */
package com.evtavo.home_bbs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.home_bbs.databinding.ItemAssessmentTaskBindingImpl;
import com.evtavo.home_bbs.databinding.ItemCommunityBlockListBindingImpl;
import com.evtavo.home_bbs.databinding.ItemCommunityDynamicBindingImpl;
import com.evtavo.home_bbs.databinding.ItemCommunityDynamicImageBindingImpl;
import com.evtavo.home_bbs.databinding.ItemCommunityPersonnelBindingImpl;
import com.evtavo.home_bbs.databinding.ItemCreateCommunityBindingImpl;
import com.evtavo.home_bbs.databinding.ItemCreateCommunityBindingLandImpl;
import com.evtavo.home_bbs.databinding.ItemSystemNotificationBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCommodityBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityAssessmentBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityAssessmentBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityBlockListBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityDynamicBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityDynamicBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityEditBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityEditBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityIntroductionEditBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityIntroductionEditBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityManagerBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityManagerBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityMandatesBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityPersonnelBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityPersonnelBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunitySynopsisBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunitySynopsisBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutCommunityTaskBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCreateCommunalBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCreateCommunalBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutCreateCommunalStyleBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutCreateCommunalStyleBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutDynamicBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutDynamicBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutDynamicDetailsBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutDynamicDetailsBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutDynamicRichEditorDetailsBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutDynamicRichEditorDetailsBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutFmBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutHotTopicsBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutIntegralBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutIntegralBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutLikesListBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutLikesListBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutMyQuantumBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutPublishBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutPublishBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutPublishForEditBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutRankingsBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutSearchBbsBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutSearchBbsBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutSearchBbsDetailsBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutSearchUsersBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutStoreDetailsBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutTabBbsHomeBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutTabBbsHomeBindingLandImpl;
import com.evtavo.home_bbs.databinding.LayoutTabCommunityBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutTabDynamicBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutTabFollowBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutTabRankingsBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutTopicDetailBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutVideoDynamicDetailsBindingImpl;
import com.evtavo.home_bbs.databinding.LayoutVideoDynamicDetailsBindingLandImpl;
import com.evtavo.home_bbs.databinding.ScenePublishRichEidtor1BindingImpl;
import com.evtavo.home_bbs.databinding.ScenePublishRichEidtorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and filled once by a static initializer when the
 * class loads, so all instances share the same lookups and nothing is built per call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run densely from 1 to 45, one per layout resource, and 0 is never used.
   * SparseIntArray.get returns 0 for a key that was never put, so getDataBinder can treat 0 as
   * "not this package's layout". Adding a layout needs four matching edits: a new constant, a put
   * in the static block, a switch case, and its tag entries in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ITEMASSESSMENTTASK = 1;

  private static final int LAYOUT_ITEMCOMMUNITYBLOCKLIST = 2;

  private static final int LAYOUT_ITEMCOMMUNITYDYNAMIC = 3;

  private static final int LAYOUT_ITEMCOMMUNITYDYNAMICIMAGE = 4;

  private static final int LAYOUT_ITEMCOMMUNITYPERSONNEL = 5;

  private static final int LAYOUT_ITEMCREATECOMMUNITY = 6;

  private static final int LAYOUT_ITEMSYSTEMNOTIFICATION = 7;

  private static final int LAYOUT_LAYOUTCOMMODITY = 8;

  private static final int LAYOUT_LAYOUTCOMMUNITY = 9;

  private static final int LAYOUT_LAYOUTCOMMUNITYASSESSMENT = 10;

  private static final int LAYOUT_LAYOUTCOMMUNITYBLOCKLIST = 11;

  private static final int LAYOUT_LAYOUTCOMMUNITYDYNAMIC = 12;

  private static final int LAYOUT_LAYOUTCOMMUNITYEDIT = 13;

  private static final int LAYOUT_LAYOUTCOMMUNITYINTRODUCTIONEDIT = 14;

  private static final int LAYOUT_LAYOUTCOMMUNITYMANAGER = 15;

  private static final int LAYOUT_LAYOUTCOMMUNITYMANDATES = 16;

  private static final int LAYOUT_LAYOUTCOMMUNITYPERSONNEL = 17;

  private static final int LAYOUT_LAYOUTCOMMUNITYSYNOPSIS = 18;

  private static final int LAYOUT_LAYOUTCOMMUNITYTASK = 19;

  private static final int LAYOUT_LAYOUTCREATECOMMUNAL = 20;

  private static final int LAYOUT_LAYOUTCREATECOMMUNALSTYLE = 21;

  private static final int LAYOUT_LAYOUTDYNAMIC = 22;

  private static final int LAYOUT_LAYOUTDYNAMICDETAILS = 23;

  private static final int LAYOUT_LAYOUTDYNAMICRICHEDITORDETAILS = 24;

  private static final int LAYOUT_LAYOUTFM = 25;

  private static final int LAYOUT_LAYOUTHOTTOPICS = 26;

  private static final int LAYOUT_LAYOUTINTEGRAL = 27;

  private static final int LAYOUT_LAYOUTLIKESLIST = 28;

  private static final int LAYOUT_LAYOUTMYQUANTUM = 29;

  private static final int LAYOUT_LAYOUTPUBLISH = 30;

  private static final int LAYOUT_LAYOUTPUBLISHFOREDIT = 31;

  private static final int LAYOUT_LAYOUTRANKINGS = 32;

  private static final int LAYOUT_LAYOUTSEARCHBBS = 33;

  private static final int LAYOUT_LAYOUTSEARCHBBSDETAILS = 34;

  private static final int LAYOUT_LAYOUTSEARCHUSERS = 35;

  private static final int LAYOUT_LAYOUTSTOREDETAILS = 36;

  private static final int LAYOUT_LAYOUTTABBBSHOME = 37;

  private static final int LAYOUT_LAYOUTTABCOMMUNITY = 38;

  private static final int LAYOUT_LAYOUTTABDYNAMIC = 39;

  private static final int LAYOUT_LAYOUTTABFOLLOW = 40;

  private static final int LAYOUT_LAYOUTTABRANKINGS = 41;

  private static final int LAYOUT_LAYOUTTOPICDETAIL = 42;

  private static final int LAYOUT_LAYOUTVIDEODYNAMICDETAILS = 43;

  private static final int LAYOUT_SCENEPUBLISHRICHEIDTOR = 44;

  private static final int LAYOUT_SCENEPUBLISHRICHEIDTOR1 = 45;

  /**
   * Sized for the 45 layouts put below. Keys are R.layout resource ids and values are the
   * constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each put pairs one layout resource with its constant. If a layout is missing here,
    // getDataBinder returns null for it even when a switch case exists, because the lookup yields
    // 0 and the switch is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_assessment_task, LAYOUT_ITEMASSESSMENTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_block_list, LAYOUT_ITEMCOMMUNITYBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_dynamic, LAYOUT_ITEMCOMMUNITYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_dynamic_image, LAYOUT_ITEMCOMMUNITYDYNAMICIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community_personnel, LAYOUT_ITEMCOMMUNITYPERSONNEL);
    // item_create_community gets a single key even though it has a landscape variant. Both
    // variants share one R.layout id, so the choice between them is made later from the view tag,
    // not in this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_community, LAYOUT_ITEMCREATECOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_notification, LAYOUT_ITEMSYSTEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_commodity, LAYOUT_LAYOUTCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community, LAYOUT_LAYOUTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_assessment, LAYOUT_LAYOUTCOMMUNITYASSESSMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_block_list, LAYOUT_LAYOUTCOMMUNITYBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_dynamic, LAYOUT_LAYOUTCOMMUNITYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_edit, LAYOUT_LAYOUTCOMMUNITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_introduction_edit, LAYOUT_LAYOUTCOMMUNITYINTRODUCTIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_manager, LAYOUT_LAYOUTCOMMUNITYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_mandates, LAYOUT_LAYOUTCOMMUNITYMANDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_personnel, LAYOUT_LAYOUTCOMMUNITYPERSONNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_synopsis, LAYOUT_LAYOUTCOMMUNITYSYNOPSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_community_task, LAYOUT_LAYOUTCOMMUNITYTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_create_communal, LAYOUT_LAYOUTCREATECOMMUNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_create_communal_style, LAYOUT_LAYOUTCREATECOMMUNALSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic, LAYOUT_LAYOUTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_details, LAYOUT_LAYOUTDYNAMICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dynamic_rich_editor_details, LAYOUT_LAYOUTDYNAMICRICHEDITORDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fm, LAYOUT_LAYOUTFM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_hot_topics, LAYOUT_LAYOUTHOTTOPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_integral, LAYOUT_LAYOUTINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_likes_list, LAYOUT_LAYOUTLIKESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_my_quantum, LAYOUT_LAYOUTMYQUANTUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_publish, LAYOUT_LAYOUTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_publish_for_edit, LAYOUT_LAYOUTPUBLISHFOREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rankings, LAYOUT_LAYOUTRANKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_bbs, LAYOUT_LAYOUTSEARCHBBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_bbs_details, LAYOUT_LAYOUTSEARCHBBSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_users, LAYOUT_LAYOUTSEARCHUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_store_details, LAYOUT_LAYOUTSTOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_bbs_home, LAYOUT_LAYOUTTABBBSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_community, LAYOUT_LAYOUTTABCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_dynamic, LAYOUT_LAYOUTTABDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_follow, LAYOUT_LAYOUTTABFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_rankings, LAYOUT_LAYOUTTABRANKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_topic_detail, LAYOUT_LAYOUTTOPICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_dynamic_details, LAYOUT_LAYOUTVIDEODYNAMICDETAILS);
    // The two scene_publish_rich_eidtor layouts are separate resources with separate constants, 44
    // and 45, and each has only a portrait tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_publish_rich_eidtor, LAYOUT_SCENEPUBLISHRICHEIDTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scene_publish_rich_eidtor1, LAYOUT_SCENEPUBLISHRICHEIDTOR1);
  }

  /**
   * Returns the mappers of the packages this one builds on, so a layout or property id unknown
   * here can be resolved by one of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on each call. It holds eleven mappers, starting with the data-binding
    // base adapters mapper, and the capacity of 11 matches the number of adds, so the list does
    // not grow while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.dashboard.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.elm327.DataBinderMapperImpl());
    result.add(new com.welderen.mall.DataBinderMapperImpl());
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
   * Builds the binding object for an inflated root view in three steps: R.layout id to local
   * constant, constant to case, and tag string to concrete class. Example: for
   * R.layout.layout_publish the lookup gives 30. A root tagged "layout-land/layout_publish_0" then
   * yields LayoutPublishBindingLandImpl, and one tagged "layout/layout_publish_0" yields
   * LayoutPublishBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another package is not a key here, so get yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this package's layouts pass this test. For any other layout the method goes straight to
    // the final return null without reading the view at all.
    if(localizedLayoutId > 0) {
      // The tag is the only thing that tells portrait and landscape variants apart, because both
      // variants share one R.layout id. It names the resource folder and the layout, as in
      // "layout-land/layout_integral_0".
      final Object tag = view.getTag();
      if(tag == null) {
        // With no tag, no binding class can be chosen for the view. This case raises a
        // RuntimeException, while a tag that is present but wrong raises the
        // IllegalArgumentException used in the cases below.
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 45 has a case here, and each case either returns a binding or
      // throws. Control therefore never falls past the switch for a layout that passed the test
      // above.
      switch(localizedLayoutId) {
        // A single-variant layout accepts exactly one tag. Any other value, for example a tag
        // belonging to a different layout, ends in an IllegalArgumentException whose message
        // includes the tag received.
        case  LAYOUT_ITEMASSESSMENTTASK: {
          if ("layout/item_assessment_task_0".equals(tag)) {
            return new ItemAssessmentTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assessment_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYBLOCKLIST: {
          if ("layout/item_community_block_list_0".equals(tag)) {
            return new ItemCommunityBlockListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_block_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYDYNAMIC: {
          if ("layout/item_community_dynamic_0".equals(tag)) {
            return new ItemCommunityDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYDYNAMICIMAGE: {
          if ("layout/item_community_dynamic_image_0".equals(tag)) {
            return new ItemCommunityDynamicImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_dynamic_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYPERSONNEL: {
          if ("layout/item_community_personnel_0".equals(tag)) {
            return new ItemCommunityPersonnelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_personnel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATECOMMUNITY: {
          // The landscape tag is tested first here. Both tests use exact equals on two distinct
          // strings, so at most one can match and swapping their order does not change the result.
          if ("layout-land/item_create_community_0".equals(tag)) {
            return new ItemCreateCommunityBindingLandImpl(component, view);
          }
          if ("layout/item_create_community_0".equals(tag)) {
            return new ItemCreateCommunityBindingImpl(component, view);
          }
          // Reached when the tag matches neither variant. Example:
          // "layout/item_community_dynamic_0" passed together with the item_create_community id.
          throw new IllegalArgumentException("The tag for item_create_community is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMNOTIFICATION: {
          if ("layout/item_system_notification_0".equals(tag)) {
            return new ItemSystemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMODITY: {
          if ("layout/layout_commodity_0".equals(tag)) {
            return new LayoutCommodityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_commodity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMUNITY: {
          if ("layout/layout_community_0".equals(tag)) {
            return new LayoutCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMUNITYASSESSMENT: {
          // Follows the same two-tag pattern as item_create_community: the landscape test, then
          // the portrait test, then the exception.
          if ("layout-land/layout_community_assessment_0".equals(tag)) {
            return new LayoutCommunityAssessmentBindingLandImpl(component, view);
          }
          if ("layout/layout_community_assessment_0".equals(tag)) {
            return new LayoutCommunityAssessmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_assessment is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMUNITYBLOCKLIST: {
          if ("layout/layout_community_block_list_0".equals(tag)) {
            return new LayoutCommunityBlockListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_block_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMUNITYDYNAMIC: {
          if ("layout-land/layout_community_dynamic_0".equals(tag)) {
            return new LayoutCommunityDynamicBindingLandImpl(component, view);
          }
          if ("layout/layout_community_dynamic_0".equals(tag)) {
            return new LayoutCommunityDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMUNITYEDIT: {
          if ("layout-land/layout_community_edit_0".equals(tag)) {
            return new LayoutCommunityEditBindingLandImpl(component, view);
          }
          if ("layout/layout_community_edit_0".equals(tag)) {
            return new LayoutCommunityEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMUNITYINTRODUCTIONEDIT: {
          if ("layout-land/layout_community_introduction_edit_0".equals(tag)) {
            return new LayoutCommunityIntroductionEditBindingLandImpl(component, view);
          }
          if ("layout/layout_community_introduction_edit_0".equals(tag)) {
            return new LayoutCommunityIntroductionEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_introduction_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMUNITYMANAGER: {
          if ("layout-land/layout_community_manager_0".equals(tag)) {
            return new LayoutCommunityManagerBindingLandImpl(component, view);
          }
          if ("layout/layout_community_manager_0".equals(tag)) {
            return new LayoutCommunityManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMUNITYMANDATES: {
          if ("layout/layout_community_mandates_0".equals(tag)) {
            return new LayoutCommunityMandatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_mandates is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMUNITYPERSONNEL: {
          if ("layout-land/layout_community_personnel_0".equals(tag)) {
            return new LayoutCommunityPersonnelBindingLandImpl(component, view);
          }
          if ("layout/layout_community_personnel_0".equals(tag)) {
            return new LayoutCommunityPersonnelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_personnel is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMUNITYSYNOPSIS: {
          if ("layout-land/layout_community_synopsis_0".equals(tag)) {
            return new LayoutCommunitySynopsisBindingLandImpl(component, view);
          }
          if ("layout/layout_community_synopsis_0".equals(tag)) {
            return new LayoutCommunitySynopsisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_synopsis is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMUNITYTASK: {
          if ("layout/layout_community_task_0".equals(tag)) {
            return new LayoutCommunityTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_community_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCREATECOMMUNAL: {
          if ("layout-land/layout_create_communal_0".equals(tag)) {
            return new LayoutCreateCommunalBindingLandImpl(component, view);
          }
          if ("layout/layout_create_communal_0".equals(tag)) {
            return new LayoutCreateCommunalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_create_communal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCREATECOMMUNALSTYLE: {
          if ("layout-land/layout_create_communal_style_0".equals(tag)) {
            return new LayoutCreateCommunalStyleBindingLandImpl(component, view);
          }
          if ("layout/layout_create_communal_style_0".equals(tag)) {
            return new LayoutCreateCommunalStyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_create_communal_style is invalid. Received: " + tag);
        }
        // Here the portrait tag is tested before the landscape one. As in the other two-variant
        // cases only exact equality matters, so either order gives the same class for a given tag.
        case  LAYOUT_LAYOUTDYNAMIC: {
          if ("layout/layout_dynamic_0".equals(tag)) {
            return new LayoutDynamicBindingImpl(component, view);
          }
          if ("layout-land/layout_dynamic_0".equals(tag)) {
            return new LayoutDynamicBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDYNAMICDETAILS: {
          if ("layout-land/layout_dynamic_details_0".equals(tag)) {
            return new LayoutDynamicDetailsBindingLandImpl(component, view);
          }
          if ("layout/layout_dynamic_details_0".equals(tag)) {
            return new LayoutDynamicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dynamic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDYNAMICRICHEDITORDETAILS: {
          if ("layout-land/layout_dynamic_rich_editor_details_0".equals(tag)) {
            return new LayoutDynamicRichEditorDetailsBindingLandImpl(component, view);
          }
          if ("layout/layout_dynamic_rich_editor_details_0".equals(tag)) {
            return new LayoutDynamicRichEditorDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dynamic_rich_editor_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFM: {
          if ("layout/layout_fm_0".equals(tag)) {
            return new LayoutFmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_fm is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOTTOPICS: {
          if ("layout/layout_hot_topics_0".equals(tag)) {
            return new LayoutHotTopicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_hot_topics is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINTEGRAL: {
          if ("layout-land/layout_integral_0".equals(tag)) {
            return new LayoutIntegralBindingLandImpl(component, view);
          }
          if ("layout/layout_integral_0".equals(tag)) {
            return new LayoutIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_integral is invalid. Received: " + tag);
        }
        // likes_list, search_bbs, tab_bbs_home and video_dynamic_details also test portrait first.
        // Keep both tests when editing: with one removed, views inflated from that variant would
        // reach the throw.
        case  LAYOUT_LAYOUTLIKESLIST: {
          if ("layout/layout_likes_list_0".equals(tag)) {
            return new LayoutLikesListBindingImpl(component, view);
          }
          if ("layout-land/layout_likes_list_0".equals(tag)) {
            return new LayoutLikesListBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_likes_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMYQUANTUM: {
          if ("layout/layout_my_quantum_0".equals(tag)) {
            return new LayoutMyQuantumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_my_quantum is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPUBLISH: {
          if ("layout-land/layout_publish_0".equals(tag)) {
            return new LayoutPublishBindingLandImpl(component, view);
          }
          if ("layout/layout_publish_0".equals(tag)) {
            return new LayoutPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPUBLISHFOREDIT: {
          if ("layout/layout_publish_for_edit_0".equals(tag)) {
            return new LayoutPublishForEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_publish_for_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRANKINGS: {
          if ("layout/layout_rankings_0".equals(tag)) {
            return new LayoutRankingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rankings is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHBBS: {
          if ("layout/layout_search_bbs_0".equals(tag)) {
            return new LayoutSearchBbsBindingImpl(component, view);
          }
          if ("layout-land/layout_search_bbs_0".equals(tag)) {
            return new LayoutSearchBbsBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_bbs is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHBBSDETAILS: {
          if ("layout/layout_search_bbs_details_0".equals(tag)) {
            return new LayoutSearchBbsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_bbs_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHUSERS: {
          if ("layout/layout_search_users_0".equals(tag)) {
            return new LayoutSearchUsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_users is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTOREDETAILS: {
          if ("layout/layout_store_details_0".equals(tag)) {
            return new LayoutStoreDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_store_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABBBSHOME: {
          if ("layout/layout_tab_bbs_home_0".equals(tag)) {
            return new LayoutTabBbsHomeBindingImpl(component, view);
          }
          if ("layout-land/layout_tab_bbs_home_0".equals(tag)) {
            return new LayoutTabBbsHomeBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_bbs_home is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABCOMMUNITY: {
          if ("layout/layout_tab_community_0".equals(tag)) {
            return new LayoutTabCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_community is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABDYNAMIC: {
          if ("layout/layout_tab_dynamic_0".equals(tag)) {
            return new LayoutTabDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABFOLLOW: {
          if ("layout/layout_tab_follow_0".equals(tag)) {
            return new LayoutTabFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABRANKINGS: {
          if ("layout/layout_tab_rankings_0".equals(tag)) {
            return new LayoutTabRankingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_rankings is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPICDETAIL: {
          if ("layout/layout_topic_detail_0".equals(tag)) {
            return new LayoutTopicDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_topic_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEODYNAMICDETAILS: {
          if ("layout/layout_video_dynamic_details_0".equals(tag)) {
            return new LayoutVideoDynamicDetailsBindingImpl(component, view);
          }
          if ("layout-land/layout_video_dynamic_details_0".equals(tag)) {
            return new LayoutVideoDynamicDetailsBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_dynamic_details is invalid. Received: " + tag);
        }
        // Tag comparison is exact and case-sensitive. "layout/scene_publish_rich_eidtor_0"
        // therefore matches only this case and never the eidtor1 case below, whose tag differs by
        // the trailing 1.
        case  LAYOUT_SCENEPUBLISHRICHEIDTOR: {
          if ("layout/scene_publish_rich_eidtor_0".equals(tag)) {
            return new ScenePublishRichEidtorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_publish_rich_eidtor is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENEPUBLISHRICHEIDTOR1: {
          if ("layout/scene_publish_rich_eidtor1_0".equals(tag)) {
            return new ScenePublishRichEidtor1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scene_publish_rich_eidtor1 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP. Null means this mapper does
    // not own the layout, unlike the exceptions above, which mean it owns the layout but the
    // view's tag does not fit.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by turning a root view tag into its R.layout id. The
   * layout and layout-land tags of a variant pair both give the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before any lookup. 0 is also the result for an unknown tag, so a caller
    // cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout-land/layout_integral_0" and "layout/layout_integral_0" both give
    // R.layout.layout_integral. A tag not in the table gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a miss is turned into 0
    // before the value is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding property id in InnerBrLookup. Ids 0 to 16 return their names; for example,
   * 16 gives "user" and 8 gives "itemUiState". Any other id returns null, because SparseArray.get
   * returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Handles a layout whose root is several views, taking the tag from the first view. A null or
   * empty array returns null before any lookup, so views[0] is read only when at least one view
   * exists.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-constant step as in the single-view overload, where 0 means the layout does
    // not belong to this package.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The first view carries the layout tag
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws, just as in the single-view overload.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all input that
    // gets past the tag check.
    return null;
  }

  /**
   * Maps binding property ids to the property names used in layouts. Every instance shares the
   * table, and it is filled once at class load.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 17 equals the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 is the library's "_all" entry, which stands for all properties. The remaining names
      // follow in alphabetical order from id 1.
      sKeys.put(0, "_all");
      // Ids are dense from 0 to 16 with no gaps, so every id in that range has a name.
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
     * The private constructor stops instances from being made; only the static table is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps tag strings to R.layout ids and is read by getLayoutId. It holds 64 entries, 45 portrait
   * tags and 19 landscape tags, and each landscape tag shares its portrait layout's id.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings, so lookups are case-sensitive and need the folder prefix and
     * the trailing _0 just as written.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      // Each key here must equal, character for character, the string tested in the matching
      // getDataBinder case. If a tag is in one place but not the other, getLayoutId could find a
      // layout that getDataBinder then rejects, or the reverse.
      sKeys.put("layout/item_assessment_task_0", R.layout.item_assessment_task);
      sKeys.put("layout/item_community_block_list_0", R.layout.item_community_block_list);
      sKeys.put("layout/item_community_dynamic_0", R.layout.item_community_dynamic);
      sKeys.put("layout/item_community_dynamic_image_0", R.layout.item_community_dynamic_image);
      sKeys.put("layout/item_community_personnel_0", R.layout.item_community_personnel);
      // Both item_create_community tags map to one id, matching the single
      // INTERNAL_LAYOUT_ID_LOOKUP key for that layout.
      sKeys.put("layout-land/item_create_community_0", R.layout.item_create_community);
      sKeys.put("layout/item_create_community_0", R.layout.item_create_community);
      sKeys.put("layout/item_system_notification_0", R.layout.item_system_notification);
      sKeys.put("layout/layout_commodity_0", R.layout.layout_commodity);
      sKeys.put("layout/layout_community_0", R.layout.layout_community);
      sKeys.put("layout-land/layout_community_assessment_0", R.layout.layout_community_assessment);
      sKeys.put("layout/layout_community_assessment_0", R.layout.layout_community_assessment);
      sKeys.put("layout/layout_community_block_list_0", R.layout.layout_community_block_list);
      sKeys.put("layout-land/layout_community_dynamic_0", R.layout.layout_community_dynamic);
      sKeys.put("layout/layout_community_dynamic_0", R.layout.layout_community_dynamic);
      sKeys.put("layout-land/layout_community_edit_0", R.layout.layout_community_edit);
      sKeys.put("layout/layout_community_edit_0", R.layout.layout_community_edit);
      sKeys.put("layout-land/layout_community_introduction_edit_0", R.layout.layout_community_introduction_edit);
      sKeys.put("layout/layout_community_introduction_edit_0", R.layout.layout_community_introduction_edit);
      sKeys.put("layout-land/layout_community_manager_0", R.layout.layout_community_manager);
      sKeys.put("layout/layout_community_manager_0", R.layout.layout_community_manager);
      sKeys.put("layout/layout_community_mandates_0", R.layout.layout_community_mandates);
      sKeys.put("layout-land/layout_community_personnel_0", R.layout.layout_community_personnel);
      sKeys.put("layout/layout_community_personnel_0", R.layout.layout_community_personnel);
      sKeys.put("layout-land/layout_community_synopsis_0", R.layout.layout_community_synopsis);
      sKeys.put("layout/layout_community_synopsis_0", R.layout.layout_community_synopsis);
      sKeys.put("layout/layout_community_task_0", R.layout.layout_community_task);
      sKeys.put("layout-land/layout_create_communal_0", R.layout.layout_create_communal);
      sKeys.put("layout/layout_create_communal_0", R.layout.layout_create_communal);
      sKeys.put("layout-land/layout_create_communal_style_0", R.layout.layout_create_communal_style);
      sKeys.put("layout/layout_create_communal_style_0", R.layout.layout_create_communal_style);
      sKeys.put("layout/layout_dynamic_0", R.layout.layout_dynamic);
      sKeys.put("layout-land/layout_dynamic_0", R.layout.layout_dynamic);
      sKeys.put("layout-land/layout_dynamic_details_0", R.layout.layout_dynamic_details);
      sKeys.put("layout/layout_dynamic_details_0", R.layout.layout_dynamic_details);
      sKeys.put("layout-land/layout_dynamic_rich_editor_details_0", R.layout.layout_dynamic_rich_editor_details);
      sKeys.put("layout/layout_dynamic_rich_editor_details_0", R.layout.layout_dynamic_rich_editor_details);
      sKeys.put("layout/layout_fm_0", R.layout.layout_fm);
      sKeys.put("layout/layout_hot_topics_0", R.layout.layout_hot_topics);
      sKeys.put("layout-land/layout_integral_0", R.layout.layout_integral);
      sKeys.put("layout/layout_integral_0", R.layout.layout_integral);
      sKeys.put("layout/layout_likes_list_0", R.layout.layout_likes_list);
      sKeys.put("layout-land/layout_likes_list_0", R.layout.layout_likes_list);
      sKeys.put("layout/layout_my_quantum_0", R.layout.layout_my_quantum);
      sKeys.put("layout-land/layout_publish_0", R.layout.layout_publish);
      sKeys.put("layout/layout_publish_0", R.layout.layout_publish);
      sKeys.put("layout/layout_publish_for_edit_0", R.layout.layout_publish_for_edit);
      sKeys.put("layout/layout_rankings_0", R.layout.layout_rankings);
      sKeys.put("layout/layout_search_bbs_0", R.layout.layout_search_bbs);
      sKeys.put("layout-land/layout_search_bbs_0", R.layout.layout_search_bbs);
      sKeys.put("layout/layout_search_bbs_details_0", R.layout.layout_search_bbs_details);
      sKeys.put("layout/layout_search_users_0", R.layout.layout_search_users);
      sKeys.put("layout/layout_store_details_0", R.layout.layout_store_details);
      sKeys.put("layout/layout_tab_bbs_home_0", R.layout.layout_tab_bbs_home);
      sKeys.put("layout-land/layout_tab_bbs_home_0", R.layout.layout_tab_bbs_home);
      sKeys.put("layout/layout_tab_community_0", R.layout.layout_tab_community);
      sKeys.put("layout/layout_tab_dynamic_0", R.layout.layout_tab_dynamic);
      sKeys.put("layout/layout_tab_follow_0", R.layout.layout_tab_follow);
      sKeys.put("layout/layout_tab_rankings_0", R.layout.layout_tab_rankings);
      sKeys.put("layout/layout_topic_detail_0", R.layout.layout_topic_detail);
      sKeys.put("layout/layout_video_dynamic_details_0", R.layout.layout_video_dynamic_details);
      sKeys.put("layout-land/layout_video_dynamic_details_0", R.layout.layout_video_dynamic_details);
      sKeys.put("layout/scene_publish_rich_eidtor_0", R.layout.scene_publish_rich_eidtor);
      // The last of the 64 entries; its tag ends in "1_0" and so never collides with the
      // scene_publish_rich_eidtor tag above it.
      sKeys.put("layout/scene_publish_rich_eidtor1_0", R.layout.scene_publish_rich_eidtor1);
    }

    /**
     * The private constructor leaves the static table as the class's only use.
     */
    private InnerLayoutIdLookup() {}
  }
}
