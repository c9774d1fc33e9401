/*
 * Gives the singleton component a method that injects the App object's fields;
 * App_HiltComponents.SingletonC implements it.
 */
package com.belrelix.welderen.hilt;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = App.class
)
public interface App_GeneratedInjector {
  void injectApp(App app);
}
