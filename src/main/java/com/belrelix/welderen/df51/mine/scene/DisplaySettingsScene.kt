/*
 * Shows the user's stored name and avatar with three certification badges, and lets the user
 * choose which badges are displayed. initData subscribes to the messenger's output, sets up two
 * three-column grids and sends a certification query with the stored user id. A non-empty reply
 * fills the lower grid with car owner, social and technician entries, in that order. The upper
 * grid is always rebuilt from the lower grid's items. Clicking a lower item flips its show flag,
 * sends a SetCertification that fills only that item's slot, and refreshes both grids.
 */
package com.belrelix.welderen.df51.mine.scene

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.belrelix.welderen.df51.mine.bean.CertificationBean
import com.belrelix.welderen.df51.mine.databinding.SceneDisplaySettingsBinding
import com.belrelix.welderen.df51.mine.scene.adapter.CertificationAdapter
import com.belrelix.welderen.df51.mine.scene.adapter.CertificationTopAdapter
import com.belrelix.welderen.df51.mine.scene.message.QueryCertification
import com.belrelix.welderen.df51.mine.scene.message.SetCertification
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.example.home_bbs_module.bean.HideLoading
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.loadCircleImage
import com.evtavo.baisc.utils.showLoading
import com.evtavo.home_bbs.R

import java.util.Locale

class DisplaySettingsScene : MvvmScene<SceneDisplaySettingsBinding>() {
    private var mineMessenger: MineMessenger? = null
    private lateinit var certificationAdapter: CertificationAdapter
    private lateinit var certificationTopAdapter: CertificationTopAdapter
    /**
     * Entries built from the reply, appended in the order car owner, social, technician; a click's
     * position 0, 1 or 2 selects the SetCertification slot to send.
     */
    private var listDate = mutableListOf<CertificationBean.CarOwner>()

    /**
     * Replaced by the reputation of the first reply element; picks the leading badge icon in the
     * upper grid.
     */
    private var myBadge = "Creator"
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            com.belrelix.welderen.df51.mine.R.layout.scene_display_settings
        )
    }

    override fun getSceneClassName(): String {
        return "DisplaySettingsScene"
    }

    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }

    override fun initData() {
        super.initData()
        // Subscribing before the query is sent at the end of this block keeps the reply from being
        // sent before anything listens for it.
        mineMessenger?.output(this) { onMessageReceived(it) }
        toolbar.setTitle(com.evtavo.baseres.R.string.display_settings)
        binding?.run {
            tvUserName.text = SPUtils.getInstance().getString("account_user_name")
            ivUserIcon.loadCircleImage(SPUtils.getInstance().getString("account_avatar"))
            val layoutManager = GridLayoutManager(requireActivity(), 3)
            rv.layoutManager = layoutManager
            certificationAdapter = CertificationAdapter(com.belrelix.welderen.df51.mine.R.layout.item_certification)
            rv.adapter = certificationAdapter
            certificationTopAdapter = CertificationTopAdapter(com.belrelix.welderen.df51.mine.R.layout.item_certification_top)
            val layoutManagerTop = GridLayoutManager(requireActivity(), 3)
            rvTop.layoutManager = layoutManagerTop
            rvTop.adapter = certificationTopAdapter
            certificationAdapter.setOnItemClickListener { adapter, view, position ->
                onCertificationItemClick(adapter, view, position)
            }
            mineMessenger?.input(QueryCertification(SPUtils.getInstance().getString("user_id")))
        }
    }

    private fun onMessageReceived(msg: Any) {
        // Only the first element is read, and it is cast to CertificationBean; an empty list
        // changes nothing.
        if (msg is MutableList<*>) {
            if (msg.isNotEmpty()) {
                myBadge = (msg[0] as CertificationBean).reputation
                val reputation = msg[0] as CertificationBean
                listDate.add(
                    CertificationBean.CarOwner(
                        reputation.carOwner.derive,
                        reputation.carOwner.show, R.drawable.ic_car_owner_tag
                    )
                )
                listDate.add(
                    CertificationBean.CarOwner(
                        reputation.social.derive,
                        reputation.social.show,
                        R.drawable.ic_influencer_tag
                    )
                )
                listDate.add(
                    CertificationBean.CarOwner(
                        reputation.technician.derive,
                        reputation.technician.show,
                        R.drawable.ic_technician_tag
                    )
                )
                certificationAdapter.setList(listDate)
                showTopCertivication(listDate)
            }
        } else if (msg is HideLoading) {
            hideLoading()
        }
    }

    private fun showTopCertivication(listDate: MutableList<*>) {
        val listDateTop = mutableListOf<CertificationBean.CarOwner>()
        listDate.forEach {
            it as CertificationBean.CarOwner
            // A show value of "0" means displayed, so only those entries are copied, keeping their
            // order.
            if (!it.show.isNullOrEmpty() && it.show.equals("0")) {
                listDateTop.add(it)
            }
        }
        // The badge is matched case-insensitively: "creator" uppercases to "CREATOR", equals
        // "CREATOR" and gets the creator icon, while any other non-empty value gets the luminary
        // icon. It is inserted at index 0 with an empty derive and show "1".
        if (myBadge.isNotEmpty()) {
            listDateTop.add(
                0,
                CertificationBean.CarOwner(
                    "",
                    "1",
                    if (myBadge.uppercase(Locale.ROOT) == "Creator".uppercase(Locale.ROOT)) com.evtavo.baseres.R.drawable.ic_display_creator
                    else com.evtavo.baseres.R.drawable.ic_luminary
                )
            )
        }
        certificationTopAdapter.setList(listDateTop)
    }

    private fun onCertificationItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data
        val item = data[position] as CertificationBean.CarOwner
        // Counts displayed entries. If car owner and social are both "0", showNum is 2, so turning
        // on technician (show "1") is refused with a toast, but turning off either displayed one
        // still goes through.
        var showNum = 0
        data.forEach {
            val caro = it as CertificationBean.CarOwner
            if (caro.show == "0") {
                showNum++
            }
        }
        // At most two certifications may be displayed at once
        if (showNum >= 2 && item.show == "1") {
            return showShortToast(resources.getString(com.evtavo.baseres.R.string.max_two))
        }
        // With a null show flag, nothing is toggled or sent, but both grids are still refreshed
        // below.
        item.show?.let {
            // The blocking loader stays until the messenger emits HideLoading, which
            // onMessageReceived handles.
            showLoading("", showClose = false, isDismissOnTouchOutside = false)
            item.show = if (item.show == "1") "0" else "1"
            // Each SetCertification carries the new value only in the slot for this position and
            // leaves the other two null. Positions beyond 2 toggle locally but send nothing.
            when (position) {
                0 -> {
                    // item.show was assigned a non-null string just above, so the non-null
                    // assertion holds.
                    mineMessenger?.input(SetCertification(item.show!!, null, null))
                }

                1 -> {
                    mineMessenger?.input(SetCertification(null, item.show!!, null))
                }

                2 -> {
                    mineMessenger?.input(SetCertification(null, null, item.show!!))
                }
            }
        }
        // The item was changed in place, so the whole lower grid is redrawn. The upper grid is
        // then rebuilt from the same list so both stay in sync.
        certificationAdapter.notifyDataSetChanged()
        showTopCertivication(data)
    }
}
