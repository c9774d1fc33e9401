/*
 * Adds no behavior of its own and only narrows the callback type to TabHomeInterceptorCallback.
 */
package com.belrelix.welderen.df51.home.scene

import com.belrelix.welderen.basic.interceptor.DashboardModeInterceptor

class TabHomeDashboardModeInterceptor(callback: TabHomeInterceptorCallback) : DashboardModeInterceptor(callback)
