/*
 * Presents a two-button metric/imperial toggle built on RadioGroup. The type property drives it:
 * setting type to 0 or 1 checks the matching button and swaps the text colors. Button ids equal
 * the type values, so the group's check listener forwards the checked id to the measure-type
 * listener as the new type. Two init blocks run in order: the first reads the padding that the
 * second uses when it builds the buttons.
 */
package com.evtavo.diagnosebase.view.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import com.evtavo.diagnosebase.utils.conversion.MeasureConversion
import com.evtavo.tt.diagnosebases.R

class MeasureTypeSwitchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    /**
     * Receives the checked button's id, which equals the matching type value, 0 or 1.
     */
    private var measureTypeChangeListener: ((type: Int) -> Unit)? = null

    /**
     * The setter always calls refreshView, so a type assigned in code updates the buttons too.
     * Values other than 0 or 1 are stored but leave the buttons unchanged.
     */
    @MeasureConversion.MeasureType
    var type: Int = 0
        set(value) {
            field = value
            refreshView()
        }

    private val rbPaddingHorizontal: Float

    private var rbLeft: RadioButton
    private var rbRight: RadioButton

    /**
     * Setting isChecked lets RadioGroup uncheck the other button and fire the group's check
     * listener. The checked button gets black text and the other gets white.
     */
    private fun refreshView() {

        when (type) {
            0 -> { // 公制被选中

                // 修改字体颜色
                rbLeft.setTextColor(Color.BLACK)
                rbLeft.isChecked = true

                rbRight.setTextColor(Color.WHITE)
                rbRight.isEnabled = true

            }
            1 -> { // 英制被选中
                // 修改字体颜色
                rbRight.setTextColor(Color.BLACK)
                rbRight.isChecked = true

                rbLeft.setTextColor(Color.WHITE)
                rbLeft.isEnabled = true

            }
        }
    }

    fun setMeasureTypeChangeListener(listener: (type: Int) -> Unit) {
        measureTypeChangeListener = listener
    }

    /**
     * Must come before the next init block, because that block reads rbPaddingHorizontal when it
     * builds both buttons.
     */
    init {
        rbPaddingHorizontal =
            context.resources.getDimension(R.dimen.diag_measure_type_switch_button_padding_horizontal)
    }

    /**
     * Order here matters: both buttons exist before type is set, and type is set before the check
     * listener is registered. As a result, the initial metric check reaches no listener.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.diag_bg_radio_group_measure_type)

        // 初始化公制按钮

        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )

        this.rbLeft = RadioButton(context).also {
            // Ids 0 and 1 equal the type values, which lets checkedId be passed straight through
            // as the type.
            it.id = 0
            it.setPadding(rbPaddingHorizontal.toInt(), 0, rbPaddingHorizontal.toInt(), 0)
            it.text = context.getString(R.string.diag_metric)
            it.setBackgroundResource(R.drawable.diag_selector_bg_radio_button_measure_type)
            // 选中或不选中，都有不同的字体颜色
            it.setTextColor(Color.BLACK)
            // 字体大小
            it.textSize = 18f
            // A null button drawable hides the radio circle, so the background selector alone
            // shows the state.
            it.buttonDrawable = null
            it.gravity = Gravity.CENTER
            it.setOnClickListener {
                type = 0
                refreshView()
            }
        }

        addView(rbLeft, layoutParams)

        // 初始化英制按钮
        this.rbRight = RadioButton(context).also {
            it.id = 1
            it.text = context.getString(R.string.diag_imperial)
            it.buttonDrawable = null
            it.gravity = Gravity.CENTER
            it.setPadding(rbPaddingHorizontal.toInt(), 0, rbPaddingHorizontal.toInt(), 0)
            it.setBackgroundResource(R.drawable.diag_selector_bg_radio_button_measure_type)
            // 字体大小
            it.textSize = 18f
            // 选中或不选中，都有不同的字体颜色
            it.setTextColor(Color.WHITE)
            it.setOnClickListener {
                type = 1
                refreshView()
            }
        }
        addView(rbRight, layoutParams)

        // 默认选中公制
        type = 0

        // 设置监听器
        setOnCheckedChangeListener { _, checkedId ->
            measureTypeChangeListener?.invoke(checkedId)
        }
    }

}
