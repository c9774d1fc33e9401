/*
 * Bundles two captured values with a kind code into a single-argument callback. invoke casts its
 * argument and both stored values to the types the chosen kind expects, then hands them to a
 * static handler of the DTC detail scene or the home scene. Kinds 0 and 1 serve an AI search flow:
 * one handles a text result, the other fills in a request body. The rest act on an InfoGlobalUtil
 * from the home scene.
 */
package com.belrelix.welderen.df51.home.scene;

import com.belrelix.welderen.basic.event.DNDDevicesFoundEvent;
import com.belrelix.welderen.basic.util.InfoGlobalUtil;
import com.belrelix.welderen.df51.home.bean.AiSearchBean;
import com.drake.net.request.BodyRequest;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class AiSearchUpdateBlock implements Function1 {

    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    /**
     * Always builds kind 1, storing the bean as first and the text as second, which matches the
     * casts in case 1.
     */
    public /* synthetic */ AiSearchUpdateBlock(AiSearchBean searchBean, String text) {
        this.kind = 1;
        this.first = searchBean;
        this.second = text;
    }

    /**
     * Stores its first argument in second and its second in first, so for kind 0 a caller passes
     * the scene and then the bean; argument order must agree with the casts in invoke.
     */
    public /* synthetic */ AiSearchUpdateBlock(Object target, Object value, int kind) {
        this.kind = kind;
        this.second = target;
        this.first = value;
    }

    @Override
    public final Object invoke(Object param1Object) {
        int kind = this.kind;
        // Any kind other than 0 to 3 falls to the default branch, the interceptor callback case. A
        // kind paired with the wrong values fails with ClassCastException at the casts, only when
        // invoked.
        switch (kind) {
            case 0: {
                String text = (String) param1Object;
                AiSearchBean bean = (AiSearchBean) this.first;
                ELMDTCDetailScene scene = (ELMDTCDetailScene) this.second;
                Object result = ELMDTCDetailScene$onClick$1.onAiSearchResult(scene, bean, text);
                return result;
            }
            case 1: {
                BodyRequest request = (BodyRequest) param1Object;
                AiSearchBean bean = (AiSearchBean) this.first;
                String text = (String) this.second;
                Object result = ELMDTCDetailScene$onClick$1$1$1.configureRequest(bean, text, request);
                return result;
            }
            case 2: {
                InfoGlobalUtil infoGlobalUtil = (InfoGlobalUtil) param1Object;
                TabHomeScene scene = (TabHomeScene) this.first;
                DNDDevicesFoundEvent event = (DNDDevicesFoundEvent) this.second;
                Object result = TabHomeScene.devicesFoundDialogAction(event, scene, infoGlobalUtil);
                return result;
            }
            case 3: {
                InfoGlobalUtil infoGlobalUtil = (InfoGlobalUtil) param1Object;
                String text = (String) this.first;
                TabHomeScene scene = (TabHomeScene) this.second;
                Object result = TabHomeScene.notSupportDialogAction(scene, text, infoGlobalUtil);
                return result;
            }
            default: {
                InfoGlobalUtil infoGlobalUtil = (InfoGlobalUtil) param1Object;
                Object obj = this.second;
                TabHomeScene$interceptorCallback$1 callback = 
                    (TabHomeScene$interceptorCallback$1) this.first;
                
                Object result = TabHomeScene$interceptorCallback$1.handleInfoCallback((TabHomeScene) obj, callback, infoGlobalUtil);
                return result;
            }
        }
    }
}
