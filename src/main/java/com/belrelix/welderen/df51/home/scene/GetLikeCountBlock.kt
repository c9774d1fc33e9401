/*
 * Fetches like and dislike info for the scene's fault code and copies it into the scene. The bean
 * and the up and down ids are always stored. Counts, icon selection and mCurrentCommentStatus
 * change only when the scene's binding is non-null. The GET goes to the host read from a system
 * property, with a fixed fallback base URL.
 */
package com.belrelix.welderen.df51.home.scene

import android.text.TextUtils
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.baisc.entity.FaultCodeCommentDetailBean
import com.evtavo.baselib.utils.MLog
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

class GetLikeCountBlock(private val scene: ELMDTCDetailScene) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = scope.Get<FaultCodeCommentDetailBean>(
            (System.getProperty("standin.host.user") ?: "http://user.service.example/") + "api/fault_code_comment/info"
        ) {
            configureRequest(scene)
        }.await()
        scene.mFaultCodeCommentDetailBean = result
        scene.mUpId = result.up_id
        scene.mDownId = result.down_id
        scene.binding?.let { binding ->
            scene.setCount(binding.tvLike, result.up_sum)
            scene.setCount(binding.tvDislike, result.down_sum)
            binding.imgLike.isSelected = result.is_up > 0
            binding.imgDislike.isSelected = result.is_down > 0
            // Gives 0 when neither is_up nor is_down is positive, else 1 if is_up > 0, otherwise
            // 2; is_up is checked first, so is_up=1 and is_down=1 gives 1.
            scene.mCurrentCommentStatus =
                if (result.is_up == 0 && result.is_down == 0) {
                    0
                } else if (result.is_up > 0) {
                    1//点赞
                } else {
                    2//点踩
                }
        }
        // If binding was null, this logs the previous status, because mCurrentCommentStatus was
        // not updated.
        MLog.d(
            "ELMDTCDetailScene",
            "getLikeCount mPageFrom = ${scene.mPageFrom} and mCurrentCommentStatus = ${scene.mCurrentCommentStatus}"
        )
    }

    companion object {

        fun OkHttpClient.Builder.configureClient() {
            MiscHelpers.addRetryInterceptor(3, this)
        }

        fun UrlRequest.configureRequest(scene: ELMDTCDetailScene) {
            setClient { configureClient() }
            param("fault_code", scene.dtcId)
            param("soft_package_id", scene.mSoftPackageId)
            // email is sent only when set, because TextUtils.isEmpty treats null as empty.
            if (!TextUtils.isEmpty(scene.mUserEmail)) {
                param("email", scene.mUserEmail)
            }
        }
    }
}
