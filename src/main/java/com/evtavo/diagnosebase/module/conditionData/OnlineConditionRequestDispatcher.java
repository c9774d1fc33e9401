/*
 * A Function1 that configures a BodyRequest for one of two OnlineCondition requests: type 0 uses
 * the target as the JSONObject for the ECU program upload, and any other type uses it as the
 * String for the file upload.
 */
package com.evtavo.diagnosebase.module.conditionData;

import com.drake.net.request.BodyRequest;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class OnlineConditionRequestDispatcher implements Function1 {
    public final int type;
    public final Object target;

    /**
     * The target must be a JSONObject for type 0 and a String otherwise, or the cast in invoke
     * fails.
     */
    public OnlineConditionRequestDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.type;
        if (i == 0) {
            return OnlineCondition$uploadEcuProgramData$1.invoke$lambda$0((JSONObject) this.target, (BodyRequest) obj);
        }
        return OnlineCondition$uploadFile$1.invoke$lambda$0((String) this.target, (BodyRequest) obj);
    }
}
