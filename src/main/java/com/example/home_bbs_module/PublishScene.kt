/*
 * Lets the user write a dynamic post, then publish it or save it as a JSON draft file. A post has
 * a title, content with #topic and @user mentions, media in a grid, an optional community,
 * categories, a visibility level and related goods. initArguments reads the launch values.
 * initData then builds the lists, wires the views, restores any draft and subscribes to the
 * PublishMessenger output, which answers the topic, user, community and permission inputs sent
 * from here. Posting and draft saving both take a SaveCreateDynamicBean snapshot from
 * getCreateDynamicBean. A decor-view layout listener tracks the soft keyboard; onDestroyView
 * removes it and clears the shared category check flags.
 */
package com.example.home_bbs_module

import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import bean.GoodsBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.ktx.requireNavigationScene
import com.welderen.mall.MallSearchDefScene
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.example.home_bbs_module.TabDynamicScene.Companion.DYNAMIC_CATEGORY_LIST
import com.example.home_bbs_module.adapter.GridImageAdapter
import com.example.home_bbs_module.adapter.RelatedGoodsAdapter
import com.example.home_bbs_module.adapter.SearchTopicInPublishAdapter
import com.example.home_bbs_module.bean.DynamicTagListBean
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.bean.SearchTopicBean
import com.example.home_bbs_module.bean.SearchUserBean
import com.example.home_bbs_module.bean.SelectCommunityBean
import com.example.home_bbs_module.bean.UserOperationCheckBean
import com.example.home_bbs_module.message.CreateTopic
import com.example.home_bbs_module.message.GetCommunity
import com.example.home_bbs_module.message.GetTopic
import com.example.home_bbs_module.message.GetUser
import com.example.home_bbs_module.message.UserOperationCheck
import com.example.home_bbs_module.messenger.PublishMessenger
import com.example.home_bbs_module.utils.BackgroundSelector
import com.example.home_bbs_module.utils.CoverImageUtil
import com.example.home_bbs_module.utils.MediaUtils
import com.example.home_bbs_module.widget.AdUserDialog
import com.example.home_bbs_module.widget.CommonListDialog
import com.example.home_bbs_module.widget.PublicationIsProhibitedDialog
import com.example.home_bbs_module.widget.SelectCategoryDialog
import com.example.home_bbs_module.widget.SelectCommunityDialog
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DensityUtil
import com.bramerel.picker.MimeType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.url.H5_CREATIVEGUIDE
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.photoselect.FullyGridLayoutManager
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baisc.widget.FastFlowAdapter
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutPublishBinding
import com.evtavo.toolbar.bar.CommonBtn
import com.wt.mention.bean.MentionTopic
import com.wt.mention.bean.MentionUser
import com.wt.mention.edit.listener.EditDataListener
import com.xiaojinzi.component.anno.SceneAnno
import java.io.File
import java.util.ArrayList
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.evtavo.baisc.R as BaseR
import com.evtavo.baseres.R as ResR

/**
 * Registers the scene under the route key b.bbs_publish. The class is also the single click
 * listener for every button wired in initEtContent.
 */
@SceneAnno("b.bbs_publish")
class PublishScene : MvvmScene<LayoutPublishBinding>(), View.OnClickListener {

    companion object{

        /**
         * Process-wide flag set to true just before a post is handed off with post(). Nothing in
         * this scene sets it back to false.
         */
        var PUBLISHING = false

        /**
         * Packs the launch values into the Bundle under the keys initArguments reads. The
         * community fields default to empty strings, and initEtContent preselects a community only
         * when all three are non-empty. No draftPath is put here, so a scene built this way never
         * restores a draft.
         */
        fun newInstance(
            type: Int,
            topicStr: String,
            communityID: String = "",
            communityIcon: String = "",
            communityName: String = ""
        ): PublishScene {
            val scene = PublishScene()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("topicParam", topicStr)
            bundle.putString("communityID", communityID)
            bundle.putString("communityIcon", communityIcon)
            bundle.putString("communityName", communityName)
            scene.arguments = bundle
            return scene
        }
    }


    /**
     * Labels for the exit dialog built in onToolbarBack. Order matters: the callback treats
     * position 0 as save-and-exit and 1 as exit without saving. It is filled in initData, so
     * nothing may read it before then.
     */
    private lateinit var exitDialogContentList:MutableList<String>
    /**
     * Initial list handed to GridImageAdapter in initImgRv.
     */
    private val list: MutableList<LocalMedia> = mutableListOf()
    lateinit var mediaAdapter: GridImageAdapter
    /**
     * Selection cap passed to the media adapter once, in initImgRv. Changing it later does not
     * reach the adapter through this code.
     */
    var maxSelectNum = 10
    private var adUserDialog: AdUserDialog? = null
    /**
     * Last hashtag keyword typed. disposeTopic compares returned topic names with it to decide
     * whether to prepend a create-this-topic row.
     */
    private var topicStr = ""
    /**
     * Reset to 1 for every new hashtag keyword; only that first page is requested here.
     */
    private var curTopicPageNum = 1
    private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private lateinit var searchTopicInPublishAdapter: SearchTopicInPublishAdapter
    //创建草稿
    private var createDynamicCachePath =
        PathUtils.getExternalAppFilesPath() + "/dynamic_draft/"

    private lateinit var relatedGoodsAdapter: RelatedGoodsAdapter

    /**
     * Latest snapshot built by postDynamic. The UserOperationCheckBean handler only acts when this
     * is non-null, which needs a post or draft save on this screen first.
     */
    private var saveCreateDynamicBean: SaveCreateDynamicBean? =null

    /**
     * Community currently chosen. A record with id > 0 turns the arrow into a clear button in
     * onClick.
     */
    private var selectCommunityBean: SelectCommunityBean.Record? =null

    /**
     * True only when the scene was opened with type == 1.
     */
    private var topicRankingsIn: Boolean = true

    /**
     * Duration limit, overwritten in initData from the stored LENGTH_OF_THE_VIDEO preference.
     */
    var LENGTH_OF_THE_VIDEO = 300

    //需要发布的动态的分类
    private lateinit var selectCategoryDialog: SelectCategoryDialog
    /**
     * Assigned only when the community row is tapped. A new instance is built on each tap, and the
     * observer passes community results to the latest one.
     */
    private lateinit var selectCommunityDialog: SelectCommunityDialog

    //用于控制发送消息的逻辑
    private var needPost = false

    /**
     * Exit dialog, built on the first back press that needs it and reused after that.
     */
    private var commonListDialog: CommonListDialog?=null
    /**
     * Set by forbidPublish. It makes the community row open PublicationIsProhibitedDialog instead
     * of the picker.
     */
    private var isForbidPublish:Boolean = false
    private var mMessenger: PublishMessenger? = null
    /**
     * Set once the draft button has been used. After that, a back press with content saves again
     * without asking.
     */
    private var autoSaveDraft = false
    /**
     * Defaults to -1. initData pre-inserts topicParam only when type > 0.
     */
    private var type = -1
    private var topicParam = ""
    /**
     * Read from the "draftPath" argument. When non-empty, it triggers draft restore in initData
     * and is copied to draftFilePath when publishing.
     */
    private var draftPath = ""
    private var communityID = ""
    private var communityIcon = ""
    private var communityName = ""

    //是否可见
    private var isPrivate = false
    /**
     * Index 0 is public and index 1 is private. The dialog passes the chosen index to
     * applyVisibilityLevel, which treats 0 as public and anything else as private.
     */
    private lateinit var privacyOptions:MutableList<String>
    var showSelectVideo = true
    /**
     * Ids of the checked categories. The category dialog rebuilds it, or checkForDraft replaces it
     * with the draft's own classifyIds list.
     */
    private var categoryList:MutableList<Int> = mutableListOf()

    /**
     * Filled from a restored draft. getCreateDynamicBean reads mediaAdapter.data through a local
     * of the same name instead.
     */
    var mediaList = mutableListOf<LocalMedia>()

    /**
     * Each key is read with a default, so a missing key leaves an empty string, or -1 for type.
     */
    override fun initArguments(arguments: Bundle) {
        super.initArguments(arguments)
        type = arguments.getInt("type", -1)
        topicParam = arguments.getString("topicParam", "")
        draftPath = arguments.getString("draftPath", "")
        communityID = arguments.getString("communityID", "")
        communityIcon = arguments.getString("communityIcon", "")
        communityName = arguments.getString("communityName", "")
        topicRankingsIn = type == 1
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_publish)
    }

    override fun getSceneClassName(): String = "PublishScene"

    override fun isFitsSystemWindows(): Boolean {
        return true
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    /**
     * Every later input and the output subscription go through this scene-scoped messenger, and
     * every use of it is null-safe.
     */
    override fun initViewModel() {
        mMessenger = getSceneScopeViewModel(PublishMessenger::class.java)
    }

    override fun initData() {
        super.initData()
        //检查用户当前是否能发布动态
        mMessenger?.input(UserOperationCheck())

        exitDialogContentList =  mutableListOf(
            this.resources.getString(ResR.string.save_the_draft_and_exit),
            this.resources.getString(ResR.string.exit_directly)
        )

        privacyOptions = mutableListOf(
            this.resources.getString(ResR.string.visible_to_everyone),
            this.resources.getString(ResR.string.privacy)
        )
        // Tag 1015 is the one matched in onCommonClick to open the creative guide page.
        toolbar.addRightBtns(CommonBtn(ResR.drawable.ic_toolbar_tips, tag = 1015))

        // These must run before checkForDraft, which writes into mediaAdapter and
        // relatedGoodsAdapter; both are lateinit and set only here.
        initImgRv()
        initTopicRv()
        initEtContent()
        initRelatedGoods()
        keyboardListener()
        // Maps the stored preference to a limit: 0 gives 300, 1 gives 600, and any other value
        // gives 1000. A missing key reads as 0, so the default is 300.
        LENGTH_OF_THE_VIDEO = if (SPUtils.getInstance().getInt(
                "LENGTH_OF_THE_VIDEO",
                0
            ) == 0
        ) {
            300 * 1
        } else if (SPUtils.getInstance().getInt("LENGTH_OF_THE_VIDEO", 0) == 1) {
            300 * 2
        } else {
            1000
        }
        // Opening from a draft makes the draft file itself the save target.
        // initSelectedCategoryTag runs after checkForDraft because checkForDraft sets the isCheck
        // flags it renders.
        if (draftPath.isNotEmpty()) {
            createDynamicCachePath = draftPath
            checkForDraft()
            initSelectedCategoryTag()
        }


        // A topic passed at launch is put into the content as "#topic" text followed by a
        // MentionTopic built from topicParam.
        if(type > 0 && topicParam.isNotEmpty()){
            binding?.etContent?.insert("#${topicParam}")
            binding?.etContent?.insert(MentionTopic("11", topicParam))
        }

        // Dispatches each messenger result by type. Topic results go to the suggestion list, and
        // user and community results go to the dialogs opened last.
        mMessenger?.output(this, Observer {
            when (it) {
                is HideLoading -> {

                    hideLoading()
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
                    // With a snapshot already taken, the first record equal to "1" whose snapshot
                    // has communities empties that list and locks the community row. The return
                    // then leaves the observer. Without a snapshot, the response changes nothing.
                    it.records.forEach { item->
                        if (this.saveCreateDynamicBean != null && item == "1") {
                            if (saveCreateDynamicBean!!.communities!!.isNotEmpty()) {
                                saveCreateDynamicBean!!.communities!!.clear()
                                forbidPublish()
                                return@Observer
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Returns before setting the flag when there is no binding. Otherwise it replaces the
     * community label with the no-posting text in red and hides the icon.
     */
    private fun forbidPublish(){
        this.binding?:return
        isForbidPublish = true
        binding?.tvSelectCommunity?.text = this.resources.getText(ResR.string.unable_to_post_in_community)
        binding?.tvSelectCommunity?.setTextColor(this.resources.getColor(ResR.color.text_color_d10d0d))
        binding?.ivSelectCommunityIcon?.visibility = View.GONE
    }

    /**
     * Routes clicks by view id. The when uses ids from the current binding, so a click after the
     * view is gone returns at once.
     */
    override fun onClick(v: View?) {
        val binding = binding?:return
        when (v?.id) {
            binding.tvTopics.id -> {
                binding.etContent.insert("#")
                KeyboardUtils.showSoftInput(binding.etContent)
            }
            // The arrow only acts as a clear button when a community with a positive id is set. It
            // resets the name, icon and arrow image. For id 0 or no community, the tap does
            // nothing.
            binding.ivSelectCommunityArrow.id->{
                if(selectCommunityBean != null && (selectCommunityBean?.id ?:0) > 0)
                {
                    selectCommunityBean = null
                    binding.tvSelectCommunityName.text=""
                    binding.ivSelectCommunityIcon.setImageResource(0)
                    binding.ivSelectCommunityArrow.setImageResource(ResR.drawable.icon_arrow_right)
                }
                return
            }
            binding.tvAdUser.id,
            binding.tvUser1.id -> {
                binding.etContent.insert("@")
            }
            binding.rlSelectCommunity.id->{
                if (isForbidPublish){
                    showXpopupIsDestroyOnDismiss(PublicationIsProhibitedDialog(requireActivity()))
                } else {
                    // A fresh picker is built on each tap. Choosing a record stores it and swaps
                    // the arrow to a close icon, so the next arrow tap clears it. Each search key
                    // requests page 1 of communities.
                    selectCommunityDialog = SelectCommunityDialog(
                        this.requireSceneContext(),mMessenger,
                        this.resources.getString(ResR.string.select_community),
                        { record ->
                            binding.tvSelectCommunityName.text = record.name
                            circleImgLoader(record.iconUrl, binding.ivSelectCommunityIcon)
                            selectCommunityBean = record
                            binding.ivSelectCommunityArrow.setImageResource(BaseR.drawable.base_ic_close)
                        },
                        { key ->
                            mMessenger?.input(GetCommunity(key, 1))
                        })
                    showXpopup(selectCommunityDialog)
                }
            }
            binding.rlSelectCategory.id->{
                showSelectCategory()
            }
            binding.tvPost.id -> {
                // Disabled to stop double posts. postDynamic re-enables it on the empty-title and
                // cover-failure paths. On success the scene is popped, so it stays disabled.
                binding.tvPost.isEnabled = false
                postDynamic()
            }
            binding.llDraft.id -> {
                // A draft is only saved when the title or content has text. Media or goods alone
                // are not enough.
                if (binding.etContent.text.toString()
                        .isEmpty() && binding.etTitle.text.toString().isEmpty()
                ) {
                    return
                }
                // postDynamic(true) re-enables the button at the end of its save branch.
                // autoSaveDraft also makes later back presses save without asking.
                binding.llDraft.isEnabled = false
                autoSaveDraft = true
                postDynamic(true)
            }
            binding.llViewingRange.id->{
                // The dialog callback passes the chosen row index straight to
                // applyVisibilityLevel.
                showXpopup(CommonListDialog(requireActivity(),
                    this.resources.getString(ResR.string.notes),
                    privacyOptions,
                    callback = { applyVisibilityLevel(it) }
                ))
            }
            binding.ivHideKeybord.id -> {
                KeyboardUtils.hideSoftInput(requireActivity())
            }
        }
    }

    override fun onCommonClick(tag: Int, btn: CommonBtn) {
        super.onCommonClick(tag, btn)
        if(btn.tag == 1015){
            startWebForUrl(H5_CREATIVEGUIDE, "", "Tips")
        }
    }

    /**
     * Sets up a 4-column grid with 8dp spacing. Change animations are off so notifyItemChanged
     * does not flash. The item click handling lives in ImgItemClickListener.
     */
    private fun initImgRv(){
        val binding = binding?:return
        val manager =
            FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
        binding.rvImg.layoutManager = manager
        // 解决调用 notifyItemChanged 闪烁问题,取消将默认动画
        (binding.rvImg.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations =
            false
        binding.rvImg.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtil.dip2px(activity, 8f),
                false
            )
        )

        mediaAdapter = GridImageAdapter(activity, list)
        mediaAdapter.setSelectMax(maxSelectNum)
        binding.rvImg.adapter = mediaAdapter
        mediaAdapter.setOnItemClickListener(
            ImgItemClickListener(this)
        )
    }

    /**
     * Tapping a suggestion sends CreateTopic first if the row is the synthetic one from
     * disposeTopic. It then inserts the topic mention with the record's id (0 for the synthetic
     * row), clears the list and hides it.
     */
    private fun initTopicRv() {
        val binding = binding?:return
        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.VERTICAL
        binding.rvTopic.layoutManager = manager
        searchTopicInPublishAdapter = SearchTopicInPublishAdapter()
        binding.rvTopic.adapter = searchTopicInPublishAdapter
        searchTopicInPublishAdapter.setOnItemClickListener { adapter, view, position ->
            val record = adapter.getItem(position) as SearchTopicBean.Record
            if (record.needCreateTopic) {
                mMessenger?.input(CreateTopic(record.topicName))
            }
            binding.etContent.insert(MentionTopic(record.id.toString(), record.topicName))
            searchTopicInPublishAdapter.setList(null)
            binding.rvTopic.visibility = View.GONE
        }

    }

    /**
     * Offers to create the typed topic when no result matches it exactly. With topicStr "cats" and
     * results "cat" and "catsitter", a row with id 0 and needCreateTopic is put first, giving 3
     * rows. The response's own records list is changed in place.
     */
    private fun disposeTopic(it: SearchTopicBean) {
        val records: MutableList<SearchTopicBean.Record> = it.records

        var topicExisted = false
        records.forEach { item ->
            if(topicStr.isNotEmpty() && item.topicName == topicStr){
                topicExisted = true
            }
        }

        if(topicStr.isNotEmpty() && !topicExisted){
            records.add(
                0,
                SearchTopicBean.Record(
                    topicName = topicStr,
                    id = 0,
                    needCreateTopic = true
                )
            )
        }

        searchTopicInPublishAdapter.setList(records)
    }

    private fun initEtContent() {
        val binding = binding?:return

        binding.etContent.setEditDataListener(object : EditDataListener {
            /**
             * 添加@
             */
            override fun onEditAddAt(
                key: String,
                cursorStart: Int, cursorIndex: Int
            ) {
                // Each @ opens a fresh user dialog. Its search results come back through the
                // observer.
                showUserDialog(binding)
            }

            /**
             * 添加topic
             */
            override fun onEditAddHashtag(
                cursorStart: Int, key: String
            ) {
                // A new keyword restarts paging at 1 and asks for 20 topics; the suggestions show
                // while the results load.
                topicStr = key
                curTopicPageNum = 1
                mMessenger?.input(GetTopic(key, curTopicPageNum, 20))
                binding.rvTopic.visibility = View.VISIBLE
            }

            /**
             * 关闭编辑
             */
            override fun onCloseEdit() {
                // Hides the topic suggestions and dismisses the user dialog only if it is showing.
                binding.rvTopic.visibility = View.GONE
                if(adUserDialog!=null && adUserDialog!!.isShow){
                    adUserDialog!!.dismiss()
                }
            }

        })
        binding.etTitle.addTextChangedListener(TitleTextWatcher(binding))

        // The category row is made visible only when the shared category list has entries.
        if(DYNAMIC_CATEGORY_LIST.size > 0){
            binding.rlSelectCategory.visibility = View.VISIBLE
            binding.vSelectCategory.visibility = View.VISIBLE
        }

        // Preselects a community passed at launch, storing a record with only its id. communityID
        // must be numeric, because toInt throws otherwise.
        if(communityID.isNotEmpty()&&communityIcon.isNotEmpty()&&communityName.isNotEmpty()){
            binding.tvSelectCommunityName.text = communityName
            binding.ivSelectCommunityIcon.loadCircleImage(communityIcon)
            this.selectCommunityBean = SelectCommunityBean.Record(id = communityID.toInt())
            binding.ivSelectCommunityArrow.setImageResource(BaseR.drawable.base_ic_close)
        }

        binding.tvTopics.setOnClickListener(this)
        binding.tvAdUser.setOnClickListener(this)
        binding.rlSelectCommunity.setOnClickListener(this)
        binding.rlSelectCategory.setOnClickListener(this)
        binding.tvPost.setOnClickListener(this)
        binding.llDraft.setOnClickListener(this)
        binding.llViewingRange.setOnClickListener(this)
        binding.ivHideKeybord.setOnClickListener(this)
        binding.tvUser1.setOnClickListener(this)
        binding.ivSelectCommunityArrow.setOnClickListener(this)
        KeyboardUtils.clickBlankArea2HideSoftInput()

    }

    /**
     * Tapping the goods row opens the mall search scene. Goods are added through
     * onRelatedGoodsEvent, and the child delete icon removes them.
     */
    private fun initRelatedGoods(){
        val binding = binding?:return
        binding.rlRelatedGoods?.setOnClickListener {
            pushScene(MallSearchDefScene(true, true))
        }
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvRelatedGoods?.layoutManager = layoutManager
        relatedGoodsAdapter = RelatedGoodsAdapter(R.layout.item_related_goods,true)
        relatedGoodsAdapter.setOnItemClickListener { adapter, view, position -> }
        binding.rvRelatedGoods?.adapter = relatedGoodsAdapter
        relatedGoodsAdapter.addChildClickViewIds(R.id.iv_del)
        // When the last item is deleted, the list is hidden and the empty tip shows again.
        relatedGoodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_del) {
                relatedGoodsAdapter.removeAt(position)
                if (relatedGoodsAdapter.data.size == 0) {
                    binding.rvRelatedGoods?.visibility = View.GONE
                    this.binding?.tvRelatedGoodsTips?.visibility = View.VISIBLE
                }
            }
        }
        // Starts hidden with an empty list. checkForDraft or onRelatedGoodsEvent reveal it once
        // goods exist.
        binding.rvRelatedGoods?.visibility = View.GONE
        relatedGoodsAdapter.setList(mutableListOf())
    }

    /**
     * Restores a saved draft into the views and fields. It does nothing when the file is missing
     * or empty. The JSON must parse into SaveCreateDynamicBean.
     */
    private fun checkForDraft() {
        val binding = this.binding?:return
        val createDataDraftJson: String? =
            FileUtils.readFile(createDynamicCachePath)
        if (createDataDraftJson.isNullOrEmpty()) {
            return
        }
        val bean: SaveCreateDynamicBean =
            GsonUtils.fromJson(createDataDraftJson, SaveCreateDynamicBean::class.java)
        //更新resources
        if (bean.mediaFile.size > 0) {
            bean.mediaFile.forEach {
                if (it.mimeType.uppercase() == MimeType.VIDEO.toString()) {
                    mediaAdapter.selectMax
                }
            }
            // Replaces the adapter items and mediaList with the draft's media, then refreshes
            // every row of the new size.
            mediaAdapter.data.clear()
            mediaAdapter.data.addAll(bean.mediaFile)
            mediaList.clear()
            mediaList.addAll(bean.mediaFile)
            mediaAdapter.notifyItemRangeChanged(0, mediaAdapter.data.size)
        }
        // Plain text is set first so each saved mention can be converted in place at its fromIndex
        // and length. Setting the text after would lose the mention spans.
        binding.etTitle.setText(bean.strTitle)
        binding.etContent.setText(bean.strContent)
        bean.topicList?.forEach {
            binding.etContent.insertConvert(
                MentionTopic(it.id, it.name),
                it.fromIndex, it.length
            )
        }
        bean.userList?.forEach {
            binding.etContent.insertConvert(
                MentionUser(it.id, it.name),
                it.fromIndex, it.length
            )
        }
        // Only the first saved community is restored.
        if (bean.communities != null && bean.communities.size>0) {
            this.selectCommunityBean = bean.communities[0]
            binding.tvSelectCommunityName.text = bean.communities[0].name
            circleImgLoader(bean.communities[0].iconUrl, binding.ivSelectCommunityIcon)
        }
        // Adopts the draft's category ids and marks matching entries in the shared list as
        // checked. initData then renders them as tags.
        if(bean.classifyIds != null && bean.classifyIds.size > 0){
            categoryList = bean.classifyIds
            DYNAMIC_CATEGORY_LIST.forEach {
                categoryList.forEach { categoryId->
                    if(it.id == categoryId){
                        it.isCheck = true
                    }
                }
            }
        }

        // Mirrors applyVisibilityLevel for levels 1 and 0, and also sets isPrivate.
        if(bean.isPrivate){
            isPrivate = true
            binding.ivVisible.setImageLevel(1)
            binding.tvVisibleText.text = this.resources.getString(ResR.string.privacy)
            binding.tvVisibleText.setTextColor(this.resources.getColor(ResR.color.text_color_e61733))
        } else {
            isPrivate = false
            binding.ivVisible.setImageLevel(0)
            binding.tvVisibleText.text = this.resources.getString(ResR.string.visible_to_everyone)
            binding.tvVisibleText.setTextColor(this.resources.getColor(ResR.color.text_color_000000))
        }

        if(bean.goodsIds!=null&&bean.goodsIds.isNotEmpty()){
            relatedGoodsAdapter.addData(bean.goodsIds)
            binding?.rvRelatedGoods?.visibility = View.VISIBLE
            binding?.tvRelatedGoodsTips?.visibility = View.GONE
        }
    }

    /**
     * Runs on the main thread. The list holds at most 9 goods: at 9 a toast shows and the item is
     * dropped. An id already in the list is ignored. The tip is hidden even when the item is
     * rejected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRelatedGoodsEvent(goodBean: GoodsBean.Record){
        val relatedGoodsList = relatedGoodsAdapter.data
        binding?.tvRelatedGoodsTips?.visibility = View.GONE
        if(relatedGoodsList.size==9){
            this.showShortToast(this.resources.getString(ResR.string.recommended_max))
            return
        }
        var isRepeat = false
        relatedGoodsList.forEach {
            if(it.id == goodBean.id){
                isRepeat = true
            }
        }
        if(!isRepeat){
            relatedGoodsAdapter.addData(goodBean)
            binding?.rvRelatedGoods?.visibility = View.VISIBLE
        }
    }

    /**
     * Saves the first frame of the first media item's compressPath as file s in path. On success
     * it appends that image to the bean as a jpeg LocalMedia.
     */
    private fun getFirstFrameAndSavePic(
        saveCreateDynamicBean: SaveCreateDynamicBean,
        path: String,
        s: String
    ) {
        if (MediaUtils.getFirstVideoFrameAndSave(
                requireActivity(),
                saveCreateDynamicBean.mediaFile[0].compressPath, path, s
            )
        ) {
            val fileDirPath = path + File.separator + s
            val mRandomCover = LocalMedia()
            mRandomCover.mimeType = "image/jpeg"
            mRandomCover.compressPath = fileDirPath
            saveCreateDynamicBean.mediaFile.add(mRandomCover)
        }
    }

    /**
     * Deletes cached compressed images and recorded videos that the saved draft does not reference.
     */
    private fun removeCacheMedia() {
            scopeLife {
                val localMediaBean: SaveCreateDynamicBean = GsonUtils.fromJson(
                    FileUtils.readFile(createDynamicCachePath),
                    SaveCreateDynamicBean::class.java
                )
                val lubanFileList = FileUtils.listFilesInDir(
                    PathUtils.getExternalAppCachePath() + "/luban_disk_cache"
                )
                // isRemove starts true for each file and turns false when a draft entry's
                // availablePath matches it. It is reset after each file. Matched entries are
                // dropped only from the parsed copy, not from the draft file.
                var isRemove = true
                lubanFileList.forEach {
                    val iterator = localMediaBean.mediaFile.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().availablePath == it.absolutePath) {
                            iterator.remove()
                            isRemove = false
                        }
                    }
                    if (isRemove) {
                        FileUtils.deleteFile(
                            it.absolutePath
                        )
                    }
                    isRemove = true
                }

                val videoList = FileUtils.listFilesInDir(
                    PathUtils.getExternalAppFilesPath() + "/Movies"
                )
                videoList.forEach {
                    val iterator = localMediaBean.mediaFile.iterator()
                    while (iterator.hasNext()) {
                        if (it.absolutePath == iterator.next().availablePath) {
                            iterator.remove()
                            isRemove = false
                        }
                    }
                    if (isRemove) {
                        FileUtils.deleteFile(
                            it.absolutePath
                        )
                    }
                    isRemove = true
                }
            }
    }

    private fun removeAllCacheMedia() {
        // Deletes every file in the draft, CMP, Movies, Pictures and Documents folders. The local
        // path shadows the field, so the default draft folder is always cleared, whichever draft
        // was opened.
        scope {
            val createDynamicCachePath =
                PathUtils.getExternalAppFilesPath() + "/dynamic_draft/"
            val draftFileList = FileUtils.listFilesInDir(createDynamicCachePath)
            draftFileList.forEach {
                FileUtils.deleteFile(
                    it.absolutePath
                )
            }
            val cmpFileList = FileUtils.listFilesInDir(
                PathUtils.getExternalAppFilesPath() + "/CMP"
            )
            cmpFileList.forEach {
                FileUtils.deleteFile(
                    it.absolutePath
                )
            }
            val movieFileList = FileUtils.listFilesInDir(
                PathUtils.getExternalAppFilesPath() + "/Movies"
            )
            movieFileList.forEach {
                FileUtils.deleteFile(
                    it.absolutePath
                )
            }
            val pictureFileList = FileUtils.listFilesInDir(
                PathUtils.getExternalAppFilesPath() + "/Pictures"
            )
            pictureFileList.forEach {
                FileUtils.deleteFile(
                    it.absolutePath
                )
            }
            val documentsFileList = FileUtils.listFilesInDir(
                PathUtils.getExternalAppFilesPath() + "/Documents/"
            )
            documentsFileList.forEach {
                FileUtils.deleteFile(
                    it.absolutePath
                )
            }
        }
    }

    /**
     * Snapshots the current screen into one bean. The communities list holds zero or one item, the
     * goods are copied into a new list, and currentTime is taken now.
     */
    private fun getCreateDynamicBean(binding: LayoutPublishBinding):SaveCreateDynamicBean{
        val mediaList = mediaAdapter.data
        val title = binding.etTitle.text.toString()
        val etContent = binding.etContent.text.toString()
        val topicList = binding.etContent.formatResult.topicList
        val userList = binding.etContent.formatResult.userList
        val communityList = mutableListOf<SelectCommunityBean.Record>()
        if(selectCommunityBean != null){
            communityList.add(selectCommunityBean!!)
        }

        val relatedGoodsList = arrayListOf<GoodsBean.Record>()
        val relatedGoods = relatedGoodsAdapter.data as ArrayList<GoodsBean.Record>
        if(relatedGoods.size>0){
            relatedGoods.forEach {
                relatedGoodsList.add(it)
            }
        }

        return SaveCreateDynamicBean(
            mediaFile = mediaList,
            strTitle = title,
            strContent = etContent, topicList = topicList,
            userList = userList,
            classifyIds = categoryList,
            communities = communityList,
            isPrivate = isPrivate,
            currentTime = System.currentTimeMillis(),
            goodsIds = relatedGoodsList
        )

    }

    /**
     * Draft mode writes the snapshot to a file and stays on screen. Publish mode needs a title,
     * adds a generated cover when there is no media, then calls post() and pops to the root.
     */
    private fun postDynamic(isSaveDraft:Boolean = false){
        val binding = binding?:return

        val createDynamicBean: SaveCreateDynamicBean = getCreateDynamicBean(binding)
        saveCreateDynamicBean = createDynamicBean

        if(isSaveDraft){

            //点击草稿埋点
            StatisticsUtils.getInstance().clickAndUploadNow(
                "dynamic_interaction",
                hashMapOf("dynamics_post_status" to "2"),
                StatisticsState.CLICK_TYPE
            )

            val createDynamicJson: String = GsonUtils.getGson().toJson(saveCreateDynamicBean)
            com.blankj.utilcode.util.FileUtils.createOrExistsDir(createDynamicCachePath)

            // A path ending in .json (an opened or earlier-saved draft) is overwritten. Otherwise
            // a new file named by the current milliseconds is written in the folder. On success it
            // becomes the path, so repeat taps update one file. On failure no toast shows, but the
            // button is still re-enabled.
            val fileSaveUrl =
                createDynamicCachePath + File.separator + System.currentTimeMillis() + ".json"
            val success = FileUtils.saveFile(
                createDynamicJson,
                if (createDynamicCachePath.endsWith(".json")) createDynamicCachePath else fileSaveUrl
            )
            if (success) {
                if (!createDynamicCachePath.endsWith(".json")) {
                    createDynamicCachePath = fileSaveUrl
                }
                showShortToast(this.resources.getString(ResR.string.save_draft_suc))
            }
            binding.llDraft.isEnabled = true
            return
        }
        // A title is required to publish but not to save a draft.
        if(createDynamicBean.strTitle.isNullOrEmpty()){
            binding.tvPost.isEnabled = true
            showShortToast(ResR.string.please_enter_a_title)
            return
        }

        //没图片，生成一个封面
        if(saveCreateDynamicBean!!.mediaFile.size < 1){
            CoverImageUtil.generateCoverImage(
                this@PublishScene.requireSceneContext(),
                backgroundDrawableRes = BackgroundSelector.getRandomBackgroundResId(),
                text = saveCreateDynamicBean!!.strTitle,
                outputPath = PathUtils.getExternalAppFilesPath() + "/CMP",
                fileName = "width=1170height=1560_CMP_" + System.currentTimeMillis(),
                onResult = { result ->
                    when (result) {
                        is CoverImageUtil.Result.Success -> {
                            println("路径: " + result.filePath)
                            println("宽: " + result.width + ", 高: " + result.height)
                            val cover = LocalMedia()
                            cover.compressPath = result.filePath
                            cover.path = result.filePath
                            cover.mimeType = "image/jpeg"
                            cover.width = result.width
                            cover.height = result.height
                            saveCreateDynamicBean!!.mediaFile.add(cover)
                            // draftFilePath gets the launch draftPath, which is empty when the
                            // scene was not opened from a draft, not the updated cache path.
                            saveCreateDynamicBean!!.draftFilePath = draftPath
                            PUBLISHING = true
                            saveCreateDynamicBean!!.post()
                            requireNavigationScene().popToRoot()
                        }
                        is CoverImageUtil.Result.Failure -> {
                            println("封面生成失败: " + result.errorMessage)
                            binding.tvPost.isEnabled = true
                            showShortToast(ResR.string.please_select_an_image_or_video)
                        }
                    }
                })
            return
        }

        // Same hand-off as the cover path: mark PUBLISHING, post the snapshot, then return to the
        // root scene.
        saveCreateDynamicBean!!.draftFilePath = draftPath
        PUBLISHING = true
        saveCreateDynamicBean!!.post()
        requireNavigationScene().popToRoot()
    }

    private fun keyboardListener(){
        // Needs an attached activity with a window; the !! throws otherwise.
        val rootView = activity?.window?.decorView!!
        onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.bottom - rect.top
            val rootHeight = rootView.height
            // the keyboard is treated as shown when less than 80% of the root view stays visible
            val isKeyboardShown = visibleHeight.toDouble() / rootHeight < 0.8
            val keyboardHeight = rootHeight - rect.height()
            val binding = binding ?: return@OnGlobalLayoutListener
            if (isKeyboardShown) {
                val layoutParams = binding.placeholderView.layoutParams
                // The placeholder adds scroll room so the form can scroll llTitle to the top above
                // the keyboard.
                layoutParams.height =
                    binding.llTitle.bottom + binding.sc.bottom - binding.llViewingRange.bottom
                binding.placeholderView.layoutParams = layoutParams
                binding.placeholderView.visibility = View.VISIBLE
                binding.sc.smoothScrollTo(0, binding.llTitle.top)
                if (keyboardHeight > 0) {
                    // ll1 already visible means this keyboard show was handled. Layout passes
                    // repeat often, so this stops the margins being reapplied.
                    if (binding.ll1.visibility == View.VISIBLE) {
                        return@OnGlobalLayoutListener
                    }
                    binding.ll1.visibility = View.VISIBLE
                    val params = binding.ll1.layoutParams as RelativeLayout.LayoutParams
                    // The bottom margin is the keyboard height plus getNavigationBarHeight().
                    // tvUser1 shows only while the content field has focus.
                    params.setMargins(0, 0, 0, keyboardHeight + getNavigationBarHeight())
                    binding.ll1.layoutParams = params
                    if (binding.etContent.hasFocus()) {
                        binding.tvUser1.visibility = View.VISIBLE
                    } else {
                        binding.tvUser1.visibility = View.GONE
                    }
                }
            } else {
                binding.placeholderView.visibility = View.GONE
                binding.sc.smoothScrollTo(0, 0)
                binding.ll1.visibility = View.GONE
            }
        }
        rootView.viewTreeObserver.addOnGlobalLayoutListener(
            onGlobalLayoutListener
        )
        val binding = binding
        if(binding!=null){
            // Touch handling for the content field lives in ContentTouchListener.
            binding.etContent.setOnTouchListener(ContentTouchListener(binding))
        }
    }

    /**
     * Level 0 means visible to everyone; any other level means private. The image level also
     * selects the icon state.
     */
    private fun applyVisibilityLevel(viewLevel: Int) {
        val binding = binding?:return
        binding.ivVisible.setImageLevel(viewLevel)
        if(viewLevel == 0){
            isPrivate = false
            binding.tvVisibleText.text = this.resources.getString(ResR.string.visible_to_everyone)
            binding.tvVisibleText.setTextColor(this.resources.getColor(ResR.color.text_color_000000))

        } else{
            isPrivate = true
            binding.tvVisibleText.text = this.resources.getString(ResR.string.privacy)
            binding.tvVisibleText.setTextColor(this.resources.getColor(ResR.color.text_color_e61733))
        }
    }

    private fun showSelectCategory(){
        // The dialog is built once and reused. Its callback rebuilds categoryList from the checked
        // items, refreshes the tags, and calls postDynamic again only when needPost is set.
        if(!this::selectCategoryDialog.isInitialized){
            selectCategoryDialog = SelectCategoryDialog(requireActivity(), DYNAMIC_CATEGORY_LIST) { selectedList ->
                categoryList.clear()
                selectedList.forEach {
                    if (it.isCheck) {
                        categoryList.add(it.id)
                    }
                }
                initSelectedCategoryTag()
                if (needPost) {
                    postDynamic()
                }
            }
        }


        showXpopup(selectCategoryDialog)
    }

    /**
     * Renders tags from the shared isCheck flags, not from categoryList. A new FastFlowAdapter is
     * built on each call. With nothing checked, it shows the hint instead.
     */
    private fun initSelectedCategoryTag() {

        val binding = binding?:return
        val selectList = mutableListOf<DynamicTagListBean.Record>()
        DYNAMIC_CATEGORY_LIST.forEach {
            if(it.isCheck){
                selectList.add(it)
            }
        }

        if (selectList.isNotEmpty()) {
            binding.tvCategortyTips.visibility = View.GONE
            binding.layoutTag.visibility = View.VISIBLE
            val tagAdapter = FastFlowAdapter(
                BaseR.layout.dialog_tag_item,
                selectList,
                { layout: View, item: DynamicTagListBean.Record, _: Int ->
                    layout.findViewById<TextView>(BaseR.id.tv_info).text = item.classifyName
                    layout.findViewById<RelativeLayout>(BaseR.id.ll_root_view).background =
                        resources.getDrawable(BaseR.drawable.shape_dialog_tag_bg)
                }
            )
            binding.layoutTag.adapter = tagAdapter

        } else {
            binding.tvCategortyTips.visibility = View.VISIBLE
            binding.layoutTag.visibility = View.GONE
        }

    }

    /**
     * The listener was added to the activity's decor view, so it must be removed here or it
     * outlives this view. The check flags live in a shared companion list, so they are cleared for
     * the next screen that uses it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val rootView = activity?.window?.decorView
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        DYNAMIC_CATEGORY_LIST.forEach {
            it.isCheck = false
        }
    }

    /**
     * A new dialog is built for each @. Choosing a user inserts a MentionUser, and each search key
     * sends GetUser. The results reach this dialog through the observer's setList call.
     */
    private fun showUserDialog(binding:LayoutPublishBinding){
        adUserDialog = AdUserDialog(
            this.requireSceneContext(),mMessenger,
            { user ->
                binding.etContent.insert(MentionUser(user.id.toString(), user.name))
            },
            { key ->
                mMessenger?.input(GetUser(key))
            })
        showXpopup(adUserDialog!!)
    }

    /**
     * Returns 0 when not attached. Otherwise it is the display height minus the decor root height:
     * 2340 − 2200 gives 140.
     */
    private fun getNavigationBarHeight(): Int {
        var navigationBarHeight = 0
        if (this.activity != null) {
            val wm = this.requireActivity().windowManager
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(metrics)
            val realHeight = metrics.heightPixels
            val activityHeight = this.requireActivity().window.decorView.rootView.height
            navigationBarHeight = realHeight - activityHeight
            Log.e("weq", "navigationBarHeight___$navigationBarHeight")
        }
        return navigationBarHeight
    }

    /**
     * Leaves at once when there is no media, title or content. With content, it saves without
     * asking once a draft was saved; otherwise the dialog asks. Row 0 saves and exits, and row 1
     * records post status "3" and exits. The snapshot here is only used for the emptiness check.
     */
    override fun onToolbarBack() {
        val binding = binding?:return
        val saveCreateDynamicBean = getCreateDynamicBean(binding)
        if(commonListDialog == null){
            commonListDialog = CommonListDialog(requireActivity(),
                this.resources.getString(ResR.string.do_you_want_to_exit),
                exitDialogContentList,
                callback = { position ->
                    when (position) {
                        0 -> {
                            postDynamic(true)
                            super.onToolbarBack()
                        }
                        1 -> {
                            StatisticsUtils.getInstance().clickAndUploadNow(
                                "dynamic_interaction",
                                hashMapOf("dynamics_post_status" to "3"),
                                StatisticsState.CLICK_TYPE
                            )
                            super.onToolbarBack()
                        }
                        else -> super.onToolbarBack()
                    }
                    commonListDialog?.dismiss()
                }
            )
        }

        if(saveCreateDynamicBean.mediaFile.size>0 || !saveCreateDynamicBean.strTitle.isNullOrEmpty()||!saveCreateDynamicBean.strContent.isNullOrEmpty()){
            if(autoSaveDraft){
                postDynamic(true)
                super.onToolbarBack()
            }else{
                showXpopup(commonListDialog!!)
            }
        }else{
            super.onToolbarBack()
        }

    }

}
