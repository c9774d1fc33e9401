/*
 * Shows an assessment screen with a countdown for the time left in a 30-day window and a list of
 * tasks, each with its own progress and action button, plus an overall progress bar. newInstance
 * puts an id, a creation time and a record into the arguments. initViewModel creates the
 * messenger, initData sends it a task-list request for the id, and the reply handled in initEvent
 * fills the adapter built in onViewCreated and updates the progress bar. The countdown timer lives
 * in a field so it can be cancelled when the view is destroyed.
 */
package com.example.home_bbs_module

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.scene.ktx.requireNavigationScene
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.drake.brv.BindingAdapter
import com.example.home_bbs_module.bean.CommunalTaskListBean
import com.example.home_bbs_module.bean.CommunalTaskListRecord
import com.example.home_bbs_module.bean.RecordDetail
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.message.GetCommunityTaskList
import com.example.home_bbs_module.messenger.CommunalMessenger
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.ui.pop.PublishTypeDialog
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutCommunityAssessmentBinding

class CommunityAssessmentScene : MvvmScene<LayoutCommunityAssessmentBinding>() {
    /**
     * Assigned in initViewModel; initData and initEvent both use it, so initViewModel must run
     * before them.
     */
    private lateinit var communalMessenger: CommunalMessenger

    /**
     * Assigned in onViewCreated; because it is lateinit, it must be set before the first task-list
     * reply arrives, since the reply handler calls setModels on it.
     */
    private lateinit var adapter: BindingAdapter


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_community_assessment)
    }

    override fun getSceneClassName(): String = "CommunityAssessmentScene"

    override fun isShowToolbar(): Boolean = false

    override fun isFitsSystemWindows(): Boolean = false

    override fun initData() {
        super.initData()
        showLoading()
        // The !! throws only when arguments is null; a missing "id" key makes getInt return 0,
        // which is then sent as the id.
        communalMessenger.input(GetCommunityTaskList(arguments?.getInt("id")!!))
    }

    override fun initViewModel() {
        communalMessenger = getSceneScopeViewModel(CommunalMessenger::class.java)
    }

    override fun initEvent() {
        super.initEvent()

        // A reply that is not a CommunalTaskListBean only hides the loading indicator, so the list
        // and progress keep whatever they showed before.
        communalMessenger.output(this) {
            if (it is CommunalTaskListBean) {
                hideLoading()
                adapter.setModels(it.records)
                initProgress(it.records)
            } else {
                hideLoading()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.ibtnToolbarLeft.setOnClickListener { onToolbarBack() }

            val createTime = arguments?.getLong("createTime")!!
            // Example: a creation time 10 days ago leaves about 20 days (1,728,000,000 ms), which
            // starts the countdown; a missing key gives a createTime of 0, so the result is
            // negative and no timer starts.
            val remainTime = createTime + ASSESSMENT_TIME - System.currentTimeMillis()
            if (remainTime > 0) {
                startCountDown(remainTime)
            }

            // The cast throws if the arguments hold no record. Its id, iconUrl and name are passed
            // to the publish scenes, and the whole record goes to CommunityEditScene.
            val record = arguments!!.getSerializable("record") as RecordDetail

            adapter =
                BindingAdapter().apply {
                    addType<CommunalTaskListRecord>(R.layout.item_assessment_task)
                    onBind {
                        val model = getModel<CommunalTaskListRecord>()
                        val goView = findView<TextView>(R.id.tv_go)
                        findView<TextView>(R.id.tv_task_name).text = model.taskName
                        findView<TextView>(R.id.tv_count).text = model.count.toString()
                        findView<TextView>(R.id.tv_current_count).text =
                            "/" + model.frequency

                        // Only exact equality marks a task done; a count above its frequency falls
                        // through to the per-id actions below.
                        if (model.count == model.frequency) {
                            goView.text = "Completed"
                            goView.background =
                                context.getDrawable(R.drawable.shape_dynamic_is_follow)
                        } else {
                            // The task id picks the button's text and action. For any other id,
                            // nothing is set on goView here.
                            when (model.id) {
                                20 -> {
                                    goView.text = "Go post"
                                    goView.setOnClickListener {
                                        // The dialog's result picks the next screen: a post opens
                                        // PublishScene, an article opens PublishRichEditorScene,
                                        // and any other type opens the drafts route. Each publish
                                        // branch first uploads a click event whose
                                        // "dynamics_post_type" is "0" or "1".
                                        showXpopup(PublishTypeDialog(activity!!) { type ->
                                            when (type) {
                                                PublishTypeDialog.PUBLISH_TYPE_POST -> {
                                                    val params = hashMapOf("dynamics_post_type" to "0")
                                                    StatisticsUtils.getInstance().clickAndUploadNow(
                                                        "dynamic_interaction",
                                                        params,
                                                        StatisticsState.CLICK_TYPE
                                                    )
                                                    pushScene(
                                                        PublishScene.newInstance(
                                                            -1,
                                                            "",
                                                            record.id.toString(),
                                                            record.iconUrl,
                                                            record.name
                                                        )
                                                    )
                                                }
                                                PublishTypeDialog.PUBLISH_TYPE_ARTICLE -> {
                                                    val params = hashMapOf("dynamics_post_type" to "1")
                                                    StatisticsUtils.getInstance().clickAndUploadNow(
                                                        "dynamic_interaction",
                                                        params,
                                                        StatisticsState.CLICK_TYPE
                                                    )
                                                    pushScene(
                                                        PublishRichEditorScene.newInstance(
                                                            -1,
                                                            "",
                                                            record.id.toString(),
                                                            record.iconUrl,
                                                            record.name
                                                        )
                                                    )
                                                }
                                                else -> {
                                                    pushScene("b.bbs_drafts")
                                                }
                                            }
                                        })
                                    }
                                }
                                21 -> {
                                    goView.text = "Go manage"
                                    goView.setOnClickListener {
                                        // After the edit scene is pushed, the row is shown as
                                        // completed with count + 1, but only in the views. The
                                        // model is unchanged, so a rebind of this row shows the
                                        // old count and button again.
                                        pushScene(CommunityEditScene().newInstance(record))
                                        goView.text = "Completed"
                                        goView.background =
                                            context.getDrawable(R.drawable.shape_dynamic_is_follow)
                                        findView<TextView>(R.id.tv_count).text =
                                            (model.count + 1).toString()
                                    }
                                }
                                22 -> {
                                    // When showBtn is false, the row shows as completed even if
                                    // count is below frequency.
                                    if (!model.showBtn) {
                                        goView.text = "Completed"
                                        goView.background =
                                            context.getDrawable(R.drawable.shape_dynamic_is_follow)
                                    } else {
                                        goView.text = "Go check in"
                                        goView.setOnClickListener {
                                            // Pops the navigation stack back to its root and then
                                            // posts a SaveCreateDynamicBean with empty lists and
                                            // eventType 1.
                                            requireNavigationScene().popToRoot()
                                            postEvent(
                                                SaveCreateDynamicBean(
                                                    mediaFile = ArrayList(),
                                                    topicList = ArrayList(),
                                                    userList = ArrayList(),
                                                    eventType = 1
                                                )
                                            )
                                        }
                                    }
                                }
                                else -> {

                                }
                            }
                        }
                    }
                }
            binding.rlvCommpetionList.layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            binding.rlvCommpetionList.adapter = adapter
        }

    }


    /**
     * Holds the running timer, so startCountDown can replace it and onDestroyView can stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onDestroyView() {
        // The timer is cancelled before super tears the view down, so no later tick writes to the
        // binding of a destroyed view.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }


    /**
     * 倒计时
     */
    private val ASSESSMENT_TIME = 30 * 24 * 60 * 60 * 1000L

    /**
     * ASSESSMENT_TIME is 30 days in milliseconds (2,592,000,000). The timer ticks once per second
     * from the given remaining time.
     */
    private fun startCountDown(timeUntilFinished: Long) {
        // Cancelling any earlier timer first means only one timer updates the labels.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeUntilFinished, 1000) {
            // Example: 93,810,000 ms (1 day, 2 h, 3 min, 30 s) gives day 1, hour 2 and minute 3;
            // the seconds are dropped because only days, hours and minutes are shown.
            override fun onTick(millisUntilFinished: Long) {
                //转天
                val day =
                    (millisUntilFinished / (24 * 60 * 60 * 1000L)).toInt()
                //转小时
                val hour =
                    (millisUntilFinished % (24 * 60 * 60 * 1000L) / (60 * 60 * 1000L)).toInt()
                //余数取分钟
                val minute = (millisUntilFinished % (60 * 60 * 1000L) / (60 * 1000L)).toInt()

                // %02d pads to two digits, e.g. 5 becomes "05"; the window is at most 30 days, so
                // the day count fits.
                binding?.tvDay?.text = String.format("%02d", day)

                binding?.tvHours?.text = String.format("%02d", hour)

                binding?.tvMin?.text = String.format("%02d", minute)
            }

            // Nothing happens at the end, so the labels keep the values from the last tick.
            override fun onFinish() {}
        }.start()
    }

    /**
     * Set up progress
     */
    private fun initProgress(data: List<CommunalTaskListRecord>) {
        // Adds up count and frequency over all records to get one overall ratio; an empty list
        // leaves both at 0 and shows 0%.
        var currentCount = 0
        var shouldCount = 0
        data.forEach {
            currentCount += it.count
            shouldCount += it.frequency
        }
        if (currentCount != 0) {
            // The percentage is truncated, not rounded. Example: counts 1 and 2 against
            // frequencies 2 and 4 give 3/6, which is 50%; 1 of 3 gives 33.3, shown as 33%.
            val progress = (currentCount.toDouble() / shouldCount * 100).toInt()
            binding?.horizontalProgress?.progress = progress
            binding?.tvProgress?.text = "$progress%"
        } else {
            binding?.horizontalProgress?.progress = 0
            binding?.tvProgress?.text = "0%"
        }
    }

    companion object {
        /**
         * Stores the values under the keys "id", "createTime" and "record". initData reads the id
         * for the task request, and onViewCreated reads createTime (epoch milliseconds) and the
         * serializable record.
         */
        fun newInstance(
            id: Int,
            createTime: Long,
            record: RecordDetail
        ): CommunityAssessmentScene {
            val scene = CommunityAssessmentScene()
            scene.arguments = Bundle().apply {
                putInt("id", id)
                putLong("createTime", createTime)
                putSerializable("record", record)
            }
            return scene
        }
    }
}
