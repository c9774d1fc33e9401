/*
 * Turns layout resource ids into binding objects for four layouts, and turns tags back into layout
 * ids. getDataBinder first converts the layout id to a private code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string before it builds the binding. getLayoutId does the reverse lookup from
 * a tag through InnerLayoutIdLookup. Layouts not in the table give null, and collectDependencies
 * supplies the base adapters mapper that is used alongside this one.
 */
package com.evtavo.baseres;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtavo.baseres.databinding.LayoutInfoGlobalBindingImpl;
import com.evtavo.baseres.databinding.LayoutPidEmptyBindingImpl;
import com.evtavo.baseres.databinding.LayoutPidFailBindingImpl;
import com.evtavo.baseres.databinding.LayoutPidLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LAYOUTINFOGLOBAL = 1;

  private static final int LAYOUT_LAYOUTPIDEMPTY = 2;

  private static final int LAYOUT_LAYOUTPIDFAIL = 3;

  private static final int LAYOUT_LAYOUTPIDLOADING = 4;

  /**
   * Keys are R.layout ids and values are the private codes 1 to 4; a key that is not present reads
   * as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_info_global, LAYOUT_LAYOUTINFOGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pid_empty, LAYOUT_LAYOUTPIDEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pid_fail, LAYOUT_LAYOUTPIDFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pid_loading, LAYOUT_LAYOUTPIDLOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id outside the four registered ones this is 0, so the block is skipped and null
    // is returned. For example, R.layout.layout_pid_fail gives 3, and case 3 then requires the tag
    // "layout/layout_pid_fail_0".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root has no tag is rejected with an exception, not a null
      // return, because the tag is how the layout variant is confirmed.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTINFOGLOBAL: {
          if("layout/layout_info_global_0".equals(tag)) {
            return new LayoutInfoGlobalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_global is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPIDEMPTY: {
          if("layout/layout_pid_empty_0".equals(tag)) {
            return new LayoutPidEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pid_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPIDFAIL: {
          if("layout/layout_pid_fail_0".equals(tag)) {
            return new LayoutPidFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pid_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPIDLOADING: {
          if("layout/layout_pid_loading_0".equals(tag)) {
            return new LayoutPidLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pid_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even for a registered layout whose first view has a tag, this overload returns null; only
    // the missing-tag case throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Keys are the same tag strings that getDataBinder expects, so a tag maps back to its R.layout
    // id; unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/layout_info_global_0", R.layout.layout_info_global);
      sKeys.put("layout/layout_pid_empty_0", R.layout.layout_pid_empty);
      sKeys.put("layout/layout_pid_fail_0", R.layout.layout_pid_fail);
      sKeys.put("layout/layout_pid_loading_0", R.layout.layout_pid_loading);
    }

    private InnerLayoutIdLookup() {}
  }
}
