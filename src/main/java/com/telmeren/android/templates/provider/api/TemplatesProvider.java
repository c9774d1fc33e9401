package com.telmeren.android.templates.provider.api;

/**
 * The face of the module template providers under provider/implementation (one per module: diagnose_base, diag_ui,
 * connect, base_res_module); written from those implementations, with only the members they override.
 */
public interface TemplatesProvider {
    String getPluginVersion();

    String getId();

    String getTemplates();
}
