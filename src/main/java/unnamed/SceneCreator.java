/*
 * Creator whose call() returns one of two scenes from SearchHotTagDetailsScene, chosen by kind: 0
 * yields the topic scene and any other value yields the community scene.
 */
package unnamed;

import com.bytedance.scene.group.Creator;

public final class SceneCreator implements Creator {
    public final int kind;

    public SceneCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object call() {
        Object obj;
        switch (this.kind) {
            case 0:
                obj = SearchHotTagDetailsScene.createTopicScene();
                break;
            default:
                obj = SearchHotTagDetailsScene.createCommunityScene();
        }

        return obj;
    }
}
