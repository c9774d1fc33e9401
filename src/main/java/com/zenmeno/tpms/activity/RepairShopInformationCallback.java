/*
 * Binds a RepairShopInformationActivity and a type code into one Kotlin function, so a single
 * class serves three kinds of value: MerchantInfo, a logo id String and a Boolean.
 */
package com.zenmeno.tpms.activity;

import com.evtavo.baseres.entity.MerchantInfo;

import kotlin.jvm.functions.Function1;

public final class RepairShopInformationCallback implements Function1 {
    public final int type;
    public final RepairShopInformationActivity activity;

    public RepairShopInformationCallback(RepairShopInformationActivity repairShopInformationActivity, int i) {
        this.type = i;
        this.activity = repairShopInformationActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Code 0 casts to MerchantInfo, 1 to String and anything else to Boolean. The cast runs
        // before the call, so a wrong type fails here with ClassCastException rather than inside
        // the handler.
        switch (this.type) {
            case 0:
                return RepairShopInformationActivity.onMerchantInfoChanged(this.activity, (MerchantInfo) obj);
            case 1:
                return RepairShopInformationActivity.onLogoIdChanged(this.activity, (String) obj);
            default:
                return RepairShopInformationActivity.onLoginResultChanged(this.activity, (Boolean) obj);
        }
    }
}
