/*
 * Maps this module's data-binding layouts to their binding classes, and translates between binding
 * variable ids, layout resource ids and the string tags on layout root views. A static
 * SparseIntArray turns each R.layout id into a compact local id from 1 to 23. getDataBinder
 * switches on that local id and checks the root view's tag before building the matching binding.
 * getLayoutId works the other way, from tag string to R.layout id, and the nested lookup classes
 * hold the id-to-name and tag-to-layout tables, filled once in static initializers.
 * collectDependencies lists the mappers of other modules so their layouts can be resolved as well.
 */
package com.welderen.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welderen.mall.databinding.LayoutClassificationBindingImpl;
import com.welderen.mall.databinding.LayoutClassificationFcaBindingImpl;
import com.welderen.mall.databinding.LayoutClassificationSoftwareBindingImpl;
import com.welderen.mall.databinding.LayoutDefSearchBindingImpl;
import com.welderen.mall.databinding.LayoutForYouTitleBindingImpl;
import com.welderen.mall.databinding.LayoutMallABindingImpl;
import com.welderen.mall.databinding.LayoutMallExploreBindingImpl;
import com.welderen.mall.databinding.LayoutMallForTitleBindingImpl;
import com.welderen.mall.databinding.LayoutMallHorizontalBindingImpl;
import com.welderen.mall.databinding.LayoutMallSearchBindingImpl;
import com.welderen.mall.databinding.LayoutMallSoftwareExploreBindingImpl;
import com.welderen.mall.databinding.LayoutMallTermsBindingImpl;
import com.welderen.mall.databinding.LayoutMallVehicleSelectBindingImpl;
import com.welderen.mall.databinding.LayoutProductListBindingImpl;
import com.welderen.mall.databinding.LayoutReplacementPartsBindingImpl;
import com.welderen.mall.databinding.LayoutSecondaryClassificationListSceneBindingImpl;
import com.welderen.mall.databinding.LayoutTabMallHomeBindingImpl;
import com.welderen.mall.databinding.MallBannerBottomItemBindingImpl;
import com.welderen.mall.databinding.MallRecyclerviewBannerItemBindingImpl;
import com.welderen.mall.databinding.MallSoftDeviceInfoItemBindingImpl;
import com.welderen.mall.databinding.MallSoftListItemBindingImpl;
import com.welderen.mall.databinding.MallTitleSoftSelectBindingImpl;
import com.welderen.mall.databinding.SeckillSoftBuyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method is a lookup over static tables built at class load, so instances carry no state of
 * their own and any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 23 without gaps. 0 is left unused because SparseIntArray.get returns 0
   * for a key it lacks, and getDataBinder treats that 0 as a layout this module does not own.
   */
  private static final int LAYOUT_LAYOUTCLASSIFICATION = 1;

  private static final int LAYOUT_LAYOUTCLASSIFICATIONFCA = 2;

  private static final int LAYOUT_LAYOUTCLASSIFICATIONSOFTWARE = 3;

  private static final int LAYOUT_LAYOUTDEFSEARCH = 4;

  private static final int LAYOUT_LAYOUTFORYOUTITLE = 5;

  private static final int LAYOUT_LAYOUTMALLA = 6;

  private static final int LAYOUT_LAYOUTMALLEXPLORE = 7;

  private static final int LAYOUT_LAYOUTMALLFORTITLE = 8;

  private static final int LAYOUT_LAYOUTMALLHORIZONTAL = 9;

  private static final int LAYOUT_LAYOUTMALLSEARCH = 10;

  private static final int LAYOUT_LAYOUTMALLSOFTWAREEXPLORE = 11;

  private static final int LAYOUT_LAYOUTMALLTERMS = 12;

  private static final int LAYOUT_LAYOUTMALLVEHICLESELECT = 13;

  private static final int LAYOUT_LAYOUTPRODUCTLIST = 14;

  private static final int LAYOUT_LAYOUTREPLACEMENTPARTS = 15;

  private static final int LAYOUT_LAYOUTSECONDARYCLASSIFICATIONLISTSCENE = 16;

  private static final int LAYOUT_LAYOUTTABMALLHOME = 17;

  private static final int LAYOUT_MALLBANNERBOTTOMITEM = 18;

  private static final int LAYOUT_MALLRECYCLERVIEWBANNERITEM = 19;

  private static final int LAYOUT_MALLSOFTDEVICEINFOITEM = 20;

  private static final int LAYOUT_MALLSOFTLISTITEM = 21;

  private static final int LAYOUT_MALLTITLESOFTSELECT = 22;

  private static final int LAYOUT_SECKILLSOFTBUY = 23;

  /**
   * Keyed by R.layout resource id and valued by the local ids above; sized 23 for the 23 entries
   * put below, so it does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each put pairs a layout resource with its local id. A layout added here also needs a switch
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup: without the case,
    // getDataBinder falls out of the switch and returns null, and without the tag entry,
    // getLayoutId returns 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_classification, LAYOUT_LAYOUTCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_classification_fca, LAYOUT_LAYOUTCLASSIFICATIONFCA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_classification_software, LAYOUT_LAYOUTCLASSIFICATIONSOFTWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_def_search, LAYOUT_LAYOUTDEFSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_for_you_title, LAYOUT_LAYOUTFORYOUTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mall_a, LAYOUT_LAYOUTMALLA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mall_explore, LAYOUT_LAYOUTMALLEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mall_for_title, LAYOUT_LAYOUTMALLFORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mall_horizontal, LAYOUT_LAYOUTMALLHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mall_search, LAYOUT_LAYOUTMALLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mall_software_explore, LAYOUT_LAYOUTMALLSOFTWAREEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mall_terms, LAYOUT_LAYOUTMALLTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mall_vehicle_select, LAYOUT_LAYOUTMALLVEHICLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_list, LAYOUT_LAYOUTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_replacement_parts, LAYOUT_LAYOUTREPLACEMENTPARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_secondary_classification_list_scene, LAYOUT_LAYOUTSECONDARYCLASSIFICATIONLISTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tab_mall_home, LAYOUT_LAYOUTTABMALLHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_banner_bottom_item, LAYOUT_MALLBANNERBOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_recyclerview_banner_item, LAYOUT_MALLRECYCLERVIEWBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_soft_device_info_item, LAYOUT_MALLSOFTDEVICEINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_soft_list_item, LAYOUT_MALLSOFTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mall_title_soft_select, LAYOUT_MALLTITLESOFTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seckill_soft_buy, LAYOUT_SECKILLSOFTBUY);
  }

  /**
   * Returns a fresh list on each call, holding one new mapper per dependent module, nine in all,
   * which matches the list's initial capacity. This lets layouts and ids defined in those modules
   * be resolved alongside this module's own.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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
   * Turns a binding variable id into its name by reading InnerBrLookup. For example, 0 gives
   * "_all" and 16 gives "user", while any id with no entry gives null, since SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single inflated root view and returns a new binding object on each
   * successful call. It returns null when layoutId is not one of this module's 23 layouts, throws
   * RuntimeException when the view has no tag, and throws IllegalArgumentException when the tag
   * does not name the expected layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module has no entry and maps to 0, which skips the whole block and
    // ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of foreign layouts
      // may lack a tag without causing an error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact string "layout/<name>_0" for its own layout, compared
      // with equals so a non-String tag never matches. A tag belonging to a different layout
      // throws rather than binding the wrong class to the view.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTCLASSIFICATION: {
          if ("layout/layout_classification_0".equals(tag)) {
            return new LayoutClassificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_classification is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLASSIFICATIONFCA: {
          if ("layout/layout_classification_fca_0".equals(tag)) {
            return new LayoutClassificationFcaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_classification_fca is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCLASSIFICATIONSOFTWARE: {
          if ("layout/layout_classification_software_0".equals(tag)) {
            return new LayoutClassificationSoftwareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_classification_software is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEFSEARCH: {
          if ("layout/layout_def_search_0".equals(tag)) {
            return new LayoutDefSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_def_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFORYOUTITLE: {
          if ("layout/layout_for_you_title_0".equals(tag)) {
            return new LayoutForYouTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_for_you_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLA: {
          if ("layout/layout_mall_a_0".equals(tag)) {
            return new LayoutMallABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_a is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLEXPLORE: {
          if ("layout/layout_mall_explore_0".equals(tag)) {
            return new LayoutMallExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLFORTITLE: {
          if ("layout/layout_mall_for_title_0".equals(tag)) {
            return new LayoutMallForTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_for_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLHORIZONTAL: {
          if ("layout/layout_mall_horizontal_0".equals(tag)) {
            return new LayoutMallHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLSEARCH: {
          if ("layout/layout_mall_search_0".equals(tag)) {
            return new LayoutMallSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLSOFTWAREEXPLORE: {
          if ("layout/layout_mall_software_explore_0".equals(tag)) {
            return new LayoutMallSoftwareExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_software_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLTERMS: {
          if ("layout/layout_mall_terms_0".equals(tag)) {
            return new LayoutMallTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMALLVEHICLESELECT: {
          if ("layout/layout_mall_vehicle_select_0".equals(tag)) {
            return new LayoutMallVehicleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mall_vehicle_select is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRODUCTLIST: {
          if ("layout/layout_product_list_0".equals(tag)) {
            return new LayoutProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREPLACEMENTPARTS: {
          if ("layout/layout_replacement_parts_0".equals(tag)) {
            return new LayoutReplacementPartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_replacement_parts is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSECONDARYCLASSIFICATIONLISTSCENE: {
          if ("layout/layout_secondary_classification_list_scene_0".equals(tag)) {
            return new LayoutSecondaryClassificationListSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_secondary_classification_list_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTABMALLHOME: {
          if ("layout/layout_tab_mall_home_0".equals(tag)) {
            return new LayoutTabMallHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tab_mall_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLBANNERBOTTOMITEM: {
          if ("layout/mall_banner_bottom_item_0".equals(tag)) {
            return new MallBannerBottomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_banner_bottom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLRECYCLERVIEWBANNERITEM: {
          if ("layout/mall_recyclerview_banner_item_0".equals(tag)) {
            return new MallRecyclerviewBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_recyclerview_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLSOFTDEVICEINFOITEM: {
          if ("layout/mall_soft_device_info_item_0".equals(tag)) {
            return new MallSoftDeviceInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_soft_device_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLSOFTLISTITEM: {
          if ("layout/mall_soft_list_item_0".equals(tag)) {
            return new MallSoftListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_soft_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLTITLESOFTSELECT: {
          if ("layout/mall_title_soft_select_0".equals(tag)) {
            return new MallTitleSoftSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_title_soft_select is invalid. Received: " + tag);
        }
        // This is the last case, local id 23. Every case either returns or throws, so no case
        // falls through into the next.
        case  LAYOUT_SECKILLSOFTBUY: {
          if ("layout/seckill_soft_buy_0".equals(tag)) {
            return new SeckillSoftBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seckill_soft_buy is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId had no local id, or when a local id had no matching case in the
    // switch.
    return null;
  }

  /**
   * Reverses the tag check above: a root-view tag such as "layout/layout_mall_a_0" becomes the
   * R.layout id for layout_mall_a. A null tag, or any tag missing from InnerLayoutIdLookup, gives
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without reaching the map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, so the conditional avoids unboxing null, which
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout inflated into several root views, which inspects only the first view's
   * tag. It returns null for a null or empty array and for layouts not owned here. For an owned
   * layout it throws RuntimeException when the first view has no tag, and otherwise also returns
   * null, since no binding is built on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, because reading it would throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags on the other views are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds the binding-variable-id to name table behind convertBrIdToString, with keys 0 to 16
   * filled once when the class loads.
   */
  public static class InnerBrLookup {
    /**
     * Sized 17 for the 17 entries put below.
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
     * Private constructor, so the class cannot be instantiated from outside and only its static
     * table is used.
     */
    private InnerBrLookup() {}
  }

  /**
   * Holds the tag-string to R.layout id table behind getLayoutId, with one entry per layout in
   * INTERNAL_LAYOUT_ID_LOOKUP, 23 in all.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 23 up to 32 buckets, giving a resize threshold of 24
     * at the default 0.75 load factor, so the 23 puts below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key is the exact tag string that getDataBinder compares against, so a tag changed in
      // one place must be changed in both.
      sKeys.put("layout/layout_classification_0", R.layout.layout_classification);
      sKeys.put("layout/layout_classification_fca_0", R.layout.layout_classification_fca);
      sKeys.put("layout/layout_classification_software_0", R.layout.layout_classification_software);
      sKeys.put("layout/layout_def_search_0", R.layout.layout_def_search);
      sKeys.put("layout/layout_for_you_title_0", R.layout.layout_for_you_title);
      sKeys.put("layout/layout_mall_a_0", R.layout.layout_mall_a);
      sKeys.put("layout/layout_mall_explore_0", R.layout.layout_mall_explore);
      sKeys.put("layout/layout_mall_for_title_0", R.layout.layout_mall_for_title);
      sKeys.put("layout/layout_mall_horizontal_0", R.layout.layout_mall_horizontal);
      sKeys.put("layout/layout_mall_search_0", R.layout.layout_mall_search);
      sKeys.put("layout/layout_mall_software_explore_0", R.layout.layout_mall_software_explore);
      sKeys.put("layout/layout_mall_terms_0", R.layout.layout_mall_terms);
      sKeys.put("layout/layout_mall_vehicle_select_0", R.layout.layout_mall_vehicle_select);
      sKeys.put("layout/layout_product_list_0", R.layout.layout_product_list);
      sKeys.put("layout/layout_replacement_parts_0", R.layout.layout_replacement_parts);
      sKeys.put("layout/layout_secondary_classification_list_scene_0", R.layout.layout_secondary_classification_list_scene);
      sKeys.put("layout/layout_tab_mall_home_0", R.layout.layout_tab_mall_home);
      sKeys.put("layout/mall_banner_bottom_item_0", R.layout.mall_banner_bottom_item);
      sKeys.put("layout/mall_recyclerview_banner_item_0", R.layout.mall_recyclerview_banner_item);
      sKeys.put("layout/mall_soft_device_info_item_0", R.layout.mall_soft_device_info_item);
      sKeys.put("layout/mall_soft_list_item_0", R.layout.mall_soft_list_item);
      sKeys.put("layout/mall_title_soft_select_0", R.layout.mall_title_soft_select);
      sKeys.put("layout/seckill_soft_buy_0", R.layout.seckill_soft_buy);
    }

    /**
     * Private, as in InnerBrLookup, so only the static map is used.
     */
    private InnerLayoutIdLookup() {}
  }
}
