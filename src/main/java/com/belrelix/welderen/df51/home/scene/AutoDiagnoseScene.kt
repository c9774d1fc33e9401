/*
 * A screen for editing an automatic diagnosis config: an email address, an on/off state and a
 * schedule of week days or month days. initData loads a cached JSON config from SPUtils, wires the
 * click and radio listeners and fills the form. initViewModel requests the config from the
 * messenger and sends each output to handleMviResult. A config result refills the form, a
 * PostAutoConfig result closes the scene, and a string is shown as a toast. The bean field holds
 * the shared state: onGetAutoConfig replaces it, initAdapterData writes the schedule into it, and
 * onSaveClick adds the email and state and then posts it.
 */
package com.belrelix.welderen.df51.home.scene

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.dialog.SelectDataDialog
import com.belrelix.welderen.df51.home.databinding.SceneAutoDiagnoseBinding
import com.belrelix.welderen.df51.home.scene.adapter.UserInfoTagsAdapter
import com.belrelix.welderen.df51.home.scene.message.GetAutoConfig
import com.belrelix.welderen.df51.home.scene.message.PostAutoConfig
import com.belrelix.welderen.df51.home.scene.messenger.AutoDiagnoseMessenger
import com.google.gson.Gson
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.entity.AutomaticConfigBean
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R
import com.xiaojinzi.component.impl.Router

class AutoDiagnoseScene : MvvmScene<SceneAutoDiagnoseBinding>() {

    private var mMessenger: AutoDiagnoseMessenger? = null
    private var tagAdapter: UserInfoTagsAdapter? = null
    /**
     * Starts as a default instance until cached JSON or a messenger result replaces it.
     */
    private var bean = AutomaticConfigBean()

    /**
     * Labels shown as tags and handed to SelectDataDialog as the current selection;
     * initAdapterData rebuilds the list.
     */
    val beans = mutableListOf<String>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.home.R.layout.scene_auto_diagnose)
    }

    override fun getSceneClassName(): String {
        return "AutoDiagnoseScene"
    }

    fun handleMviResult(it: Any) {
        when (it) {
            is AutomaticConfigBean -> {
                onGetAutoConfig(it)
            }
            is PostAutoConfig -> {
                // The save went through, so this scene is popped.
                pop()
            }
            is String -> showShortToast(it)
        }
    }

    fun onSelectDaysClick(view: View) {
        // The dialog opens with the current labels and timeType, and its result rewrites the
        // schedule through onDaysSelected.
        SelectDataDialog(activity!!, beans, bean.timeType) { days, state ->
            onDaysSelected(days, state)
        }.apply { showXpopup(this) }
    }

    private fun onDaysSelected(days: String, i: Int) {
        initAdapterData(days, i)
    }

    private fun onSaveClick(binding: SceneAutoDiagnoseBinding, view: View) {
        val email = binding.etEmail.text.toString().trim()
        // The check only needs a non-empty value that contains "@", so "a@" passes.
        if (email.isEmpty() || !email.contains("@")) {
            showShortToast(com.evtavo.baseres.R.string.email_error)
            return
        }
        bean.email = email
        // Any state other than the open button being checked is saved as 0.
        bean.openState = (if (binding.rbOpen.isChecked) 1 else 0)
        mMessenger?.input(PostAutoConfig(bean))
        SPUtils.getInstance().put("automatic_diagnose_state", 0)
        showLoading()
    }

    fun onRecordClick(view: View) {
        (Router.withScene("m.diagnose").navigate() as Scene?)?.apply {
            val bundle = Bundle()
            // The pushed scene gets "state" set to "Auto" in its arguments.
            bundle.putString("state", "Auto")
            arguments = bundle
            this@AutoDiagnoseScene.requireNavigationScene().push(this)
        }
    }

    private fun onGetAutoConfig(bean: AutomaticConfigBean) {
        this.bean = bean
        binding?.apply {
            // A config without an email falls back to the account email stored in SPUtils.
            if (bean.email.isEmpty()) {
                etEmail.setText(SPUtils.getInstance().getString("account_email"))
            } else {
                etEmail.setText(bean.email)
            }
            // Any openState other than 1 checks the close button.
            if (bean.openState == 1) {
                rbOpen.isChecked = true
            } else {
                rbClose.isChecked = true
            }
        }
        initAdapterData(bean.timeValue, bean.timeType)
    }

    fun initAdapterData(days: String, state: Int) {
        // The list is cleared first, so repeated calls replace the tags instead of appending to
        // them.
        beans.clear()
        // The schedule is written into bean so that a later save posts the latest selection.
        bean.apply {
            timeValue = days
            timeType = state
        }
        // With state 1, days is a comma list of week numbers where 1 is Sunday, e.g. "1,3" gives
        // every Sunday and every Tuesday. Numbers outside 1 to 7 add nothing.
        if (state == 1) {//周
            val split = days.split(",")
            for (item in split) {
                // An empty item is skipped. An empty days string splits into one empty item.
                if (item.isEmpty()) continue
                when (item.toInt()) {
                    1 -> beans.add(getString(com.evtavo.baseres.R.string.every_sunday))
                    2 -> beans.add(getString(com.evtavo.baseres.R.string.every_monday))
                    3 -> beans.add(getString(com.evtavo.baseres.R.string.every_tuesday))
                    4 -> beans.add(getString(com.evtavo.baseres.R.string.every_wednesday))
                    5 -> beans.add(getString(com.evtavo.baseres.R.string.every_thursday))
                    6 -> beans.add(getString(com.evtavo.baseres.R.string.every_friday))
                    7 -> beans.add(getString(com.evtavo.baseres.R.string.every_saturday))
                }
            }
        } else {//月
            // For any other state, each non-empty item becomes a tag as it is, e.g. "5,20" gives
            // "5" and "20".
            val split = days.split(",")
            for (item in split) {
                if (item.isEmpty()) continue
                beans.add(item)
            }
        }
        binding?.apply {
            // A new adapter is built on each call over the rebuilt beans list.
            tagAdapter = UserInfoTagsAdapter(beans, activity)
            flTags.adapter = tagAdapter
            // The tag area is hidden when no days are selected.
            if (beans.isEmpty()) {
                flTags.visibility = View.GONE
            } else {
                flTags.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.automatic_diagnostic_settings)
        val mJson = SPUtils.getInstance().getString("automatic_diagnose_config")
        // The cached config replaces the default bean only when the stored string is not empty.
        if (!TextUtils.isEmpty(mJson)) {
            bean = Gson().fromJson(mJson, AutomaticConfigBean::class.java)
        }

        binding?.apply {
            with(this) {
                this.tvRecord.setOnClickListener { onRecordClick(it) }
                clSelect.setOnClickListener { onSelectDaysClick(it) }
                tvOk.setOnClickListener { onSaveClick(this, it) }
                // The open button shows the schedule row and the close button hides it; any other
                // id leaves it as it is.
                rgState.setOnCheckedChangeListener { radioGroup: RadioGroup, i: Int ->
                    if (i == com.belrelix.welderen.df51.home.R.id.rb_open) {
                        clSelect.visibility = View.VISIBLE
                    } else if (i == com.belrelix.welderen.df51.home.R.id.rb_close) {
                        clSelect.visibility = View.GONE
                    }
                }
                // The radio listener is attached above this call, so a check change made while
                // filling the form also sets the visibility of the schedule row.
                onGetAutoConfig(this@AutoDiagnoseScene.bean)
            }
        }
    }

    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(AutoDiagnoseMessenger::class.java)
        // The request's result comes back through output and is handled by handleMviResult.
        mMessenger?.input(GetAutoConfig())
        mMessenger?.output(this) {
            handleMviResult(it)
        }
    }


}
