/*
 * Produces an object on demand from FirmwareViewModel, picked by caseIndex, so one class backs two
 * no-argument factories on the same model.
 */
package com.zenmeno.tpms.future.mvvm.firmware;

import kotlin.jvm.functions.Function0;

/**
 * FirmwareViewModel 内 Function0 lambda 合并。
 * caseIndex=0 FirmwareViewModel.createBinFile；其余 FirmwareViewModel.createBleWriteHelper。
 */
public final class FirmwareViewModelSupplier implements Function0 {

    public final FirmwareViewModel model;
    public final int caseIndex;

    public FirmwareViewModelSupplier(FirmwareViewModel model, int caseIndex) {
        this.model = model;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        // Nothing is cached, so each invoke calls the factory again. Index 0 builds the bin file,
        // and any other index builds the BLE write helper.
        switch (caseIndex) {
            case 0:
                return FirmwareViewModel.createBinFile(model);
            default:
                return FirmwareViewModel.createBleWriteHelper(model);
        }
    }
}
