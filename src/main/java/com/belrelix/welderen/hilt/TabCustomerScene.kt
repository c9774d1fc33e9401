/*
 * Shows a message tab with a customer-service entry, shortcuts for likes, new followers and
 * comments, a conversation list headed by a system-notification row and a GPT row, and two
 * floating buttons. `onViewCreated` binds the views, reads the supported-device list and adds the
 * header rows. `onVisibleChanged` then reloads IM data when the user is logged in, and shows or
 * hides the floating buttons and the GPT row depending on the default serial number. The `viewGpt`
 * and `supAiDevices` fields are set in `onViewCreated`, so visibility changes must come after it.
 * Bus subscriptions in `initEvent` and the `DND_IM_WARM` preference drive reloads and the warm
 * flag.
 */
package com.belrelix.welderen.hilt

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.event.AppInMyMessageEvent
import com.belrelix.welderen.basic.event.TabCustomerChatRedDotsEvent
import com.belrelix.welderen.basic.event.TabDynamicRedDotsEvent
import com.belrelix.welderen.basic.event.alarm.IMWarmChangeEvent
import com.belrelix.welderen.df51.TabCustomerSceneScrollListener
import com.belrelix.welderen.df51.databinding.LayoutTabCustomerBinding
import com.belrelix.welderen.df51.loadDataCoroutine
import com.belrelix.welderen.df51.loadMessageCount
import com.belrelix.welderen.df51.loadUserInfo
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.example.home_bbs_module.LikesListScene
import com.example.home_bbs_module.MentionScene
import com.example.home_bbs_module.NewFollowersScene
import com.example.home_bbs_module.SearchBbsScene
import com.google.android.material.imageview.ShapeableImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.petterp.floatingx.assist.FxGravity
import com.petterp.floatingx.assist.helper.FxScopeHelper
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.entity.MessageCountBean
import com.evtavo.baisc.http.url.DIAG_SERVICE_URL
import com.evtavo.baisc.http.url.H5_GPT
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.x5web.GptWebScene
import com.evtavo.baselib.utils.MLog
import com.evtavo.thinkim.bean.IMUserEvent
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.chat.ThinkConversation
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.listener.LastMessageStatusListener
import com.evtavo.thinkim.core.im.listener.ThinkMessageListener
import com.evtavo.thinkim.adapter.chat.ConversationListAdapter
import com.evtavo.thinkim.ui.activity.ChatActivity
import com.evtavo.thinkim.utils.ext.dp2px
import com.xiaojinzi.component.anno.SceneAnno
import kotlin.LazyThreadSafetyMode
import okhttp3.Response
import okhttp3.WebSocket
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The listener callbacks further down have empty bodies, so reloads here come from the
 * LiveEventBus keys in `initEvent` and from visibility changes.
 */
@SceneAnno("m.CUSTOM_SCENE")
class TabCustomerScene : MvvmScene<LayoutTabCustomerBinding>(), ThinkMessageListener,
    LastMessageStatusListener {

    /**
     * Read from the `ThinkClient` singleton when the object is constructed, and replaced on an IO
     * thread in `loadData`.
     */
    internal var conversationList: List<ThinkConversation>? = ThinkClient.getInstance().chatManager.getAllConversations(false)
    /**
     * One adapter serves the whole scene; its headers sit in `headerLayout`, with the system
     * notification at index 0 and the GPT row at index 1.
     */
    internal val conversationAdapter: ConversationListAdapter = ConversationListAdapter()
    /**
     * Lazy, so the database is touched only on first use, which happens in `goToGpt`.
     */
    val userInfoDao: UserInfoDao  by lazy { EvtaVoDBManager.db.userInfoDao }

    /**
     * 添加系统通知
     */
    private fun addSystemNotificationView() {
        // The row reuses the conversation item layout and is inflated without a parent, so it
        // looks like a normal conversation entry.
        val headerView = View.inflate(requireSceneContext(), com.evtavo.thinkim.R.layout.item_conversation, null)
        val ivAvatar = headerView.findViewById<ShapeableImageView>(com.evtavo.thinkim.R.id.avatar)
        val tvName = headerView.findViewById<TextView>(com.evtavo.thinkim.R.id.tv_name)
        val tvTips = headerView.findViewById<TextView>(com.evtavo.thinkim.R.id.tv_message)
        val tvTime = headerView.findViewById<TextView>(com.evtavo.thinkim.R.id.tv_time)
        val riningPoint = headerView.findViewById<TextView>(com.evtavo.thinkim.R.id.tv_state)
        ivAvatar.setImageResource(com.evtavo.baseres.R.drawable.ic_system_notification)
        tvName.text = resources.getString(com.evtavo.baseres.R.string.system_notification)
        tvTips.text = resources.getString(com.evtavo.baseres.R.string.system_messages_from_revup)
        riningPoint.visibility = View.VISIBLE
        headerView.setOnClickListener {
            StatisticsUtils.getInstance().viewClick("System Notification")
            pushScene("m.SYSTEN_MSG")
        }
        // Added first, so `findViewById` on `headerLayout` in `refreshNotificationTime` and
        // `refreshRedPoint` finds this row's views before the GPT row's, because traversal visits
        // children in order.
        conversationAdapter.addHeaderView(headerView)

        // Kept in a field so `onVisibleChanged` can remove and re-insert this same view; reading
        // it before this line throws because the field is lateinit.
        viewGpt = View.inflate(requireSceneContext(), com.evtavo.thinkim.R.layout.item_conversation, null)
        val ivAvatar1 = viewGpt.findViewById<ShapeableImageView>(com.evtavo.thinkim.R.id.avatar)
        val tvName1 = viewGpt.findViewById<TextView>(com.evtavo.thinkim.R.id.tv_name)
        val tvTips1 = viewGpt.findViewById<TextView>(com.evtavo.thinkim.R.id.tv_message)
        val tvTime1 = viewGpt.findViewById<TextView>(com.evtavo.thinkim.R.id.tv_time)
        val riningPoint1 = viewGpt.findViewById<TextView>(com.evtavo.thinkim.R.id.tv_state)
        ivAvatar1.setImageResource(com.evtavo.baseres.R.drawable.ic_df_gpt)
        tvName1.text = resources.getString(com.evtavo.baseres.R.string.dfgpt)
        tvTips1.text = resources.getString(com.evtavo.baseres.R.string.get_any_car_assistancewith_gpt)
        riningPoint1.visibility = View.GONE
        viewGpt.setOnClickListener {
            goToGpt()
        }
        // With both headers present, `headerLayout.childCount` is 2, which is the count
        // `onVisibleChanged` tests.
        conversationAdapter.addHeaderView(viewGpt)
    }

    private fun getMessageContent() {
        scopeNetLife {
        }
    }

    private fun getMessageCount() {
        loadMessageCount()
    }

    /** Likes, new followers and comments light the customer tab's dot (TabDynamicRedDotsEvent). */
    internal fun updateMessageCount(bean: MessageCountBean) {
        // Example: liked 0, followers 0, comments 2 gives a sum of 2, which is greater than 0, so
        // an event carrying true is posted.
        TabDynamicRedDotsEvent(bean.likedCount + bean.followerCount + bean.commentCount > 0).post()
    }

    /**
     * Uses the `NONE` lazy mode, so there is no locking and access is expected on the main thread
     * only; the first access needs an attached activity because `requireActivity` throws
     * otherwise.
     */
    internal val activityFx by lazy(LazyThreadSafetyMode.NONE) {
        FxScopeHelper
            .Builder()
            .setLayout(com.evtavo.baisc.R.layout.layout_floatingx)
            .setGravity(FxGravity.RIGHT_OR_BOTTOM)
            .setBottomBorderMargin(dp2px(160f))
            .setEnableAnimation(false)
            .setEnableLog(false)
            .build()
            .toControl(requireActivity())
    }

    internal val aiServiceFx by lazy(LazyThreadSafetyMode.NONE) {
        FxScopeHelper
            .Builder()
            .setLayout(com.evtavo.baisc.R.layout.layout_floatingx_ai)
            .setGravity(FxGravity.RIGHT_OR_BOTTOM)
            .setBottomBorderMargin(dp2px(240f))
            .setEnableAnimation(false)
            .setEnableLog(false)
            .build()
            .toControl(requireActivity())
    }

    private lateinit var viewGpt:View

    /**
     * Queries the chat manager on every read, unlike `conversationList`, which holds a snapshot.
     */
    private val allConversations: List<ThinkConversation>
        get() = ThinkClient.getInstance().chatManager.getAllConversations(false)

    //改变系统通知时间
    private fun refreshNotificationTime(time: Long,msg:String) {
        // `headerLayout` is nullable; with no header present both lookups yield null and the
        // assignments do nothing.
        val tvTime = conversationAdapter.headerLayout?.findViewById<TextView>(com.evtavo.thinkim.R.id.tv_time)
        val tvTips = conversationAdapter.headerLayout?.findViewById<TextView>(com.evtavo.thinkim.R.id.tv_message)
        tvTips?.text = msg
        tvTime?.text = TimeUtils.millis2StringMDY(time)
    }

    //改变系统信息通知已读未读
    private fun refreshRedPoint(isShowRedPoint: Boolean) {
        // Targets `view_read_status`, which is a different view from the `tv_state` dot set in
        // `addSystemNotificationView`.
        val riningPoint =
            conversationAdapter.headerLayout?.findViewById<View>(com.evtavo.thinkim.R.id.view_read_status)
        if (isShowRedPoint) {
            riningPoint?.visibility = View.VISIBLE
        } else {
            riningPoint?.visibility = View.GONE
        }
    }

    /**
     * Delivered on the main thread; this subscriber is reached because `isNeedEventBus` returns
     * true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppMessageEvent(event: AppInMyMessageEvent) {
        getMessageContent()
    }

    override fun onConnected(webSocket: WebSocket, response: Response) {
    }

    override fun onImAppNotify(json: String) {
    }

    override fun onDisconnected(code: Int, reason: String) {
    }

    override fun onClosing(code: Int, reason: String) {
    }


    private fun loadData() {
        MLog.e("qdd","加载im数据")
        // Looks up the conversation with id "10086"; if it is absent, neither the badge nor the
        // red-dot event is touched.
        val conversationServer = ThinkClient.getInstance().chatManager.getConversation("10086")
        if (conversationServer != null) {
            val unreadCount = conversationServer.unreadCount
            // Example: 3 unread shows the badge with "3" and posts true; 0 hides the badge and
            // posts false.
            if (unreadCount > 0) {
                binding?.tvUnreadServerNumber?.visibility = View.VISIBLE
                binding?.tvUnreadServerNumber?.text = unreadCount.toString()
                TabCustomerChatRedDotsEvent(true).post()
            } else {
                binding?.tvUnreadServerNumber?.visibility = View.GONE
                TabCustomerChatRedDotsEvent(false).post()
            }
        }
        // The block suspends until the lifecycle reaches at least STARTED, then runs the list
        // fetch and `loadDataCoroutine` off the main thread.
        lifecycleScope.launchWhenStarted {
            withIO {
                conversationList = allConversations
                loadDataCoroutine()
            }
        }
    }


    override fun onCmdReceived(message: ThinkRawMessage) {
    }

    override fun getSceneClassName(): String = "TabCustomerScene"


    override fun initEvent() {
        super.initEvent()
        // Every string on "message_received" triggers a full reload, whatever its payload; the
        // observer is bound to this scene's lifecycle.
        LiveEventBus.get("message_received", String::class.java).observe(this) {
            loadData()
        }
        LiveEventBus.get("load_im_user_info", IMUserEvent::class.java).observe(this) {
            // Any exception from `loadUserInfo` goes to the empty `catch` block and is dropped.
            scopeNetLife {
                loadUserInfo(it)
            }.catch {
            }
        }
    }

    override fun initData() {
        super.initData()
        // The first access to `activityFx` builds the floating button here, using the attached
        // activity.
        activityFx.setClickListener(500) {
            startWebForUrl(
                DIAG_SERVICE_URL,
                CarIconUtils.getInstance().getDefaultSn(),
                getString(com.evtavo.baseres.R.string.message_center)
            )
        }

        aiServiceFx.setClickListener(500){
            goToGpt()
        }
        val instance = ThinkClient.getInstance()
        // Registers this scene with the IM client as a chat listener.
        instance.addChatListener(this)
        //获取某个数据
        val conversationServer = instance.chatManager.getConversation("10086")
        // The scroll listener receives this scene itself, so it can reach the scene's internal
        // members.
        binding?.rvMessage?.addOnScrollListener(TabCustomerSceneScrollListener(this))
    }

    override fun initViewModel() {
    }

    override fun isNeedEventBus(): Boolean = true
    override fun isNeedAlarm(): Boolean = false
    override fun isNeedListenSystemKeyBack(): Boolean = false
    override fun isShowToolbar(): Boolean = false

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.layout_tab_customer)

    private lateinit var supAiDevices : Array<String>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the first `onVisibleChanged` with visible set to true, because that call
        // reads this lateinit array.
        supAiDevices = resources.getStringArray(com.evtavo.baseres.R.array.supAiDevices)
        setNavigatorBarColor(com.evtavo.baseres.R.color.bg_color_333333)
        binding?.let { dataBinding ->
            if (isDiyLand()) {
                dataBinding.rlServer.visibility = View.GONE
                dataBinding.ivBack.visibility = View.VISIBLE
                dataBinding.ivBack.setOnClickListener {
                    onToolbarBack()
                }
            }
            dataBinding.rlServer.setOnClickListener {
                StatisticsUtils.getInstance().viewClick("Customer Service")
                // Clears the warm flag before opening the service page; `setWarmFalse` writes it
                // only when it is set.
                setWarmFalse()
                startWebForUrl(
                    DIAG_SERVICE_URL,
                    CarIconUtils.getInstance().getDefaultSn(),
                    getString(com.evtavo.baseres.R.string.message_center)
                )
            }
            dataBinding.rlLike.setOnClickListener {
                StatisticsUtils.getInstance().viewClick("Likes")
                pushScene(LikesListScene::class.java)
            }
            dataBinding.rlFollow.setOnClickListener {
                StatisticsUtils.getInstance().viewClick("New Followers")
                pushScene( NewFollowersScene::class.java )
            }
            dataBinding.rlComment.setOnClickListener {
                StatisticsUtils.getInstance().viewClick("Comment & mention")
                pushScene( MentionScene::class.java )
            }
            dataBinding.rvMessage.layoutManager = LinearLayoutManager(activity)
            dataBinding.rvMessage.adapter = conversationAdapter
            conversationAdapter.setOnItemClickListener { adapter, view, position ->
                val itemData: ThinkConversation = adapter.getItem(position) as ThinkConversation
                // `activity!!` throws if the scene is detached when the item is clicked;
                // `itemData.toId` identifies the chat to open.
                ChatActivity.start(activity!!, itemData.toId)
            }
            dataBinding.ivSearch.setOnClickListener {
                pushScene(SearchBbsScene())
            }

            // Headers are added after the adapter is attached, so index 0 is the system row and
            // index 1 is the GPT row.
            addSystemNotificationView()
        }
        updateWarmState()
    }


    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        // IM data and counts load only when the scene is visible and the user is logged in; the
        // floating buttons below are handled on every visibility change.
        if (visible && checkIsLogin()) {
            startIMListener()
            getMessageCount()
            getMessageContent()
        }
        if (visible){
            activityFx.show()
            // `getDefaultSn()!!` throws when no serial number exists. Example: serial "AB12X" with
            // an entry "AB12" matches through `contains`, so the AI button is shown.
            if (supAiDevices.any { CarIconUtils.getInstance().getDefaultSn()!!.contains(it) }){
                aiServiceFx.show()
                // A count below 2 means the GPT row was removed earlier; re-inserting it at index
                // 1 keeps it below the system row, and the count check prevents adding it twice.
                if (conversationAdapter.headerLayout!!.childCount < 2){
                    conversationAdapter.addHeaderView(viewGpt, 1)
                }
            } else{
                aiServiceFx.hide()
                if (conversationAdapter.headerLayout!!.childCount > 1){
                    conversationAdapter.removeHeaderView(viewGpt)
                }
            }
        }else{
            activityFx.hide()
            aiServiceFx.hide()
        }
    }


    private fun goToGpt() {
        // The token is read up front but used only in the logged-in branch.
        var strToken = SPUtils.getInstance().getString("access_token")
        val sn = CarIconUtils.getInstance().getDefaultSn()
        if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
            val cc = SPUtils.getInstance().getString("cc")
            val userId = SPUtils.getInstance().getString("user_id")
            // Takes the first stored user; `[0]` throws if the table is empty.
            val user = userInfoDao.getUserInfo()[0]
            val email = SPUtils.getInstance().getString("account_email")
            val bundle = Bundle()
            // Only the user name and email pass through `Uri.encode`; the other values go into the
            // query as they are. The parameters are appended right after `H5_GPT`, starting with
            // `userId=`.
            val url = "${H5_GPT}userId=$userId&cc=$cc&user_name=${Uri.encode(user.name)}&email=${Uri.encode(email)}&user_id=${user.id}&token=${strToken}&appid=YOUR_APP_ID&serialNo=${sn}&sn=${sn}&lang=${
                LangManager.getLocaleLanguage()}&where=isPhone&logintype=androidapp&uid=tc_${user.id}&app_version=${AppUtils.getAppVersionCode()}&app_id=YOUR_APP_ID&sn=${sn}&messagecolor=FAE7A2&welcomename=sampleapp"
            bundle.putString(
                "bundle_key_url",
                url
            )
            // The built URL reaches `GptWebScene` through the bundle under the key
            // "bundle_key_url".
            pushScene(GptWebScene::class.java, bundle)
        }else{
            // A user who is not logged in is routed to the login scene instead.
            pushScene("m.Login")
        }
    }


    override fun onPostResume() {
        super.onPostResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMWarmChangeEvent(e: IMWarmChangeEvent) {
        updateWarmState()
    }

    private fun updateWarmState() {
    }

    /**
     * Returns false when the key has never been written.
     */
    private fun getWarmState(): Boolean = SPUtils.getInstance().getBoolean("DND_IM_WARM", false)

    private fun setWarmFalse() {
        // Writes the preference and posts the event only when the flag is true, so repeated taps
        // post at most once per set flag.
        if (getWarmState()) {
            SPUtils.getInstance().put("DND_IM_WARM", false)
            // Because this scene subscribes to the same event, posting it also leads to
            // `updateWarmState` being called here.
            IMWarmChangeEvent().post()
        }
    }

    private fun startIMListener(){
        loadData()
    }

    override fun onStatusChanged(status: Int, conversationId: String) {
    }

    override fun onConversationUpdate() {
    }

    override fun onMessageReceived(message: ThinkRawMessage) {
    }

    override fun onError(t: Throwable, response: Response?) {
    }

    override fun onTryLoginSuccess() {
    }

    override fun onLoginConflict() {
    }

    companion object {
        /**
         * Stores `index` in the arguments bundle; nothing in this class reads it.
         */
        fun newInstance(index: Int): TabCustomerScene {
            val scene = TabCustomerScene()
            val bundle = Bundle()
            bundle.putInt("index", index)
            scene.setArguments(bundle)
            return scene
        }
    }
}
