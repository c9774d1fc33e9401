/*
 * Gives this module's toolbar its behaviour on top of AbstractToolbarExt. It adds home and exit
 * buttons and toggles them by tag, mounts and removes a measure-type switch, runs a search box
 * inside the toolbar view, and refreshes a scene's title area and translate labels. Views are
 * found by resource id or by the tag string "MeasureTypeSwitchButton", which the add, set and
 * remove methods all share. The only state is searchTextWatcher, which lets each showSearchInput
 * call drop the previous watcher before it adds a new one. Most methods act on the inherited
 * toolbar property and do nothing when it, or the view they look up, is null.
 */
package com.evtavo.diagnosebase.toolbar

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.addTextChangedListener
import com.blankj.utilcode.util.ConvertUtils
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.renvenix.diagnosemodule.utils.AndroidToLan
import com.evtavo.DiagMainScene
import com.evtavo.baisc.BaseApplication
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.AbstractToolbarExt
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.ui.AutoDiagnoseFragment
import com.evtavo.diagnosebase.view.widgets.MeasureTypeSwitchButton
import com.evtavo.diagserver.R
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.ToolbarPosition
import com.evtavo.tt.diagnosebases.R as DiagnoseBaseR

object ToolbarExt : AbstractToolbarExt() {

    /**
     * Holds the watcher that showSearchInput added last, so repeated calls replace the listener on
     * the same EditText instead of stacking more.
     */
    private var searchTextWatcher: TextWatcher? = null

    override fun initAutoDiagnoseToolBar(): Boolean {
        return false
    }

    override fun initToolbar(toolbar: ITitleBarInterface) {
        super.initToolbar(toolbar)
        // These buttons are added after the base setup; setCommonBtnVisible maps tags 1010 and
        // 1002 back to these same drawables.
        toolbar.addRightBtns(
            CommonBtn(
                DiagnoseBaseR.drawable.toolbar_selector_btn_home,
                tag = 1010,
                visible = View.VISIBLE
            ), CommonBtn(
                DiagnoseBaseR.drawable.toolbar_selector_btn_exit,
                tag = 1002,
                visible = View.VISIBLE
            )
        )
    }

    override fun setCommonBtnVisible(
        toolbar: ITitleBarInterface?,
        commonBtnTag: Int,
        isVisible: Boolean
    ) {
        // Visibility is changed by drawable resource rather than by tag, so each tag is turned
        // into the drawable it was created with. Any other tag is ignored.
        when (commonBtnTag) {
            1002 -> {
                toolbar?.setRightVisible(DiagnoseBaseR.drawable.toolbar_selector_btn_exit, isVisible)
            }

            1010 -> {
                toolbar?.setRightVisible(DiagnoseBaseR.drawable.toolbar_selector_btn_home, isVisible)
            }
        }
    }

    override fun setDiagMainGone(isGone: Boolean,scene: BaseScene, parentScene: DiagMainScene) {
    }

    override fun setMeasureType(measureType: Int) {
        // The button is found by the tag that addMeasureTypeSwitchButton sets, so this does
        // nothing until that button exists.
        toolbar?.getToolbarView()?.findViewWithTag<MeasureTypeSwitchButton>("MeasureTypeSwitchButton")
            ?.type = measureType
    }

    override fun addMeasureTypeSwitchButton(
        context: Context,
        toolbar: ITitleBarInterface,
        measureTypeChangeListener: (data: Int) -> Unit
    ) {
        val measureTypeSwitchButton = MeasureTypeSwitchButton(context)
        // This tag is the lookup key for both setMeasureType and removeMeasureTypeSwitchButton.
        measureTypeSwitchButton.tag = "MeasureTypeSwitchButton"
        toolbar.addToolbarView(ToolbarPosition.RIGHT, measureTypeSwitchButton)
        (measureTypeSwitchButton.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ConvertUtils.dp2px(38.0f)
            marginEnd = ConvertUtils.dp2px(5.0f)
        }
        measureTypeSwitchButton.setMeasureTypeChangeListener(measureTypeChangeListener)
    }

    override fun showSearchInput(
        hintText: String,
        textChangeListener: ((word: String) -> Unit)?,
        textEnterListener: ((word: String) -> Unit)?
    ) {
        // If the toolbar view has no search container, the whole call does nothing.
        toolbar?.getToolbarView()?.findViewById<LinearLayout>(R.id.ll_search_input_view)
            ?.run {
                this.visibility = View.VISIBLE
                val ivSearch = this.findViewById<ImageView>(DiagnoseBaseR.id.iv_search)
                val etSearch = this.findViewById<AppCompatEditText>(R.id.et_search)
                // The text is cleared while the previous watcher is still attached, so the
                // previous textChangeListener receives "" before it is removed.
                etSearch.setText("")
                ivSearch?.setOnClickListener {
                    textEnterListener?.invoke(etSearch.text.toString())
                }

                etSearch.hint = hintText
                // Removing the old watcher first keeps exactly one afterTextChanged callback per
                // text change.
                searchTextWatcher?.let { etSearch.removeTextChangedListener(it) }
                searchTextWatcher = etSearch.addTextChangedListener(afterTextChanged = {
                    textChangeListener?.invoke(it.toString())
                })

                // Enter is consumed on both key down and key up, so the EditText never handles it
                // itself. textEnterListener runs only on ACTION_DOWN, giving one call per press.
                // Other keys return false and pass through.
                etSearch.setOnKeyListener { v, keyCode, event ->
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> {
                            if (event.action == KeyEvent.ACTION_DOWN) {
                                textEnterListener?.invoke(etSearch.text.toString())
                            }
                            true
                        }

                        else -> false
                    }
                }
            }
    }

    override fun clearSearchInput() {
        // Clearing the text fires the current watcher, so textChangeListener receives "".
        toolbar?.getToolbarView()?.findViewById<EditText>(R.id.et_search)?.setText("")
    }

    override fun hideSearchInput() {
        toolbar?.getToolbarView()?.findViewById<LinearLayout>(R.id.ll_search_input_view)
            ?.run { this.visibility = View.GONE }
    }

    override fun removeMeasureTypeSwitchButton(toolbar: ITitleBarInterface) {
        toolbar.removeToolbarView("MeasureTypeSwitchButton")
    }

    @SuppressLint("SetTextI18n")
    override fun refreshToolbarPath(scene: BaseScene, parentScene: DiagMainScene) {
        // The path text is always hidden, and the back button is routed to scene.onKeyBack().
        val tvTitlePath = parentScene.findViewById<TextView>(DiagnoseBaseR.id.title_path)
        tvTitlePath?.visibility = View.GONE
        val ivTitleBack = parentScene.findViewById<AppCompatImageView?>(DiagnoseBaseR.id.title_bar_back)
        ivTitleBack?.setOnClickListener {
            scene.onKeyBack()
        }
        val tvTitle = parentScene.findViewById<TextView?>(DiagnoseBaseR.id.tv_title)
        tvTitle?.setOnClickListener {
        }

        // The title container is hidden for AutoDiagnoseFragment and shown for every other scene.
        if (scene is AutoDiagnoseFragment) {
            parentScene.findViewById<FrameLayout?>(DiagnoseBaseR.id.scene_container_title)?.visibility = View.GONE
        } else {
            parentScene.findViewById<FrameLayout?>(DiagnoseBaseR.id.scene_container_title)?.visibility = View.VISIBLE
        }
      val customTv= parentScene.findViewById<TextView>(R.id.tv_car_info)
        var str: String? = getCarInfo()
        // Falls back when the car info is empty or only spaces (e.g. "  " becomes ""). Only ' '
        // is stripped. The order is carSoftName, then softPackageid, then "".
        if (str.isNullOrEmpty().or(str?.replace(" ","")?.isEmpty() == true)) {
            // getDiagnoseRunningInfo() is called again in each branch. If it returns null, str
            // ends as "". For example, carSoftName null and softPackageid "A1" give str "A1".
            val softname=DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName
            var softpackageId=""
            if (softname.isNullOrEmpty()) {
                DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid.let {
                    if (it != null) {
                        softpackageId=it
                    }
                }
            }else{
                DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName.let {
                    if (it != null) {
                        softpackageId=it
                    }
                }
            }

            str=softpackageId
        }
        // Within this method the resolved car info is only passed to logging.
        NetRequestHelper.logWithTag("车辆信息---",str,"weq")

        if (parentScene.findViewById<TextView>(R.id.tv_path) != null) {
            MLog.e("weq", "path--${getToolbarPathSpannableString()}")
        }
        // The translate button goes on the bottom bar only when the scene has translate content
        // and the upper-cased language code is not one of the listed codes. For example, "de"
        // becomes "DE", so the button is added.
        if (scene.getTranslateContent().isNotEmpty()) {
            when (AndroidToLan.getLanguage().uppercase()) {
                // Chinese and English need no translate button
                "ZH", "TW", "HK", "EN", "CN" -> {

                }

                else -> DiagnoseCreate.BottomBar()
                    ?.addBtn(parentScene.getString(DiagnoseBaseR.string.diag_translate))
            }
        }
    }

    override fun refreshTranslateState(toolbar: ITitleBarInterface?, isTranslate: Boolean) {

        // The same two strings are passed in opposite order: translate first when isTranslate is
        // true, translated first otherwise.
        if (isTranslate) {
            toolbar?.setText(
                BaseApplication.mContext.getResources()
                    .getString(DiagnoseBaseR.string.diag_translate),
                BaseApplication.mContext.getResources()
                    .getString(DiagnoseBaseR.string.diag_translated)
            )
        } else {
            toolbar?.setText(
                BaseApplication.mContext.getResources()
                    .getString(DiagnoseBaseR.string.diag_translated),
                BaseApplication.mContext.getResources()
                    .getString(DiagnoseBaseR.string.diag_translate)
            )
        }

    }
}
