/*
 * Maps this module's seven layout resource ids and view tags to binding classes, and lists the
 * mappers of other packages. getDataBinder translates a resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local constant from 1 to 7. It then checks the view's tag
 * against the expected "layout/<name>_0" string before constructing the binding. getLayoutId runs
 * the other way, from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * reads InnerBrLookup. Static initializers fill all three tables when the class loads, so they are
 * complete before any method can run.
 */
package com.evtavo.baisc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baisc.databinding.BaseCenterTipBindingImpl;
import com.evtavo.baisc.databinding.DialogCommunityPeriodFinishBindingImpl;
import com.evtavo.baisc.databinding.DialogImperialUnitChangeBindingImpl;
import com.evtavo.baisc.databinding.DialogPeriodFinishPopupBindingImpl;
import com.evtavo.baisc.databinding.DialogTagBottomBindingImpl;
import com.evtavo.baisc.databinding.LayoutAutoLoadingBindingImpl;
import com.evtavo.baisc.databinding.LayoutPreviewPdfBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean that the layout does not belong to this module.
   */
  private static final int LAYOUT_BASECENTERTIP = 1;

  private static final int LAYOUT_DIALOGCOMMUNITYPERIODFINISH = 2;

  private static final int LAYOUT_DIALOGIMPERIALUNITCHANGE = 3;

  private static final int LAYOUT_DIALOGPERIODFINISHPOPUP = 4;

  private static final int LAYOUT_DIALOGTAGBOTTOM = 5;

  private static final int LAYOUT_LAYOUTAUTOLOADING = 6;

  private static final int LAYOUT_LAYOUTPREVIEWPDF = 7;

  /**
   * Keys are R.layout resource ids and values are the local constants above; the capacity of 7
   * matches the seven entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evtavo.baisc.R.layout.base_center_tip, LAYOUT_BASECENTERTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evtavo.baisc.R.layout.dialog_community_period_finish, LAYOUT_DIALOGCOMMUNITYPERIODFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evtavo.baisc.R.layout.dialog_imperial_unit_change, LAYOUT_DIALOGIMPERIALUNITCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evtavo.baisc.R.layout.dialog_period_finish_popup, LAYOUT_DIALOGPERIODFINISHPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evtavo.baisc.R.layout.dialog_tag_bottom, LAYOUT_DIALOGTAGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evtavo.baisc.R.layout.layout_auto_loading, LAYOUT_LAYOUTAUTOLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evtavo.baisc.R.layout.layout_preview_pdf, LAYOUT_LAYOUTPREVIEWPDF);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list with a new instance of each of the seven mappers; the initial
    // capacity equals that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.belrelix.welderen.elm327.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.zenmeno.tpms.DataBinderMapperImpl());
    result.add(new com.evtavo.baseres.DataBinderMapperImpl());
    result.add(new com.evtavo.diagnosebase.DataBinderMapperImpl());
    result.add(new com.evtavo.tt.baseres.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so an id above 11 or a negative id
    // yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, which skips the whole block and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The switch below decides by comparing this tag, so a view without one cannot be matched
      // and a RuntimeException is thrown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASECENTERTIP: {
          // Only the exact string is accepted. Calling equals on the literal also copes with a tag
          // that is not a String, which simply fails the check. For example, a tag of
          // "layout/base_center_tip_1" reaches the IllegalArgumentException, which reports the
          // received tag.
          if ("layout/base_center_tip_0".equals(tag)) {
            return new BaseCenterTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_center_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMUNITYPERIODFINISH: {
          if ("layout/dialog_community_period_finish_0".equals(tag)) {
            return new DialogCommunityPeriodFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_community_period_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIMPERIALUNITCHANGE: {
          if ("layout/dialog_imperial_unit_change_0".equals(tag)) {
            return new DialogImperialUnitChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_imperial_unit_change is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERIODFINISHPOPUP: {
          if ("layout/dialog_period_finish_popup_0".equals(tag)) {
            return new DialogPeriodFinishPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_period_finish_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTAGBOTTOM: {
          if ("layout/dialog_tag_bottom_0".equals(tag)) {
            return new DialogTagBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tag_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUTOLOADING: {
          if ("layout/layout_auto_loading_0".equals(tag)) {
            return new LayoutAutoLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREVIEWPDF: {
          if ("layout/layout_preview_pdf_0".equals(tag)) {
            return new LayoutPreviewPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_preview_pdf is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, without querying the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag; mapping that to 0 avoids a NullPointerException
    // when the Integer is unboxed to the int return type.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // The multi-view variant returns null for a null or empty array before it indexes view[0].
    if(view == null || view.length == 0) {
      return null;
    }
    // For a known layout, only the first view's tag is checked. No branch here constructs a
    // binding, so even a correctly tagged known layout gets null.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps the seven tag strings to R.layout ids, the reverse of the tag checks in getDataBinder.
   * The private constructor leaves the static sKeys map as the only way to use it.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/base_center_tip_0", com.evtavo.baisc.R.layout.base_center_tip);
      sKeys.put("layout/dialog_community_period_finish_0", com.evtavo.baisc.R.layout.dialog_community_period_finish);
      sKeys.put("layout/dialog_imperial_unit_change_0", com.evtavo.baisc.R.layout.dialog_imperial_unit_change);
      sKeys.put("layout/dialog_period_finish_popup_0", com.evtavo.baisc.R.layout.dialog_period_finish_popup);
      sKeys.put("layout/dialog_tag_bottom_0", com.evtavo.baisc.R.layout.dialog_tag_bottom);
      sKeys.put("layout/layout_auto_loading_0", com.evtavo.baisc.R.layout.layout_auto_loading);
      sKeys.put("layout/layout_preview_pdf_0", com.evtavo.baisc.R.layout.layout_preview_pdf);
    }

    private InnerLayoutIdLookup() {}
  }

  /**
   * Holds twelve names at ids 0 to 11 for convertBrIdToString. The class cannot be instantiated,
   * and any id outside that range has no entry.
   */
  public static class InnerBrLookup {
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

    private InnerBrLookup() {}
  }
}
