/*
 * Serves nine click actions of NewMainActivity through one listener type. Each instance fixes the
 * activity and a caseIndex, and onClick passes the clicked view first and the activity second to
 * the selected static handler.
 */
package com.zenmeno.tpms.future.mvvm.main;

import android.view.View;

/**
 * NewMainActivity 一批点击代理的 lambda 合并。caseIndex 0..7:
 * confirmDisconnect/openVehicleChoose/openOe/openMyReport/openAreaChooseOnClick/openAcademy/openBleSearch/openSettings；其余 finishOnClick。
 */
public final class NewMainClickListener implements View.OnClickListener {

    public final NewMainActivity activity;
    /**
     * Chosen once per button. Indices 0 to 7 map to distinct actions, and any other value,
     * including a negative one, falls to finishOnClick.
     */
    public final int caseIndex;

    public NewMainClickListener(NewMainActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public void onClick(View view) {
        // No cast is needed in any branch, so every index is accepted and an unknown one runs the
        // default handler.
        switch (caseIndex) {
            case 0:
                NewMainActivity.confirmDisconnect(view, activity);
                break;
            case 1:
                NewMainActivity.openVehicleChoose(view, activity);
                break;
            case 2:
                NewMainActivity.openOe(view, activity);
                break;
            case 3:
                NewMainActivity.openMyReport(view, activity);
                break;
            case 4:
                NewMainActivity.openAreaChooseOnClick(view, activity);
                break;
            case 5:
                NewMainActivity.openAcademy(view, activity);
                break;
            case 6:
                NewMainActivity.openBleSearch(view, activity);
                break;
            case 7:
                NewMainActivity.openSettings(view, activity);
                break;
            default:
                NewMainActivity.finishOnClick(view, activity);
                break;
        }
    }
}
