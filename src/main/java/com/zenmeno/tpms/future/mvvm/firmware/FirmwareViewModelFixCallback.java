/*
 * Keeps two strings and the view model from the time a fix command is sent, so the response
 * handler later receives them alongside the reply.
 */
package com.zenmeno.tpms.future.mvvm.firmware;

import kotlin.jvm.functions.Function1;

/**
 * sendFixCommand 的响应回调：捕获两段文本与 ViewModel，
 * 交给 FirmwareViewModel$sendFixCommand$1.handleFixResponse 处理。
 */
public final class FirmwareViewModelFixCallback implements Function1 {

    public final String firstText;
    public final String secondText;
    public final FirmwareViewModel viewModel;

    public FirmwareViewModelFixCallback(FirmwareViewModel viewModel, String firstText, String secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object it) {
        // Argument order matters: the first string, then the second, then the model, then the
        // uncast response.
        return FirmwareViewModel$sendFixCommand$1.handleFixResponse(firstText, secondText, viewModel, it);
    }
}
