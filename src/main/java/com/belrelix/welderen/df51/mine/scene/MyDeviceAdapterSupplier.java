/*
 * Deferred action for the device list adapter in MyDeviceScene, capturing a device entity and its
 * view holder so a later invoke either shows the rename dialog or applies a new name to that row.
 * The constructor used decides both the action and what the argument field holds.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtavo.baisc.db.entity.DeviceListEntity;

import kotlin.jvm.functions.Function0;

public final class MyDeviceAdapterSupplier implements Function0 {
    /**
     * Holds the MyDeviceScene for kind 0 and the new name String for kind 1, so the cast in invoke
     * is only valid for the constructor that set kind.
     */
    public final Object argument;
    public final DeviceListEntity device;
    public final int kind;
    public final BaseViewHolder holder;

    public MyDeviceAdapterSupplier(MyDeviceScene myDeviceScene, DeviceListEntity deviceListEntity, BaseViewHolder baseViewHolder) {
        this.kind = 0;
        this.argument = myDeviceScene;
        this.device = deviceListEntity;
        this.holder = baseViewHolder;
    }

    public MyDeviceAdapterSupplier(DeviceListEntity deviceListEntity, String str, BaseViewHolder baseViewHolder) {
        this.kind = 1;
        this.device = deviceListEntity;
        this.argument = str;
        this.holder = baseViewHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MyDeviceScene.MyDeviceAdapter.showRenameDialog((MyDeviceScene) this.argument, this.device, this.holder);
            default:
                String str = (String) this.argument;
                BaseViewHolder baseViewHolder = this.holder;
                return MyDeviceScene.MyDeviceAdapter.updateDeviceName(this.device, str, baseViewHolder);
        }
    }
}
