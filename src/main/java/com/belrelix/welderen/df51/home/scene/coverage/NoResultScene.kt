/*
 * Shows the functional-support "no result" page, whose model-selection text posts EVENT_NO_RESULT
 * and then pops this scene, so listeners receive the event as the scene closes.
 */
package com.belrelix.welderen.df51.home.scene.coverage

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.df51.home.R
import com.belrelix.welderen.df51.home.databinding.ActivityNoResultBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene

class NoResultScene : MvvmScene<ActivityNoResultBinding>(){



    override fun initViewModel() {
    }

    override fun getDataBindingConfig(): DataBindingConfig {
            return DataBindingConfig(R.layout.activity_no_result)
        }

    /**
     * A fixed name string is returned rather than one taken from the class.
     */
    override fun getSceneClassName(): String = "NoResultScene"


    companion object{
        /**
         * Attaches an empty Bundle so that arguments are non-null for this scene.
         */
        fun newInstance():NoResultScene{
            val args =NoResultScene()
            args.arguments = Bundle()
            return args
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(com.evtavo.baseres.R.string.functional_support)

        // The `!!` throws if the layout has no tv_model_selection. The event is posted before
        // pop(), so it is sent while this scene is still on the stack.
        findViewById<TextView>(R.id.tv_model_selection)!!.setOnClickListener {
            this.postEvent(CommonEvent.EVENT_NO_RESULT)
            this.pop()

        }

    }
}
