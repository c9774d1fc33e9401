/*
 * Wraps a SmogTest as a Data subclass, keeping it in a private property.
 */
package com.belrelix.welderen.elm327.report.smogtest

import com.belrelix.welderen.elm327.report.Data

class  SmogTestData(private var smogTest: SmogTest) : Data()
