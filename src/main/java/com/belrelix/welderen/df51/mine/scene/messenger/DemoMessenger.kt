/*
 * Answers incoming intent objects by their type, sending each result back through sendResult. A
 * DemoRequest1Message yields a DemoResponse1Message with fixed text, and a DemoRequest2Message
 * yields a DemoItemList of two fixed DemoAdapterBean entries. Each job runs in a scopeNetLife
 * block whose failure path sends a DemoResponse1Message with different fixed text.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import androidx.lifecycle.scopeNetLife
import com.belrelix.welderen.df51.mine.scene.message.DemoAdapterBean
import com.belrelix.welderen.df51.mine.scene.message.DemoItemList
import com.belrelix.welderen.df51.mine.scene.message.DemoRequest1Message
import com.belrelix.welderen.df51.mine.scene.message.DemoRequest2Message
import com.belrelix.welderen.df51.mine.scene.message.DemoResponse1Message
import com.evtavo.baisc.base.mvvm.common.MviDispatcher

class DemoMessenger : MviDispatcher<Any>() {

    companion object {
        private const val TAG = "AccountLoginMessenger"
    }

    private fun request1Message(intent: DemoRequest1Message) {
        scopeNetLife {
            val demoResponse1Message = DemoResponse1Message("我是网络请求返回结果")
            sendResult(demoResponse1Message)
        }.catch {
            sendResult(DemoResponse1Message("我是网络请求返回异常"))
        }
    }

    private fun getList() {
        scopeNetLife {
            val list = mutableListOf<DemoAdapterBean>()
            val demoAdapterBean1 = DemoAdapterBean("title1", "name1")
            val demoAdapterBean2 = DemoAdapterBean("title2", "name2")
            list.add(demoAdapterBean1)
            list.add(demoAdapterBean2)
            val demoAdapterBean = DemoItemList(list)
            sendResult(demoAdapterBean)
        }.catch {
            sendResult(DemoResponse1Message("我是网络请求返回异常"))
        }
    }


    override fun onHandle(intent: Any) {
        // The parent handler runs first; intents of any other type match no branch and are ignored
        // here.
        super.onHandle(intent)
        when (intent) {
            is DemoRequest1Message -> {
                request1Message(intent)
            }

            is DemoRequest2Message -> {
                getList()
            }
        }
    }
}
