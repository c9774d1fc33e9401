/*
 * A Function2 that routes one of three OnlineCondition failure handlers by type: 0 and 1 pass the
 * target as an upload callback to the upload and ECU-upload handlers, any other value passes it as
 * a search callback to the ECU-search handler. invoke receives the request scope and the
 * Throwable.
 */
package com.evtavo.diagnosebase.module.conditionData;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class OnlineConditionCallbackDispatcher implements Function2 {
    public final int type;
    public final Object target;

    /**
     * The target's runtime type must match the chosen type, or the cast in invoke fails.
     */
    public OnlineConditionCallbackDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        if (i == 0) {
            return OnlineCondition.onRespFailed$lambda$2((OnlineCondition.IUploadCallBack) this.target, (AndroidScope) obj, (Throwable) obj2);
        }
        if (i == 1) {
            return OnlineCondition.onEcuRespFailed$lambda$9((OnlineCondition.IUploadCallBack) this.target, (AndroidScope) obj, (Throwable) obj2);
        }
        return OnlineCondition.onEcuSearchRespFailed$lambda$17((OnlineCondition.ISearchCallBack) this.target, (AndroidScope) obj, (Throwable) obj2);
    }
}
