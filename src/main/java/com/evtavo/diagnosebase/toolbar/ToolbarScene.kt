/*
 * Scene that hosts the top title bar layout and connects the given BottomBarFunction to it.
 * initView applies ToolbarExt's setup, binds the bar to this scene's view, adds close and more
 * buttons to the right-option container, and copies title changes into tv_title. onActivityCreated
 * registers the scene in its parent's scope under its own class.
 */
package com.evtavo.diagnosebase.toolbar

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.ClickUtils
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.toolbar.bar.BottomBarFunction
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.tt.diagnosebases.R

class ToolbarScene(val bar: BottomBarFunction) : BaseScene() {

    override fun getLayoutId(): Int {
        return R.layout.base_title_top
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        ClickUtils.applyPressedViewAlpha(findViewById(R.id.title_bar_back))
        ClickUtils.applyPressedViewAlpha(findViewById(R.id.tv_title))
        // The !! calls throw if base_title_top lacks these ids.
        val llOptonContainer = findViewById<LinearLayout>(R.id.ll_right_option)!!
        val titleClose = findViewById<ImageView>(R.id.title_close)!!
        // ToolbarExt.initToolbar adds its home and exit buttons (tags 1010 and 1002) before the
        // bar is bound to this view.
        ToolbarExt.initToolbar(bar)
        bar.bindToolBar(requireView())
        // Tag 1002 here carries icon_close, while ToolbarExt.setCommonBtnVisible maps 1002 to the
        // exit drawable. The button with tag 1015 starts hidden.
        bar.addRightBtns(arrayOf(
            CommonBtn(
                com.evtavo.baseres.R.drawable.icon_close,
                tag = 1002,
                visible = View.VISIBLE
            ),
            CommonBtn(
                com.evtavo.baseres.R.drawable.ic_black_more,
                tag = 1015,
                visible = View.GONE
            )),
            llOptonContainer)

        // tv_title is looked up again on every title change.
        bar.setTitleChangeListener { titleName ->
            findViewById<TextView>(R.id.tv_title)?.text = titleName
        }
    }

    override fun initData(bundle: Bundle?) {
    }

    override fun getSceneClassName(): String {
        return ToolbarScene::class.java.simpleName
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the parent scene or its scope is null, nothing is registered.
        getParentScene()?.scope?.register(ToolbarScene::class.java, this)
    }

}
