/*
 * Routes six PublishScene callbacks through one Kotlin one-argument function, with the code
 * deciding both the handler and the cast. Strings carry the video and cover paths, Integers the
 * image removal and preview indexes, and Lists the selected images. The default hands its List to
 * PublishScene$initImgRv$1$1.onImagesPicked rather than to PublishScene.
 */
package com.example.home_bbs_module;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PublishSceneDispatchFunction implements Function1 {
    public final int branch;
    public final PublishScene scene;

    public PublishSceneDispatchFunction(PublishScene publishScene, int i) {
        this.branch = i;
        this.scene = publishScene;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Object result;
        switch (this.branch) {
            case 0:
                result = PublishScene.onVideoPathSelected(this.scene, (String) value);
                break;
            case 1:
                // Codes 1 and 4 unbox an Integer, so a null argument throws NullPointerException.
                result = PublishScene.onImageRemoved(this.scene, ((Integer) value).intValue());
                break;
            case 2:
                // The List is cast without checking its element types.
                result = PublishScene.onImagesSelected(this.scene, (List) value);
                break;
            case 3:
                result = PublishScene.onCoverPathSelected(this.scene, (String) value);
                break;
            case 4:
                result = PublishScene.onImagePreview(this.scene, ((Integer) value).intValue());
                break;
            default:
                result = PublishScene$initImgRv$1$1.onImagesPicked(this.scene, (List) value);
                break;
        }
        return result;
    }
}
