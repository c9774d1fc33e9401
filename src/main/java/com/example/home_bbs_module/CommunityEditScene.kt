/*
 * Lets the user edit an existing community: it reads a RecordDetail from its arguments, shows its
 * icon, background, name and brief, and turns each edit into an UpdateCommunity message for
 * CommunalMessenger. Image edits put the picked file into the shared images list, and uploadType
 * marks which image it replaces. initData requests management data for the record through
 * ManagerTask, and initEvent shows a toast whenever the messenger emits an UpdateCommunity. Both
 * read record, so they need onViewCreated to have assigned it first.
 */
package com.example.home_bbs_module

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.getNavigationScene
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.OnSetCommunityNameActionListener
import com.belrelix.welderen.basic.dialog.SetCommunityNameDialog
import com.belrelix.welderen.basic.dialog.TagBottomDialog
import com.example.home_bbs_module.bean.RecordDetail
import com.example.home_bbs_module.message.ManagerTask
import com.example.home_bbs_module.message.UpdateCommunity
import com.example.home_bbs_module.message.UpdateCommunityData
import com.example.home_bbs_module.messenger.CommunalMessenger
import com.example.home_bbs_module.messenger.DynamicMessenger
import com.example.home_bbs_module.widget.PhotoPickerDialog
import com.bramerel.picker.MediaData
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baseres.R
import com.evtavo.home_bbs.databinding.LayoutCommunityEditBinding
import java.io.File

class CommunityEditScene : MvvmScene<LayoutCommunityEditBinding>() {
    /**
     * Shared by every update message: image edits clear it and add one file, while name and
     * introduction edits send whatever it holds at that moment.
     */
    val images = ArrayList<File>()
    private var communalIcon: File? = null
    private var communalBackground: File? = null

    private lateinit var tagBottomDialog: TagBottomDialog
    private lateinit var dynamicMessenger: DynamicMessenger

    lateinit var record: RecordDetail

    /**
     * Builds a new scene, not this one, and stores the record under the key "record" that
     * onViewCreated reads back.
     */
    fun newInstance(record: RecordDetail) = CommunityEditScene().apply {
        arguments = Bundle().apply {
            putSerializable("record", record)
        }
    }

    lateinit var communalMessenger: CommunalMessenger

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_community_edit)

    override fun getSceneClassName(): String = "CommunityEditScene"

    override fun isShowToolbar(): Boolean = false

    override fun initData() {
        super.initData()
        // The request is keyed by the community id taken from the record.
        communalMessenger.input(ManagerTask(record.id))
    }

    override fun initViewModel() {
        // Both messengers are scoped to this scene, so the callbacks below share the same
        // instances.
        dynamicMessenger = getSceneScopeViewModel(DynamicMessenger::class.java)
        communalMessenger = getSceneScopeViewModel(CommunalMessenger::class.java)
    }

    override fun initEvent() {
        super.initEvent()
        // The callback gets every emitted message; only UpdateCommunity results lead to a toast,
        // which names the record's current name.
        communalMessenger.output(this) {
            if (it is UpdateCommunity) {
                ToastUtil.show(requireSceneContext(), "the field ${record.name} value already exists")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the argument is missing, so the scene must be created through
        // newInstance or given a "record" argument.
        record = arguments?.getSerializable("record") as RecordDetail
        binding?.apply {
            Glide.with(requireSceneContext()).load(record.iconUrl).into(ivIcon)
            Glide.with(requireSceneContext()).load(record.bgUrl).into(ivCommunalIcon)
            tvName?.setText(record.name)
            tvCommunityBgNameDesc.setText(record.brief)

            rlSelectCommunity.setOnClickListener {
                // The dialog is opened only after it has been initialized; before that, the click
                // does nothing.
                if (::tagBottomDialog.isInitialized) {
                    showXpopup(tagBottomDialog)
                }
            }

            rlCommunityName.setOnClickListener {
                showXpopup(
                    SetCommunityNameDialog(requireActivity(), record.name)
                        .setTitle(R.string.conmunity_name)
                        .setOk(R.string.ok)
                        .setOnActionListener(object : OnSetCommunityNameActionListener() {
                            override fun onOk(name: String) {
                                // This is a name-only update: the brief and the other text fields
                                // are sent as empty strings, and uploadType is empty.
                                communalMessenger.input(
                                    UpdateCommunity(
                                        UpdateCommunityData(
                                            record.newsFeedId.toString(), record.id.toString(),
                                            name, "","", "", "", "", record.join,
                                            record.createId.toString(), ""),
                                        images, uploadType = ""
                                    )
                                )
                                // The label changes right away instead of waiting for the
                                // messenger's reply.
                                tvName?.text = name
                            }
                        })
                )
            }

            ivIcon.setOnClickListener {
                initImgRv("1")
            }

            rlSelectCommunityPhoto.setOnClickListener {
                initImgRv("2")
            }

            ibtnToolbarLeft.setOnClickListener { onToolbarBack() }

            rlCommunityIntroduction.setOnClickListener {
                // The introduction editor starts from the brief as it is displayed now, and the
                // value it returns comes back through the push result callback.
                getNavigationScene()?.push(
                    CommunityIntroductionEditScene().newInstance(binding?.tvCommunityBgNameDesc?.text.toString()),
                    PushOptions.Builder().setPushResultCallback { result ->
                        tvCommunityBgNameDesc.setText(result.toString())
                        // The brief is read back from the view after setText, so the message
                        // carries the text the editor just returned.
                        communalMessenger.input(
                            UpdateCommunity(
                                UpdateCommunityData(
                                    record.newsFeedId.toString(), record.id.toString(),
                                    "", binding?.tvCommunityBgNameDesc?.text.toString(),"", "", "", "", record.join,
                                    record.createId.toString(), ""),
                                images, uploadType = ""
                            )
                        )
                    }.build())
            }

            rlUserManagement.setOnClickListener {
                val communityPersonnelManagementScene=CommunityPersonnelManagementScene()
                // The management scene gets the community id, name and state.
                val newInstance=communityPersonnelManagementScene.newInstance(record.id,record.name,record.state)
                pushScene(newInstance)
            }
        }

    }


    // type "1" replaces the community icon, any other type the background image
    private fun initImgRv(type: String) {
        // The callback uses only the first picked item, so an empty selection would throw at index
        // 0.
        showXpopup(PhotoPickerDialog(
                requireActivity(), callback = { mediaData: List<MediaData> ->
            val uriPath = mediaData[0].filePath
            if (type == "1") {
                // The list is cleared first, so the message carries only the new icon file.
                images.clear()
                communalIcon = File(uriPath)
                Glide.with(requireSceneContext()).load(uriPath).into(binding?.ivIcon!!)
                images.add(communalIcon!!)
                // Unlike the text updates, image updates also send userTotal, newsTotal and
                // createName. uploadType "1" marks the file as the icon.
                communalMessenger.input(UpdateCommunity(UpdateCommunityData(
                        record.newsFeedId.toString(), record.id.toString(),
                        "", binding?.tvCommunityBgNameDesc?.text.toString(),
                        "", "", record.userTotal.toString(),
                        record.newsTotal.toString(), record.join, record.createId.toString(), record.createName), images, uploadType = "1"))
            } else {
                // Any type other than "1" takes this branch. The file is shown in ivCommunalIcon
                // and sent with uploadType "2" as the background.
                communalBackground = File(uriPath)
                Glide.with(requireSceneContext()).load(uriPath).into(binding?.ivCommunalIcon!!)
                images.clear()
                images.add(communalBackground!!)
                communalMessenger.input(UpdateCommunity(UpdateCommunityData(
                        record.newsFeedId.toString(), record.id.toString(),
                        "", binding?.tvCommunityBgNameDesc?.text.toString(),
                        "", "", record.userTotal.toString(),
                        record.newsTotal.toString(), record.join, record.createId.toString(), record.createName), images, uploadType = "2"))
            }
        }
        ))
    }

}
