// Stand-in for the androidx DataBinding runtime (not served by any registry): MergedDataBinderMapper.
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** Asks each added mapper (and, through collectDependencies, the mappers it depends on) in turn. */
public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();
    private final List<String> mFeatureBindingMappers = new CopyOnWriteArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /** A mapper named by class, loaded when first needed; a class not in the build is skipped. */
    protected void addMapper(String featureMapper) {
        mFeatureBindingMappers.add(featureMapper);
    }

    private boolean loadFeatures() {
        boolean found = false;
        for (String name : mFeatureBindingMappers) {
            mFeatureBindingMappers.remove(name);
            try {
                Class<?> type = Class.forName(name);
                if (DataBinderMapper.class.isAssignableFrom(type)) {
                    addMapper((DataBinderMapper) type.getDeclaredConstructor().newInstance());
                    found = true;
                }
            } catch (ClassNotFoundException e) {
                Log.w("MergedDataBinderMapper", "no binder mapper " + name);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return found;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        do {
            for (DataBinderMapper mapper : mMappers) {
                ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
                if (result != null) return result;
            }
        } while (loadFeatures());
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        do {
            for (DataBinderMapper mapper : mMappers) {
                ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
                if (result != null) return result;
            }
        } while (loadFeatures());
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        do {
            for (DataBinderMapper mapper : mMappers) {
                int result = mapper.getLayoutId(tag);
                if (result != 0) return result;
            }
        } while (loadFeatures());
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        do {
            for (DataBinderMapper mapper : mMappers) {
                String result = mapper.convertBrIdToString(id);
                if (result != null) return result;
            }
        } while (loadFeatures());
        return null;
    }
}
