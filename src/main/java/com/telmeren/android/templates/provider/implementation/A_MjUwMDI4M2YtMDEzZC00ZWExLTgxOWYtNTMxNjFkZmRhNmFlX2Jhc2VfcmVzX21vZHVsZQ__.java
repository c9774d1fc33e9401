/*
 * Describes one template module to the provider API through fixed values: its plugin version, its
 * module id and a template list with a single entry.
 */
package com.telmeren.android.templates.provider.implementation;

import com.telmeren.android.templates.provider.api.TemplatesProvider;

public class A_MjUwMDI4M2YtMDEzZC00ZWExLTgxOWYtNTMxNjFkZmRhNmFlX2Jhc2VfcmVzX21vZHVsZQ__ implements TemplatesProvider {
    public A_MjUwMDI4M2YtMDEzZC00ZWExLTgxOWYtNTMxNjFkZmRhNmFlX2Jhc2VfcmVzX21vZHVsZQ__() {
    }

    @Override
    public String getPluginVersion() {
        return "2.12.0";
    }

    @Override
    public String getId() {
        return "base_res_module";
    }

    @Override
    public String getTemplates() {
        // Entries take the form name:type; this single entry names a string resource.
        return "basic_if_connect_message:string";
    }
}
