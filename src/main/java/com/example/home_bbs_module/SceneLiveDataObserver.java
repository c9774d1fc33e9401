/*
 * Observer shared by nineteen scenes. Each changed value is forwarded unchanged to the
 * handleDataChanged of the scene class picked by mode, with the held scene cast to that class.
 * Because one class serves all of them, every scene that subscribes through it must be created
 * with the mode matching its own type.
 */
package com.example.home_bbs_module;

import androidx.lifecycle.Observer;

import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

public final class SceneLiveDataObserver implements Observer { // 基础场景事件绑定

    /**
     * The scene is held as the common MvvmScene type and cast per mode; a scene of the wrong class
     * for its mode throws ClassCastException on the first change.
     */
    public final MvvmScene scene;
    /**
     * Valid modes run from 0 to 18 in the order of the switch, and values outside that range
     * behave like 18.
     */
    public final int mode;

    public SceneLiveDataObserver(MvvmScene scene, int mode) {
        this.scene = scene;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object p1) {

        // For example, mode 9 casts the scene to IntegralScene and calls
        // IntegralScene.handleDataChanged; the value p1 itself is never cast here and is left for
        // the handler to interpret.
        switch (mode) {
            case 0:
                CommodityScene.handleDataChanged((CommodityScene) scene, p1);
                return;
            case 1:
                CommunityAssessmentScene.handleDataChanged((CommunityAssessmentScene) scene, p1);
                return;
            case 2:
                CommunityBlockPersionnelScene.handleDataChanged((CommunityBlockPersionnelScene) scene, p1);
                return;
            case 3:
                CommunityEditScene.handleDataChanged((CommunityEditScene) scene, p1);
                return;
            case 4:
                CommunityManagerScene.handleDataChanged((CommunityManagerScene) scene, p1);
                return;
            case 5:
                CommunityPersonnelManagementScene.handleDataChanged((CommunityPersonnelManagementScene) scene, p1);
                return;
            case 6:
                CommunitySynopsisScene.handleDataChanged((CommunitySynopsisScene) scene, p1);
                return;
            case 7:
                CommunityTaskScene.handleDataChanged((CommunityTaskScene) scene, p1);
                return;
            case 8:
                HotTopicsScene.handleDataChanged((HotTopicsScene) scene, p1);
                return;
            case 9:
                IntegralScene.handleDataChanged((IntegralScene) scene, p1);
                return;
            case 10:
                LikesListScene.handleDataChanged((LikesListScene) scene, p1);
                return;
            case 11:
                MyQuantumScene.handleDataChanged((MyQuantumScene) scene, p1);
                return;
            case 12:
                PublishForEditeScene.handleDataChanged((PublishForEditeScene) scene, p1);
                return;
            case 13:
                PublishRichEditorScene.handleDataChanged((PublishRichEditorScene) scene, p1);
                return;
            case 14:
                PublishScene.handleDataChanged((PublishScene) scene, p1);
                return;
            case 15:
                SearchUsersScene.handleDataChanged((SearchUsersScene) scene, p1);
                return;
            case 16:
                TabCommunityScene.handleDataChanged((TabCommunityScene) scene, p1);
                return;
            case 17:
                TabDynamicScene.handleDataChanged((TabDynamicScene) scene, p1);
                return;
            default:
                // This line is reached by mode 18 and by any unlisted mode, such as 25 or -1, so a
                // TopicScene is required in those cases.
                TopicScene.handleDataChanged((TopicScene) scene, p1);
                return;
        }

    }

}
