/*
 * Runs a rich-text editor screen. initData sets up the RichEditor's look, wires the toolbar
 * buttons to companion helpers that each call one editor command, and sends the editor's
 * decoration callback back into the toolbar icons. A global-layout listener on the window's decor
 * view is added in initData and removed in onDestroyView. On each layout pass it measures the
 * visible frame and either lifts the toolbar above the soft keyboard or drops it back to the
 * bottom. The companion helpers receive the binding or the scene as parameters and keep no state
 * of their own.
 */
package com.example.home_bbs_module

import android.graphics.Color
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.RelativeLayout
import com.example.home_bbs_module.richEditor.RichEditor
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baselib.utils.MLog
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.ScenePublishRichEidtor1Binding

/**
 * 论坛编辑页面
 */
@Deprecated(message = "该场景已被弃用，PublishRichEditorScene.kt")
class PublishForEditeRichEditorScene : MvvmScene<ScenePublishRichEidtor1Binding>() {

    /**
     * Kept so onDestroyView can remove the same instance that keyboardListener added; because it
     * is lateinit, onDestroyView checks isInitialized before using it.
     */
    private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    companion object {

        // 根据当前样式更新按钮状态
        private fun updateFormatButtons(
            binding: ScenePublishRichEidtor1Binding,
            html: String?,
            types: MutableList<RichEditor.Type>
        ) {
            // Turns the active decoration types into names so the checks below can test membership
            // by name; the html argument is not read.
            val names = mutableListOf<String>()
            for (i in types.indices) {
                names.add(types[i].name)
            }

            if(names.contains(RichEditor.Type.BOLD.name)){
                binding.buttonBold.setImageResource(R.drawable.bold_)
            }else {
                binding.buttonBold.setImageResource(R.drawable.bold)
            }

            // Ordered and unordered lists act as exclusive. An active ordered list highlights the
            // ol icon and resets ul, and the next block does the reverse. If both types are
            // reported, the unordered block runs last and its icons win. If neither is reported,
            // both else branches leave the plain icons.
            if(names.contains(RichEditor.Type.ORDEREDLIST.name)){
                binding.buttonListUl.setImageResource(R.drawable.list_ul)
                binding.buttonListOl.setImageResource(R.drawable.list_ol_)
            }else {
                binding.buttonListOl.setImageResource(R.drawable.list_ol)
            }

            if(names.contains(RichEditor.Type.UNORDEREDLIST.name)){
                binding.buttonListOl.setImageResource(R.drawable.list_ol)
                binding.buttonListUl.setImageResource(R.drawable.list_ul_)
            }else {
                binding.buttonListUl.setImageResource(R.drawable.list_ul)
            }

        }

        private fun onNumbersClicked(binding: ScenePublishRichEidtor1Binding, view: View) {   binding.richEditor.setNumbers()        }
        private fun onBoldClicked(binding: ScenePublishRichEidtor1Binding, view: View) {  binding.richEditor.setBold()    }
        private fun onRedoClicked(
            binding: ScenePublishRichEidtor1Binding, view: View) {
            binding.richEditor.redo()
        }
        private fun onUndoClicked(
            binding: ScenePublishRichEidtor1Binding, view: View) {
            binding.richEditor.undo()
        }
        private fun onImageClicked(
            binding: ScenePublishRichEidtor1Binding, view: View) {
            binding.richEditor.insertImage("file:///storage/emulated/0/Android/data/com.example.app/files/CMP/width=1080height=2400_CMP_20250211110820279.jpg","")
        }

        private fun onBulletsClicked(
            binding: ScenePublishRichEidtor1Binding, view: View) {
            binding.richEditor.setBullets()
        }
        private fun onLinkClicked(
            binding: ScenePublishRichEidtor1Binding, view: View) {
            binding.richEditor.insertLinkAt("sbsbsbbs","1111","#0000ff")
        }

        /**
         * The keyboard counts as shown when the visible frame is under 80% of the decor view's
         * height. For example, a 2400 px view with a 1500 px visible frame gives 0.625 < 0.8. Then
         * keyboardHeight = 900, and the toolbar's bottom margin becomes 900 plus
         * getNavigationBarHeight().
         */
        private fun onKeyboardLayoutChanged(
            view: View,
            scene: PublishForEditeRichEditorScene
        ) {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.bottom - rect.top
            val screenHeight = view.height
            val keypadShown = visibleHeight.toDouble() / screenHeight < 0.8
            val keyboardHeight = screenHeight - rect.height()
            val binding = scene.binding
            // binding is nullable, so while it is null the layout pass is ignored.
            if (binding != null) {
                // 软键盘 收起，工具栏回到底部
                if (!keypadShown) {
                    // Zero margins put the toolbar back at the bottom of its parent; the cast
                    // expects llToolbar to sit directly inside a RelativeLayout.
                    val params = binding.llToolbar.layoutParams as RelativeLayout.LayoutParams
                    params.setMargins(0, 0, 0, 0)
                    // Assigning the params back is what makes the view lay itself out again with
                    // the new margin.
                    binding.llToolbar.layoutParams = params
                    return
                }
                // 工具栏布局间距出去 软键盘的高度和
                if (keyboardHeight > 0) {
                    // 工具栏布局 在软键盘上方
                    val params = binding.llToolbar.layoutParams as RelativeLayout.LayoutParams
                    // 设置底部的布局间距，也就是工具栏布局会在软键盘(keyboardHeight)的上多少距离处
                    params.setMargins(0, 0, 0, keyboardHeight + scene.getNavigationBarHeight())
                    binding.llToolbar.layoutParams = params
                }
            }
        }

        private fun onHtmlChanged(binding: ScenePublishRichEidtor1Binding, s: String?) {
            // Logs the editor's current HTML on every text change; the s argument is not read.
            MLog.e("weq",binding.richEditor.html)
        }

    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_publish_rich_eidtor1)
    }

    override fun getSceneClassName(): String {
        return "PublishForEditeRichEditorScene"
    }

    override fun initViewModel() {

    }

    override fun initData() {
        super.initData()
        // ADJUST_PAN stops the window from resizing, so the decor view keeps its full height while
        // the visible frame shrinks, which is what the 0.8 ratio compares.
        requireActivity().window
            .setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )
        // Registered before the editor setup, so layout passes caused by that setup are already
        // measured.
        keyboardListener()
        binding?.let { binding ->
            with(binding) {
                richEditor.setEditorFontSize(18)
                richEditor.setEditorFontColor(resources.getColor(com.evtavo.tt.diagnosebases.R.color.color_2e2e33))
                richEditor.setEditorBackgroundColor(Color.WHITE)
                richEditor.setPadding(10, 10, 10, 10)
                richEditor.setPlaceholder("请开始你的创作！~")
                // Text changes from the editor only reach onHtmlChanged, which logs them.
                richEditor.setOnTextChangeListener(RichEditor.OnTextChangeListener { text: String? ->
                    onHtmlChanged(binding, text)
                })
                buttonImage.setOnClickListener { view: View -> onImageClicked(binding, view) }
                buttonBold.setOnClickListener { view: View -> onBoldClicked(binding, view) }
                // The underline button is wired to onLinkClicked, which inserts a link rather than
                // changing the text style.
                buttonUnderline.setOnClickListener { view: View -> onLinkClicked(binding, view) }
                buttonListUl.setOnClickListener { view: View -> onBulletsClicked(binding, view) }
                buttonListOl.setOnClickListener { view: View -> onNumbersClicked(binding, view) }
                buttonRichUndo.setOnClickListener { view: View -> onUndoClicked(binding, view) }
                buttonRichDo.setOnClickListener { view: View -> onRedoClicked(binding, view) }
                // Decoration types reported by the editor go to updateFormatButtons, which keeps
                // the bold and list icons in step with the text at the caret.
                richEditor.setOnDecorationChangeListener(RichEditor.OnDecorationStateListener { text, types ->
                    updateFormatButtons(binding, text, types)
                })
            }
        }
    }

    private fun keyboardListener() {
        // The !! throws if the scene has no activity or window when this runs.
        val decorView = activity?.window?.decorView!!
        onGlobalLayoutListener=  ViewTreeObserver.OnGlobalLayoutListener {
            onKeyboardLayoutChanged(decorView, this@PublishForEditeRichEditorScene)
        }
        decorView.viewTreeObserver
            .addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    override fun onDestroyView() {
        // Skips removal when keyboardListener never ran, since reading an unassigned lateinit
        // would throw.
        if (::onGlobalLayoutListener.isInitialized) {
            activity?.window?.decorView?.viewTreeObserver
                ?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
        super.onDestroyView()
    }


    /**
     * 获取虚拟按键的高度
     *
     * @return
     */
    private fun getNavigationBarHeight(): Int {
        // Subtracts the decor root view's height from the default display's heightPixels, and
        // returns 0 when the scene has no activity.
        var result = 0
        if (activity != null) {
            val manager = requireActivity().windowManager
            val metrics = DisplayMetrics()
            manager.defaultDisplay.getMetrics(metrics)
            val using = metrics.heightPixels
            val real =requireActivity().window.decorView
                .rootView.height
            result = using - real
        }
        return result
    }

}
