/*
 * Lets the user edit an existing post. A DynamicDetailBean passed in through newInstance fills the
 * title, body text, mentions, media grid, related goods and community, and the user can change any
 * of these before sending. initViewModel supplies the PublishMessenger. initData then builds the
 * lists and listeners in a fixed order, and only after that does populateTheContent read the
 * adapters they create. Topic, user and community searches and the final PostDynamicForEdit go in
 * through mMessenger.input, and the replies come back through the output callback into
 * dispatchSearchResult. Posting reads the current views through getCreateDynamicBean: images are
 * sent at once, while a video is sent from a coroutine together with its first frame as a cover.
 */
package com.example.home_bbs_module

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import bean.GoodsBean

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.welderen.mall.MallSearchDefScene
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.example.home_bbs_module.adapter.GridImageAdapter
import com.example.home_bbs_module.adapter.RelatedGoodsAdapter
import com.example.home_bbs_module.adapter.SearchTopicInPublishAdapter
import com.example.home_bbs_module.bean.DynamicDetailBean
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.bean.DynamicTagListBean
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.RefreshDynamicDetailBean
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.bean.SearchTopicBean
import com.example.home_bbs_module.bean.SearchUserBean
import com.example.home_bbs_module.bean.SelectCommunityBean
import com.example.home_bbs_module.bean.UserOperationCheckBean
import com.example.home_bbs_module.message.CreateTopic
import com.example.home_bbs_module.message.GetCommunity
import com.example.home_bbs_module.message.GetTopic
import com.example.home_bbs_module.message.GetUser
import com.example.home_bbs_module.message.PostDynamicForEdit
import com.example.home_bbs_module.message.UserOperationCheck
import com.example.home_bbs_module.messenger.PublishMessenger
import com.example.home_bbs_module.utils.MediaUtils
import com.example.home_bbs_module.widget.AdUserDialog
import com.example.home_bbs_module.widget.CommonListDialog
import com.example.home_bbs_module.widget.PublicationIsProhibitedDialog
import com.example.home_bbs_module.widget.SelectCategoryDialog
import com.example.home_bbs_module.widget.SelectCommunityDialog
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DensityUtil
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.url.H5_CREATIVEGUIDE
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.photoselect.FullyGridLayoutManager
import com.evtavo.baisc.widget.FastFlowAdapter
import com.evtavo.baselib.utils.MLog
import com.evtavo.home_bbs.R
import com.evtavo.home_bbs.databinding.LayoutPublishForEditBinding
import com.evtavo.toolbar.bar.CommonBtn
import com.wt.mention.bean.MentionTopic
import com.wt.mention.bean.MentionUser
import com.wt.mention.edit.listener.EditDataListener

import java.io.File

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Keeps the edit state in fields shared by the click handlers, the messenger replies and the
 * posting steps. As a View.OnClickListener it routes every registered view click through onClick.
 */
class PublishForEditeScene : MvvmScene<LayoutPublishForEditBinding>(), View.OnClickListener {

    /**
     * Passed to GridImageAdapter in initImgRv as the adapter's list.
     */
    private val list = mutableListOf<LocalMedia>()


    /**
     * Editable content of the post, taken from dynamicDetailBean in initArguments. Its id names
     * the post in each PostDynamicForEdit request.
     */
    lateinit var fdNewsFeedContent: DynamicDetailBean.FdNewsFeedContent


    /**
     * Image limit for the grid. populateTheContent keeps it for image posts (fileType 1) and
     * lowers the limit to 1 for any other fileType.
     */
    var maxSelectNum = 10

    /**
     * Bean built by the latest postDynamic call, and null until the first post attempt.
     * uploadVideo adds the cover frame to it, and the UserOperationCheckBean reply may clear its
     * communities.
     */
    var saveCreateDynamicBean: SaveCreateDynamicBean? = null
    lateinit var mediaAdapter: GridImageAdapter
    /**
     * Scene-scoped messenger set in initViewModel. While it is null, every call made through it is
     * skipped by the safe calls.
     */
    var mMessenger: PublishMessenger? = null

    /**
     * 是否私密
     */
    private var isPrivate = false
    /**
     * Text after the typed # from the last onEditAddHashtag. disposeTopic compares the search
     * results with it.
     */
    private var topicStr = ""
    /**
     * Page of the topic search, reset to 1 for each new # entry.
     */
    private var curTopicPageNum = 1

    private var LENGTH_OF_THE_VIDEO = 5 * 60

    /** 是否显示选择视频 */
    var showSelectVideo: Boolean = true

    /** 列表的item适配器 */
    private lateinit var searchTopicInPublishAdapter: SearchTopicInPublishAdapter

    /** @ 用户弹框 */
    private var adUserDialog: AdUserDialog? = null

    /** 退出的弹框内容 */
    private lateinit var exitDialogContentList: MutableList<String>


    /** 是否自动保存草稿 */
    private var autoSaveDraft = false

    /** 通用的列表弹框 */
    private var commonListDialog: CommonListDialog? = null


    /** 可见范围的提示信息 */
    private lateinit var privacyOptions: MutableList<String>


    /** 获取删除监听事件需要 */
    private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    /** 选择社区的弹框 */
    private lateinit var selectCommunityDialog: SelectCommunityDialog

    /** 选择的社区 */
    private var selectCommunityBean: SelectCommunityBean.Record? = null


    /** 关联商品 */
    private lateinit var relatedGoodsAdapter: RelatedGoodsAdapter
    private lateinit var selectCategoryDialog: SelectCategoryDialog


    /**
     * Ids of the checked categories, rebuilt from scratch each time the category dialog returns.
     */
    private var categoryList: MutableList<Int> = mutableListOf()


    /**
     * When true, a confirmed category selection goes straight on to postDynamic.
     */
    private var needPost: Boolean = false

    /**
     * Full detail passed to newInstance. Besides the content, it supplies storeGoodsList for the
     * related goods row.
     */
    private lateinit var dynamicDetailBean: DynamicDetailBean


    /**
     * Media built from contentUrls in populateTheContent. It is cleared at the start of each call
     * and handed to the adapter as a copy.
     */
    var mediaList = mutableListOf<LocalMedia>()

    /**
     * 是否禁止发表
     */
    private var isForbidPublish = false

    companion object {

        /**
         * Stores the detail under the key that initArguments reads back.
         */
        fun newInstance(fdNewsFeedContent: DynamicDetailBean): PublishForEditeScene {
            val scene = PublishForEditeScene()
            val bundle = Bundle()
            bundle.putSerializable("fdNewsFeedContent", fdNewsFeedContent)
            scene.arguments = bundle
            return scene
        }
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // The cast throws if the key is missing or holds another type, so the scene has to be
        // created through newInstance. Both fields must be set before initData, because
        // populateTheContent and initRelatedGoods read them.
        this.dynamicDetailBean = bundle.getSerializable("fdNewsFeedContent") as DynamicDetailBean
        this.fdNewsFeedContent = dynamicDetailBean.fdNewsFeedContent
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_publish_for_edit)
    }

    override fun initData() {
        super.initData()
        // Sends a UserOperationCheck. Its reply arrives as a UserOperationCheckBean in
        // dispatchSearchResult, where a record of "1" can switch the community row to its
        // forbidden state.
        mMessenger?.input(UserOperationCheck())
        exitDialogContentList = mutableListOf(
            resources.getString(com.evtavo.baseres.R.string.save_the_draft_and_exit),
            resources.getString(com.evtavo.baseres.R.string.exit_directly)
        )
        // Index order matters: the viewing range callback in onClick treats index 0 as public and
        // any other index as private.
        privacyOptions = mutableListOf(
            resources.getString(com.evtavo.baseres.R.string.visible_to_everyone),
            resources.getString(com.evtavo.baseres.R.string.privacy)
        )
        // Order matters. initImgRv and initRelatedGoods create the adapters that
        // populateTheContent and the goods list need, and initTopicRv creates the topic adapter
        // that disposeTopic fills.
        initImgRv()
        initRelatedGoods()

        initTopicRv()
        initEtContent()
        keyboardListener()
        populateTheContent()


        LENGTH_OF_THE_VIDEO = when (SPUtils.getInstance().getInt("LENGTH_OF_THE_VIDEO", 0)) {
            0 -> 5 * 60
            1 -> 15 * 60
            else -> 45 * 60
        }

        // Routes each reply from the messenger into dispatchSearchResult.
        mMessenger?.output(this@PublishForEditeScene) {
            dispatchSearchResult(it)
        }
    }


    /**
     * 填充内容
     */
    private fun populateTheContent() {
        mediaList.clear()
        // fileType 1 is an image post holding up to maxSelectNum items. Any other value is treated
        // as a video post limited to one item.
        if (fdNewsFeedContent.fileType == 1) {
            mediaAdapter.setSelectMax(maxSelectNum)
        } else {
            mediaAdapter.setSelectMax(1)
        }


        if (fdNewsFeedContent.fileType == 1) {
            // Each remote URL becomes a LocalMedia; for example, three image URLs fill the grid
            // with three items.
            fdNewsFeedContent.contentUrls?.forEach {
                val localMedia = LocalMedia.generateHttpAsLocalMedia(it)
                mediaList.add(localMedia)
            }
        } else {
            fdNewsFeedContent.contentUrls?.forEach {
                // Only URLs ending in .mp4 are kept for a video post, so contentUrls of cover.jpg
                // and clip.mp4 put just clip.mp4 into the grid.
                if (it.endsWith(".mp4")) {
                    val localMedia =
                        LocalMedia.generateHttpAsLocalMedia(it)
                    localMedia.duration
                    mediaList.add(
                        localMedia
                    )
                }
            }
        }
        // A new list copied from mediaList is added, so later changes to mediaList do not change
        // the list passed here.
        mediaAdapter.addData(mediaList.toMutableList())



        binding?.run {
            etTitle.setText(fdNewsFeedContent.title)
            etContent.setText(fdNewsFeedContent.content)

            // Each topic is converted at the first #name found in the content. The length is
            // name.length + 1 so that it covers the # as well; for example, topic cars at index 6
            // gives a span of 5 characters starting at 6.
            fdNewsFeedContent.topicNames.forEach {
                val indexOf = fdNewsFeedContent.content.indexOf("#$it", 0)
                etContent.insertConvert(
                    MentionTopic("0", it),
                    indexOf,
                    it.length + 1
                )
            }
            // Users are handled the same way: the code matches @userName and passes the user id
            // along with the name.
            fdNewsFeedContent.users.forEach {
                val indexOf = fdNewsFeedContent.content.indexOf("@${it.userName}", 0)
                etContent.insertConvert(
                    MentionUser(it.id.toString(), it.userName),
                    indexOf,
                    it.userName.length + 1
                )
            }

            // Puts the cursor after the loaded text.
            etContent.setSelection(fdNewsFeedContent.content.length)


            // Only the first community is shown. It is also the selected one, so getCreateDynamicBean
            // sends it again unless the user clears it.
            if (fdNewsFeedContent.communities.size > 0) {

                val communitie = fdNewsFeedContent.communities[0]
                tvSelectCommunityName.text = communitie.name

                ivSelectCommunityIcon.loadCircleImage(communitie.iconUrl)
                selectCommunityBean = SelectCommunityBean.Record(iconUrl = communitie.iconUrl, id = communitie.id, name = communitie.name)
                // The close icon marks a selected community. Tapping this arrow in onClick clears
                // the selection and brings back the right arrow.
                ivSelectCommunityArrow.setImageResource(com.evtavo.baisc.R.drawable.base_ic_close)

                rlSelectCommunity.visibility = View.VISIBLE
            } else {
                // When the post has no community, the row is hidden and cannot be tapped while
                // editing.
                rlSelectCommunity.visibility = View.GONE
            }
        }

    }

    private fun initImgRv() {
        binding?.run {

            // Four columns with 8 dp gaps. The same count of 4 goes to both the layout manager and
            // the decoration so that the spacing lines up.
            val layoutManager = FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
            rvImg.layoutManager = layoutManager
            (rvImg.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false

            rvImg.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityUtil.dip2px(activity, 8f), false
                )
            )
            // The adapter is created here, before populateTheContent adds the post's media to it.
            this@PublishForEditeScene.mediaAdapter = GridImageAdapter(this@PublishForEditeScene.activity, this@PublishForEditeScene.list)

            // Starts at maxSelectNum; populateTheContent then sets the real limit from fileType.
            mediaAdapter.setSelectMax(maxSelectNum)
            rvImg.adapter = mediaAdapter
            mediaAdapter.setOnItemClickListener(ImgItemClickListener(this@PublishForEditeScene))
        }
    }


    private fun initRelatedGoods() {
        binding?.run {
            // Opens MallSearchDefScene. Goods are added to this row in onRelatedGoodsEvent, which
            // receives GoodsBean.Record events.
            rlRelatedGoods?.setOnClickListener {
                pushScene(MallSearchDefScene(true, true))
            }

            val rvLayoutManager = LinearLayoutManager(requireActivity())
            rvLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rvRelatedGoods.layoutManager = rvLayoutManager
            relatedGoodsAdapter = RelatedGoodsAdapter(R.layout.item_related_goods, true)
            relatedGoodsAdapter.setOnItemClickListener { _, _, _ -> }
            rvRelatedGoods.adapter = relatedGoodsAdapter
            // Only iv_del taps reach the child listener. Removing the last item hides the list and
            // shows the tips text again.
            relatedGoodsAdapter.addChildClickViewIds(R.id.iv_del)
            relatedGoodsAdapter.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_del) {
                    relatedGoodsAdapter.removeAt(position)
                    if (relatedGoodsAdapter.data.size == 0) {
                        rvRelatedGoods.visibility = View.GONE
                        binding?.tvRelatedGoodsTips?.visibility = View.VISIBLE
                    }
                }
            }
            // Hidden by default, and shown only when the post already has goods.
            rvRelatedGoods.visibility = View.GONE

            if (dynamicDetailBean.storeGoodsList.isNotEmpty()) {
                relatedGoodsAdapter.setList(dynamicDetailBean.storeGoodsList)
                rvRelatedGoods.visibility = View.VISIBLE
            } else {
                relatedGoodsAdapter.setList(mutableListOf())
            }


        }
    }


    /**
     * Runs on the main thread for each posted GoodsBean.Record. At most 9 goods are kept: with 9
     * already listed, a toast is shown and nothing is added. A good whose id is already listed is
     * skipped, so picking the same one twice keeps one copy. The tips text is hidden before these
     * checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRelatedGoodsEvent(goodBean: GoodsBean.Record) {
        val datas = relatedGoodsAdapter.data
        binding?.tvRelatedGoodsTips?.visibility = View.GONE
        if (datas.size == 9) {
            showShortToast(resources.getString(com.evtavo.baseres.R.string.recommended_max))
            return
        }
        var isContain = false
        datas.forEach {
            if (it.id == goodBean.id) {
                isContain = true
            }
        }

        if (!isContain) {
            relatedGoodsAdapter.addData(goodBean)
            binding?.rvRelatedGoods?.visibility = View.VISIBLE
        }
    }


    private fun initTopicRv() {
        val binding = binding ?: return
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvTopic.layoutManager = layoutManager

        searchTopicInPublishAdapter = SearchTopicInPublishAdapter()
        binding.rvTopic.adapter = searchTopicInPublishAdapter
        // Picking a topic inserts it as a mention span at the cursor. The list is then emptied and
        // hidden until the next # entry.
        searchTopicInPublishAdapter.setOnItemClickListener { adapter, _, position ->
            val record = adapter.getItem(position) as SearchTopicBean.Record
            // 搜索结果中没有的话题需要先创建
            if (record.needCreateTopic) {
                // The create request is only sent here; the insertion below does not wait for its
                // reply.
                mMessenger?.input(CreateTopic(record.topicName))
            }
            binding.etContent.insert(MentionTopic(record.id.toString(), record.topicName))
            searchTopicInPublishAdapter.setList(null)
            binding.rvTopic.visibility = View.GONE
        }
    }

    override fun getSceneClassName(): String = "PublishForEditeScene"

    override fun onToolbarBack() {
        super.onToolbarBack()
    }

    private fun initEtContent() {
        binding?.run {
            etContent.setEditDataListener(object : EditDataListener {
                // Typing @ opens a fresh user search dialog.
                override fun onEditAddAt(
                    str: String,
                    curLength: Int,
                    maxLength: Int,
                ) {
                    showUserDialog(binding = this@run)
                }

                // Typing # starts a new topic search for str from page 1, 20 results per page, and
                // shows the result list that disposeTopic fills.
                override fun onEditAddHashtag(curLength: Int, str: String) {
                    topicStr = str
                    curTopicPageNum = 1

                    mMessenger?.input(GetTopic(str, curTopicPageNum, 20))
                    rvTopic.visibility = View.VISIBLE
                }

                // Hides both pickers when the mention input ends.
                override fun onCloseEdit() {
                    rvTopic.visibility = View.GONE

                    if (adUserDialog != null && adUserDialog!!.isShow) {
                        adUserDialog!!.dismiss()
                    }
                }
            })
            etTitle.addTextChangedListener(TitleTextWatcher(this@run))


            // The category row stays hidden unless the shared category list has entries; nothing
            // here hides it again.
            if (TabDynamicScene.DYNAMIC_CATEGORY_LIST.size > 0) {
                rlSelectCategory.visibility = View.VISIBLE
                vSelectCategory.visibility = View.VISIBLE

            }

            // All these views share onClick, which tells them apart by view id.
            tvTopics.setOnClickListener(this@PublishForEditeScene)
            tvAdUser.setOnClickListener(this@PublishForEditeScene)
            rlSelectCategory.setOnClickListener(this@PublishForEditeScene)

            tvPost.setOnClickListener(this@PublishForEditeScene)
            llViewingRange.setOnClickListener(this@PublishForEditeScene)
            ivHideKeybord.setOnClickListener(this@PublishForEditeScene)
            tvUser1.setOnClickListener(this@PublishForEditeScene)
            rlSelectCommunity.setOnClickListener(this@PublishForEditeScene)
            ivSelectCommunityArrow.setOnClickListener(this@PublishForEditeScene)

            KeyboardUtils.clickBlankArea2HideSoftInput()

        }
    }

    /**
     * Shows a hint beside the title once it has 10 or more characters: 9 characters clear the
     * hint, and 10 show " #Tips".
     */
    private inner class TitleTextWatcher(private val binding: LayoutPublishForEditBinding) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val str = binding.etTitle.text.toString()
            if (str.isEmpty() || str.length < 10) {
                binding.tvTitleTetxCount.text = ""
            } else {
                binding.tvTitleTetxCount.text = " #" + "Tips"
            }
        }
    }

    private fun keyboardListener() {
        // The decor view has to exist here, so this runs only while the scene is attached to an
        // activity; otherwise the !! throws.
        val decorView = activity?.window?.decorView!!
        // 软键盘弹出时留出占位并把底部工具栏移到键盘上方
        onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.bottom - rect.top
            val height = decorView.height
            // The keyboard counts as shown when less than 80% of the window is visible. For
            // example, a window height of 2000 with a visible frame of 1100 gives 0.55, so the
            // keyboard is shown, and keyboardHeight is 2000 - 1100 = 900.
            val isKeyboardShow = visibleHeight.toDouble() / height < 0.8
            val keyboardHeight = height - rect.height()
            binding?.run {
                if (isKeyboardShow) {
                    val layoutParams = placeholderView.layoutParams
                    // The placeholder adds room below the content so the scroll view can bring
                    // llTitle to the top while the keyboard covers the bottom.
                    layoutParams.height = sc.bottom - llViewingRange.bottom + llTitle.bottom
                    placeholderView.layoutParams = layoutParams
                    placeholderView.visibility = View.VISIBLE
                    sc.smoothScrollTo(0, llTitle.top)
                    // The toolbar margin is set only on the first layout pass that finds the
                    // toolbar hidden, so later passes with the keyboard still up do not move it
                    // again. The margin is keyboardHeight plus the navigation bar height.
                    if (keyboardHeight > 0 && ll1.visibility != View.VISIBLE) {
                        ll1.visibility = View.VISIBLE
                        val params = ll1.layoutParams as RelativeLayout.LayoutParams
                        params.setMargins(0, 0, 0, keyboardHeight + getNavigationBarHeight())
                        ll1.layoutParams = params
                        // The extra @ button appears only while the body text has focus, not the
                        // title.
                        if (etContent.hasFocus()) {
                            tvUser1.visibility = View.VISIBLE
                        } else {
                            tvUser1.visibility = View.GONE
                        }
                    }
                } else {
                    // Once the keyboard is gone, the layout returns to its resting state.
                    placeholderView.visibility = View.GONE
                    sc.smoothScrollTo(0, 0)
                    ll1.visibility = View.GONE
                }
            }
        }
        // Kept in onGlobalLayoutListener so that onDestroyView can remove it from the decor view.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(
            onGlobalLayoutListener
        )
        binding?.run {
            etContent.setOnTouchListener(ContentTouchListener(this))
        }
    }


    /**
     * Builds a new AdUserDialog on each call. A picked user becomes a mention span. Typed text
     * sends GetUser, and dispatchSearchResult passes the SearchUserBean reply on to adUserDialog.
     */
    private fun showUserDialog(binding: LayoutPublishForEditBinding) {
        val dialog = AdUserDialog(
            requireSceneContext(),
            mMessenger,
            { item ->
                binding.etContent.insert(MentionUser(item.id.toString(), item.name))
            },
            { text ->
                mMessenger?.input(GetUser(text))
            },
        )
        // Kept so that onCloseEdit can dismiss the dialog and search replies can reach it.
        adUserDialog = dialog
        showXpopup(dialog)
    }


    /**
     * The dialog is built once and reused on later openings. Its callback rebuilds categoryList
     * from the checked items: if items with ids 3 and 7 are checked, categoryList becomes 3 and 7.
     */
    private fun showSelectCategory() {
        if (!::selectCategoryDialog.isInitialized) {
            selectCategoryDialog =
                SelectCategoryDialog(
                    requireActivity(),
                    TabDynamicScene.DYNAMIC_CATEGORY_LIST
                ) { list ->
                    categoryList.clear()
                    list.forEach {
                        if (it.isCheck) {
                            categoryList.add(it.id)
                        }
                    }


                    // Refreshes the tag row from the same checked flags.
                    initSelectedCategoryTag()

                    if (needPost) {
                        postDynamic()
                    }
                }
        }
        showXpopup(selectCategoryDialog)
    }

    /**
     * Reads the isCheck flags on TabDynamicScene.DYNAMIC_CATEGORY_LIST, which is shared beyond
     * this scene, and shows the checked entries as tags. With none checked, the tips text comes
     * back instead.
     */
    private fun initSelectedCategoryTag() {
        binding?.run {
            val tags = mutableListOf<DynamicTagListBean.Record>()
            TabDynamicScene.DYNAMIC_CATEGORY_LIST.forEach {
                if (it.isCheck) {
                    tags.add(it)
                }
            }
            if (tags.size > 0) {
                val adapter: FastFlowAdapter<DynamicTagListBean.Record> = FastFlowAdapter(
                    com.evtavo.baisc.R.layout.dialog_tag_item,
                    tags,
                    { layout: View, item: DynamicTagListBean.Record, _: Int ->
                        layout.findViewById<TextView>(com.evtavo.baisc.R.id.tv_info).text = item.classifyName
                        layout.findViewById<RelativeLayout>(com.evtavo.baisc.R.id.ll_root_view).background =
                            resources.getDrawable(com.evtavo.baisc.R.drawable.shape_dialog_tag_bg)
                    }
                )

                this.layoutTag.adapter = adapter

                this.tvCategortyTips.visibility = View.GONE
                this.layoutTag.visibility = View.VISIBLE
            } else {
                this.tvCategortyTips.visibility = View.VISIBLE
                this.layoutTag.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the bean from the current views and checks it. If there is no media or the title is
     * empty, it re-enables tvPost, shows a toast and stops. Content, topics and community are not
     * required.
     */
    private fun postDynamic() {
        binding?.run {
            this@PublishForEditeScene.saveCreateDynamicBean = getCreateDynamicBean(binding!!)
            if (this@PublishForEditeScene.saveCreateDynamicBean!!.mediaFile.size < 1) {
                tvPost.isEnabled = true
                showShortToast(com.evtavo.baseres.R.string.please_select_an_image_or_video)
                return
            }

            if (this@PublishForEditeScene.saveCreateDynamicBean!!.strTitle.isNullOrEmpty()) {
                tvPost.isEnabled = true
                showShortToast(com.evtavo.baseres.R.string.please_enter_a_title)
                return
            }


            // Only the first media item decides the path: a video is sent from a coroutine, while
            // images are sent at once.
            if (this@PublishForEditeScene.saveCreateDynamicBean!!.mediaFile.size > 0) {
                val media = this@PublishForEditeScene.saveCreateDynamicBean!!.mediaFile[0]
                if (media.mimeType.startsWith("video")) {
                    val compressVideoDir: String =
                        PathUtils.getExternalAppFilesPath() + "/CMVideo"
                    // File names carry the video size and the current time. A 1080 by 1920 video
                    // gives width=1080height=1920_CMV_ followed by the time in milliseconds and
                    // .mp4, and a matching _CMP_ name ending in .jpg for the cover.
                    val reSize: String = "width=${media.getWidth()}height=${media.getHeight()}_CMV_"
                    val fileName: String = "$reSize${System.currentTimeMillis()}.mp4"
                    val file: File = File(compressVideoDir)
                    val saveDir: String =
                        PathUtils.getExternalAppFilesPath() + "/CMP"
                    val pictureName: String =
                        "width=${media.getWidth()}height=${media.getHeight()}_CMP_${System.currentTimeMillis()}.jpg"
                    if (!file.exists()) {
                        file.mkdir()
                    }
                    val compress = "$compressVideoDir/$fileName"

                    // 30 * 1024 * 1024 is 31,457,280 bytes. A larger video goes through
                    // compressVideoBlock and a smaller one is sent as it is, both inside
                    // scopeLife.
                    if (media.size > 30 * 1024 * 1024) {
                        MLog.e("weq", "视频大于30M ----------进行压缩")
                        scopeLife {
                            compressVideoBlock(
                                media, compress, 0, this@PublishForEditeScene, saveDir, pictureName)
                        } //压缩视频
                    } else {
                        MLog.e("weq", "视频小于30M ----------直接上传")

                        scopeLife {
                            withIO {
                                uploadVideo(
                                    this@PublishForEditeScene,
                                    media,
                                    compressVideoDir,
                                    fileName,
                                    compress,
                                    saveDir,
                                    pictureName
                                )
                            }
                        } //直接上传
                    }
                } else {
                    // Image posts show the loading state here. The HideLoading reply clears it and
                    // enables tvPost again.
                    showLoading()
                    mMessenger?.input(PostDynamicForEdit(this@PublishForEditeScene.saveCreateDynamicBean!!, fdNewsFeedContent.id.toString()))
                }
            } else {
                showLoading()
                mMessenger?.input(PostDynamicForEdit(this@PublishForEditeScene.saveCreateDynamicBean!!, fdNewsFeedContent.id.toString()))
            }
        }
    }

    /**
     * A video over 30 MB: the compressed copy at compress is used where one is there already (as DynamicScene's queue
     * does for new posts), then it goes out as uploadVideo sends it.
     */
    private suspend fun compressVideoBlock(media: LocalMedia, compress: String, start: Int, scene: PublishForEditeScene,
                                           saveDir: String, pictureName: String) {
        withIO {
            // compressPath is changed only when that file exists; otherwise it keeps the value the
            // media already had.
            if (File(compress).exists()) media.compressPath = compress
            // The directory and name passed on are split back out of compress.
            uploadVideo(scene, media, File(compress).parent ?: "", File(compress).name, compress, saveDir, pictureName)
        }
    }

    /** Sends the edit with the video and its first frame (saved as saveDir/pictureName) as the cover picture. */
    private fun uploadVideo(scene: PublishForEditeScene, media: LocalMedia, compressVideoDir: String, fileName: String,
                            compress: String, saveDir: String, pictureName: String) {
        // Returns without sending when no bean has been built yet.
        val bean = scene.saveCreateDynamicBean ?: return
        // The cover frame is taken from compressPath. On success, mediaFile holds the video first
        // and the jpeg cover after it. If saving fails, the edit is still sent, just without the
        // cover.
        if (MediaUtils.getFirstVideoFrameAndSave(scene.requireActivity(), media.compressPath, saveDir, pictureName)) {
            bean.mediaFile.add(LocalMedia().apply {
                mimeType = "image/jpeg"
                compressPath = saveDir + File.separator + pictureName
            })
        }
        scene.mMessenger?.input(PostDynamicForEdit(bean, scene.fdNewsFeedContent.id.toString()))
    }

    /**
     * Reads the current title, body text, mention lists, community, goods, categories and privacy
     * flag into a new bean stamped with the current time in milliseconds.
     */
    private fun getCreateDynamicBean(binding: LayoutPublishForEditBinding): SaveCreateDynamicBean {
        var list: ArrayList<LocalMedia> = ArrayList()
        // The media list is copied, so items added to the bean do not reach the adapter.
        list = ArrayList(mediaAdapter.getData())

        val strTitle = binding.etTitle.text.toString()
        val strContent = binding.etContent.text.toString()
        val topics = binding.etContent.formatResult.topicList
        val users = binding.etContent.formatResult.userList

        // Holds zero or one entry, since at most one community is selected.
        val selectCommunityBeanList = mutableListOf<SelectCommunityBean.Record>()
        selectCommunityBean?.let {
            selectCommunityBeanList.add(it)
        }

        // The cast expects the adapter's data to be an ArrayList of GoodsBean.Record.
        val relatedGoods = relatedGoodsAdapter.data as ArrayList<GoodsBean.Record>

        // Goods are copied into a new list in adapter order.
        val storeGoodsList: MutableList<GoodsBean.Record> = mutableListOf()

        if (relatedGoods.size > 0) {
            relatedGoods.forEach {
                storeGoodsList.add(it)
            }
        }


        return SaveCreateDynamicBean(
            list,
            strTitle,
            strContent,
            topics,
            users,
            categoryList,
            selectCommunityBeanList,
            isPrivate,
            System.currentTimeMillis(),
            goodsIds = storeGoodsList
        )
    }


    /**
     * Adds the first frame of the first media item's compressed video to the end of mediaFile as a
     * jpeg LocalMedia, the same step uploadVideo performs inline. mediaFile must not be empty, and
     * nothing is added when saving the frame fails.
     */
    fun getFirstFrameAndSavePic(
        saveCreateDynamicBean: SaveCreateDynamicBean,
        saveDir: String,
        pictureName: String,
    ) {
        if (MediaUtils.getFirstVideoFrameAndSave(
                requireActivity(),
                saveCreateDynamicBean.mediaFile[0].getCompressPath(),
                saveDir,
                pictureName
            )
        ) {
            val picFilePath: String =
                saveDir + File.separator + pictureName
            val picLocalMedia = LocalMedia()
            picLocalMedia.mimeType = "image/jpeg"
            picLocalMedia.setCompressPath(picFilePath)
            saveCreateDynamicBean.mediaFile.add(picLocalMedia)
        }
    }


    /**
     * Tells clicks apart by comparing the view id with each bound view's id. An id that matches
     * none of them does nothing.
     */
    override fun onClick(v: View?) {

        binding?.run {
            val id = v?.id
            if (id == binding!!.tvTopics.id) {
                binding!!.etContent.insert("#")
                KeyboardUtils.showSoftInput(binding!!.etContent)
            } else if (id == binding!!.ivSelectCommunityArrow.id) {
                // Clears the community only when one with an id above 0 is selected; after that,
                // getCreateDynamicBean sends no community. With nothing selected, tapping the
                // arrow does nothing.
                if (selectCommunityBean != null && selectCommunityBean!!.id > 0) {
                    selectCommunityBean = null

                    binding?.tvSelectCommunityName?.text = ""
                    binding?.ivSelectCommunityIcon?.setImageResource(0)
                    binding?.ivSelectCommunityArrow?.setImageResource(com.evtavo.baseres.R.drawable.icon_arrow_right)
                    return
                }
            } else if (id == binding!!.tvAdUser.id) {

                binding!!.etContent.insert("@")

            } else if (id == binding!!.tvUser1.id) {
                binding!!.etContent.insert("@")

            } else if (id == binding!!.rlSelectCommunity.id) {
                // After forbidPublish, tapping the row shows the prohibited notice instead of the
                // picker.
                if(isForbidPublish){
                    showXpopupIsDestroyOnDismiss(PublicationIsProhibitedDialog(requireActivity()))
                }else{
                    // A new dialog is built on each tap and stored in selectCommunityDialog, which
                    // dispatchSearchResult uses for SelectCommunityBean replies. Since the field
                    // is lateinit, it has to be set before such a reply arrives. Typed text
                    // searches page 1 through GetCommunity.
                    selectCommunityDialog = SelectCommunityDialog(
                        requireSceneContext(), mMessenger,
                        resources.getString(com.evtavo.baseres.R.string.select_community),
                        { record ->
                            tvSelectCommunityName.text = record.name
                            circleImgLoader(record.iconUrl, ivSelectCommunityIcon)
                            selectCommunityBean = record
                            ivSelectCommunityArrow.setImageResource(com.evtavo.baisc.R.drawable.base_ic_close)
                        }
                    ) { textStr ->
                        mMessenger?.input(GetCommunity(textStr, 1))
                    }
                    showXpopup(selectCommunityDialog)
                }

            } else if (id == binding!!.rlSelectCategory.id) {
                showSelectCategory()

            } else if (id == binding!!.tvPost.id) {
                // Disabling tvPost blocks repeated taps while a post is in flight. The
                // validation failures in postDynamic and HideLoading enable it again.
                binding!!.tvPost.isEnabled = false
                postDynamic()
            } else if (id == binding!!.llViewingRange.id) {
                // The chosen index sets the icon level and the privacy flag that
                // getCreateDynamicBean reads. Index 0 means visible to everyone, and any other
                // index means private.
                showXpopup(CommonListDialog(requireActivity(), resources.getString(com.evtavo.baseres.R.string.notes),
                    privacyOptions
                ) { index ->
                    // 设置可见范围
                    binding?.run {
                        ivVisible.setImageLevel(index)
                        when (index) {
                            0 -> {
                                isPrivate = false
                                tvVisibleText.text = getResources().getString(com.evtavo.baseres.R.string.visible_to_everyone)
                                tvVisibleText.setTextColor(getResources().getColor(com.evtavo.baseres.R.color.text_color_000000))
                            }

                            else -> {
                                isPrivate = true
                                tvVisibleText.text = getResources().getString(com.evtavo.baseres.R.string.privacy)
                                tvVisibleText.setTextColor(getResources().getColor(com.evtavo.baseres.R.color.text_color_e61733))
                            }
                        }
                    }
                })
            } else if (id == binding!!.ivHideKeybord.id) {
                KeyboardUtils.hideSoftInput(requireActivity())
            }
        }
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        super.onCommonClick(res, btn)

        // The toolbar button tagged 1015 opens the creative guide page.
        if (btn.tag == 1015) {
            startWebForUrl(H5_CREATIVEGUIDE, "Tips")
        }
    }


    override fun isShowToolbar(): Boolean = true

    override fun isFitsSystemWindows(): Boolean = true


    override fun initViewModel() {
        // Must run before initData, which sends the first request and registers the reply callback
        // on this messenger.
        mMessenger = getSceneScopeViewModel(PublishMessenger::class.java)
    }

    /**
     * Sets the flag that onClick checks for the community row, and marks the row as unavailable.
     */
    private fun forbidPublish() {
        binding?.run {
            isForbidPublish = true
            tvSelectCommunity.text =
                resources.getText(com.evtavo.baseres.R.string.unable_to_post_in_community)
            tvSelectCommunity.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_d10d0d))
            ivSelectCommunityIcon.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the layout listener added in keyboardListener. onGlobalLayoutListener is set
        // only there, so keyboardListener must have run first.
        activity?.window?.decorView?.let {
            it.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }

        // Unchecks every entry of the shared category list so that the next use of it starts with
        // nothing checked.
        TabDynamicScene.DYNAMIC_CATEGORY_LIST.forEach {
            it.isCheck = false
        }
    }


    /**
     * Subtracts the root view height from the display metrics height. For example, 2400 against
     * 2274 gives 126. When the two are equal the result is 0, and the toolbar margin is just
     * keyboardHeight.
     */
    private fun getNavigationBarHeight(): Int {
        val window = requireActivity().windowManager
        val resources = DisplayMetrics()
        window.defaultDisplay.getMetrics(resources)
        val height = requireActivity().window.decorView.rootView.height
        val navigationBarHeight = resources.heightPixels - height
        MLog.e("weq", "navigationBarHeight___$navigationBarHeight")

        return navigationBarHeight
    }


    /**
     * 分发搜索和查询的结果
     */
    private fun dispatchSearchResult(it: Any) {
        // Each reply type has one handler, and types not listed here are ignored.
        when (it) {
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
                // Acts only when a bean from postDynamic exists and has communities. The first
                // record equal to "1" clears them and switches the row through forbidPublish, and
                // the return then leaves this method.
                it.records.forEach { record ->
                    if (this.saveCreateDynamicBean != null && record == "1" && this.saveCreateDynamicBean!!.communities!!.isNotEmpty()) {
                        this.saveCreateDynamicBean!!.communities!!.clear()
                        forbidPublish()
                        return
                    }
                }
            }

            is DynamicListBean.Record -> {
                // A DynamicListBean.Record reply posts a RefreshDynamicDetailBean event and then
                // pops this scene.
                RefreshDynamicDetailBean().post()
                pop()
            }

            is HideLoading -> {
                // Clears the loading state and re-enables tvPost, undoing the lock that onClick
                // sets.
                hideLoading()
                binding?.tvPost?.isEnabled = true
            }
        }
    }

    /**
     * 处理主题数据
     */
    private fun disposeTopic(searchTopicBean: SearchTopicBean) {
        // The record list is changed in place and then shown.
        val recode = searchTopicBean.records

        var isEqual = 0

        // Counts exact, case-sensitive matches of topicStr.
        recode.forEach {
            if (topicStr.isNotEmpty() && it.topicName == topicStr) {
                isEqual++
            }
        }

        //增加
        if (topicStr.isNotEmpty() && isEqual < 1) {
            // With no exact match, the typed topic is put first. Typing ev with results evs and ev
            // car adds ev at the top, while a result named ev leaves the list as it came.
            recode.add(0, SearchTopicBean.Record("", 0, topicStr, "", 0, true))
        }


        searchTopicInPublishAdapter.setList(recode)
    }
}
