/*
 * Describes one template module to the provider API through fixed values: its plugin version, its
 * module id, and a list of the resources it supplies.
 */
package com.telmeren.android.templates.provider.implementation;

import com.telmeren.android.templates.provider.api.TemplatesProvider;

public class A_ZmZiOTM5NjMtZDQ2MC00M2Q0LTk3Y2QtMGFhYmJiNTJkODljX2RpYWdfdWk_ implements TemplatesProvider {
    public A_ZmZiOTM5NjMtZDQ2MC00M2Q0LTk3Y2QtMGFhYmJiNTJkODljX2RpYWdfdWk_() {
    }

    @Override
    public String getPluginVersion() {
        return "2.12.0";
    }

    @Override
    public String getId() {
        return "diag_ui";
    }

    @Override
    public String getTemplates() {
        // Thirteen comma-separated name:type entries, each of type string; splitting on commas and
        // then on the colon gives each resource name with its type.
        return "diag_connect_dpu_device_with_serialport_tip_message:string,diag_connect_dpu_device_with_usb_tip_message:string,diag_connect_dpu_device_with_wifi_tip_message:string,diag_connector_reset_fail_process_tips:string,diag_connector_reset_processing_tips:string,diag_diagnoseservice_error_box:string,diag_download_upgrade_reset_connector_fail:string,diag_downloadbin_upgrade_hit:string,diag_firmware_update:string,diag_select_current_vci:string,diag_text_by_company:string,diag_text_dpu_link_manager:string,diag_text_link_mode_wifi_bluetooth_select_tips:string";
    }
}
