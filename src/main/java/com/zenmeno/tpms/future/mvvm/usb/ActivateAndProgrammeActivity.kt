/*
 * Builds a tabbed screen whose pages are chosen from the intent: activate and programme pages
 * unless the vehicle frequency is "Indirect", a learn page unless in OE mode, and a vehicle model
 * page in OE mode. The intent extras are read first, and a click record is saved in the
 * background. The page list is then filled, a ViewPager2 adapter reads that list, and a deferred
 * step links the title-bar tabs to the pager. On a serial connection, TPMS power is switched on at
 * start and off in onDestroy, and the activate map is loaded and cleared at the same two points.
 * The unit dialog and activate results are passed on to whichever activate and programme fragments
 * the fragment manager holds.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenmeno.tpms.R
import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivity
import com.zenmeno.tpms.adapter.ChooseUnitAdapter
import com.zenmeno.tpms.databinding.ActivityActivateAndProgrammeUsbBinding
import com.zenmeno.tpms.databinding.DialogChooseUnitBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.ViewPagerEntity
import com.zenmeno.tpms.fragment.ModelFragment
import com.zenmeno.tpms.future.mvvm.programme.child.LearnFragment
import com.zenmeno.tpms.util.LanguageUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel
import com.evtavo.baseres.BaseApplicationForTpms
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.entity.DeviceConnectType
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.widget.CustomDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActivateAndProgrammeActivity :
    Hilt_ActivateAndProgrammeActivity<ActivityActivateAndProgrammeUsbBinding, BaseViewModel>() {
    /**
     * Parsed from the "TpmsOrOEData" extra and stays null when that extra is absent. Every later
     * use goes through safe calls, so a null entity still gets activate and programme pages (null
     * is not "Indirect"), but the guide text is never set.
     */
    private var entity: TpmsOrOE? = null
    /**
     * When true, the learn page is left out and a model page is appended after the adapter is set.
     */
    private var isOE = false
    /**
     * List order is tab and page order. The adapter and the tab mediator index into this live
     * list.
     */
    private val dataList = ArrayList<ViewPagerEntity>()
    private val tpmsOrOeModel by viewModels<TpmsOrOEModel>()
    var entryPath = ""
    private var dp20 = SystemUtil.dp2px(20f)
    private var dp15 = SystemUtil.dp2px(15f)
    private var dp40 = SystemUtil.dp2px(40f)

    /**
     * Only position 0 starts white because the pager opens on the first page. The selection
     * listener recolours the labels afterwards.
     */
    private fun getTabView(title: String, position: Int): View {
        val view = LayoutInflater.from(this).inflate(R.layout.item_tab_layout, null)
        val textView = view.findViewById<TextView>(R.id.tv)
        textView.setTextColor(
            ContextCompat.getColor(
                this,
                if (position == 0) com.evtavo.tt.baseres.R.color.white else com.evtavo.tt.baseres.R.color.color_A09B9B
            )
        )
        textView.text = title
        return view
    }

    /**
     * Must run before the page list is built, because both isOE and entity decide which pages
     * exist.
     */
    private fun initIntentData() {
        isOE = intent.getBooleanExtra("isOE", false)
        val v = intent.getStringExtra("TpmsOrOEData")
        v?.apply {
            entity = NetRequestHelper.fromJson(this, TpmsOrOE::class.java)
            entity?.let {
                // Inside launch, this is the new coroutine's own scope, so the cancel below ends
                // only that coroutine and not lifecycleScope.
                lifecycleScope.launch(Dispatchers.IO) {
                    tpmsOrOeModel.recordClick(it)
                    this.cancel()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_activate_and_programme_usb
    }

    override fun initInOnCreate() {
        initView()
    }

    fun initView() {
        initIntentData()
        setDarkStatusBar()
        setTitle(getString(com.evtavo.tt.baseres.R.string.programming_and_activation))
        setRightIcon(com.evtavo.tt.baseres.R.drawable.svg_menu_black)
        // Power is switched on only for serial connections, and onDestroy switches it off under
        // the same check.
        if (MmkvUtils.getInstance().deviceConnectType == DeviceConnectType.DEVICE_CONNECT_TYPE_SERIAL) {
            //set power
            TpmsUtil.getInstance().tpmsPowerOn()
        }

        // Pairs with clearActivateMap in onDestroy.
        TpmsUtil.getInstance().getActivateMap()

        mBinding!!.titleBar.mBinding.titleIvBack.setOnClickListener {
            onBackPressed()
        }

        // Closes this screen and every ChooseVehicleSingleListActivity still in the app's activity
        // list.
        mBinding!!.titleBar.mBinding.titleIvExit.setOnClickListener {
            SystemUtil.preventMultipleClick(it)
            finish()
            val chooseVehicleSingleListActivity = BaseApplicationForTpms.getActivityList().filterIsInstance<ChooseVehicleSingleListActivity>()
            for (activity in chooseVehicleSingleListActivity) {
                activity.finish()
            }
        }

        // For a non-OE "Indirect" vehicle only the learn page remains, and for an OE "Indirect"
        // vehicle only the model page remains.
        if ("Indirect" != entity?.tpmsMenuAll?.frequency) {
            dataList.add(
                ViewPagerEntity(
                    getString(com.evtavo.tt.baseres.R.string.activate),
                    ActivateFragmentUsb.getInstance(false, isOE, entity?.tpmsMenuAll)
                )
            )
            dataList.add(
                ViewPagerEntity(
                    getString(com.evtavo.tt.baseres.R.string.programme),
                    ProgrammeFragmentUsb.getInstance(true, isOE, entity?.tpmsMenuAll, entity)
                )
            )
        }
        if (!isOE) {
            dataList.add(
                ViewPagerEntity(
                    getString(com.evtavo.tt.baseres.R.string.tpms_learn),
                    LearnFragment.newInstance(entity?.tpmsMenuAll)
                )
            )
        }

        // The posted block runs after the rest of initView, so the adapter is already set and the
        // OE model page is already in dataList when the mediator attaches.
        mBinding!!.vp2.post {
            // ViewPager2 keeps its pages in an inner RecyclerView, its first child.
            val recyclerView = mBinding!!.vp2.getChildAt(0)
            if (recyclerView is RecyclerView) {
                // Disable overscroll on the pager's inner RecyclerView
                recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            }
            // With at most three pages, a limit of 2 keeps all of them created from any position,
            // so the fragment-manager broadcasts below can reach each one.
            mBinding!!.vp2.offscreenPageLimit = 2
            TabLayoutMediator(mBinding!!.titleBar.mBinding.tab, mBinding!!.vp2) { tab: TabLayout.Tab, i: Int ->
                val viewPagerEntity = dataList[i]
                // Each tab gets the custom label view and the same title text.
                tab.customView = getTabView(viewPagerEntity.name, i)
                tab.text = viewPagerEntity.name
            }.attach()

            // The custom label is a separate TextView, so this listener swaps its colour between
            // white and grey on selection.
            mBinding!!.titleBar.mBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val textView = tab?.customView?.findViewById<TextView>(R.id.tv)
                    textView?.setTextColor(ContextCompat.getColor(this@ActivateAndProgrammeActivity, com.evtavo.tt.baseres.R.color.white))
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val textView = tab?.customView?.findViewById<TextView>(R.id.tv)
                    textView?.setTextColor(ContextCompat.getColor(this@ActivateAndProgrammeActivity, com.evtavo.tt.baseres.R.color.color_A09B9B))
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
        // createFragment and getItemCount read dataList each time they are called, so pages added
        // before the first layout are counted.
        mBinding!!.vp2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return dataList[position].fragment
            }

            override fun getItemCount(): Int {
                return dataList.size
            }
        }
        // OE mode styles the title-bar tab with tab_bg and wraps its width to the tabs.
        if (isOE) {
            dataList.add(
                ViewPagerEntity(
                    getString(com.evtavo.tt.baseres.R.string.vehicle_model),
                    ModelFragment.getInstance(entity?.oe)
                )
            )
            // Both branches hide the body tab and use the title-bar tab instead.
            mBinding!!.tab.setVisibility(View.GONE)
            mBinding!!.titleBar.mBinding.tab.setVisibility(View.VISIBLE)
            mBinding!!.titleBar.mBinding.tab.background = ContextCompat.getDrawable(this, com.evtavo.tt.baseres.R.drawable.tab_bg)
            val tabLayoutParams: ViewGroup.LayoutParams =
                mBinding!!.titleBar.mBinding.tab.layoutParams
            tabLayoutParams.height = SystemUtil.dp2px(30f)
            tabLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding!!.titleBar.mBinding.tab.layoutParams = tabLayoutParams
            mBinding!!.titleBar.mBinding.tab.setTabTextColors(
                ContextCompat.getColor(this, com.evtavo.tt.baseres.R.color.color_A09B9B),
                ContextCompat.getColor(this, com.evtavo.tt.baseres.R.color.white)
            )
        } else {
            mBinding!!.tab.setVisibility(View.GONE)
            mBinding!!.titleBar.mBinding.tab.setVisibility(View.VISIBLE)
            // The tab_bg_s background is set only when the activate and programme tabs exist.
            if ("Indirect" != entity?.tpmsMenuAll?.frequency) {
                mBinding!!.titleBar.mBinding.tab.background = ContextCompat.getDrawable(this, com.evtavo.tt.baseres.R.drawable.tab_bg_s)
            }
            val tabLayoutParams: ViewGroup.LayoutParams =
                mBinding!!.titleBar.mBinding.tab.layoutParams
            tabLayoutParams.height = SystemUtil.dp2px(30f)
            mBinding!!.titleBar.mBinding.tab.layoutParams = tabLayoutParams
            mBinding!!.titleBar.mBinding.tab.setTabTextColors(
                ContextCompat.getColor(this, com.evtavo.tt.baseres.R.color.color_A09B9B),
                ContextCompat.getColor(this, com.evtavo.tt.baseres.R.color.white)
            )
        }
        //tvGuide
        entity?.apply {
            // Example of a non-OE line: make "A", model "B", blank type, year "2018" and frequency
            // "433" give "A>B>2018(433)". The type is shown in parentheses only when it is not
            // blank. In OE mode the line is manufacturer name ">" code.
            val sb = StringBuffer()
            if (isOE) {
                oe?.let {
                    sb.append(it.mfrsName).append(">").append(it.code)
                }
            } else {
                tpmsMenuAll?.let {
                    // Chooses the Chinese make and model fields when the car area is Chinese.
                    val isZh: Boolean = LanguageUtil.isCarAreaZh()
                    sb.append(if (isZh) it.make_cn else it.make).append(">") //品牌
                        .append(if (isZh) it.model_cn else it.model) //型号
                        .append(if (it.type.isNotBlank()) "(${it.type})" else "").append(">").append(it.year)
                        .append("(${it.frequency})")
                }
            }
            mBinding!!.tvGuide.text = sb.toString()
        }
        // A USB disconnect event from the shared view model closes this screen, and the observer
        // is tied to this activity's lifecycle.
        BaseApplicationForTpms.getAppViewModelProvider(SharedViewModel::class.java).sendUsbDisconnect.observe(this, {
            finish()
        })
    }

    /**
     * Undoes the serial power-on and the activate map loaded in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (MmkvUtils.getInstance().deviceConnectType == DeviceConnectType.DEVICE_CONNECT_TYPE_SERIAL) {
            //set power
            TpmsUtil.getInstance().tpmsPowerOff()
        }
        TpmsUtil.getInstance().clearActivateMap()
    }

    /**
     * Opens a cancellable dialog that lists the unit choices in a RecyclerView.
     */
    private fun showUnitChooseDialog() {
        val customDialog = CustomDialog(this, getString(com.evtavo.tt.baseres.R.string.unit_set))
        customDialog.setCancelable(true)
        customDialog.setCanceledOnTouchOutside(true)
        customDialog.setBackground(com.evtavo.tt.baseres.R.drawable.common_dialog_bg_white)

        // The same list is given to the adapter and saved on confirm, so the saved values are
        // whatever the list holds when confirm is pressed.
        val choiceList = TpmsUtil.getInstance().getUnitChooseList(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_choose_unit, null, false)
        val binding = DataBindingUtil.bind<DialogChooseUnitBinding>(view)
        binding?.apply {
            val unitAdapter = ChooseUnitAdapter(this@ActivateAndProgrammeActivity, choiceList)
            unitAdapter.isDialog = true
            this.rv.adapter = unitAdapter
            this.rv.layoutManager = LinearLayoutManager(this@ActivateAndProgrammeActivity)
        }

        customDialog.addContentView(view)
        customDialog.show()
        // On confirm, the choices are saved before the fragments refresh, so refreshUnit sees the
        // new values.
        customDialog.setOnConfirmClickedListener {
            //choose unit done to save userDefault data
            TpmsUtil.getInstance().saveUnitChooseValue(choiceList)
            customDialog.dismiss()
            refreshFragmentUnit()
        }
    }

    /**
     * The right title-bar icon (the menu icon set in initView) opens the unit dialog.
     */
    override fun rightClickListener(): () -> Unit {
        return {
            // show unit choose dialog
            showUnitChooseDialog()
        }
    }

    /**
     * Only fragments the manager currently holds are refreshed, and learn and model pages are not
     * touched.
     */
    fun refreshFragmentUnit() {
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is ActivateFragmentUsb) {
                fragment.refreshUnit()
            }
            if (fragment is ProgrammeFragmentUsb) {
                fragment.refreshUnit()
            }
        }
    }

    /**
     * One activate result is forwarded to every held programme and activate fragment, so both
     * pages work from the same data.
     */
    fun synchronizationActivateInfoToProgramme(activateResult: ActivateResult) {
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is ProgrammeFragmentUsb) {
                fragment.synchronizationActivateInfoToProgramme(activateResult)
            }
            if (fragment is ActivateFragmentUsb) {
                fragment.synchronizationActivateInfoToProgramme(activateResult)
            }
        }
    }
}
