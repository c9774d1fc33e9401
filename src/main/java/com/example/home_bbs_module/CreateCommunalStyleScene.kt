/*
 * Runs the screen where a user creates a community, gathering an icon image (required), a
 * background image (optional), board tags and community tags before submitting. The messengers are
 * assigned in initViewModel, and initData and initEvent then use them: initData asks for the tag
 * list, and the observers pass each tag payload to the one shared TagBottomDialog as JSON. The
 * dialog returns its result as JSON to onTagsJsonParsed, which fills the board lists or the tag
 * lists depending on which row opened it. Submitting sends the name and equipment arguments with
 * the picked files, and a returned AddComunity moves on to the manager scene.
 */
package com.example.home_bbs_module

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bytedance.scene.ktx.requireNavigationScene
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.dialog.TagBottomDialog
import com.example.home_bbs_module.bean.CategorizedTagsBean
import com.example.home_bbs_module.bean.DynamicTagListBean
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.TagData
import com.example.home_bbs_module.message.AddComunity
import com.example.home_bbs_module.message.AddComunityData
import com.example.home_bbs_module.message.GetDynamicTagList
import com.example.home_bbs_module.messenger.CommunalMessenger
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.widget.PhotoPickerDialog
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.bramerel.picker.MediaData
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.url.COMMUNITY_PROTOCOL_H5
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.widget.FastFlowAdapter
import com.evtavo.baisc.widget.FastFlowLayout
import com.evtavo.baseres.R
import com.evtavo.home_bbs.databinding.LayoutCreateCommunalStyleBinding
import org.json.JSONArray
import unnamed.CommunityAgreementDialog
import java.io.File

@SuppressLint("SetTextI18n")
class CreateCommunalStyleScene: MvvmScene<LayoutCreateCommunalStyleBinding>() {

    /**实例化*/
    companion object {
        //接收参数
        fun newInstance(
            communityName: String,
            equipment: String
        ): CreateCommunalStyleScene {
            // Both values are kept in the arguments bundle and only read when the create button is
            // clicked.
            val createCommunalSyleScene = CreateCommunalStyleScene()
            val bundle = Bundle()
            bundle.putString("communityName", communityName)
            bundle.putString("equipment", equipment)
            createCommunalSyleScene.arguments = bundle
            return createCommunalSyleScene
        }
    }

    //头像地址
    private var communalIcon:File? = null
    //背景地址
    private var communalBackground:File? = null
    //标签选择弹窗
    private lateinit var tagBottomDialog: TagBottomDialog
    //选择
    private var selectTagType:String = "1"
    //待上传的图片文件
    internal val fileList = arrayListOf<File>()
    //通讯类的ViewModel
    lateinit var communalMessenger: CommunalMessenger
    //动态界面的ViewModule
    private lateinit var dynamicMessenger: DynamicMessenger
    //选择的标签对象
    val boardTag = arrayListOf<TagData>()
    //选择的标签id集合
    val boardTagId = arrayListOf<Int>()
    //标签行选择的标签对象
    private val tagList = arrayListOf<TagData>()
    //标签行选择的标签id集合
    private val tagIdList = arrayListOf<Int>()

    //设置部分字体颜色
    private fun getValueColor(string: String): SpannableString {
        val spannableString = SpannableString(string)
        //设置颜色
        spannableString.setSpan(ForegroundColorSpan(requireSceneContext().getColor(R.color.text_color_bd1313)), string.length - 1, string.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_create_communal_style)
    }

    override fun getSceneClassName(): String {
        return "CreateCommunalStyleScene"
    }

    override fun initData() {
        super.initData()
        // The returned DynamicTagListBean is handled in initEvent and fills the tag dialog.
        dynamicMessenger.input(GetDynamicTagList(false))
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle("Creating Communities")
        binding?.let {binding->
            binding.tvCommunityNameTitle.text = getValueColor("Community Icon *")
            binding.tvCommunityBgNameTitle.text = "Background Image"
            binding.tvSelectCommunityBoardNameTitle.text = getValueColor("Community Board *")
            binding.tvSelectTagTitle.text = getValueColor("Community Tag *")
            //点击选择头像图片
            binding.rlSelectCommunityPhoto.setOnClickListener {
                initImgRv("1")
            }
            //点击选择背景图片
            binding.rlSelectCommunityBgPhoto.setOnClickListener {
                initImgRv("2")
            }
            //弹出版块选择
            binding.rlSelectBoard.setOnClickListener {
                // selectTagType is set before the shared dialog opens, because onTagsJsonParsed
                // reads it later to decide which row the result belongs to.
                selectTagType = "1"
                showXpopup(tagBottomDialog)
            }
            //弹出标签选择
            binding.rlSelectTag.setOnClickListener {
                selectTagType = "2"
                showXpopup(tagBottomDialog)
            }
            //创建社区
            binding.createCommunalNext.setOnClickListener {
                // If an argument is missing, toString on the null gives the text "null".
                var communityName = arguments?.getString("communityName").toString()
                var equipment = arguments?.getString("equipment").toString()
                // The upload list is rebuilt on every click, icon first and then background, so
                // repeated clicks never duplicate files.
                fileList.clear()
                communalIcon?.let { fileList.add(it) }
                communalBackground?.let { fileList.add(it) }
                // Only the icon is checked here; without it the user gets a tip dialog and nothing
                // is sent.
                if (communalIcon != null) {
                    //已同意社区公约则直接提交
                    if (binding.rbEn.isChecked) {
                        showLoading()
                        communalMessenger.input(AddComunity(AddComunityData(communityName, equipment), fileList))
                        return@setOnClickListener
                    }
                    // This dialog appears only when the agreement radio button is unchecked;
                    // agreeing does the same submit as the checked path.
                    val agreementDialog = CommunityAgreementDialog(this)
                    agreementDialog.setOnAgreeClickListener(object : CommunityAgreementDialog.OnAgreeClickListener {
                        override fun onClick() {
                            // Checking the button here lets a later click submit directly without
                            // showing the dialog again.
                            this@CreateCommunalStyleScene.binding?.rbEn?.isChecked = true
                            agreementDialog.dismiss()
                            showLoading()
                            communalMessenger.input(AddComunity(AddComunityData(communityName, equipment), fileList))
                        }
                    })
                    showXpopup(agreementDialog)
                    return@setOnClickListener
                }
                showTips(getString(R.string.community_create_tips))
            }
            //查看社区公约
            binding.tvCommunityRules.setOnClickListener {
                startWebForUrl(COMMUNITY_PROTOCOL_H5)
            }
        }

        // Assigned at the end of onViewCreated, and read by the click handlers and by the
        // observers in initEvent.
        tagBottomDialog = TagBottomDialog(requireSceneContext()) { onTagsJsonParsed(it) }
    }

    override fun initEvent() {
        super.initEvent()
        //监听通讯VM
        communalMessenger.output(this, Observer{ event->
            if(event is CategorizedTagsBean){///版块集合类
                // Board data and dynamic tag data both go into the same dialog, so whichever
                // arrives last is what the dialog shows.
                tagBottomDialog.setData(Gson().toJson(event.data))
            }
            else if(event is AddComunity){//创建社区集合类
                hideLoading()
                // The new scene gets the returned community id and the user id saved in SPUtils
                // under "user_id".
                pushScene(CommunityManagerScene.newInstance(event.communityId,0,0L, SPUtils.getInstance().getString("user_id")))
                // Every creation-step scene, this one and CreateCommunalScene, is removed from the
                // stack, so going back from the manager scene does not reopen the creation flow.
                val sceneList = requireNavigationScene().sceneList
                for (scene in sceneList){
                    if (scene is CreateCommunalStyleScene ||  scene is CreateCommunalScene){
                        requireNavigationScene().remove(scene)
                    }
                }
            }
            else if (event is HideLoading) {//隐藏通讯游标
                // HideLoading carries a message in s, which is shown as a toast before the loading
                // indicator is hidden.
                showShortToast(event.s)
                hideLoading()
            }
            else {//其它处理
                // Any other event only hides the loading indicator, so a request that returns
                // something unexpected does not leave it spinning.
                hideLoading()
            }
        })

        //监听动态VM
        dynamicMessenger.output(this, Observer{ event->
            if (event is DynamicTagListBean) {//动态集类
                tagBottomDialog.setData(Gson().toJson(event.records))
            }
        })
    }

    override fun initViewModel() {
        communalMessenger = getSceneScopeViewModel(CommunalMessenger::class.java)
        dynamicMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
    }

    //选择图片
    private fun initImgRv(selectTagType:String) {
        val photoPickerDialog = PhotoPickerDialog(requireActivity()) { it: List<MediaData> ->
            val filePath = it[0].filePath
            // "1" sets the icon; any other value sets the background.
            when(selectTagType){
                "1"->{
                    communalIcon= File(filePath)
                    Glide.with(requireSceneContext()).load(filePath).into(binding?.ivCommunalIcon!!)
                }
                else->{
                    communalBackground= File(filePath)
                    Glide.with(requireSceneContext()).load(filePath).into(binding?.ivCommunalBackground!!)
                }
            }
        }
        showXpopup(photoPickerDialog)
    }

    //解析弹窗返回的已选标签并展示
    private fun onTagsJsonParsed(it: String) {
        // Cleared first so each result replaces the earlier selection of its own row instead of adding to it.
        val selected = if (selectTagType == "1") boardTag else tagList
        // The target lists are chosen by selectTagType: "1" gives boardTag and boardTagId,
        // anything else gives tagList and tagIdList.
        val selectedIds = if (selectTagType == "1") boardTagId else tagIdList
        selected.clear()
        selectedIds.clear()
        // The dialog result must be a JSON array of objects. For example
        // [{"id":3,"classifyName":"A","isSelected":true},{"id":4,"isSelected":false}] adds id 3
        // and one TagData named "A" with type 0. Missing keys fall back to false, 0 or "".
        val jsonArray = JSONArray(it)
        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            if (jsonObject.optBoolean("isSelected")) {
                selectedIds.add(jsonObject.optInt("id"))
                selected.add(TagData(
                    jsonObject.optString("classifyName"),
                    jsonObject.optInt("id"),
                    jsonObject.optInt("type")
                ))
            }
        }
        // The row that opened the dialog is redrawn from its newly filled list.
        if(selectTagType=="1"){
            setTagAdapter(binding?.fflBoardTag!!, boardTag)
        } else{
            setTagAdapter(binding?.fflTag!!, tagList)
        }
    }

    private fun setTagAdapter(fastFlowLayout: FastFlowLayout?, arrays: ArrayList<TagData>) {
        // The adapter holds the given list, and each item's tv_info shows its hashtagsName.
        val mAdapter = FastFlowAdapter(com.evtavo.home_bbs.R.layout.item_communal_tag, arrays, { layout: View, item: TagData, _: Int ->
            layout.findViewById<TextView>(com.evtavo.home_bbs.R.id.tv_info).text = item.hashtagsName
        })
        fastFlowLayout?.setAdapter(mAdapter)
    }

    private fun showTips(msg:String){
        // The cancel button is hidden, so OK, which dismisses the popup, is the only action.
        showXpopup(CenterCustomDialog(requireActivity()).setTitle(R.string.baisc_common_title_tips).setMsg(msg).setCancelVisible(false).setOnActionListener(object :
            OnActionListener() {
            override fun onOk(v: BasePopupView) {
                v.dismiss()
            }
        }), false)
    }
}
