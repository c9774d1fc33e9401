package com.belrelix.welderen.df51

import com.belrelix.welderen.hilt.TabCustomerScene
import com.drake.net.exception.NetworkingException
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.utils.hideLoading

private fun handleMessageCountError(scope: AndroidScope, e: Throwable) {
    if (e is NetworkingException) {
        scope.handleError(e)
    }
}


internal fun TabCustomerScene.loadMessageCount() {
    scopeNetLife { fetchMessageCount(this@loadMessageCount) }.catch (  ::handleMessageCountError )
        .finally {
            this@loadMessageCount.hideLoading()
        }
}
