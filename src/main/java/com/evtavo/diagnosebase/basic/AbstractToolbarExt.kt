/*
 * Builds the text and hooks that a diagnosis page title bar uses. It keeps the title bar reference
 * passed to initToolbar and builds a one-line vehicle summary from the running diagnosis info, the
 * DiagnoseInfo singleton and the plate constant. It also turns the running info's allTitle path
 * into styled text with its last segment in bold. Most other methods are empty open hooks that
 * return defaults, so search inputs, list/table and measure-unit buttons, and page numbers do
 * nothing until a subclass overrides them.
 */
package com.evtavo.diagnosebase.basic

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.bytedance.scene.Scene
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.evtavo.DiagMainScene
import com.evtavo.baisc.BaseApplication
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.utils.conversion.MeasureConversion
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.ListOrTable

/**
 * @Description: 标题栏扩展组件，用于诊断页面标题栏按钮和功能扩展
 */
abstract class AbstractToolbarExt() {

    /**
     * Null until initToolbar runs; because the setter is private, a subclass that overrides
     * initToolbar must call super to store the reference.
     */
    var toolbar: ITitleBarInterface? = null
        private set

    /**
     * 初始化标题栏，设置标题栏接口引用
     * @param toolbar 标题栏接口
     */
    open fun initToolbar(toolbar: ITitleBarInterface) {
        this.toolbar = toolbar
    }

    /**
     * 初始化自动诊断工具栏，子类可根据需要重写
     * @return 初始化成功返回true，失败返回false
     */
    open fun initAutoDiagnoseToolBar(): Boolean {
        // The default reports success without doing any setup.
        return true
    }

    /**
     * 设置路径文本
     * @param path 路径文本
     */
    fun setPath(path: String) {

    }

    /**
     * 获取车辆信息字符串，用于在标题栏显示，格式包含车牌号、车型、年份、VIN信息
     * @return 车辆信息字符串
     */
    open fun getCarInfo(): String {
        //组装成  车牌号.车型.年份.vin 格式字符串显示在自诊断页面

        //车型 1
        var carName = ""
        // When softPackageid is present, it is looked up as a string resource name so that a
        // localized car name can be shown; otherwise carSoftName is used.
        val raw_name = DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid
        if (raw_name == null) {
            carName = DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName ?: ""
        } else {
            // ResourceUtils returns 0 when no string resource has this name, which selects the
            // fallback branch.
            val id: Int = ResourceUtils.getStringIdByName(raw_name)
            if (0 != id) {
                carName = BaseApplication.mContext.getResources().getString(id)
            } else {
                // When no resource matches, carSoftName is preferred, and the raw package id is
                // shown only if carSoftName is null.
                carName = DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName ?: raw_name
            }
        }

        //车型
        var strCarYear: String? = DiagnoseInfo.getInstance().model
        // Null and empty values both become "", so the later length checks never see null.
        strCarYear = if (TextUtils.isEmpty(strCarYear)) {
            ""
        } else {
            strCarYear!!
        }

        //年份
        var strCarVersion: String? = DiagnoseInfo.getInstance().year
        strCarVersion = if (TextUtils.isEmpty(strCarVersion)) {
            ""
        } else {
            strCarVersion!!
        }

        var strCarInfo = ""
        var strCarPlate: String? = DiagnoseConstants.LICENSEPLATE

        //车牌号 2
        strCarPlate = if (TextUtils.isEmpty(strCarPlate)) {
            ""
        } else {
            strCarPlate
        }

        // Model and year are joined with one space, or whichever is non-empty is kept; with both
        // empty, strCarInfo stays "". For example, model "M" and year "2020" give "M 2020".
        if (strCarYear.length > 0 && strCarVersion.length > 0) {
            strCarInfo = strCarYear + " " + strCarVersion
        } else if (strCarYear.length > 0 && strCarVersion.isEmpty()) {
            strCarInfo = strCarYear
        } else if (strCarYear.isEmpty() && strCarVersion.length > 0) {
            strCarInfo = strCarVersion
        }

        //VIN 7
        val vin = if (DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid != null && DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid!!.contains(
                "RESET"
            )
        ) {
            //重置功能不显示VIN
            ""
        } else {
            DiagnoseInfo.getInstance().vin
        }
        // Parts are joined with two spaces and only the ends are trimmed, so an empty middle part
        // leaves four spaces in a row. For example, plate "", name "X", info "M 2020" and VIN "V"
        // give "X  M 2020  V".
        return (strCarPlate + "  " + carName + "  " + strCarInfo + "  " + vin).trim()
    }

    /** 开始设置标题状态的代码 */
    open fun getToolbarPathSpannableString(): SpannableStringBuilder {
        val allTitle = DiagnoseCreate.getDiagnoseRunningInfo()?.allTitle ?: ""
        // Only a title containing ">" is treated as a path; anything else, including an empty
        // title, falls through to bolding the whole title below.
        if (!TextUtils.isEmpty(allTitle) && allTitle.contains(">")) {
            val names = allTitle.split(">")

            // The bold span starts at the total length minus the last segment's length, so it
            // covers the text after the final ">". For example, "A>B>Cd" splits into three parts
            // and bolds indices 4 to 6, "Cd". A title ending in ">" has an empty last segment and
            // gets an empty span.
            val length = names.size

            // 创建一个 SpannableString
            val spannableString = SpannableStringBuilder(allTitle)

            // 设置最后一个字体加粗
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                allTitle.length - names[length - 1].length,
                allTitle.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            return spannableString
        }

        // For an empty title the span runs from 0 to 0, so nothing visible is bolded.
        val titleLength= allTitle.length
        // 创建一个 SpannableString
        val spannableString = SpannableStringBuilder(allTitle)

        // 设置整段字体加粗
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            titleLength,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    /**
     * From here on the hooks are empty: the base class ignores their arguments, so calling them on
     * an instance that does not override them changes nothing.
     */
    open fun refreshToolbarPath(scene: BaseScene, parentScene: DiagMainScene) {

    }

    open fun setDiagMainGone(isGone: Boolean, scene: BaseScene, parentScene: DiagMainScene) {

    }

    /** 标题栏显示页码数 */
    @Suppress("UNUSED_PARAMETER")
    open fun setPagerNum(text: String?, textView: TextView? = null) {

    }

    open fun refreshTranslateState(toolbar: ITitleBarInterface?, isTranslate: Boolean) {}

    open fun setMeasureType(@MeasureConversion.MeasureType measureType: Int) {

    }

    /**
     * [hintText]提示文字 默认空文本，不显示提示文字；
     * [textChangeListener] 文本输入框变化回调监听，默认null，不监听；
     * [textEnterListener] 按回车键回调监听，默认null，不监听；
     * */
    @Suppress("UNUSED_PARAMETER")
    open fun showSearchInput(hintText:String = "",textChangeListener:((String) -> Unit)?=null, textEnterListener:((String) -> Unit)?=null) {
    }

    /** 隐藏搜索框 */
    open fun hideSearchInput() {

    }

    /** 清空所有搜索输入框内容 */
    open fun clearSearchInput() {

    }

    /** 设置列表、表格切换按钮状态 */
    open fun setListOrTable(@ListOrTable uiTag: Int) {

    }

    /** 添加列表、表格切换按钮 */
    open fun addListOrTableSwitchButton() {

    }

    /** 删除列表、表格切换按钮 */
    open fun removeListOrTableSwitchButton() {

    }

    /** 添加公英制模式切换按钮 */
    open fun addMeasureTypeSwitchButton(context: Context, toolbar: ITitleBarInterface, measureTypeChangeListener:((Int)-> Unit)) {

    }
    /** 删除公英制模式切换按钮 */
    open fun removeMeasureTypeSwitchButton(toolbar: ITitleBarInterface) {

    }

    /**
     * Returns true for every scene unless a subclass decides otherwise.
     */
    open fun isDiagMainVisible(scene: Scene): Boolean = true


    open fun setCommonBtnVisible(toolbar: ITitleBarInterface?, commonBtnTag: Int, isVisible: Boolean) {

    }

}
