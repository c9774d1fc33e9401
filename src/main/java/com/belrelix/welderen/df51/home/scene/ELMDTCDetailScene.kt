package com.belrelix.welderen.df51.home.scene

import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.entity.AddCommentParamBean
import com.evtavo.baisc.entity.DtcBean
import com.evtavo.baseres.R
import org.json.JSONObject
import com.belrelix.welderen.df51.home.scene.HttpClientFactory

class ELMDTCDetailScene : BaseScene() {

    /**
     * Loads the fault code details for dtcId into the description, reason and suggestion texts.
     */
    private fun requesOBDDetails() {
        scopeNetLife {
            val data = Post<DtcBean.data1>("") {
                setClient { HttpClientFactory.configure(2, this) }
                param("method", "dndsoft.faultcode.getInfoObdFaultCodeInfo")
                param("code", dtcId)
            }.await()
            // If binding is null when the response arrives, nothing is shown.
            binding?.apply {
                // Empty fields fall back to a generic hint
                tvDescription.text = if (!data.description.isNullOrEmpty()) data.description
                else getString(R.string.dtc_more_information)
                dtcReason.text = if (!data.reason.isNullOrEmpty()) data.reason
                else getString(R.string.dtc_more_information)
                dtcSuggest.text = if (!data.repairSuggestions.isNullOrEmpty()) data.repairSuggestions
                else getString(R.string.dtc_more_information)
            }
        }
    }

    /**
     * Posts a like or dislike and records the returned id. With isNeedCancelAnother, the opposite
     * vote is cancelled and the status and UI are not updated here.
     */
    private fun submitComment(
        isLike: Boolean, isNeedCancelAnother: Boolean,
        paramBean: AddCommentParamBean
    ) {
        scopeNetLife {
            val result = Post<String>("https://user.app.example/api/fault_code_comment/add") {
                setClient { HttpClientFactory.configure(3, this) }
                param("fault_code", paramBean.fault_code)
                param("soft_package_id", paramBean.soft_package_id)
                param("status", paramBean.status)
                param("deviceSn", paramBean.deviceSn)
                param("vin", paramBean.vin)
                param("car_model", paramBean.car_model)
                param("car_year", paramBean.car_year)
                param("email", paramBean.email)
                // Only status 2 carries a comment type and text; other statuses send neither.
                if (paramBean.status == 2) {
                    param("comment_type", paramBean.comment_type.id)
                    param("comment", paramBean.comment)
                }
            }.await()
            val jsonObject = JSONObject(result)
            val code = jsonObject.optString("code")
            val message = jsonObject.optString("message")
            // code is compared as text. A missing code reads as "" and shows the message toast.
            if (code == "0") {
                val data = jsonObject.optJSONObject("data")
                data?.let {
                    val uid = it.optString("id", "")
                    // A success without an id changes nothing and shows no toast.
                    if (uid.isNotEmpty()) {
                        if (isLike) {
                            vibrator()
                            mUpId = uid
                            TPLog.w(TAG, "submitComment STATUS_LIKE mUpId = $mUpId")
                            setCommentCount(true, true)
                            if (isNeedCancelAnother) {
                                if (isCommentDisLikeInfoValid())
                                    // The earlier dislike is cancelled only when
                                    // isCommentDisLikeInfoValid() holds.
                                    cancelComment(mDownId!!, 1, false)
                            } else {
                                mCurrentCommentStatus = 1
                                adjustCommentUI()
                            }
                        } else {
                            // The submitted type and text are kept alongside the new dislike id.
                            mCommentTypeBean = paramBean.comment_type
                            mCommentContent = paramBean.comment
                            mDownId = uid
                            TPLog.w(TAG, "submitComment STATUS_DISLIKE mDownId = $mDownId")
                            setCommentCount(false, true)
                            if (isNeedCancelAnother) {
                                if (isCommentLikeInfoValid())
                                    cancelComment(mUpId!!, 2, true)
                            } else {
                                mCurrentCommentStatus = 2
                                adjustCommentUI()
                            }
                            binding?.apply {
                                // The share tip appears only after a successful dislike.
                                tvTipShareResult?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            } else {
                showShortToast(message)
            }
        }
    }

}
