/*
 * Demo scene, registered under "m.Demo", that binds a state holder and a click-handler holder into
 * its layout as `states` and `events`. Clicks on two views send different request messages to a
 * scene-scoped `DemoMessenger`. Its responses, received in `onDemoEvent`, update the bound text or
 * replace the list adapter's models. `initViewModel` must run before `getDataBindingConfig`,
 * because both lateinit holders are first assigned there.
 */
package com.belrelix.welderen.df51.mine.scene

import android.view.View
import com.belrelix.welderen.df51.mine.BR
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.SceneDemoBinding
import com.belrelix.welderen.df51.mine.scene.adapter.DemoAdapter
import com.belrelix.welderen.df51.mine.scene.message.DemoItemList
import com.belrelix.welderen.df51.mine.scene.message.DemoRequest1Message
import com.belrelix.welderen.df51.mine.scene.message.DemoRequest2Message
import com.belrelix.welderen.df51.mine.scene.message.DemoResponse1Message
import com.belrelix.welderen.df51.mine.scene.messenger.DemoMessenger
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.common.State
import com.evtavo.baisc.base.mvvm.common.StateHolder
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("m.Demo")
class DemoScene : MvvmScene<SceneDemoBinding>() {

    private lateinit var mEvent: MineSceneEvent

    private lateinit var mState: MineSceneState

    override fun initViewModel() {
        mState = getSceneScopeViewModel(MineSceneState::class.java)
        mEvent = MineSceneEvent()
        // Stays null until this line runs, and `?.` calls made before then do nothing.
        mMessenger = getSceneScopeViewModel(DemoMessenger::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_demo, BR.states, mState)
            .addBindingParam(BR.events, mEvent)
    }

    override fun getSceneClassName(): String {
        return "DemoScene"
    }

    private var mMessenger: DemoMessenger? = null

    override fun initData() {
        super.initData()
        // Subscribes in `initData`, with this scene as the lifecycle owner of the output.
        mMessenger?.output(this) { onDemoEvent(it) }
    }

    private fun onDemoEvent(it: Any) {
        when (it) {
            is DemoResponse1Message -> {
                // `hello` is an observable `State` bound in the layout, so setting it updates the
                // view.
                mState.hello.set(it.value)
            }
            is DemoItemList -> {
                // Replaces the adapter's whole model list with the received items.
                mState.bindingAdapter.models = it.list
            }
        }
    }

    /**
     * An inner class, so it can reach the outer `mMessenger`. One listener serves both views and
     * dispatches on the view id.
     */
    inner class MineSceneEvent : StateHolder() {

        val click = View.OnClickListener { view: View ->
            when (view.id) {
                R.id.iv_back -> {
                    mMessenger?.input(DemoRequest2Message("开始网络请求"))
                }
                R.id.tv_hello -> {
                    mMessenger?.input(DemoRequest1Message("开始网络请求"))
                }
            }
        }

    }

    class MineSceneState : StateHolder() {
        val hello = State("Hello")
        /**
         * The adapter lives in the state holder, so the layout can bind it and `onDemoEvent` can
         * feed it.
         */
        val bindingAdapter = DemoAdapter()
    }

}
