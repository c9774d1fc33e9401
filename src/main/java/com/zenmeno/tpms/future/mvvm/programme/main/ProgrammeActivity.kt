/*
 * Hosts a programming and activation screen for one vehicle record that arrives as JSON in the
 * intent, showing its pages in a ViewPager2 with tabs in the title bar. The page list is built
 * lazily from that record: activate and programme pages unless the frequency is "Indirect", a
 * learn page unless in OE mode, and a vehicle model page appended later in OE mode. Selecting a
 * page checks the Bluetooth link and then sends the matching mode command through the view model.
 * The title bar's right icon opens a unit dialog that saves the units, sends one command per
 * selected unit and tells the fragments to refresh. It shares state through TpmsUtil: the
 * isActivated flag set on page changes and the activate map cleared on destroy.
 */
package com.zenmeno.tpms.future.mvvm.programme.main

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.ChooseUnitAdapter
import com.zenmeno.tpms.databinding.ActivityActivateAndProgrammeBinding
import com.zenmeno.tpms.databinding.DialogChooseUnitBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.UnitChooseEntity
import com.zenmeno.tpms.entity.ViewPagerEntity
import com.zenmeno.tpms.fragment.ModelFragment
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity
import com.zenmeno.tpms.future.mvvm.programme.child.ActivateFragment
import com.zenmeno.tpms.future.mvvm.programme.child.LearnFragment
import com.zenmeno.tpms.future.mvvm.programme.child.ProgrammeFragment
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.util.LanguageUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.widget.CustomDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProgrammeActivity() :
    Hilt_ProgrammeActivity<ActivityActivateAndProgrammeBinding, ProgrammeMainViewModel>() {

    private val dp20 = DpConstant.dp20InPx
    private val dp15 = DpConstant.dp15InPx
    private val dp40 = DpConstant.dp40InPx
    private val tpmsOrOeModel: TpmsOrOEModel by viewModels()

    /**
     * Read once from the intent; a missing extra means non-OE mode.
     */
    private val isOE by lazy {
        intent.getBooleanExtra("isOE", false)
    }
    /**
     * Parsed on first access, which also records the click through tpmsOrOeModel as a side effect.
     * If parsing yields null, no click is recorded and every later use falls back on its null
     * defaults.
     */
    val entity by lazy {
        val dataFromSerial = intent.getStringExtra("TpmsOrOEData")
        Gson().fromJson(dataFromSerial, TpmsOrOE::class.java)?.let { tpmsOrOe ->
            tpmsOrOeModel.recordClick(tpmsOrOe)
            tpmsOrOe
        }

    }
    /**
     * OE mode always uses 6. Otherwise the last decimal digit of the wheel value is used, so a
     * wheel of 14 gives 4 and 6 gives 6; a missing record or wheel gives 4.
     */
    val tireCount by lazy {
        if (isOE) {
            6
        } else {
            entity?.tpmsMenuAll?.wheel?.toInt()?.rem(10) ?: 4
        }
    }

    /**
     * The activate and programme pages come first, so in OE mode the model page added in initView
     * lands at index 2 when they are present. Page order here sets the tab order.
     */
    val viewPagerEntityList by lazy {
        mutableListOf<ViewPagerEntity>().apply {
            if (entity?.tpmsMenuAll?.frequency != "Indirect") {
                add(
                    ViewPagerEntity(
                        getString(com.evtavo.tt.baseres.R.string.activate), ActivateFragment.getInstance(
                            isOE, entity?.tpmsMenuAll
                        )
                    )
                )
                add(
                    ViewPagerEntity(
                        getString(com.evtavo.tt.baseres.R.string.programme), ProgrammeFragment.getInstance(
                            isOE, entity?.tpmsMenuAll, entity
                        )
                    )
                )
            }

            if (!isOE) {
                add(
                    ViewPagerEntity(
                        getString(com.evtavo.tt.baseres.R.string.tpms_learn),
                        LearnFragment.newInstance(entity?.tpmsMenuAll)
                    )
                )
            }
        }
    }

    /**
     * Builds the custom tab view. Only the first tab starts white; later colour changes come from
     * the tab selection listener, not from this method.
     */
    private fun getTabView(title: String, position: Int): View {
        val view = LayoutInflater.from(this).inflate(R.layout.item_tab_layout, null)
        val tv = view.findViewById<TextView>(R.id.tv)
        val color =
            if (position == 0) com.evtavo.tt.baseres.R.color.white else com.evtavo.tt.baseres.R.color.color_A09B9B
        tv.setTextColor(ContextCompat.getColor(this, color))
        tv.text = title
        return view
    }

    /**
     * Filled only in OE mode, for example "Make>Model(Type)>Year(Frequency)" or
     * "Manufacturer>Code" for an OE record. In non-OE mode it stays empty.
     */
    var entryPath = ""

    private fun initView() {
        setDarkStatusBar()
        setTitle(getString(com.evtavo.tt.baseres.R.string.programming_and_activation))
        setRightIcon(com.evtavo.tt.baseres.R.drawable.svg_menu_black)
        mBinding.titleBar.mBinding.titleIvBack.isVisible = false
        // Everything in this block runs after the rest of initView, so the OE model page appended
        // below is already in the list when the adapter and mediator read its size.
        mBinding.vp2.post {
            mBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // These checks match by the fragment type of the selected page, not by
                    // position.
                    val page = viewPagerEntityList[position].fragment
                    // Set before the connection check, so the flag follows the selected page even
                    // when the method returns early.
                    TpmsUtil.isActivated = page is ActivateFragment

                    if (page is ActivateFragment || page is ProgrammeFragment) {// 激活 和 设码 切换时，都会去请求最新状态，所以增加手机的连接状态的弹窗
                        // Returning here also skips the mode command and the setIsOnTop update
                        // below, so activate fragments keep their previous on-top state while
                        // disconnected.
                        if (BleInstance.checkIsConnected().not()) {
                            ThemeColorDialog(this@ProgrammeActivity)
                                .setNoBtnVisible(View.VISIBLE)
                                .setTitle(getString(com.evtavo.tt.baseres.R.string.device_un_connected))
                                .setContentText(getString(com.evtavo.tt.baseres.R.string.goto_connect))
                                .setButtonListener(object : ThemeColorDialog.ButtonListener() {
                                    override fun onClickYes() {
                                        super.onClickYes()
                                        startActivity(Intent(this@ProgrammeActivity, BleSearchActivity::class.java))
                                    }
                                }).run {
                                    // Skips showing the dialog when it is already showing or the
                                    // activity is finishing, which avoids a window error during
                                    // teardown.
                                    if (!isShowing && !isFinishing) show()
                                }
                            return
                        }
                    }


                    if (page is ActivateFragment) { // 激活模式，请求指令
                        // A missing record or firmware id sends 0.
                        val firmWare = entity?.tpmsMenuAll?.firmware_id ?: 0
                        vm.sendActivateModeCommand(firmWare, tireCount)
                    }
                    if (page is ProgrammeFragment) { // 设码模式，请求指令
                        vm.sendProgrammeModeCommand(tireCount)
                    }
                    // Only the activate page counts as on top while it is the selected page
                    supportFragmentManager.fragments.forEach { fragment ->
                        if (fragment is ActivateFragment) {
                            fragment.setIsOnTop(page is ActivateFragment)
                        }
                    }
                }
            })
            // With at most three pages, a limit of 2 keeps every page alive. After a restore the pager
            // keeps its saved fragments, not viewPagerEntityList's, so the work above goes through
            // supportFragmentManager.fragments.
            mBinding.vp2.offscreenPageLimit = 2
            mBinding.vp2.adapter = object : FragmentStateAdapter(
                supportFragmentManager,
                lifecycle
            ) {
                // Returns the prebuilt instances rather than new ones.
                override fun createFragment(position: Int): Fragment =
                    viewPagerEntityList[position].fragment

                override fun getItemCount(): Int = viewPagerEntityList.size
            }
            TabLayoutMediator(
                mBinding.titleBar.mBinding.tab,
                mBinding.vp2
            ) { tab, position ->
                tab.customView = getTabView(viewPagerEntityList[position].name, position)
            }.attach()

            // The tabs use custom views, which setTabTextColors does not recolour, so their
            // TextView colour is set here on each selection change.
            mBinding.titleBar.mBinding.tab.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        val customView = it.customView
                        customView?.apply {
                            val tab = findViewById<TextView>(R.id.tv)
                            tab?.setTextColor(
                                ContextCompat.getColor(
                                    this@ProgrammeActivity,
                                    com.evtavo.tt.baseres.R.color.color_2e2e33
                                )
                            )
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                    tab?.let {
                        val customView = it.customView
                        customView?.apply {
                            val tab = findViewById<TextView>(R.id.tv)
                            tab?.setTextColor(
                                ContextCompat.getColor(
                                    this@ProgrammeActivity,
                                    com.evtavo.tt.baseres.R.color.white75
                                )
                            )
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            })
        }

        // Appending to the list here, before the posted block runs, is what makes the model page
        // part of the adapter.
        if (isOE) {
            viewPagerEntityList.add(
                ViewPagerEntity(
                    getString(com.evtavo.tt.baseres.R.string.vehicle_model),
                    ModelFragment.getInstance(entity?.oe)
                )
            )
            entity?.let {
                mBinding.title.setTitle(TpmsUtil.getInstance().getNameWithTpmsOrOE(it))
                val sb = StringBuffer()
                if (it.isOE) {
                    it.oe?.let { oe ->
                        sb.append(oe.mfrsName)
                        sb.append(">")
                        sb.append(oe.code)
                    }

                } else {
                    it.tpmsMenuAll?.let { tpmsMenuAll ->
                        val isZh = LanguageUtil.isCarAreaZh()
                        sb.append(if (isZh) tpmsMenuAll.make_cn else tpmsMenuAll.make)
                        sb.append(">")
                        sb.append(if (isZh) tpmsMenuAll.model_cn else tpmsMenuAll.model)
                        // The type is wrapped in brackets only when it is non-empty, so a missing
                        // type adds nothing between the model and the next ">".
                        sb.append(
                            if (tpmsMenuAll.type?.let { type -> type.length > 0 } == true) "(${tpmsMenuAll.type})"
                            else ""
                        )
                        sb.append(">")
                        sb.append(tpmsMenuAll.year)
                        sb.append("(${tpmsMenuAll.frequency})")
                    }
                }
                entryPath = sb.toString()
                mBinding.tvGuide.text = entryPath

            }
            // Without a connection, switch to the third tab
            mBinding.vp2.post {
                if (BleInstance.checkIsConnected().not()) {
                    mBinding.titleBar.mBinding.tab.getTabAt(2)?.select()
                }
            }
            mBinding.tab.isVisible = false
            mBinding.titleBar.mBinding.tab.isVisible = true
            mBinding.titleBar.mBinding.tab.background = ContextCompat.getDrawable(
                this@ProgrammeActivity,
                R.drawable.common_bg_fff5f6f7
            )
            // OE mode shrinks the tab strip to its content width at 30 dp height; the non-OE
            // branch below changes only the height.
            mBinding.titleBar.mBinding.tab.layoutParams.apply {
                height = SystemUtil.dp2px(30F)
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }.also { lp1 ->
                mBinding.titleBar.mBinding.tab.layoutParams = lp1
            }
            mBinding.titleBar.mBinding.tab.setTabTextColors(
                ContextCompat.getColor(this, com.evtavo.tt.baseres.R.color.white75),
                ContextCompat.getColor(this, com.evtavo.tt.baseres.R.color.color_2e2e33)
            )

        } else {
            mBinding.tab.isVisible = false
            mBinding.titleBar.mBinding.tab.isVisible = true
            // The background is left unset for "Indirect" records, which have only the learn tab.
            if (entity?.tpmsMenuAll?.frequency != "Indirect") {
                mBinding.titleBar.mBinding.tab.background = ContextCompat.getDrawable(
                    this@ProgrammeActivity,
                    R.drawable.common_bg_fff5f6f7
                )
            }
            mBinding.titleBar.mBinding.tab.layoutParams.apply {
                height = SystemUtil.dp2px(30F)
            }.also { lp2 ->
                mBinding.titleBar.mBinding.tab.layoutParams = lp2
            }
            mBinding.titleBar.mBinding.tab.setTabTextColors(
                ContextCompat.getColor(this, com.evtavo.tt.baseres.R.color.white75),
                ContextCompat.getColor(this, com.evtavo.tt.baseres.R.color.color_2e2e33)
            )

            // Same path text as the OE branch but written only to tvGuide; entryPath is not set
            // here. The type test uses isNotBlank, so a type of spaces is dropped here, while the
            // OE branch keeps it.
            entity?.run {
                val sb = StringBuffer()
                if (this.isOE) {
                    this.oe?.let { oe ->
                        sb.append(oe.mfrsName)
                        sb.append(">")
                        sb.append(oe.code)
                    }

                } else {
                    this.tpmsMenuAll?.let { tpmsMenuAll ->
                        val isZh = LanguageUtil.isCarAreaZh()
                        sb.append(if (isZh) tpmsMenuAll.make_cn else tpmsMenuAll.make)
                        sb.append(">")
                        sb.append(if (isZh) tpmsMenuAll.model_cn else tpmsMenuAll.model)
                        sb.append(
                            if (tpmsMenuAll.type?.isNotBlank() == true) "(${tpmsMenuAll.type})" else ""
                        )
                        sb.append(">")
                        sb.append(tpmsMenuAll.year)
                        sb.append("(${tpmsMenuAll.frequency})")
                    }
                }
                mBinding.tvGuide.text = sb.toString()
            }
        }


        // Fires on each true value; confirming the dialog closes this activity.
        vm.isDisconnected.observe(this) {
            if (it) {
                showDialog(getString(com.evtavo.tt.baseres.R.string.blue_tooth_has_disconnected),
                    getString(com.evtavo.tt.baseres.R.string.please_reconnect_blue_tooth),
                    true,
                    object : ThemeColorDialog.ButtonListener() {
                        override fun onClickYes() {
                            super.onClickYes()
                            finish()
                        }
                    })
            }
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_activate_and_programme
    }

    override fun initInOnCreate() {
        initView()
    }

    /**
     * Called for the title bar's right icon set in initView.
     */
    override fun rightClickListener(): () -> Unit {
        return {
            showUnitChooseDialog()
        }
    }

    private fun showUnitChooseDialog() {
        val dialog = CustomDialog(this, getString(com.evtavo.tt.baseres.R.string.unit_set))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setBackground(com.evtavo.tt.baseres.R.drawable.common_dialog_bg_white)
        val unitChooseList = TpmsUtil.getInstance().getUnitChooseList(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_unit, null, false)
        val bind = DataBindingUtil.bind<DialogChooseUnitBinding>(view)
        bind?.let {
            // The list given to the adapter is the same instance saved and sent on confirm.
            it.rv.adapter = ChooseUnitAdapter(this, unitChooseList).apply {
                isDialog = true
            }
            it.rv.layoutManager = LinearLayoutManager(this)
        }
        dialog.addContentView(view)
        dialog.show()
        // The unit commands are sent from a coroutine, so the fragment refreshUnit calls below run
        // before those commands go out.
        dialog.setOnConfirmClickedListener {
            TpmsUtil.getInstance().saveUnitChooseValue(unitChooseList)
            setUnit(unitChooseList, dialog.context)
            dialog.dismiss()
            for (fragment in supportFragmentManager.fragments) {
                if (fragment is ProgrammeFragment) {
                    fragment.refreshUnit()
                }
                if (fragment is ActivateFragment) {
                    fragment.refreshUnit()
                }
            }
        }
    }

    /**
     * Sends one command per selected non-group entry. The code comes from matching groupName
     * against localized strings: sensor id gives "01", pressure "02", temperature "03", and
     * anything else keeps "00". The second argument is type plus one, so type 0 is sent as "1".
     */
    private fun setUnit(unitChooseList: ArrayList<UnitChooseEntity>, context: Context) {
        lifecycleScope.launch(Dispatchers.Main) {
            unitChooseList.filter { !it.isGroup }.forEach {
                if (it.isSelected) {
                    var code = "00"
                    when (it.groupName) {
                        context.getString(com.evtavo.tt.baseres.R.string.sensor_id) -> {
                            code = "01"
                        }

                        context.getString(com.evtavo.tt.baseres.R.string.temperature) -> {
                            code = "03"
                        }

                        context.getString(com.evtavo.tt.baseres.R.string.pressure) -> {
                            code = "02"
                        }
                    }
                    // Waits 300 ms before each send, spacing the commands; delay suspends without
                    // blocking the main thread.
                    delay(300)
                    vm.setLoading { }
                    vm.sendSelectUnit(code, (it.type + 1).toString())
                }
            }


        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared activate map so its entries do not carry over to the next time this
        // screen opens.
        TpmsUtil.getInstance().clearActivateMap()
    }

    /**
     * Forwards an activate result to every ProgrammeFragment in the fragment manager, so it
     * reaches the live instance even after a restore.
     */
    fun synchronizationActivateInfoToProgramme(activateResult: ActivateResult) {
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is ProgrammeFragment) {
                fragment.synchronizationActivateInfoToProgramme(activateResult)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val fragments = supportFragmentManager.fragments
        // Passes the new configuration to each fragment in supportFragmentManager.fragments.
        for (fragment in fragments) {
            fragment.onConfigurationChanged(newConfig)
        }
    }

}
