/*
 * Runs a rich-text post editor. It collects a title, an HTML body, a cover, a community,
 * categories, a visibility choice and related goods, then either writes them to a JSON draft file
 * or posts them. Clicks and dialogs send requests as input messages to the scene-scoped
 * PublishMessenger. All replies come back through the single output callback registered in
 * initData, which inserts uploaded media, fills dialog lists or blocks community posting. Related
 * goods arrive as EventBus events on the main thread. initArguments must run before initData,
 * because the type, draft path and community values it stores decide what the editor preloads.
 */
package com.example.home_bbs_module

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import bean.GoodsBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welderen.mall.MallSearchDefScene
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.example.home_bbs_module.adapter.RelatedGoodsAdapter
import com.example.home_bbs_module.bean.DynamicTagListBean
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.bean.SearchTopicBean
import com.example.home_bbs_module.bean.SearchUserBean
import com.example.home_bbs_module.bean.SelectCommunityBean
import com.example.home_bbs_module.bean.UploadFileBean
import com.example.home_bbs_module.bean.UserOperationCheckBean
import com.example.home_bbs_module.message.CreateTopic
import com.example.home_bbs_module.message.GetCommunity
import com.example.home_bbs_module.message.GetTopic
import com.example.home_bbs_module.message.GetUser
import com.example.home_bbs_module.message.UploadFile
import com.example.home_bbs_module.message.UserOperationCheck
import com.example.home_bbs_module.messenger.PublishMessenger
import com.example.home_bbs_module.utils.BackgroundSelector
import com.example.home_bbs_module.utils.CoverImageUtil
import com.example.home_bbs_module.utils.HtmlFilterUtil
import com.example.home_bbs_module.utils.MediaUtils
import com.example.home_bbs_module.widget.AdUserDialog
import com.example.home_bbs_module.widget.CommonListDialog
import com.example.home_bbs_module.widget.PhotoPickerDialog
import com.example.home_bbs_module.widget.PublicationIsProhibitedDialog
import com.example.home_bbs_module.widget.SelectCategoryDialog
import com.example.home_bbs_module.widget.SelectCommunityDialog
import com.example.home_bbs_module.widget.TopicDialog
import com.example.home_bbs_module.widget.YouTubeInsertDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.bramerel.picker.MimeType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.url.H5_CREATIVEGUIDE
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.GlideEngine
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.baisc.utils.roundedCornersImage
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baisc.widget.FastFlowAdapter
import com.evtavo.baselib.utils.MLog
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.ScenePublishRichEidtorBinding
import com.evtavo.toolbar.bar.CommonBtn
import com.wt.mention.bean.FormatItemResult
import com.xiaojinzi.component.anno.SceneAnno
import java.io.File
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The annotation registers the scene under a route string. initArguments reads the same bundle
 * keys that newInstance writes, so both ways of opening the scene use one set of argument names.
 */
@SceneAnno("b.bbs_publish_rich_editor")
class PublishRichEditorScene : MvvmScene<ScenePublishRichEidtorBinding>(), View.OnClickListener {

    /**
     * Assigned in initViewModel. Every request is sent with a null-safe call, so while this is
     * null, requests are dropped without an error.
     */
    var mMessenger: PublishMessenger? = null
    private val list: MutableList<LocalMedia> = ArrayList()

    private val maxSelectNum = 1

    /**
     * Assigned in keyboardListener, which initData calls. onDestroyView passes it to
     * removeOnGlobalLayoutListener, so it must be assigned before the view is destroyed.
     */
    private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Holds the last text typed into the topic dialog. disposeTopic compares each search result
     * against it to decide whether to offer a new topic.
     */
    private var topicStr: String = ""

    /**
     * Starts as a directory path. After the first successful draft save it is replaced by the full
     * .json file path, so later saves overwrite that one file. When the scene is opened from a
     * draft, initData sets it to draftPath.
     */
    private var createDynamicCachePath: String =
        PathUtils.getExternalAppFilesPath() + "/dynamic_draft/"
    /**
     * Filled in initData. It is the option list of the exit dialog, where position 0 saves a draft
     * and position 1 exits without saving.
     */
    private lateinit var exitDialogContentList: MutableList<String>
    private lateinit var privacyOptions: MutableList<String>
    /**
     * Built on the first back press that has content and reused after that, so its callback always
     * sees the current scene state through fields.
     */
    private var commonListDialog: CommonListDialog? = null

    private var topicDialog: TopicDialog? = null
    private var adUserDialog: AdUserDialog? = null
    /**
     * True only when the type argument is 1.
     */
    private var topicRankingsIn = true

    /**
     * Video length limit in seconds. The default of 300 is overwritten in initData from a stored
     * preference.
     */
    private var LENGTH_OF_THE_VIDEO = 60 * 5 //短视频时长（秒）

    /**
     * -1 when the bundle has no type. A value of 2 makes initData prefill the body with the
     * diagnosis report fields.
     */
    private var type = -1
    private var topicParam = ""
    private var draftPath = ""
    private var communityID = ""
    private var communityIcon = ""
    private var communityName = ""
    private var brand = ""
    private var model = ""
    private var year = ""
    private var reportImg = ""
    /**
     * Ids of the checked categories. The category dialog callback rebuilds it, and loading a draft
     * replaces it with the draft's classifyIds.
     */
    private var categoryList = mutableListOf<Int>() //分类id
    /**
     * Becomes the bean's mediaFile. When it is empty at post time, postDynamic generates a cover
     * image from the title.
     */
    private var coverImg = arrayListOf<LocalMedia>() //选择的封面

    /**
     * Becomes true once the user taps the draft button with content. From then on, a back press
     * saves the draft again and exits without asking.
     */
    private var autoSaveDraft = false

    /**
     * Set by forbidPublish. While true, tapping the community row shows the prohibited dialog
     * instead of the community picker.
     */
    private var isForbidPublish = false //是否禁止发布

    /**
     * Takes a snapshot bean only to test whether anything was entered. With nothing entered, the
     * scene exits at once. After an explicit draft save, it saves again and exits. Otherwise it
     * asks the user: position 0 saves a draft and exits, position 1 reports the abandoned status
     * and exits, and any other position just exits. The dialog is dismissed after every choice.
     */
    override fun onToolbarBack() {
        binding?.also {
            val dynamicBean = getCreateDynamicBean(it)
            if (null == commonListDialog) {
                commonListDialog = CommonListDialog(
                    requireActivity(),
                    resources.getString(com.evtavo.baseres.R.string.do_you_want_to_exit),
                    exitDialogContentList,
                    callback = {
                        when (it) {
                            0 -> { // 保存草稿并退出
                                postDynamic(true)
                                super.onToolbarBack()
                            }
                            //退出设置状态为已放弃
                            1 -> { // 直接退出
                                val map = hashMapOf("dynamics_post_status" to "3")
                                StatisticsUtils.getInstance()
                                    .clickAndUploadNow(
                                        "dynamic_interaction",
                                        map,
                                        StatisticsState.CLICK_TYPE
                                    )

                                super.onToolbarBack()
                            }
                            else -> super.onToolbarBack()
                        }
                        commonListDialog?.dismiss()
                    })
            }
            // Only the cover list, the title and the HTML body count as content. A post with just
            // a community, topics or goods selected exits without a prompt.
            if (dynamicBean.mediaFile.size <= 0 && dynamicBean.strTitle.isNullOrEmpty() && dynamicBean.strContent.isNullOrEmpty()
            ) {
                super.onToolbarBack()
                return
            }
            if (autoSaveDraft) {
                postDynamic(true)
                super.onToolbarBack()
                return
            }
            // The dialog was created above on this call or an earlier one, so the non-null
            // assertion holds here.
            showXpopup(commonListDialog!!)
        }

    }

    /**
     * Builds a SaveCreateDynamicBean from the current screen state. Topics and mentions are parsed
     * from the body HTML on every call, so they always match the current text. The communities
     * list holds at most the one selected community, and the timestamp is the current time in
     * milliseconds. Both the draft save and the post use this snapshot.
     */
    private fun getCreateDynamicBean(binding: ScenePublishRichEidtorBinding): SaveCreateDynamicBean {
        val edTitle = binding.etTitle.text.toString()
        val edintroduction = binding.etContent.html
        val topicStrList = getTopicTags(binding)
        val atStrList = getAtTags(binding)

        val communities = mutableListOf<SelectCommunityBean.Record>()
        selectCommunityBean?.also { communities.add(it) }
        val relatedGoodsList = mutableListOf<GoodsBean.Record>()
        (relatedGoodsAdapter.data as ArrayList<GoodsBean.Record>).let {
            if (it.size > 0) {
                it.forEach { goods -> relatedGoodsList.add(goods) }
            }
        }

        return SaveCreateDynamicBean(
            coverImg,
            edTitle,
            edintroduction,
            topicStrList,
            atStrList,
            categoryList,
            communities,
            isPrivate,
            System.currentTimeMillis(),
            isRichEditor = true,
            goodsIds = relatedGoodsList
        )
    }

    /**
     * Turns each pair from filterTopicTags into a FormatItemResult, with the first value as id and
     * the second as name, keeping their order.
     */
    private fun getTopicTags(binding: ScenePublishRichEidtorBinding): MutableList<FormatItemResult> {
        val tagStrList = mutableListOf<FormatItemResult>()
        HtmlFilterUtil.filterTopicTags(binding.etContent.html).forEach {
            val first = it.first
            val second = it.second
            tagStrList.add(FormatItemResult().apply {
                id = first
                name = second
            })
        }
        return tagStrList
    }

    /**
     * Works like getTopicTags but uses the mention pairs from filterAtTags.
     */
    private fun getAtTags(binding: ScenePublishRichEidtorBinding): MutableList<FormatItemResult> {
        val tagStrList = mutableListOf<FormatItemResult>()
        HtmlFilterUtil.filterAtTags(binding.etContent.html).forEach {
            val first = it.first
            val second = it.second
            tagStrList.add(FormatItemResult().apply {
                id = first
                name = second
            })
        }
        return tagStrList
    }

    override fun getSceneClassName(): String = "PublishRichEditorScene"

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.scene_publish_rich_eidtor)

    /**
     * A missing key falls back to -1 or an empty string. The toString call turns the
     * platform-typed result into a non-null Kotlin String.
     */
    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        type = bundle.getInt("type", -1)
        topicParam = bundle.getString("topicParam", "").toString()
        draftPath = bundle.getString("draftPath", "").toString()
        communityID = bundle.getString("communityID", "").toString()
        communityIcon = bundle.getString("communityIcon", "").toString()
        communityName = bundle.getString("communityName", "").toString()

        topicRankingsIn = type == 1
        // The report fields are read only for type 2. For every other type they keep their empty
        // defaults.
        if (type == 2) { //如果type==2就是由车型诊断报告进入的
            brand = bundle.getString("brand", "")
            model = bundle.getString("model", "")
            year = bundle.getString("year", "")
            reportImg = bundle.getString("img", "")
        }
    }

    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(PublishMessenger::class.java)
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun isFitsSystemWindows(): Boolean {
        return true
    }

    /**
     * Sends the user-operation check first, so its reply can reach the output handler registered
     * at the end of this method. The exit and privacy option lists are built here because the back
     * handler and the visibility dialog need them. The toolbar button's tag 1015 is the value that
     * onCommonClick checks.
     */
    override fun initData() {
        super.initData()
        mMessenger?.input(UserOperationCheck())
        exitDialogContentList = mutableListOf(
            resources.getString(com.evtavo.baseres.R.string.save_the_draft_and_exit),
            resources.getString(com.evtavo.baseres.R.string.exit_directly)
        )
        privacyOptions = mutableListOf(
            resources.getString(com.evtavo.baseres.R.string.visible_to_everyone),
            resources.getString(com.evtavo.baseres.R.string.privacy)
        )
        toolbar.addRightBtns(
            CommonBtn(com.evtavo.baseres.R.drawable.ic_toolbar_tips, tag = 1015)
        )

        initEtContent()
        initRelatedGoods()
        keyboardListener()

        //确定视频源时长
        LENGTH_OF_THE_VIDEO =
            if (SPUtils.getInstance().getInt("LENGTH_OF_THE_VIDEO", 0) == 0) {
                60 * 5
            } else if (SPUtils.getInstance().getInt("LENGTH_OF_THE_VIDEO", 0) == 1) {
                60 * 15
            } else {
                60 * 45
            }

        binding?.also {
            it.etContent.setEditorFontSize(18)
            it.etContent.setEditorFontColor(resources.getColor(com.evtavo.tt.diagnosebases.R.color.color_2e2e33))
            it.etContent.setEditorBackgroundColor(Color.WHITE)
            it.etContent.setPadding(10, 10, 10, 10)
            it.etContent.setPlaceholder(getString(com.evtavo.baseres.R.string.publish_content_hint))
            // This listener only logs the HTML and does not change any state.
            it.etContent.setOnTextChangeListener { text ->
                MLog.e("weq", it.etContent.html)
            }
            it.etContent.focusEditor()

            it.buttonImage.setOnClickListener { _ -> selectImage() }

            // The category row becomes visible only when the shared category list has entries.
            // Otherwise it keeps its visibility from the layout.
            if (TabDynamicScene.DYNAMIC_CATEGORY_LIST.size > 0) {
                it.rlSelectCategory.visibility = View.VISIBLE
            }
            it.rlSelectCategory.setOnClickListener { _ -> showSelectCategory() }

            it.buttonBold.setOnClickListener { _ -> it.etContent.setBold() }
            // The underline button inserts a link with fixed text, URL and color rather than
            // applying a style.
            it.buttonUnderline.setOnClickListener { _ -> it.etContent.insertLinkAt("sbsbsbbs", "1111", "#0000ff") }
            it.buttonListUl.setOnClickListener { _ -> it.etContent.setBullets() }
            it.buttonListOl.setOnClickListener { _ -> it.etContent.setNumbers() }
            it.buttonListYoutube.setOnClickListener { _ ->
                showXpopup(YouTubeInsertDialog(requireSceneContext()) { link ->
                    it.etContent.insertYoutube(link)
                })
            }
            it.buttonRichUndo.setOnClickListener { _ -> it.etContent.undo() }
            it.buttonRichDo.setOnClickListener { _ -> it.etContent.redo() }
            it.buttonKeyboardHide.setOnClickListener { _ -> KeyboardUtils.hideSoftInput(requireActivity()) }
            // 根据光标处的样式切换工具栏按钮图标
            it.etContent.setOnDecorationChangeListener { text, types ->
                val typeNames = ArrayList<String>()
                for (i in 0 until types.size) {
                    typeNames.add(types[i].name)
                }
                if (typeNames.contains("BOLD")) {
                    it.buttonBold.setImageResource(R.drawable.bold_)
                } else {
                    it.buttonBold.setImageResource(R.drawable.bold)
                }
                if (typeNames.contains("ORDEREDLIST")) {
                    it.buttonListUl.setImageResource(R.drawable.list_ul)
                    it.buttonListOl.setImageResource(R.drawable.list_ol_)
                } else {
                    it.buttonListOl.setImageResource(R.drawable.list_ol)
                }
                if (typeNames.contains("UNORDEREDLIST")) {
                    it.buttonListOl.setImageResource(R.drawable.list_ol)
                    it.buttonListUl.setImageResource(R.drawable.list_ul_)
                } else {
                    it.buttonListUl.setImageResource(R.drawable.list_ul)
                }
            }

            // type==2 时插入车型诊断报告
            if (type == 2) {
                it.etContent.insertHtml("${resources.getString(com.evtavo.baseres.R.string.manufacturer)}:${brand}<br>${
                    resources.getString(
                        com.evtavo.baseres.R.string.model
                    )
                }:${model}<br>${resources.getString(com.evtavo.baseres.R.string.year)}:${year}<br><br>")
                it.etContent.insertLinkTopic(
                    "https://topic\$Diagnostic Report",
                    "Diagnostic Report",
                    "#F6AB00"
                )
                it.etContent.insertImage(reportImg, "")
            }
        }

        // checkForDraft must run first, because it marks the draft's categories as checked in the
        // shared list, and initSelectedCategoryTag reads those marks.
        if (draftPath.isNotEmpty()) {//从草稿箱跳转来的
            createDynamicCachePath = draftPath
            checkForDraft()
            initSelectedCategoryTag()
        }

        // This single handler receives every reply from the messenger and sends each one on by its
        // type.
        mMessenger?.output(this) {
            when (it) {
                is HideLoading ->{
                    hideLoading()
                }
                is UploadFileBean -> {
                    hideLoading()
                    // One record is inserted as an image only if its URL contains .jpg or .jpeg.
                    // Two records are treated as a video and its poster: the one containing .mp4
                    // becomes the video, and the other becomes the poster. For example, ["v.mp4",
                    // "v.jpg"] inserts v.mp4 with the poster v.jpg. Any other number of records
                    // inserts nothing.
                    if (it.records.isNotEmpty() && it.records.size == 1) {
                        if (it.records.isNotEmpty() && (it.records[0].contains(".jpg") || it.records[0].contains(
                                ".jpeg"
                            ))
                        ) {
                            binding?.etContent?.insertImage(it.records[0], "")
                        }
                    } else if (it.records.isNotEmpty() && it.records.size == 2) {
                        var videoUrl = ""
                        var imguUrl = ""
                        it.records.forEach {
                            if (it.contains(".mp4")) {
                                videoUrl = it
                            } else {
                                imguUrl = it
                            }
                        }
                        binding?.etContent?.insertVideo(videoUrl, imguUrl)
                    }
                }

                is SearchTopicBean -> {
                    disposeTopic(it)
                }
                is SearchUserBean -> {
                    adUserDialog?.setList(it)
                }
                is SelectCommunityBean -> {
                    selectCommunityDialog.setList(it)
                }
                is UserOperationCheckBean -> {
                    // saveCreateDynamicBean is assigned only in postDynamic, so before the first
                    // post or draft save this does nothing. When any record equals "1" and the
                    // snapshot has a community, that community is removed from the snapshot and
                    // community posting is blocked.
                    it.records.forEach { result ->
                        if (saveCreateDynamicBean != null && result == "1" && saveCreateDynamicBean!!.communities!!.isNotEmpty()) {
                            saveCreateDynamicBean!!.communities!!.clear()
                            forbidPublish()
                        }
                    }
                }
            }
        }
    }

    /**
     * When the typed text is not empty and matches no topicName exactly, a record flagged
     * needCreateTopic is put at the top of the list. Picking it makes showTopicDialog send
     * CreateTopic. For example, if the user types "ev" and the results are ["evcar"], the list
     * becomes ["ev" (new), "evcar"].
     */
    private fun disposeTopic(it: SearchTopicBean) {
        //1.查询返回的数据中是否已包含用户输入的
        //2.用户输入的无关联话题不包含查询返回的数据，此时加一个用户输入条目至集合首位（“#”+“用户输入”）
        var len = 0
        it.records.forEach { record ->
            if (!topicStr.isNullOrEmpty() && record.topicName == topicStr) {
                len += 1
            }
        }
        if(!topicStr.isNullOrEmpty() && len < 1){
            it.records.add(
                0,
                SearchTopicBean.Record(
                    topicName = topicStr,
                    needCreateTopic = true
                )
            )
        }
        topicDialog?.setList(it.records)
    }

    /**
     * Changes the community row to a red notice and hides its icon. The flag it sets makes later
     * taps on the row open the prohibited dialog.
     */
    private fun forbidPublish() {
        binding?.also { _binding ->
            isForbidPublish = true
            _binding.tvSelectCommunity.text =
                resources.getText(com.evtavo.baseres.R.string.unable_to_post_in_community)
            _binding.tvSelectCommunity.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_d10d0d))
            _binding.ivSelectCommunityIcon.visibility = View.GONE
        }
    }

    /**
     * The one chosen community. The clear action in onClick acts only when its id is greater than
     * 0.
     */
    private var selectCommunityBean: SelectCommunityBean.Record? = null
    /**
     * Created when the community row is tapped. The output handler calls setList on it directly
     * for SelectCommunityBean replies, so those replies must arrive only after the dialog has been
     * created.
     */
    private lateinit var selectCommunityDialog: SelectCommunityDialog

    /**
     * Built once on first use. showSelectCategory checks isInitialized so the dialog is reused.
     */
    private lateinit var selectCategoryDialog: SelectCategoryDialog

    private lateinit var relatedGoodsAdapter: RelatedGoodsAdapter

    /**
     * The category dialog callback calls postDynamic only when this flag is true.
     */
    private var needPost = false

    /**
     * Treats the keyboard as open when the visible frame is under 80% of the decor view height.
     * While it is open, the formatting toolbar is moved above the keyboard. For example, with a
     * decor height of 2400 and a visible height of 1500, the rate is 0.625 and keyboardHeight is
     * 900. With a navigation height of 0 and a post bar of 150, the bottom margin becomes 750.
     * When the rate is at least 0.8, the toolbar is hidden and its margin is reset to 0.
     */
    private fun keyboardListener() {
        // The non-null assertion throws if the scene has no activity or window when initData runs.
        val decorView = activity?.window?.decorView!!
        onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            // 获取当前界面可视部分
            decorView.getWindowVisibleDisplayFrame(rect)

            // 获取屏幕的高度
            val screenHeight: Int = decorView.height
            // 计算键盘高度
            val rate = (rect.bottom - rect.top).toDouble() / screenHeight

            val keyboardHeight = screenHeight - rect.height()
            var displayDevices = rate < 0.8
            binding?.also { layout ->
                if (displayDevices) {
                    if (keyboardHeight > 0) {
                        layout.llToolbar.visibility = View.VISIBLE
                        val layoutParams = layout.llToolbar.layoutParams as RelativeLayout.LayoutParams
                        val navHeight = getNavigationBarHeight()
                        layoutParams.setMargins(
                            0, 0, 0,
                            keyboardHeight + navHeight - layout.llPostBar.height
                        )
                        layout.llToolbar.layoutParams = layoutParams
                    }

                } else {
                    layout.llToolbar.visibility = View.GONE
                    val layoutParams = layout.llToolbar.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.setMargins(0, 0, 0, 0)
                    layout.llToolbar.layoutParams = layoutParams
                }
            }
        }
        val viewTreeObserver = decorView.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * Returns the display metrics height minus the decor root view height, or 0 when there is no
     * activity. keyboardListener adds this value to the toolbar margin.
     */
    private fun getNavigationBarHeight(): Int {
        if (activity != null) {
            val manager = requireActivity().windowManager
            val outMetrics = DisplayMetrics()
            manager.getDefaultDisplay().getMetrics(outMetrics)
            val screenHeight = outMetrics.heightPixels
            val currentHeight =
                requireActivity().window.decorView.rootView.height
            return screenHeight - currentHeight
        }
        return 0
    }


    private fun initEtContent() {
        if (binding != null) {
            binding?.also {
                it.etTitle.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })

                // The community is prefilled only when all three community arguments are
                // non-empty. The id is parsed with toInt, which throws NumberFormatException for a
                // non-numeric id. The arrow turns into a close icon, so tapping it clears the
                // choice.
                if (communityID.isNotEmpty() && communityIcon.isNotEmpty() && communityName.isNotEmpty()) {
                    it.tvSelectCommunityName.text = communityName
                    it.ivSelectCommunityIcon.loadCircleImage(communityIcon)
                    selectCommunityBean =
                        SelectCommunityBean.Record(id = communityID.toInt())
                    it.ivSelectCommunityArrow.setImageResource(com.evtavo.baisc.R.drawable.base_ic_close)
                }

                // These views all use the scene's onClick and are told apart there by view id.
                it.tvTopics.setOnClickListener(this)
                it.tvAdUser.setOnClickListener(this)
                it.rlSelectCommunity.setOnClickListener(this)
                it.tvPost.setOnClickListener(this)
                it.llDraft.setOnClickListener(this)
                it.llViewingRange.setOnClickListener(this)
                it.ivCover.setOnClickListener(this)
                it.ivDel.setOnClickListener(this)
                it.ivSelectCommunityArrow.setOnClickListener(this)
                KeyboardUtils.clickBlankArea2HideSoftInput()

            }
        }
    }

    /**
     * Tapping the row opens the mall search scene. Goods are added through onRelatedGoodsEvent.
     * Deleting the last item hides the list and shows the tips text again. The list starts hidden
     * and empty.
     */
    private fun initRelatedGoods() {
        binding?.also { it ->
            it.rlRelatedGoods?.let {
                it.setOnClickListener { _ -> pushScene(MallSearchDefScene(true, true)) }
            }

            it.rvRelatedGoods.run {
                layoutManager = LinearLayoutManager(requireActivity()).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                relatedGoodsAdapter =
                    RelatedGoodsAdapter(R.layout.item_related_goods, true)
                relatedGoodsAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int -> }
                this.adapter = relatedGoodsAdapter

                relatedGoodsAdapter.addChildClickViewIds(R.id.iv_del)
                relatedGoodsAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                    when (view.id) {
                        R.id.iv_del -> {
                            relatedGoodsAdapter.removeAt(i)
                            if(relatedGoodsAdapter.data.size == 0){
                                it.rvRelatedGoods.visibility = View.GONE
                                binding?.tvRelatedGoodsTips?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                it.rvRelatedGoods.visibility = View.GONE
                relatedGoodsAdapter.setList(arrayListOf())
            }
        }
    }

    // 添加关联商品（最多 9 个，不重复添加）
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRelatedGoodsEvent(goodBean: GoodsBean.Record) {
        // The tips text is hidden before the checks, so it is hidden even when the item is
        // rejected. The cap is checked with == 9, and an item whose id is already in the list is
        // ignored. For example, with 9 items a tenth one only shows the toast.
        val data = relatedGoodsAdapter.data
        binding?.tvRelatedGoodsTips?.visibility = View.GONE
        if (data.size == 9) {
            showShortToast(resources.getString(com.evtavo.baseres.R.string.recommended_max))
            return
        }
        var isAdded = false
        for (record in data as MutableList<GoodsBean.Record>) {
            if (record.id == goodBean.id) {
                isAdded = true
            }
        }
        if (!isAdded) {
            relatedGoodsAdapter.addData(goodBean)
            binding?.rvRelatedGoods?.visibility = View.VISIBLE
        }
    }


    override fun onCommonClick(res: Int, btn: CommonBtn) {
        super.onCommonClick(res, btn)
        // Tag 1015 is the help button added in initData. Tapping it opens the creative guide page
        // titled "Tips".
        if (btn.tag == 1015) {
            startWebForUrl(
                url = H5_CREATIVEGUIDE,
                title = "Tips"
            )
        }
    }

    private fun showTopicDialog(binding: ScenePublishRichEidtorBinding) {
        topicDialog = TopicDialog(
            context = requireSceneContext(),
            mMessenger = mMessenger,
            chooseResult = {
                binding.etContent.insertLinkTopic(
                    "https://topic\$${it.topicName}",
                    "${it.topicName}",
                    "#F6AB00"
                )

                if(it.needCreateTopic){
                    mMessenger?.input(CreateTopic(it.topicName))
                }
            }, inputContent = {
                topicStr = it
                mMessenger?.input(GetTopic(topicStr, 1, 30))
            }
        )

        showXpopup(topicDialog!!)
    }

    private fun showUserDialog(binding: ScenePublishRichEidtorBinding) {

        adUserDialog = AdUserDialog(requireSceneContext(), mMessenger, {
            binding.etContent.insertLinkAt(
                "https://at\$${it.id}",
                "${it.name}",
                "#F6AB00"
            )
        }, {
            mMessenger?.input(GetUser(it))
        })

        showXpopup(adUserDialog!!)
    }

    /**
     * Tells views apart by comparing the clicked id with the binding's view ids, and returns early
     * when the view is already gone.
     */
    override fun onClick(v: View?) {
        if (binding == null) return
        binding?.also { _binding ->
            when (v?.id) {
                binding?.tvTopics?.id -> {
                    showTopicDialog(binding!!)
                }
                binding?.ivSelectCommunityArrow?.id -> {
                    // The choice is cleared only when a community with a positive id is set. In
                    // every other case, tapping the arrow does nothing here.
                    if (selectCommunityBean != null &&
                        selectCommunityBean!!.id > 0
                    ) {
                        selectCommunityBean = null
                        _binding.tvSelectCommunityName.text = ""
                        _binding.ivSelectCommunityIcon.setImageResource(0)
                        _binding.ivSelectCommunityArrow.setImageResource(com.evtavo.baseres.R.drawable.icon_arrow_right)
                        return
                    }
                }
                binding?.tvAdUser?.id -> {
                    showUserDialog(binding!!)
                    showXpopup(adUserDialog!!)
                }
                binding?.rlSelectCommunity?.id -> {
                    if (isForbidPublish) {
                        // While publishing is blocked, the picker is not built and only the
                        // prohibited dialog is shown.
                        showXpopupIsDestroyOnDismiss(
                            PublicationIsProhibitedDialog(requireActivity())
                        )
                    } else {
                        // A new picker is created on every tap, and the field is replaced so that
                        // GetCommunity replies fill the current picker.
                        selectCommunityDialog = SelectCommunityDialog(
                            context = requireSceneContext(),
                            mMessenger = mMessenger,
                            title = resources.getString(com.evtavo.baseres.R.string.select_community),
                            inputContent = {
                                mMessenger?.input(GetCommunity(keyword = it, pageNum = 1))
                            }, chooseResult = {
                                _binding.tvSelectCommunityName.text = it.name
                                val url = it.iconUrl
                                circleImgLoader(url, _binding.ivSelectCommunityIcon)
                                selectCommunityBean = it
                                _binding.ivSelectCommunityArrow.setImageResource(com.evtavo.baisc.R.drawable.base_ic_close)
                            })
                        showXpopup(selectCommunityDialog)
                    }
                }
                binding?.ivCover?.id -> {
                    // An existing cover opens a preview starting at index 0. Delete in the preview
                    // does nothing. Long-press download returns false. With no cover, the picker
                    // opens instead.
                    if (coverImg.size > 0) {
                        PictureSelector.create(requireActivity())
                            .openPreview()
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                                override fun onPreviewDelete(position: Int) {
                                }

                                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                                    return false
                                }
                            })
                            .startActivityPreview(0, false, coverImg);
                    } else {
                        selectCoverImage()
                    }
                }
                binding?.ivDel?.id -> {
                    coverImg.clear()
                    _binding.ivCover.setImageResource(R.drawable.ic_add_image)
                    _binding.ivDel.visibility = View.GONE
                }
                binding?.tvPost?.id -> {
                    // Disabled to block a second tap. postDynamic enables it again only when the
                    // title check or cover generation fails. A successful post leaves the scene.
                    _binding.tvPost.isEnabled = false
                    postDynamic()
                }
                binding?.llDraft?.id -> {
                    // Saves only when the HTML or the title is non-empty. Setting autoSaveDraft
                    // makes later back presses save without asking.
                    if (!_binding.etContent.html.isNullOrEmpty() || !_binding.etTitle.text.toString()
                            .isNullOrEmpty()
                    ) {
                        _binding.llDraft.isEnabled = false
                        autoSaveDraft = true
                        postDynamic(true)
                    }
                }
                binding?.llViewingRange?.id -> {
                    showXpopup(CommonListDialog(requireActivity(), resources.getString(com.evtavo.baseres.R.string.notes), privacyOptions, callback = { position ->
                        binding?.also { rangeBinding ->
                            rangeBinding.ivVisible.setImageLevel(position)
                            // Position 0 makes the post public. Any other position makes it
                            // private. The icon's image level follows the position.
                            if (position == 0) {
                                isPrivate = false
                                rangeBinding.tvVisibleText.text = resources.getString(com.evtavo.baseres.R.string.visible_to_everyone)
                                rangeBinding.tvVisibleText.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_000000))
                            } else {
                                isPrivate = true
                                rangeBinding.tvVisibleText.text = resources.getString(com.evtavo.baseres.R.string.privacy)
                                rangeBinding.tvVisibleText.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_e61733))
                            }
                        }
                    }))
                }
            }
        }
    }

    /**
     * The dialog edits the isCheck flags of the shared category list. Its callback rebuilds
     * categoryList from the checked records and redraws the tag row.
     */
    private fun showSelectCategory() {
        if (!::selectCategoryDialog.isInitialized) {
            selectCategoryDialog =
                SelectCategoryDialog(requireActivity(), TabDynamicScene.DYNAMIC_CATEGORY_LIST, callback = {
                    categoryList.clear()
                    for (record in it as MutableList<DynamicTagListBean.Record>) {
                        if (record.isCheck)
                            categoryList.add(record.id)
                    }
                    initSelectedCategoryTag()

                    if (needPost) {
                        postDynamic()
                    }
                })
        }
        showXpopup(selectCategoryDialog)
    }

    /**
     * The last snapshot built by postDynamic. The UserOperationCheckBean handler also reads it.
     */
    private var saveCreateDynamicBean: SaveCreateDynamicBean? = null

    /**
     * Draft mode turns the snapshot into JSON and writes it either to the remembered .json path or
     * to a new "<millis>.json" file in the draft directory. After the first success it remembers
     * that file path. The draft button is enabled again whether or not the write succeeded. Post
     * mode needs only a non-empty title, not a body. With no cover, it first generates one from
     * the title. After that it sets PUBLISHING, posts and returns to the root scene.
     */
    private fun postDynamic(isSaveDraft: Boolean = false) {
        binding?.also { _binding ->
            saveCreateDynamicBean = getCreateDynamicBean(_binding)
            if (isSaveDraft) {
                //点击保存草稿设置状态为草稿
                val map = hashMapOf("dynamics_post_status" to "2")
                StatisticsUtils.getInstance()
                    .clickAndUploadNow(
                        "dynamic_interaction",
                        map,
                        StatisticsState.CLICK_TYPE
                    )
                val json = GsonUtils.getGson().toJson(saveCreateDynamicBean)
                com.blankj.utilcode.util.FileUtils.createOrExistsDir(createDynamicCachePath)
                // The file name is the current time in milliseconds. This path is used only while
                // createDynamicCachePath is still a directory.
                val path =
                    createDynamicCachePath + File.separator + System.currentTimeMillis() + ".json"
                if (FileUtils.saveFile(
                        json,
                        if (createDynamicCachePath.endsWith(".json")) createDynamicCachePath else path
                    )
                ) {
                    if (!createDynamicCachePath.endsWith(".json")) {
                        createDynamicCachePath = path
                    }
                    showShortToast(resources.getString(com.evtavo.baseres.R.string.save_draft_suc))
                }
                _binding.llDraft.isEnabled = true
            } else {
                if (!saveCreateDynamicBean!!.strTitle.isNullOrEmpty()) {
                    if (saveCreateDynamicBean!!.mediaFile.size < 1) {
                        // The generated cover is saved under /CMP. Its name begins with the same
                        // width/height pattern that compressVideo uses for video covers.
                        val imagePath =
                            PathUtils.getExternalAppFilesPath() + "/CMP"
                        val imageName = "width=1170height=1560_CMP_${System.currentTimeMillis()}"

                        // 没有封面时用标题生成一张封面图
                        CoverImageUtil.generateCoverImage(
                            requireSceneContext(),
                            BackgroundSelector.getRandomBackgroundResId(),
                            saveCreateDynamicBean!!.strTitle,
                            imagePath,
                            imageName
                        ) { result ->
                            when (result) {
                                is CoverImageUtil.Result.Success -> {
                                    println("路径: ${result.filePath}")
                                    println("宽: ${result.width}, 高: ${result.height}")
                                    val media = LocalMedia()
                                    media.compressPath = result.filePath
                                    media.path = result.filePath
                                    media.mimeType = "image/jpeg"
                                    media.width = result.width
                                    media.height = result.height
                                    // The generated JPEG becomes the only media entry.
                                    // draftFilePath carries the source draft path, which is empty
                                    // when the scene was not opened from a draft.
                                    saveCreateDynamicBean!!.mediaFile.add(media)
                                    saveCreateDynamicBean!!.draftFilePath = draftPath
                                    PUBLISHING = true
                                    saveCreateDynamicBean!!.post()
                                    requireNavigationScene().popToRoot()
                                }
                                is CoverImageUtil.Result.Failure -> {
                                    println("封面生成失败: ${result.errorMessage}")
                                    _binding.tvPost.isEnabled = true
                                    showShortToast(com.evtavo.baseres.R.string.please_select_an_image_or_video)
                                }
                            }
                        }
                    } else {
                        saveCreateDynamicBean!!.draftFilePath = draftPath
                        PUBLISHING = true
                        saveCreateDynamicBean!!.post()
                        requireNavigationScene().popToRoot()
                    }
                } else {
                    _binding.tvPost.isEnabled = true
                    showShortToast(com.evtavo.baseres.R.string.please_enter_a_title)
                }
            }
        }
    }

    /**
     * Replaces the whole cover list with every picked item, filling each path field with the same
     * file path. The preview shows the first item. An empty selection would throw at index 0.
     */
    private fun selectCoverImage() {
        showXpopup(
            PhotoPickerDialog(requireActivity()) { mediaList ->
                val filePath = mediaList[0].filePath
                coverImg.clear()
                for (data in mediaList) {
                    val media = LocalMedia()
                    media.mimeType = data.mimeType.toString()
                    media.realPath = data.filePath
                    media.path = data.filePath
                    media.compressPath = data.filePath
                    media.sandboxPath = data.filePath
                    media.cutPath = data.filePath
                    media.width = data.width
                    media.height = data.heigh
                    media.duration = data.duration
                    coverImg.add(media)
                }
                binding?.also {
                    it.ivDel.visibility = View.VISIBLE
                    it.ivCover.roundedCornersImage(filePath)
                }
            }
        )
    }

    /**
     * Picks one item. A video goes to compressVideo, and anything else is uploaded right away as a
     * single file. The UploadFileBean reply then inserts the uploaded media into the body.
     */
    private fun selectImage() {
        showXpopup(
            PhotoPickerDialog(requireActivity(), 1, true, false) { mediaList ->
                if (binding != null) {
                    val data = mediaList[0]
                    val media = LocalMedia()
                    media.mimeType = data.mimeType.toString()
                    media.realPath = data.filePath
                    media.path = data.filePath
                    media.compressPath = data.filePath
                    media.sandboxPath = data.filePath
                    media.cutPath = data.filePath
                    media.width = data.width
                    media.height = data.heigh
                    media.duration = data.duration
                    if (data.mimeType == MimeType.VIDEO) {
                        compressVideo(media)
                    } else {
                        val files = mutableListOf<File>()
                        files.add(File(data.filePath))
                        mMessenger?.input(UploadFile(files))
                    }
                }
            }
        )
    }

    /**
     * In both branches, the upload list is the picked file's realPath followed by its first-frame
     * JPEG. The 30 × 1024 × 1024 = 31,457,280-byte check only chooses which block runs. The file
     * work runs on the IO dispatcher. The loading spinner stays up until the output handler
     * receives UploadFileBean or HideLoading.
     */
    private fun compressVideo(localMedia: LocalMedia) {
        val videoList: ArrayList<File> = ArrayList<File>()
        var out_size = 0L
        val video_out_dir = PathUtils.getExternalAppFilesPath() + "/CMVideo"
        val video_out_name =
            "width=${localMedia.width}height=${localMedia.height}_CMV_${System.currentTimeMillis()}.mp4"
        val cover_out_dir = PathUtils.getExternalAppFilesPath() + "/CMP"
        val cover_out_name =
            "width=${localMedia.width}height=${localMedia.height}_CMP_${System.currentTimeMillis()}.jpg"
        // mkdir creates only the last folder of the path, so it relies on the app files directory
        // already existing.
        val dirFile = File(video_out_dir)
        if (!dirFile.exists()) {
            dirFile.mkdir()
        }
        var video_compressed_out_path = "$video_out_dir/$video_out_name"
        // 判断视频大小是否大约当前设置的视频限制大小

        if (localMedia.size > 30 * 1024 * 1024) {
            MLog.e("weq", "视频大于30M ----------进行压缩")
            scopeLife {
                showLoading()
                withIO {
                    video_compressed_out_path = localMedia.realPath
                    out_size = File(video_compressed_out_path).length()
                    val coverPath =
                        getFirstFrameAndSavePic(video_compressed_out_path, cover_out_dir, cover_out_name)
                    videoList.add(File(video_compressed_out_path))
                    videoList.add(File(coverPath))
                    mMessenger?.input(UploadFile(videoList))
                }
            }
        } else {
            MLog.e("weq", "视频小于30M ----------直接上传")
            scopeLife {
                showLoading()
                withIO {
                    video_compressed_out_path = localMedia.realPath
                    val coverPath =
                        getFirstFrameAndSavePic(video_compressed_out_path, cover_out_dir, cover_out_name)
                    videoList.add(File(video_compressed_out_path))
                    videoList.add(File(coverPath))
                    mMessenger?.input(UploadFile(videoList))
                }
            }
        }
    }

    /**
     * Returns the saved frame's full path when MediaUtils reports success and an empty string
     * otherwise. On failure, compressVideo adds File("") as the cover entry.
     */
    fun getFirstFrameAndSavePic(
        saveVideoDirPath: String,
        saveDirPath: String,
        pictureFileName: String
    ): String {
        return if (MediaUtils.getFirstVideoFrameAndSave(
                requireActivity(),
                saveVideoDirPath,
                saveDirPath,
                pictureFileName
            )
        ) {
            "$saveDirPath${File.separator}$pictureFileName"
        } else {
            ""
        }
    }

    /**
     * The keyboard listener must be removed from the decor view, or it would keep running after
     * the view is gone. The category flags live on a shared static list, so they are reset here to
     * start the next editor with no categories checked.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        //移除视图树监听（键盘弹出时的布局变化）
        activity?.window?.decorView?.run {
            viewTreeObserver?.removeOnGlobalLayoutListener(
                onGlobalLayoutListener
            )
        }
        TabDynamicScene.DYNAMIC_CATEGORY_LIST.forEach {
            it.isCheck = false
        }
    }

    /**
     * A missing or empty file loads nothing. The parsed bean is a local that shadows the field, so
     * loading does not set the field saveCreateDynamicBean. The first media item becomes the
     * cover. The body's layout params are reset to wrap content before its HTML is set. Only the
     * first community is restored. Draft categories mark the matching shared records as checked.
     * Saved goods are appended to the adapter.
     */
    private fun checkForDraft() {
        FileUtils.readFile(createDynamicCachePath)?.also {
            if (it.isNotEmpty()) {
                binding?.apply {
                    val saveCreateDynamicBean =
                        GsonUtils.fromJson(it, SaveCreateDynamicBean::class.java)
                    if (saveCreateDynamicBean.mediaFile.size > 0) {
                        coverImg =
                            saveCreateDynamicBean.mediaFile as ArrayList<LocalMedia>
                        ivCover.roundedCornersImage(coverImg[0].compressPath)
                        ivDel.visibility = View.VISIBLE
                    }

                    etTitle.setText(saveCreateDynamicBean.strTitle)
                    etContent.layoutParams = ConsecutiveScrollerLayout.LayoutParams(
                        ConsecutiveScrollerLayout.LayoutParams.MATCH_PARENT,
                        ConsecutiveScrollerLayout.LayoutParams.WRAP_CONTENT
                    )
                    etContent.html = saveCreateDynamicBean.strContent

                    if (null != saveCreateDynamicBean.communities && saveCreateDynamicBean.communities.size > 0) {
                        tvSelectCommunityName.text =
                            saveCreateDynamicBean.communities[0].name
                        circleImgLoader(saveCreateDynamicBean.communities[0].iconUrl, ivSelectCommunityIcon)
                        selectCommunityBean = saveCreateDynamicBean.communities[0]
                    }
                    if (null != saveCreateDynamicBean.classifyIds && saveCreateDynamicBean.classifyIds.size > 0) {
                        categoryList = saveCreateDynamicBean.classifyIds
                        TabDynamicScene.DYNAMIC_CATEGORY_LIST.forEach { record ->
                            categoryList.forEach { id ->
                                if (record.id == id) {
                                    record.isCheck = true
                                }
                            }
                        }
                    }
                    if (saveCreateDynamicBean.isPrivate) {
                        isPrivate = true
                        ivVisible.setImageLevel(1)
                        tvVisibleText.text = resources.getString(com.evtavo.baseres.R.string.privacy)
                        tvVisibleText.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_e61733))
                    } else {
                        isPrivate = false
                        ivVisible.setImageLevel(0)
                        tvVisibleText.text = resources.getString(com.evtavo.baseres.R.string.visible_to_everyone)
                        tvVisibleText.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_000000))
                    }

                    if (!saveCreateDynamicBean.goodsIds.isNullOrEmpty()) {
                        relatedGoodsAdapter.addData(saveCreateDynamicBean.goodsIds)
                        binding?.rvRelatedGoods?.visibility = View.VISIBLE
                        binding?.tvRelatedGoodsTips?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Shows a tag row for every checked record in the shared category list. When none is checked,
     * it shows the tips text instead.
     */
    private fun initSelectedCategoryTag() {
        binding?.also { binding ->
            val checkCategoryList = mutableListOf<DynamicTagListBean.Record>()
            TabDynamicScene.DYNAMIC_CATEGORY_LIST.forEach {
                if (it.isCheck) {
                    checkCategoryList.add(it)
                }
            }
            if (checkCategoryList.size > 0) {

                val adapter = FastFlowAdapter(com.evtavo.baisc.R.layout.dialog_tag_item,
                    checkCategoryList, { view, item, i ->
                        view.findViewById<TextView>(com.evtavo.baisc.R.id.tv_info)
                            .setText(item.classifyName)
                        view.findViewById<RelativeLayout>(com.evtavo.baisc.R.id.ll_root_view)
                            .setBackground(resources.getDrawable(com.evtavo.baisc.R.drawable.shape_dialog_tag_bg))
                    })
                binding.layoutTag.setAdapter(adapter)
                binding.tvCategortyTips?.visibility = View.GONE
                binding.layoutTag.visibility = View.VISIBLE
            } else {
                binding.tvCategortyTips?.visibility = View.VISIBLE
                binding?.layoutTag?.visibility = View.GONE
            }
        }
    }

    /**
     * Goes into each snapshot and is set by the visibility dialog and by draft loading. It
     * defaults to public.
     */
    private var isPrivate = false

    companion object {
        /**
         * Shared across all instances. postDynamic sets it to true just before posting, and this
         * scene never resets it.
         */
        var PUBLISHING = false

        /**
         * Does not write a draftPath key or the report keys, so a scene created here never loads a
         * draft, and with type 2 its brand, model, year and image are empty.
         */
        fun newInstance(
            type: Int,
            topicStr: String,
            communityID: String = "",
            communityIcon: String = "",
            communityName: String = ""
        ): PublishRichEditorScene {
            val scene = PublishRichEditorScene()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("topicParam", topicStr)
            bundle.putString("communityID", communityID)
            bundle.putString("communityIcon", communityIcon)
            bundle.putString("communityName", communityName)
            scene.setArguments(bundle)
            return scene
        }
    }
}
