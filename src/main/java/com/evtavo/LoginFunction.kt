/*
 * Hands the diagnostic base's re-login request to the current soft state's login, and reports its
 * success or failure to the callback with null arguments.
 */
package com.evtavo

import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ILoginInterface
import com.evtavo.diagnosebase.basic.IReLoginResultCallback

class LoginFunction : ILoginInterface {
    override fun login(resultCallback: IReLoginResultCallback?) {
        if (resultCallback != null) {
            // If the soft state is null, or the callback is null, neither callback method is ever
            // called.
            val softState = DiagnoseCreate.softState
            softState?.login({
                resultCallback.loginSuccess(null)
            }, {
                resultCallback.loginFailure(null)
            })
        }
    }
}
