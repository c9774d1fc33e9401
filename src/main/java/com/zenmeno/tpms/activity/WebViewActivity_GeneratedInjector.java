/*
 * Hilt entry point installed in the activity component; the component implements
 * injectWebViewActivity to fill the injected members of a WebViewActivity.
 */
package com.zenmeno.tpms.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity arg0);
}
