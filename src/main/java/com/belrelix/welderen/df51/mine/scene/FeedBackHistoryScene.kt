/*
 * Shows the user's feedback history as a vertical list. initData attaches a RecyclerView to
 * FeedbackHistoryAdapter, shows a loading indicator, then posts a JSON query for the device serial
 * and a 30-day time window inside a network scope. The response is parsed by a per-request
 * SerializationConverter, and the resulting list replaces the adapter's data. The loading
 * indicator is hidden in finally on both success and failure. The adapter maps each record's type
 * and state codes to a localized title, status text and status colour.
 */
package com.belrelix.welderen.df51.mine.scene

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.SceneFeedbackHistoryBinding
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.entity.FeedbackHistory
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.format
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.toDate

class FeedBackHistoryScene : MvvmScene<SceneFeedbackHistoryBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.scene_feedback_history)
    }

    override fun getSceneClassName(): String {
        return "FeedBackHistoryScene"
    }

    override fun initViewModel() {
    }

    override fun initData() {
        super.initData()
        // binding may be null; the safe calls then skip the view setup silently, but the request
        // below still runs.
        val rv = binding?.rv
        val adapter = FeedbackHistoryAdapter(R.layout.item_feedback_history)
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv?.layoutManager = layoutManager
        rv?.adapter = adapter
        toolbar.setTitle(com.evtavo.baseres.R.string.feedback_history)

        val text = getString(com.evtavo.baseres.R.string.loading)
        showLoading(text)

         scopeNetLife {
            val nowTime = System.currentTimeMillis()
            // One day is 86,400,000 ms, which fits in an Int, and adding it to the Long nowTime
            // gives a Long. The 30L literal below is needed because 30 days is 2,592,000,000 ms,
            // which is above Int's 2,147,483,647 and would overflow in Int arithmetic.
            val endTime = nowTime + 24 * 60 * 60 * 1000
            // Query the 30 days up to one day ahead of now
            val beginTime = endTime - 30L * 24 * 60 * 60 * 1000
            // Holds the response envelope's success value and key names, and is attached to the
            // request inside postBody.
            val serializationConverterFeedback = SerializationConverter().apply {
                this.success = "S0000"
                this.code = "appCode"
                this.message = "appMesg"
                this.dataKey = "result"
            }
            // Runs while Post builds the request. It reads the default serial, uses a fixed
            // ten-digit fallback when that serial is null or empty, and sends the serial and both
            // Long millisecond bounds as JSON.
            val postBody: ((BodyRequest) -> Unit)? = {
                val bodyMap = HashMap<String,Any>()
                var clearSN: String? = DiagNameUtil.getNumberSn(CarIconUtils.getInstance().getDefaultSn())
                if (clearSN.isNullOrEmpty()) {
                    clearSN = "0000000000"
                }
                bodyMap["serialNo"] = clearSN
                bodyMap["beginTime"] = beginTime
                bodyMap["endTime"] = endTime
                it.json(bodyMap)

                //设置转换器
                it.converter =  serializationConverterFeedback
            }
            // The host comes from a system property when one is set, otherwise from the default
            // prefix. If await throws, setList is skipped, the previous list stays on screen, and
            // finally still hides the loader.
            val feedbackList = Post<MutableList<FeedbackHistory>>((System.getProperty("standin.host.api") ?: "https://api.example/") + "api/api/feedbackInfo/getDataList", block = postBody).await()
             // setList replaces the whole data set rather than appending.
             adapter.setList(feedbackList)
         }.finally { hideLoading() }
    }

    class FeedbackHistoryAdapter(layoutResId: Int) : BaseQuickAdapter<FeedbackHistory, BaseViewHolder>(layoutResId) {
        /**
         * Called for each bound row. States "0" and "1" both show in-process text in the same
         * colour as unknown states. "2" shows resolved text in a different colour. Any other state
         * shows pending text.
         */
        public override fun convert(holder: BaseViewHolder, item: FeedbackHistory) {
            val date = item.createTime!!.toDate().format("MM-dd-yyyy HH:mm:ss")
            // subLogType "11" and "13" get specific titles; any other value, null included, falls
            // to the generic title.
            holder.setText(R.id.tv_title, when (item.subLogType) {
                "11" -> holder.itemView.context.getString(com.evtavo.baseres.R.string.product_recommendations)
                "13" -> holder.itemView.context.getString(com.evtavo.baseres.R.string.vehicle_system_or_functional_failure)
                else -> holder.itemView.context.getString(com.evtavo.baseres.R.string.other)

            }).setText(R.id.tv_no_detail,"${item.id}").setText(R.id.tv_date_detail,date)
                .setTextColorRes(R.id.tv_state,when(item.state){
                    "0"-> com.evtavo.baseres.R.color.bg_color_ffcf24
                    "1"-> com.evtavo.baseres.R.color.bg_color_ffcf24
                    "2"-> com.evtavo.baseres.R.color.bg_color_3dffd8

                    else-> com.evtavo.baseres.R.color.bg_color_ffcf24
                }).setText(R.id.tv_state,when(item.state){
                    "0"-> com.evtavo.baseres.R.string.mine_diagloghistory_inprocess
                    "1"-> com.evtavo.baseres.R.string.mine_diagloghistory_inprocess
                    "2"-> com.evtavo.baseres.R.string.resolved

                    else-> com.evtavo.baseres.R.string.mine_diagloghistory_pending
                })


        }

    }


    /**
     * Only delegates to the base scene; this class registers no view events.
     */
    override fun initEvent() {
        super.initEvent()
    }
}
