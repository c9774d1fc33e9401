/*
 * Describes one template module to the provider API through fixed values: its plugin version, its
 * id, and its template list, which is empty here, so the module offers no templates.
 */
package com.telmeren.android.templates.provider.implementation;

import com.telmeren.android.templates.provider.api.TemplatesProvider;

public class A_M2MxZjVlNjMtZDczMS00ODkyLThhNDItZDA0YjMxMDAzZWJhX2RpYWdub3NlX2Jhc2U_ implements TemplatesProvider {
    public A_M2MxZjVlNjMtZDczMS00ODkyLThhNDItZDA0YjMxMDAzZWJhX2RpYWdub3NlX2Jhc2U_() {
    }

    @Override
    public String getPluginVersion() {
        return "2.12.0";
    }

    @Override
    public String getId() {
        return "diagnose_base";
    }

    @Override
    public String getTemplates() {
        return "";
    }
}
