/*
 * Passes two callbacks to static methods of VehicleCoverageScene along with the held scene: a
 * delete from a LabelTagsAdapter goes to removeHistoryItem, and a tag click goes to
 * onHistoryTagClick, whose result is returned as the click result.
 */
package com.belrelix.welderen.df51.home.scene.coverage;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/*
 * Java 层多接口方法多态辅助类
 */
public final class CoverageCallbackAdapter implements LabelTagsAdapter.Callback, TagFlowLayout.OnTagClickListener {
    public final VehicleCoverageScene scene;

    public CoverageCallbackAdapter(VehicleCoverageScene scene) {
        this.scene = scene;
    }

    @Override
    public void delete(int pos) {
        VehicleCoverageScene.removeHistoryItem(scene, pos);
    }

    @Override
    public boolean onTagClick(View view, int position,
                              FlowLayout parent) {
        return VehicleCoverageScene.onHistoryTagClick(scene, view, position, parent);
    }
}
