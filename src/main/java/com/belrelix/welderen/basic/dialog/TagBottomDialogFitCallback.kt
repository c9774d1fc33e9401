/*
 * Builds a ViewFitUtil.FitCallback for a view, passing false for all four flags.
 */
package com.belrelix.welderen.basic.dialog

import android.view.View
import com.belrelix.welderen.basic.util.ViewFitUtil

class TagBottomDialogFitCallback(mView: View) :
    ViewFitUtil.FitCallback(mView, false, false, false, false)
