/*
 * Shows an AI answer for a fault code in a centered popup, with the code as the title, the answer
 * as text whose links can be tapped, and a like/dislike pair. The vote lives in result.status: "1"
 * is like, "-1" is dislike, and any other value is neither. Each tap picks the new status from the
 * current one and passes it to the callback first. setLikeStatus then writes it back into
 * result.status and restyles both buttons, so the next tap sees the updated value. Closing only
 * dismisses the popup.
 */
package com.belrelix.welderen.df51.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.belrelix.welderen.df51.home.R
import com.belrelix.welderen.df51.home.bean.AiSearchBean
import com.lxj.xpopup.core.CenterPopupView
import com.evtavo.baseres.R as BaseR

/**
 * The constructor takes the result and callback, so this view cannot be built by layout inflation;
 * the lint warning about missing standard view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class AiSearchForFaultCodeDialog(
    context: Context, var result: AiSearchBean, private val callback: (String) -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ai_search_for_fault_code
    }

    override fun onCreate() {
        super.onCreate()

        val ivClose = findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener { onCloseClick(it) }

        val tvContent = findViewById<TextView>(R.id.tv_content)
        // Needed so link spans inside the answer text respond to taps.
        tvContent.movementMethod = LinkMovementMethod.getInstance()

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = result.fault_code

        val tvLike = findViewById<TextView>(R.id.tv_like)
        val tvDislike = findViewById<TextView>(R.id.tv_dislike)
        val ivLike = findViewById<ImageView>(R.id.iv_like)
        val ivDislike = findViewById<ImageView>(R.id.iv_dislike)
        // Same view id as tvContent, so this sets the answer on that same TextView.
        val tvContent2 = findViewById<TextView>(R.id.tv_content)
        tvContent2.text = result.answer
        val llLike = findViewById<LinearLayout>(R.id.ll_like)
        val llUnlike = findViewById<LinearLayout>(R.id.ll_unlike)
        //根据status设置点赞或点踩
        //"1": 点赞, "-1": 点踩, 其他: 未点赞未点踩
        setLikeStatus(
            result.status, ivLike, tvLike, ivDislike, tvDislike, llLike, llUnlike
        )
        // The views are passed into the handlers rather than kept as fields, so every click
        // restyles the instances found here.
        llLike.setOnClickListener { onLikeClick(ivLike, tvLike, ivDislike, tvDislike, llLike, llUnlike, it) }
        llUnlike.setOnClickListener { onDislikeClick(ivLike, tvLike, ivDislike, tvDislike, llLike, llUnlike, it) }
    }
    /**
     * Toggles like: from "-1" or neither it sends "1", and from "1" it sends "0", clearing both.
     * Example: with status "-1", tapping like passes "1" to the callback and unhighlights dislike.
     */
    fun onLikeClick(ivLike: ImageView, tvLike: TextView, ivDislike: ImageView, tvDislike: TextView, llLike: LinearLayout, llUnlike: LinearLayout, it: View) {
        if (result.status != "1") {
            callback.invoke("1")
            setLikeStatus(
                "1", ivLike, tvLike, ivDislike, tvDislike, llLike, llUnlike
            )
        } else {
            callback.invoke("0")
            setLikeStatus(
                "0", ivLike, tvLike, ivDislike, tvDislike, llLike, llUnlike
            )
        }
    }

    /**
     * Mirror of onLikeClick for dislike: from status "1" a tap here gives "-1", and from "-1" it
     * gives "0".
     */
    fun onDislikeClick(ivLike: ImageView, tvLike: TextView, ivDislike: ImageView, tvDislike: TextView, llLike: LinearLayout, llUnlike: LinearLayout, it: View) {
        if (result.status != "-1") {
            callback.invoke("-1")
            setLikeStatus(
                "-1", ivLike, tvLike, ivDislike, tvDislike, llLike, llUnlike
            )
        } else {
            callback.invoke("0")
            setLikeStatus(
                "0", ivLike, tvLike, ivDislike, tvDislike, llLike, llUnlike
            )
        }
    }

    /**
     * Records the status on result, then gives one side the selected background, accent text color
     * and selected icon state, and gives the other side default styling; any status other than "1"
     * or "-1" resets both sides.
     */
    private fun setLikeStatus(
        status: String,
        ivLike: ImageView,
        tvLike: TextView,
        ivDislike: ImageView,
        tvDislike: TextView,
        llLike: LinearLayout,
        llUnlike: LinearLayout
    ) {
        result.status = status
        if (status == "1") { //选中点赞
            llLike.background =
                resources.getDrawable(BaseR.drawable.shape_my_device_bg_card_select)
            llUnlike.background = resources.getDrawable(BaseR.drawable.shape_mine_bg_card)
            tvLike.setTextColor(resources.getColor(BaseR.color.text_color_f6ab00))
            tvDislike.setTextColor(resources.getColor(BaseR.color.text_color_333333))
            ivLike.isSelected = true
            ivDislike.isSelected = false
        } else if (result.status == "-1") { //选中点踩
            llUnlike.background =
                resources.getDrawable(BaseR.drawable.shape_my_device_bg_card_select)
            llLike.background = resources.getDrawable(BaseR.drawable.shape_mine_bg_card)
            tvDislike.setTextColor(resources.getColor(BaseR.color.text_color_f6ab00))
            tvLike.setTextColor(resources.getColor(BaseR.color.text_color_333333))
            ivDislike.isSelected = true
            ivLike.isSelected = false
        } else {
            llLike.background =
                resources.getDrawable(BaseR.drawable.shape_mine_bg_card)
            llUnlike.background = resources.getDrawable(BaseR.drawable.shape_mine_bg_card)
            tvDislike.setTextColor(resources.getColor(BaseR.color.text_color_333333))
            tvLike.setTextColor(resources.getColor(BaseR.color.text_color_333333))
            ivDislike.isSelected = false
            ivLike.isSelected = false
        }
    }

    private fun onCloseClick(it: View) {
        dismiss()
    }
}
