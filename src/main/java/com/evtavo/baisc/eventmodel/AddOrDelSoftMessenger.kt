/*
 * Inserts or deletes a shopping-cart row for each message: onHandle calls addOrDelSoft, which runs
 * the database call in a lifecycle-bound coroutine and then sends the same message back.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeLife

import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.db.EvtaVoDBManager

class AddOrDelSoftMessenger : MviDispatcher<AddOrDelSoftMessage>() {
    fun addOrDelSoft(intent: AddOrDelSoftMessage) {
        scopeLife {
            // Any type other than 0 deletes; type 0 needs softDetail and deletion needs carSoft,
            // or the !! throws before sendResult runs.
            if (intent.type == 0) {//0为添加数据
                EvtaVoDBManager.db.shoppingCartDao.insertShopCarEntity(intent.softDetail!!)
            } else { //删除数据
                EvtaVoDBManager.db.shoppingCartDao.deleteCarSoftwareBeanBySoftId(
                    intent.carSoft!!.serialNo,
                    intent.carSoft!!.softId
                )
            }
            sendResult(intent)
        }
    }

    override fun onHandle(intent: AddOrDelSoftMessage) {
        super.onHandle(intent)
        addOrDelSoft(intent)
    }
}
