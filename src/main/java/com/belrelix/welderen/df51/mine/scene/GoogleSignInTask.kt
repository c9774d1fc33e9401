/*
 * Requests a credential through the credential manager with the scene's context and hands the
 * result to the scene. Credential failures are only logged.
 */
package com.belrelix.welderen.df51.mine.scene

import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.evtavo.baselib.utils.MLog

class GoogleSignInTask(private val scene: LoginScene,private val credentialManager: CredentialManager,private val request: GetCredentialRequest){
     suspend fun run() {
        try {
            val result = credentialManager.getCredential(
                context = scene.requireSceneContext(),
                request = request,
            )
            MLog.e("weq","resultresultresult")
            scene.handleGoogleSignIn(result)

        } catch (e: GetCredentialException) {
            // Only GetCredentialException is caught, and handleGoogleSignIn is skipped whenever
            // getCredential fails; other exceptions propagate out of run.
            NetRequestHelper.logWithTag("GetCredentialException----",e.message,"weq")
        }
    }
}
