/*
 * Posts a fault-code question naming the brand to the AI search endpoint, waits for the answer and
 * shows it in a dialog built on the main scene's context. Each question typed in that dialog
 * starts a further network task bound to the scene's lifecycle, with the first response passed
 * along. Errors from that task go to the scope's own error handler.
 */
package com.belrelix.welderen.df51.home.scene

import unnamed.MiscHelpers

import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.df51.home.bean.AiSearchBean
import com.belrelix.welderen.df51.home.dialog.AiSearchForFaultCodeDialog
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.http.url.FAULT_CODE_AI_SEARCH
import com.evtavo.baisc.utils.lang.LangManager
import kotlinx.coroutines.CoroutineScope

internal class OnClickCoroutine(private val scene: ELMDTCDetailScene, private val manufacturer: String)
{

    suspend fun run(lifecycleOwner: CoroutineScope)
    {
        // The dialog is shown only after await returns this response.
        val rsp = lifecycleOwner.Post<AiSearchBean>(FAULT_CODE_AI_SEARCH) {
            configureRequest(manufacturer)
        }.await()
        val sceneContext = BaseApplication.instance.mainScene!!.sceneContext!!
        scene.showXpopup(AiSearchForFaultCodeDialog(sceneContext, rsp) { question ->
            scopeAiSearch(rsp, question)
        })
    }

    private fun scopeAiSearch(item: AiSearchBean, question: String) {
        scene.scopeNetLife {
            // The action gets the scope as its argument, with the first response and the new
            // question.
            AiSearchUpdateAction(item, question)(this)
        }.catch {
            onScopeError(this, it)
        }
    }

    // Errors of the follow-up search are passed to the scope's error handling
    private fun onScopeError(scope: AndroidScope, e: Throwable) {
        scope.handleError(e)
    }

    private fun BodyRequest.configureRequest(brand: String) {
        // The client gets a retry interceptor with argument 3.
        setClient { MiscHelpers.addRetryInterceptor(3, this) }
        // Fallback serial when no letter serial is available
        param("serial_no", LinkManager.letterSn ?: "97986300000")
        param("fault_code", scene.dtcId)
        // The question is assembled by concatFour from the fixed phrase, the scene's code and the
        // brand.
        param("question", MiscHelpers.concatFour("How can i fix the fault code:", scene.dtcId, " for ", brand))
        param("lang", LangManager.getLanguage())
    }
}
