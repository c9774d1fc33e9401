/*
 * Turns inflated views into generated binding objects for five layouts. A layout resource id is
 * first translated through a sparse table into a local constant, and then the view's tag, of the
 * form "layout/<name>_0", is checked before the matching binding is constructed. getLayoutId maps
 * such tags back to resource ids, and a second table turns binding ids back into names. Unlisted
 * layouts get null, which leaves them to other mappers such as the one collectDependencies
 * supplies.
 */
package com.evtavo.tt.baseres;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.tt.baseres.databinding.DialogImagePreviewBindingImpl;
import com.evtavo.tt.baseres.databinding.DialogTpmsProgrammingBindingImpl;
import com.evtavo.tt.baseres.databinding.LayoutCommonDialogBindingImpl;
import com.evtavo.tt.baseres.databinding.LayoutCustomDialogBindingImpl;
import com.evtavo.tt.baseres.databinding.LayoutTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGIMAGEPREVIEW = 1;

  private static final int LAYOUT_DIALOGTPMSPROGRAMMING = 2;

  private static final int LAYOUT_LAYOUTCOMMONDIALOG = 3;

  private static final int LAYOUT_LAYOUTCUSTOMDIALOG = 4;

  private static final int LAYOUT_LAYOUTTITLEBAR = 5;

  /**
   * Maps each R.layout id to a local constant from 1 to 5. SparseIntArray.get returns 0 for an
   * unknown id, which is why 0 is never used as a constant and callers test for a value above 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evtavo.tt.baseres.R.layout.dialog_image_preview, LAYOUT_DIALOGIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evtavo.tt.baseres.R.layout.dialog_tpms_programming, LAYOUT_DIALOGTPMSPROGRAMMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evtavo.tt.baseres.R.layout.layout_common_dialog, LAYOUT_LAYOUTCOMMONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evtavo.tt.baseres.R.layout.layout_custom_dialog, LAYOUT_LAYOUTCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evtavo.tt.baseres.R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.layout_title_bar yields 5 and selects the title bar case, while an
    // unlisted id yields 0 and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout without a tag throws instead of returning null, since the tag is what ties
      // the view to its binding class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGIMAGEPREVIEW: {
          // Only the _0 tag is accepted for each layout; any other tag throws
          // IllegalArgumentException quoting the received value.
          if ("layout/dialog_image_preview_0".equals(tag)) {
            return new DialogImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTPMSPROGRAMMING: {
          if ("layout/dialog_tpms_programming_0".equals(tag)) {
            return new DialogTpmsProgrammingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tpms_programming is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONDIALOG: {
          if ("layout/layout_common_dialog_0".equals(tag)) {
            return new LayoutCommonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMDIALOG: {
          if ("layout/layout_custom_dialog_0".equals(tag)) {
            return new LayoutCustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: null or empty input has no tag to check, so it returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Listed layouts still require a tag on the first view, but no case builds a binding here, so
    // every path ends in null.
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
    // Reverses the tag check: a tag such as "layout/layout_title_bar_0" yields its resource id,
    // and null or an unlisted tag yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is listed, so _all converts to "_all", while every other BR id, such as 17 for
    // user, gets null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_image_preview_0", com.evtavo.tt.baseres.R.layout.dialog_image_preview);
      sKeys.put("layout/dialog_tpms_programming_0", com.evtavo.tt.baseres.R.layout.dialog_tpms_programming);
      sKeys.put("layout/layout_common_dialog_0", com.evtavo.tt.baseres.R.layout.layout_common_dialog);
      sKeys.put("layout/layout_custom_dialog_0", com.evtavo.tt.baseres.R.layout.layout_custom_dialog);
      sKeys.put("layout/layout_title_bar_0", com.evtavo.tt.baseres.R.layout.layout_title_bar);
    }

    private InnerLayoutIdLookup() {}
  }
}
