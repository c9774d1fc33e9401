/*
 * Single-argument Kotlin callback for PublishForEditeScene. The mode picks both the expected
 * argument type and the handler, and the handler's return value is returned.
 */
package com.example.home_bbs_module;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PublishForEditeSceneFunction implements Function1 { // 编辑动态

    public final PublishForEditeScene scene;
    public final int mode;

    public PublishForEditeSceneFunction(PublishForEditeScene scene, int mode) {
        this.mode = mode;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object p1) {

        // Modes 0 to 3 expect, in order, an Integer, a List, a String and a String; any other mode
        // expects a List.
        switch (mode) {
            case 0:
                return PublishForEditeScene.handleIntCallback(scene, (Integer) p1);
            case 1:
                return PublishForEditeScene.handleListCallback(scene, (List) p1);
            case 2:
                return PublishForEditeScene.handleFirstStringCallback(scene, (String) p1);
            case 3:
                return PublishForEditeScene.handleSecondStringCallback(scene, (String) p1);
            default:
                // This branch calls applyImageList on PublishForEditeScene$initImgRv$1$1 rather
                // than on PublishForEditeScene, still passing the scene first.
                return PublishForEditeScene$initImgRv$1$1.applyImageList(scene, (List) p1);
        }
    }

}
