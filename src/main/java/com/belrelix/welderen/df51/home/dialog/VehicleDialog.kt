/*
 * Lists the user's stored vehicles in a bottom sheet and lets the user pick one. onCreate reads
 * all vehicles from the DAO. With at least one vehicle it fills the RecyclerView; otherwise it
 * shows the empty state and, when the IS_LOGIN preference is false or absent, a login prompt with
 * the login phrase highlighted. Selecting an item marks it checked in the database and reloads the
 * list. If a listener is set, the sheet is then dismissed and the entity reported. The edit and
 * login controls forward to the listener, and the close icon dismisses the sheet.
 */
package com.belrelix.welderen.df51.home.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.belrelix.welderen.basic.util.spannabletext.ITextListener
import com.belrelix.welderen.basic.util.spannabletext.SpannableText
import com.belrelix.welderen.df51.home.R
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.constants.carType
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserVehicleEntity
import me.jessyan.autosize.utils.AutoSizeUtils

class VehicleDialog(private var context: Context) : BottomPopupView(context), ITextListener {
    private var fitCallback: ViewFitUtil.FitCallback? = null
    private var onVehicleDialogListener: OnVehicleDialogListener? = null
    private val userVehicleDao = EvtaVoDBManager.db.userVehicleDao
    /**
     * Initialised only in initRecyclerView, so it stays unset when there are no vehicles.
     */
    private lateinit var vehicleListAdapter: VehicleListAdapter

    private fun initRecyclerView(rv: RecyclerView) {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rv.layoutManager = linearLayoutManager
        vehicleListAdapter = VehicleListAdapter(R.layout.item_vehicle)
        rv.adapter = vehicleListAdapter
        // The DAO returns the list directly, so the query runs on the thread that creates the
        // sheet.
        vehicleListAdapter.data = userVehicleDao.getAllVehicle()
        vehicleListAdapter.setOnItemClickListener { adapter, view, position ->
            val userVehicleEntity =
                adapter.getItem(position) as UserVehicleEntity
            // The database update comes before the reload, so the new list carries the changed
            // check state, which the adapter shows through isSelect.
            userVehicleDao.setUserVehicleCheckByVin(userVehicleEntity.vin)
            val data = userVehicleDao.getAllVehicle()
            vehicleListAdapter.setList(data)
            // Without a listener the sheet stays open and only the checkmarks refresh.
            onVehicleDialogListener?.let {
                dismiss()
                it.onResult(userVehicleEntity)
            }
        }
    }

    override fun addInnerContent() {
        super.addInnerContent()
        val childAt = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(childAt, false, false, false, false) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_vehicle_list
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 509 dp, converted to pixels for the current screen.
        return AutoSizeUtils.dp2px(context, 509F)
    }

    override fun onCreate() {
        super.onCreate()
        val rv = findViewById<RecyclerView>(R.id.rv)
        val llEmpty = findViewById<LinearLayout>(R.id.ll_empty)
        val tvEdit = findViewById<TextView>(R.id.tv_edit)
        val tvLoginNow = findViewById<TextView>(R.id.tv_login_now)
        // This emptiness check queries the DAO separately from the load inside initRecyclerView.
        if (userVehicleDao.getAllVehicle().isNotEmpty()) {
            rv.visibility = View.VISIBLE
            llEmpty.visibility = View.GONE
            initRecyclerView(rv)
        } else {
            // A missing key counts as logged out, so the login prompt is shown.
            if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                tvLoginNow.visibility = View.GONE
            } else {
                tvLoginNow.visibility = View.VISIBLE
                val loginStr =
                        context.getString(com.evtavo.baseres.R.string.sync_data_to_any_device_after_login) + "  " + context.getString(com.evtavo.baseres.R.string.login_now)
                tvLoginNow.text = loginStr
                val spannableText = SpannableText(context, this)
                // Marks the login phrase inside the combined string as the span target.
                spannableText.setParam(loginStr, context.getString(com.evtavo.baseres.R.string.login_now), "1")
                spannableText.setTextView(tvLoginNow)
            }
            rv.visibility = View.GONE
            llEmpty.visibility = View.VISIBLE
        }
        tvEdit.setOnClickListener {
            onVehicleDialogListener?.onClick()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // The listener is attached even when the prompt is hidden.
        tvLoginNow.setOnClickListener {
            onVehicleDialogListener?.login()
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    fun setOnVehicleDialogListener(onVehicleDialogListener: OnVehicleDialogListener) {
        this.onVehicleDialogListener = onVehicleDialogListener
    }

    override fun onClickText(url: String?) {

    }

    class VehicleListAdapter(layoutResId: Int) :
        BaseQuickAdapter<UserVehicleEntity, BaseViewHolder>(layoutResId) {

        /**
         * Compares vehicleType with carType entries 1 to 6; any other value, including carType[0],
         * falls back to the sedan icon. For example, a type equal to carType[4] gives the suv
         * drawable.
         */
        fun getIconIdByUserVehicle(item: UserVehicleEntity): Int {
            var resId = com.evtavo.baseres.R.drawable.sedan
            if (item.vehicleType == carType[1]) {
                resId = com.evtavo.baseres.R.drawable.truck
            } else if (item.vehicleType == carType[2]) {
                resId = com.evtavo.baseres.R.drawable.minivan
            } else if (item.vehicleType == carType[3]) {
                resId = com.evtavo.baseres.R.drawable.van
            } else if (item.vehicleType == carType[4]) {
                resId = com.evtavo.baseres.R.drawable.suv
            } else if (item.vehicleType == carType[5]) {
                resId = com.evtavo.baseres.R.drawable.motorcycle
            } else if (item.vehicleType == carType[6]) {
                resId = com.evtavo.baseres.R.drawable.station_wagon
            }
            return resId
        }

        override fun convert(holder: BaseViewHolder, item: UserVehicleEntity) {
            holder.setImageDrawable(
                R.id.iv_icon,
                context.resources.getDrawable(getIconIdByUserVehicle(item))
            )
            holder.setText(R.id.tv_car_name, item.vehicleName)
                    .setText(R.id.tv_vin, "VIN:" + item.vin)
                    .setGone(R.id.iv_check, !item.isSelect)
            holder.getView<CheckBox>(R.id.cb).isChecked = item.isSelect
        }
    }

    /**
     * onClick serves the edit button, onResult the chosen vehicle, and login the login prompt.
     */
    interface OnVehicleDialogListener {
        fun onClick()
        fun onResult(userVehicleEntity: UserVehicleEntity)
        fun login()
    }
}
