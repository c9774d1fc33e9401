package dagger.hilt.internal.aggregatedroot.codegen;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

/**
 * An internal representation of an aggregating root for the {@link com.belrelix.welderen.hilt.App} component.
 */
@AggregatedRoot(
    root = "com.belrelix.welderen.df51.App",
    originatingRoot = "com.belrelix.welderen.df51.App",
    rootAnnotation = HiltAndroidApp.class,
    rootPackage = "com.belrelix.welderen.df51",
    originatingRootPackage = "com.belrelix.welderen.df51",
    rootSimpleNames = {
        "App"
    },
    originatingRootSimpleNames = "App",
    rootComponentPackage = "dagger.hilt.components",
    rootComponentSimpleNames = "SingletonComponent")
public class _com_belrelix_welderen_df51_App {
}
