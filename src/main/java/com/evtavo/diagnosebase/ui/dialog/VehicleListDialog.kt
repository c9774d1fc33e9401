/*
 * Shows a bottom sheet that lists the user's saved vehicles from the local database, or an empty
 * state with an optional login prompt when there are none. onCreate chooses between the list and
 * the empty view. The adapter binds each UserVehicleEntity to an icon, a name and a VIN, and a tap
 * on a row dismisses the sheet and reports the entity. Edit, login and row taps all go through
 * OnVehicleDialogListener, so they do nothing until setOnVehicleDialogListener has been called.
 * addInnerContent registers an insets callback on the host activity, and onDestroy removes the
 * same instance.
 */
package com.evtavo.diagnosebase.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.belrelix.welderen.basic.util.spannabletext.ITextListener
import com.belrelix.welderen.basic.util.spannabletext.SpannableText
import com.drake.brv.BindingAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.constants.carType
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DialogItemVehicleListBinding
import me.jessyan.autosize.utils.AutoSizeUtils

class VehicleListDialog(private val context: Context) : BottomPopupView(context), ITextListener {

    private var onVehicleDialogListener: OnVehicleDialogListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.vehicle_list_dialog
    }

    /**
     * The height cap of 509 dp is converted to pixels for the current screen density.
     */
    override fun getMaxHeight(): Int {
        return AutoSizeUtils.dp2px(context, 509f)
    }

    override fun onCreate() {
        super.onCreate()
        val rvDevice = findViewById<RecyclerView>(R.id.rv)
        val tvEdit = findViewById<TextView>(R.id.tv_edit)
        val llEmpty = findViewById<LinearLayout>(R.id.ll_empty)
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvLoginNow = findViewById<TextView>(R.id.tv_login_now)
        // The list or the empty state is chosen only once, at creation; vehicles saved later are
        // not shown while the sheet is open.
        if (userVehicleDao.getAllVehicle().isNotEmpty()) {
            rvDevice.visibility = View.VISIBLE
            llEmpty.visibility = View.GONE
            initRecyclerView(rvDevice)

        } else {
            // The login flag is read from SharedPreferences and counts as false when the key is
            // absent.
            if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                tvLoginNow.visibility = View.GONE
            } else {
                tvLoginNow.visibility = View.VISIBLE
                // Two spaces separate the message from the login text, and the whole string is
                // then passed to SpannableText along with the login text itself.
                val newStr = context.getString(com.evtavo.baseres.R.string.sync_data_to_any_device_after_login) + "  " + context.getString(
                    com.evtavo.baseres.R.string.login_now
                )
                tvLoginNow.text = newStr
                val content = SpannableText(context, this)
                content.setParam(newStr, context.getString(com.evtavo.baseres.R.string.login_now), "1")
                content.setTextView(tvLoginNow)
            }
            rvDevice.visibility = View.GONE
            llEmpty.visibility = View.VISIBLE
        }
        tvEdit.setOnClickListener {
            onVehicleDialogListener?.onClick()
        }
        ivClose.setOnClickListener {
            dismiss()
        }
        // This listener only matters in the empty, logged-out case, because in every other path
        // tvLoginNow is hidden or never shown.
        tvLoginNow.setOnClickListener {
            onVehicleDialogListener?.login()
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onClickText(url: String?) {

    }

    /**
     * Both properties are initialized at construction, before onCreate runs, so onCreate can query
     * the DAO and attach the adapter.
     */
    private val userVehicleDao = EvtaVoDBManager.db.userVehicleDao
    private val vehicleListAdapter = BindingAdapter().apply {
        addType<UserVehicleEntity>(R.layout.dialog_item_vehicle_list)
        onBind {
            val binding = getBinding<DialogItemVehicleListBinding>()
            val model = getModel<UserVehicleEntity>()
            binding.ivIconVe.setImageResource(
                getIconIdByUserVehicle(item = model)
            )
            binding.tvCarName.text = model.vehicleName
            binding.tvVin.text = "VIN:${model.vin}"
            // With no listener set, a row tap neither dismisses the sheet nor reports anything.
            binding.rlMyDevice.setOnClickListener {
                onVehicleDialogListener?.let {
                    dismiss()
                    it.onResult(model)
                }
            }
        }
    }


    private fun initRecyclerView(rvDevice: RecyclerView) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvDevice.layoutManager = layoutManager
        rvDevice.adapter = vehicleListAdapter
        // The adapter's models are replaced with a fresh query result, separate from the emptiness
        // check in onCreate.
        vehicleListAdapter.models = userVehicleDao.getAllVehicle()
    }

    private var fitCallback: ViewFitUtil.FitCallback? = null

    /**
     * The callback is kept in a field so that onDestroy can unregister exactly this instance from
     * the same activity.
     */
    override fun addInnerContent() {
        super.addInnerContent()
        //对当前Base布局中的指向View进行Insets监听，寻址规则参考函数说明
        fitCallback = object : ViewFitUtil.FitCallback(
            bottomPopupContainer.getChildAt(0),
            false,
            false,
            false,
            false
        ) {}
        //当前Base布局中的主容器Insets监听回调事件
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    /**
     * This undoes the registration made in addInnerContent; without it the activity would keep a
     * callback that points into a destroyed popup.
     */
    override fun onDestroy() {
        super.onDestroy()
        //取消监听
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    /**
     * onClick and login have empty default bodies, so an implementer only has to provide onResult.
     */
    interface OnVehicleDialogListener {
        fun onResult(userVehicleEntity: UserVehicleEntity)
        fun onClick() {}
        fun login() {}
    }

    fun setOnVehicleDialogListener(onVehicleDialogListener: OnVehicleDialogListener) {
        this.onVehicleDialogListener = onVehicleDialogListener
    }

    /**
     * Maps vehicleType to an icon by comparing it with carType entries 1 to 6 in order. Any other
     * value, including carType[0], falls back to sedan; for example, a type equal to carType[4]
     * gives suv.
     */
    fun getIconIdByUserVehicle(item: UserVehicleEntity): Int {
        return if (item.vehicleType == carType[1]) {
            com.evtavo.baseres.R.drawable.truck
        } else if (item.vehicleType == carType[2]) {
            com.evtavo.baseres.R.drawable.minivan
        } else if (item.vehicleType == carType[3]) {
            com.evtavo.baseres.R.drawable.van
        } else if (item.vehicleType == carType[4]) {
            com.evtavo.baseres.R.drawable.suv
        } else if (item.vehicleType == carType[5]) {
            com.evtavo.baseres.R.drawable.motorcycle
        } else if (item.vehicleType == carType[6]) {
            com.evtavo.baseres.R.drawable.station_wagon
        } else {
            com.evtavo.baseres.R.drawable.sedan
        }
    }
}
