/*
 * Shows one medal record in a bottom popup and compares the user's reputation with the medal's
 * minimum to decide what appears. onCreate binds the layout and loads either the normal icon or
 * the dark icon. It also sets the action button's text, and onAwardClick later reads that text
 * back to pick the callback code, so onCreate must run before any click. When the viewer is the
 * user and is still below the minimum, a progress bar is shown and getPopupHeight returns the
 * taller size.
 */
package com.belrelix.welderen.df51.mine.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.belrelix.welderen.df51.mine.bean.AllMedalBean
import com.belrelix.welderen.df51.mine.bean.MedalRecord
import com.belrelix.welderen.df51.mine.bean.UserPointsBean
import com.belrelix.welderen.df51.mine.databinding.DialogMedalsBinding
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baseres.R

@SuppressLint("ViewConstructor")
class MedalsDialog(
    context: Context,
    var data: MedalRecord,
    var isMySelf: Boolean,
    var userPoint: UserPointsBean,
    val callback: (Int) -> Unit,
) :
    BottomPopupView(context) {
    private var userMedal: AllMedalBean? = null
    private lateinit var vb: DialogMedalsBinding

    private fun onCloseClick() {
        dismiss()
    }

    private fun onAwardClick() {
        // The share text is set only for the user's own earned medal, so that case gives 1. Every
        // other case gives 0, including the go-get-it text shown for a medal not yet reached.
        if (vb.giveAwardNext.text == context.getString(R.string.mine_share)) {
            callback(1)
        } else {
            callback(0)
        }
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return com.belrelix.welderen.df51.mine.R.layout.dialog_medals
    }

    override fun getPopupHeight(): Int {
        // Same condition that shows the progress bar and label in onCreate. For example, with
        // reputations 40, a minimum of 100 and isMySelf true, the popup takes 75% of the screen
        // height instead of 65%.
        return if (isMySelf && userPoint.reputations < data.reputationMin) {
            (ScreenUtils.getScreenHeight() * 0.75).toInt()
        } else {
            (ScreenUtils.getScreenHeight() * 0.65).toInt()
        }
    }

    override fun onCreate() {
        super.onCreate()
        vb = DialogMedalsBinding.bind(popupImplView)
        vb.apply {
            ivClose.setOnClickListener {
               onCloseClick()
            }
            // Reaching exactly the minimum counts as earned, so a reputation of 100 against a
            // minimum of 100 loads the normal icon.
            if (userPoint.reputations >= data.reputationMin) {
                Glide.with(context)
                    .load(data.iconUrl)
                    .into(ivDialogIcon)
                if (isMySelf) {
                    giveAwardNext.text = context.getString(R.string.mine_share)
                } else {
                    llAward.visibility = View.GONE
                }
            } else {
                Glide.with(context)
                    .load(data.blackUrl)
                    .into(ivDialogIcon)
                giveAwardNext.text = context.getString(R.string.mine_go_get_it)
            }
            giveAwardNext.setOnClickListener {
                onAwardClick()
            }
            if (isMySelf && userPoint.reputations < data.reputationMin) {
                horizontalProgress.progress =
                    ((userPoint.reputations.toDouble() / data.reputationMin) * 100).toInt()
                tvProgress.text =
                    context.resources.getString(R.string.quantum) + " " + userPoint.reputations.toString() + "/" + data.reputationMin.toString()
            }else{
                horizontalProgress.visibility = View.GONE
                tvProgress.visibility = View.GONE
            }
            tvRemake.text = data.remark.toString()
            tvMedalsName.text = data.levelName
            tvMedalsInfo.text = data.description.toString()
        }
    }

    fun setMedalsData(data: AllMedalBean) {
        userMedal = data
    }

}
