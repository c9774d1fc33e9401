/*
 * Collects a birthday and allows only users aged 13 or older to continue. initArguments keeps the
 * email and verifiable_code it receives, which are later forwarded unchanged. Tapping the email
 * row or the birthday field opens WheelDialogEx, which writes the picked value into etBrithday as
 * "t1-t2-t3". Next then checks that text. Empty text shows a toast, under 13 shows a tips dialog,
 * and otherwise ChooseJobScene is pushed with email, brithday and verifiable_code.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.df51.mine.databinding.LayoutChooseBrithdayBinding
import com.belrelix.welderen.df51.mine.dialog.WheelDialogEx
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R

import java.util.Calendar

class ChooseBrithdayScene : MvvmScene<LayoutChooseBrithdayBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.layout_choose_brithday)
    }

    override fun getSceneClassName(): String {
        return "ChooseBrithdayScene"
    }

    override fun initViewModel() {
    }


    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // Missing keys become empty strings, so the forwarded bundle always carries both values.
        email = bundle.getString("email", "")
        code = bundle.getString("verifiable_code", "")
    }

    private var email: String = ""
    private var code: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy lets the null check smart-cast, and each listener captures this non-null
        // binding.
        val binding = this.binding
        if (binding != null) {
            binding.llEmail.setOnClickListener { openBirthdayPickerFromEmail(binding) }
            binding.etBrithday.setOnClickListener { openBirthdayPicker(binding) }
            binding.btnNext.setOnClickListener { onNextClick(binding) }
            binding.ivBack.setOnClickListener { onBackClick() }
        }
    }

    private fun openBirthdayPickerFromEmail(binding: LayoutChooseBrithdayBinding) {
        chooseYear(binding.etBrithday)
    }

    private fun openBirthdayPicker(binding: LayoutChooseBrithdayBinding) {
        chooseYear(binding.etBrithday)
    }

    private fun onNextClick(binding: LayoutChooseBrithdayBinding) {
        val brithday = binding.etBrithday
        val brithdayStr = brithday.text.toString()
        if (!TextUtils.isEmpty(brithdayStr)) {
            // Text that is not three dash-separated integers makes isOlderThan13 throw, and
            // nothing here catches that exception.
            val isOlderThan13 = isOlderThan13(brithdayStr)
            if (isOlderThan13) {
                val bundle = Bundle()
                bundle.putString("email", email)
                bundle.putString("brithday", binding.etBrithday.text.toString())
                bundle.putString("verifiable_code", code)
                // The birthday is forwarded as the raw field text, in the same unpadded form the
                // picker wrote.
                pushScene(ChooseJobScene::class.java, bundle)
            } else {
                // The dialog has only an OK button, which just dismisses it, so the user stays
                // here to pick another date.
                showXpopup(
                    CenterCustomDialog(requireActivity()).setTitle(R.string.baisc_common_title_tips)
                        .setMsg(R.string.choose_brithday_tips).setCancelVisible(false)
                        .setOnActionListener(object : OnActionListener() {
                            override fun onOk(v: BasePopupView) {
                                v.dismiss()
                            }
                        }), false
                )
            }
        } else {
            ToastUtils.showShort(R.string.birthday_empty)
        }
    }

    private fun onBackClick() {
        onToolbarBack()
    }

    /**
     * 是否是 13 岁以上的人
     * @param birthDateString 指定时期
     */
    fun isOlderThan13(birthDateString: String): Boolean {
        // For example, "2010-5-20" splits into three parts, giving year 2010, zero-based month 4
        // and day 20.
        val parts = birthDateString.split("-")
        if (parts.size != 3) {
            throw IllegalArgumentException("Invalid date format")
        }

        val year = parts[0].toInt()
        val month = parts[1].toInt() - 1 // 月份从0开始
        val day = parts[2].toInt()

        val birthDate = Calendar.getInstance()
        val currentDate = Calendar.getInstance()

        // Only year, month and day are set, and the comparison below uses only those fields, so
        // the time of day does not matter.
        birthDate.set(year, month, day)

        // For a birthday on day 20 of a month, checked on day 19 of that same month 13 years
        // later, the difference starts at 13. The day check lowers it to 12, so the result is
        // false.
        var yearDiff = currentDate.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR)

        // 检查是否已经过了生日
        if (currentDate.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH) ||
            (currentDate.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH) &&
                currentDate.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH))
        ) {
            yearDiff--
        }

        // Inclusive, so a computed 13 returns true.
        return yearDiff >= 13
    }

    private fun chooseYear(etBrithday: TextView) {
        val text = etBrithday.text.toString()
        // The picker is seeded with the current field text. Its callback writes the parts without
        // zero padding, and the dash separator is what isOlderThan13 splits on.
        showXpopup(WheelDialogEx(text, requireActivity()) { t1, t2, t3 ->
            etBrithday.text = "$t1-$t2-$t3"
        })
    }

    override fun isFitsSystemWindows(): Boolean {
        return false
    }

    /**
     * With the toolbar hidden, the ivBack listener is the way back through onToolbarBack.
     */
    override fun isShowToolbar(): Boolean {
        return false
    }
}
