/*
 * Hilt entry point installed in the activity component; the component implements
 * injectPdfViewActivity to fill the injected members of a PdfViewActivity.
 */
package com.zenmeno.tpms.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PdfViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PdfViewActivity_GeneratedInjector {
  void injectPdfViewActivity(PdfViewActivity arg0);
}
