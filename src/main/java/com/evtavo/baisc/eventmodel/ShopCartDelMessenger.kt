/*
 * Deletes the cart entries listed in a ShopCartDelMessage, one DAO call per entry. It then sends
 * the same message back so listeners learn that the deletion ran.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeLife
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.db.EvtaVoDBManager

class ShopCartDelMessenger : MviDispatcher<ShopCartDelMessage>() {
    private fun delSoft(intent: ShopCartDelMessage) {
        scopeLife {
            // softs must be set before dispatch; the !! throws on null, and entries are deleted in
            // list order.
            for(i in 0 until intent.softs!!.size){
                EvtaVoDBManager.db.shoppingCartDao.deleteSoftDetailEntity(intent.softs!![i])
            }
            // Sent once, after the last delete.
            sendResult(intent)
        }
    }

    override fun onHandle(intent: ShopCartDelMessage) {
        super.onHandle(intent)
        delSoft(intent)
    }
}
