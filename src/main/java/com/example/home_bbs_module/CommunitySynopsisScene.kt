/*
 * Shows the details of one community and lets the user join, leave or manage it. On init it shows
 * loading and sends a detail query for the id held in the arguments. It then reacts to what the
 * messenger outputs, by type. A detail response stores the first record and fills the views. It
 * also sets up the button as a manage link for the creator, or as a join/leave toggle for anyone
 * else. Join and leave responses flip record.join and restyle the button, so they rely on a detail
 * response having set record first.
 */
package com.example.home_bbs_module

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.example.home_bbs_module.bean.CommunalDetailBean
import com.example.home_bbs_module.bean.JoinData
import com.example.home_bbs_module.bean.RecordDetail
import com.example.home_bbs_module.bean.SecedeData
import com.example.home_bbs_module.message.JoinCommunity
import com.example.home_bbs_module.message.QueryCommunitInfo
import com.example.home_bbs_module.message.SecedeCommunity
import com.example.home_bbs_module.messenger.CommunalMessenger
import com.example.home_bbs_module.utils.NumberUtils
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baseres.R
import com.evtavo.home_bbs.databinding.LayoutCommunitySynopsisBinding

class CommunitySynopsisScene : MvvmScene<LayoutCommunitySynopsisBinding>(){

    /**
     * Set from the first record of the detail response. It is lateinit, so any read before that
     * response throws.
     */
    private lateinit var record: RecordDetail

    /**
     * Requests go in through input, and results come back through output, where they are told
     * apart by their class.
     */
    private lateinit var communalMessenger: CommunalMessenger

    override fun getSceneClassName(): String = "CommunitySynopsisScene"


    override fun initViewModel() {
        communalMessenger = getSceneScopeViewModel(CommunalMessenger::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.evtavo.home_bbs.R.layout.layout_community_synopsis)
    }

    override fun initData() {
        super.initData()
        showLoading()
        // The id comes from the bundle written by newInstance. The !! throws if the scene was
        // built without that argument. The query takes a list, here holding a single id.
        communalMessenger.input(QueryCommunitInfo(arrayListOf(arguments?.getInt("id")!!)))
    }

    override fun initEvent() {
        super.initEvent()
        communalMessenger.output(this) {
            when(it){
                is CommunalDetailBean ->{
                    // Only the first record is used; an empty records list would throw here.
                    record = it.records[0]
                    binding?.apply {
                        Glide.with(requireSceneContext()).load(record.iconUrl).circleCrop().into(ivManagerIcon)
                        tvManagerName.text = record.name
                        tvInfomation.text = record.brief
                        // Builds one line of the form "<posts label> N <members label> M", with
                        // each count formatted by NumberUtils.amountConversion.
                        tvFollower.text = "${resources.getString(com.evtavo.baseres.R.string.posts)} ${NumberUtils.amountConversion(
                            record.newsTotal)} ${resources.getString(com.evtavo.baseres.R.string.members)} ${NumberUtils.amountConversion(
                            record.userTotal)}"
                        tvCreateName.text = record.createName
                        Glide.with(requireSceneContext()).load(record.avatar).circleCrop().into(ivCreateIcon)
                        // The creator of the community manages it instead of joining it
                        if (NetRequestHelper.matchesStoredValue("user_id", record.createId.toString())){
                            // For the creator the button only opens the edit scene with the
                            // current record, and never sends a join or leave request.
                            tvJoin.text = getString(com.evtavo.baseres.R.string.mine_community_manager)
                            tvJoin.setOnClickListener {
                                pushScene(CommunityEditScene().newInstance(record))
                            }
                        }else{
                            if (record.join) {
                                tvJoin.text = getString(com.evtavo.baseres.R.string.mine_joined)
                                tvJoin.setTextColor(Color.BLACK)
                                tvJoin.background = requireSceneContext().getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_is_follow)
                            } else {
                                tvJoin.text = getString(com.evtavo.baseres.R.string.mine_join)
                                tvJoin.setTextColor(Color.BLACK)
                                tvJoin.background = requireSceneContext().getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_follow)
                            }
                            tvJoin.setOnClickListener {
                                // A user who is not logged in is sent to the login scene, and no
                                // request goes out.
                                if (!checkIsLogin()) {
                                    pushScene("m.Login")
                                } else {
                                    // The choice between leaving and joining comes from
                                    // record.join, as loaded with the detail and updated by join
                                    // and leave responses. It is read on each click rather than
                                    // when the listener is set.
                                    if (record.join) {
                                        communalMessenger.input(SecedeCommunity(record.id))
                                    } else {
                                        communalMessenger.input(JoinCommunity(record.id))
                                    }
                                }
                            }
                        }

                    }
                    // Loading is hidden only here, so it stays up until a detail response arrives;
                    // join and leave results never touch it.
                    hideLoading()
                }
                is JoinData -> {
                    // A join response marks the record as joined and restyles the button. The text
                    // and background match the joined branch used when the detail loads.
                    record.join = true
                    binding?.tvJoin?.text = getString(com.evtavo.baseres.R.string.mine_joined)
                    binding?.tvJoin?.setTextColor(Color.BLACK)
                    binding?.tvJoin?.background = requireSceneContext().getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_is_follow)
                }
                is SecedeData -> {
                    // Mirrors the join case: the record is marked as not joined, and the button
                    // gets the same text and background as the unjoined branch used when the
                    // detail loads.
                    record.join = false
                    binding?.tvJoin?.text = getString(com.evtavo.baseres.R.string.mine_join)
                    binding?.tvJoin?.setTextColor(Color.BLACK)
                    binding?.tvJoin?.background = requireSceneContext().getDrawable(com.evtavo.home_bbs.R.drawable.shape_dynamic_follow)
                }
            }
        }
    }

    companion object{
        /**
         * Stores the community id under "id", the key that initData reads back.
         */
        fun newInstance(id: Int) : CommunitySynopsisScene{
            return  CommunitySynopsisScene().apply {
                arguments = Bundle().apply {
                    putInt("id",id)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title is set once the view exists, and does not depend on the loaded record.
        toolbar.setTitle(resources.getString(com.evtavo.baseres.R.string.community_synopsis))
    }


}
