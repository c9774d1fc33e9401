/*
 * Bottom sheet that lists the permission rows matching the given type codes and runs the callback
 * only when the allow button is pressed. Rows are all hidden first and then revealed per code, so
 * the visible set depends only on typeList, while cancel just closes the sheet. As in the other
 * bottom sheets, a fit callback registered in addInnerContent is removed in onDestroy.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

class PermissionAllDialog(private val typeList: List<String>, context: Context, val callback: () -> Unit
) : BottomPopupView(context) {

    private  var fitCallback: ViewFitUtil.FitCallback? = null

    override fun addInnerContent() {
        super.addInnerContent()

        fitCallback = object : ViewFitUtil.FitCallback(bottomPopupContainer.getChildAt(0), false, false, false, false) {

        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.permission_diag_layout
    }

    override fun onCreate() {
        super.onCreate()



        // Every row starts hidden so that codes absent from typeList leave their rows hidden.
        findViewById<View>(R.id.cl_location).visibility= View.GONE
        findViewById<View>(R.id.cl_ble).visibility= View.GONE
        findViewById<View>(R.id.cl_notice).visibility= View.GONE
        findViewById<View>(R.id.cl_file).visibility= View.GONE
        // Example: typeList ["3", "", "9"] shows only cl_ble, because the empty string is skipped
        // and "9" matches no branch; a duplicate code just sets VISIBLE again.
        for (i in typeList.indices) {
            if (!TextUtils.isEmpty(typeList[i])) {
                when (typeList[i]) {
                    "1" -> findViewById<View>(R.id.cl_location).visibility = View.VISIBLE
                    "2" -> findViewById<View>(R.id.cl_file).visibility = View.VISIBLE
                    "3" -> findViewById<View>(R.id.cl_ble).visibility = View.VISIBLE
                    "4" -> findViewById<View>(R.id.cl_notice).visibility = View.VISIBLE
                }
            }
        }
        val cancelBtn=findViewById<TextView>(R.id.btn_cancel)
        val allowBtn=findViewById<TextView>(R.id.btn_allow)
        cancelBtn.setOnClickListener {
            dismiss()
        }
        allowBtn.setOnClickListener {
            // The sheet is dismissed before the callback is invoked.
            dismiss()
            callback.invoke()
        }

        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

}
