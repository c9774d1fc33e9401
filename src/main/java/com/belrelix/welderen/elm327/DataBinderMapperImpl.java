/*
 * Maps data-binding layout ids and tags for this module and hands the work for three library
 * modules to their own mappers. The layout-id table decides whether a binding is attempted. Tags
 * and binding-id names are read from shared lookup maps in the lookup package.
 */
package com.belrelix.welderen.elm327;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import lookup.ActivityLambda;
import lookup.CatchHandler;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so any layout id not put here counts as
     * unregistered.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Returns null for an unregistered layout. It also returns null for a tagged view. Only an
        // untagged view of a registered layout reaches the exception.
        if (layoutIdLookup.get(layoutId) <= 0) {
            return null;
        }
        if (view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and empty checks run before views[0] is read, so an empty array gives null
        // rather than an index error.
        if (views == null || views.length == 0 || layoutIdLookup.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag or a tag with no entry gives 0, the same value an unknown layout has.
        if (tag == null || (tmpVal = (Integer) CatchHandler.keys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public final String convertBrIdToString(int id) {
        return (String) ActivityLambda.keys.get(id);
    }

    @Override
    public final List collectDependencies() {
        // Capacity 3 matches the three dependency mappers added below.
        ArrayList result = new ArrayList(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evtavo.diagnosebase.DataBinderMapperImpl());
        result.add(new com.evtavo.tt.baseres.DataBinderMapperImpl());
        return result;
    }
}
