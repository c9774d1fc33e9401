/*
 * Describes one template module through fixed values: its plugin version and its module id. Its
 * template list is an empty string, so a consumer that reads it finds no templates for this
 * module.
 */
package com.telmeren.android.templates.provider.implementation;

import com.telmeren.android.templates.provider.api.TemplatesProvider;

public class A_NDUxY2YyNzEtNTIxOS00NmQ1LWI4NzAtNmNjMmEzZTg1ZDYxX2Nvbm5lY3Q_ implements TemplatesProvider {
    public A_NDUxY2YyNzEtNTIxOS00NmQ1LWI4NzAtNmNjMmEzZTg1ZDYxX2Nvbm5lY3Q_() {
    }

    @Override
    public String getPluginVersion() {
        return "2.12.0";
    }

    @Override
    public String getId() {
        return "connect";
    }

    @Override
    public String getTemplates() {
        return "";
    }
}
