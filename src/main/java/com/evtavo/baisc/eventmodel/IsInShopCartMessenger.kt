/*
 * Answers cart-membership queries: onHandle forwards each message to isInShopCart, which looks up
 * the cart row by sn and softId in a lifecycle-bound coroutine, sets the flag from whether a row
 * exists, and returns the same object.
 */
package com.evtavo.baisc.eventmodel

import androidx.lifecycle.scopeLife
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.db.EvtaVoDBManager

/**
 * <p>
 * 购物车状态查询 Messenger 处理类
 */
class IsInShopCartMessenger : MviDispatcher<IsInShopCartMessage>()  {


    fun isInShopCart(intent: IsInShopCartMessage) {

        //启动协程
        scopeLife {

            // Both ids must be non-null; a null throws inside the coroutine.
            val entity = EvtaVoDBManager.db.shoppingCartDao.getShopCarEntityBySoftId(intent.sn!!, intent.softId!!)
            intent.isInShopCart = entity!=null



            //发送查询结果
            sendResult(intent)
        }
    }




    /**
     * 处理查询
     */
    override fun onHandle(intent: IsInShopCartMessage) {
        super.onHandle(intent)
        isInShopCart(intent)
    }

}
