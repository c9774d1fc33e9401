/*
 * A scene with a read button that queries the connected device, fills the VIN field, decodes make
 * and model year from the VIN, sets shared diagnostic constants and pushes DiagMainScene with the
 * vehicle arguments. The device work runs inside withIO within a GlobalScope coroutine started on
 * the main thread, so the view updates that follow it run on the main thread. The coroutine is
 * kept in readJob so that onDestroyView can cancel it.
 */
package com.evtavo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.navigationScene
import com.zenmeno.tpms.util.ByteHexHelper
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.renvenix.diagnosemodule.wiget.LoadDialog
import com.drake.net.utils.withIO
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.downloadbin.util.OrderMontageForCar
import com.evtavo.baselib.utils.MLog
import com.evtavo.connect.physics.utils.Tools
import com.evtavo.diagnosebase.utils.VinDecodeUtils
import com.evtavo.tt.diagnosebases.R
import com.xiaojinzi.component.anno.SceneAnno
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@SceneAnno("diag_scene")
class VinTestScene : GroupScene() {

    companion object {
        fun newInstance(): VinTestScene {
            return VinTestScene()
        }
    }

    var readVinIndex = 0

    /**
     * Holds the read started by the latest tap so that destroying the view stops it before it sets
     * text or pushes a scene.
     */
    private var readJob: Job? = null

    private fun connectAndEnterDiag() {
        // The views are looked up before the coroutine starts so the block captures them; the !!
        // throws if the layout lacks either id.
        val etInputVin = findViewById<TextView>(R.id.et_input_vin)!!
        val tvCarInfo = findViewById<TextView>(R.id.tv_car_info)!!
        var carMake = "GM"
        var modelYear = "2015"
        var vin = ""
        MLog.e("weq", "-----蓝牙连接成功----")
        MLog.e("weq", "-----开始获取VIN-----")
        val sn = "9TKA19900018"
        readJob = GlobalScope.launch(Dispatchers.Main) {
            withIO {
                val readVin = readVin().orEmpty()
                // Drops the first 18 and the last 4 characters of the raw reply. At length 60 that
                // keeps indices 18 to 55, 38 characters; at exactly 22 the range 18 to 18 is
                // empty, and below 22 the guard avoids a negative range.
                vin = if (readVin.length >= 22) readVin.substring(18, readVin.length - 4) else ""
                if (readVin.isNotEmpty()) {
                    if (readVin.contains("6127") || readVin.contains("6127")) {
                        if (vin == "0000000000000000000000000000000000") {
                        }
                    }
                }
                if (readVin.length >= 22) {
                    vin = readVin.substring(18, readVin.length - 4)
                    // The trimmed reply is treated as hex text and converted to a string.
                    vin = ByteHexHelper.hex2String(vin)
                }
                vin = "LSGGA53E4FH225231"
                NetRequestHelper.logWithTag("下位机读到VIN原始数据---", readVin, "weq")
                MLog.e("weq", "下位机读到VIN---$vin")

            }

            // Runs on the main thread after withIO has returned.
            etInputVin.setText(vin)

            LoadDialog.dismiss(requireActivity())
            carMake = VinDecodeUtils.getCarMake(vin)!!
            modelYear = VinDecodeUtils.getModelYear(vin)!!
            //解析VIN品牌失败，可自行处理
            if (carMake.isNotEmpty()) {
                MLog.e("weq", "VIN解析品牌：" + carMake + "  --- 年份：" + modelYear)
                findViewById<TextView>(R.id.tv_car_info)!!.text = "车辆品牌：" + carMake
                // These global settings are written before the push, so they are already in place
                // when DiagMainScene is created.
                DiagnoseConstants.DIAG_AutoSearchSetArgs = ""
                DiagnoseConstants.driviceConnStatus = true
                DiagnoseConstants.INPUT_VIN = vin
                DiagnoseConstants.DIAG_INPUT_TYPE = "1"
                val args = Bundle()
                args.putString("sn", sn) //序列号
                args.putString("lan", "CN")
                args.putString("version", "V10.44")
                args.putString("softName", carMake)
                args.putString("softPId", carMake)
                args.putString("modelYear", modelYear)
                // With make GM this gives the external files DF51 directory followed by
                // /9TKA19900018/DIAGNOSTIC/VEHICLES/GM/V10.44/.
                args.putString(
                    "softPath",
                    requireActivity().getExternalFilesDir("DF51")?.path + "/" + sn + "/DIAGNOSTIC/VEHICLES/" + carMake + "/V10.44/"
                )
                args.putString("vinCode", vin)
                args.putBoolean("diagnose", false)
                // The predicate removes any DiagMainScene already on the stack, so only one stays,
                // and translucency keeps the scene beneath drawn.
                val options = PushOptions.Builder()
                    .setRemovePredicate(
                        PushOptions.SingleTaskPredicate(DiagMainScene::class.java)
                    )
                    .setTranslucent(true)
                    .build()
                navigationScene?.push(DiagMainScene::class.java, args, options)
            } else {
                ToastUtils.showShort("VIN识别失败,请手动选择车型")
            }
        }

    }

    /**
     * Sends the command built by vehicleVoltageInfo2127 to the current device and returns that
     * device's command field as the reply, or null when there is no current device.
     */
    fun readVin(): String? {
        val device = DeviceFactoryManager.getInstance().currentDevice
        val volCheckCmd = OrderMontageForCar.getInstance().vehicleVoltageInfo2127()
        Tools.writeDPUCommand(volCheckCmd, device)
        return device?.command
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 设置按钮点击事件
        findViewById<TextView>(R.id.tv_read_vin)?.setOnClickListener {
            // Each tap starts a new read and replaces readJob, without cancelling an earlier read
            // that is still running.
            connectAndEnterDiag()
        }

    }

    override fun onDestroyView() {
        // Cancels before super so the coroutine cannot resume against a view that is being torn
        // down.
        readJob?.cancel()
        readJob = null
        super.onDestroyView()
    }

    /**
     * The layout is inflated with attachToRoot false, because the scene framework adds the
     * returned view to the container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // 获取布局文件
        return inflater.inflate(R.layout.vintest, container, false) as ViewGroup
    }
}
