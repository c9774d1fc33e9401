/*
 * Shows a QR scanner whose decoded text is returned to the previous scene. initData asks for
 * camera permission: if granted it starts scanning, otherwise it pops. onScanQRCodeSuccess stops
 * scanning, vibrates, sets the text under "strRet" as the navigation result and pops. onStop stops
 * the camera and sets mCameraStopped, so onStart restarts scanning only after such a stop.
 */
package com.belrelix.welderen.df51.mine.scene

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.util.PermissionUtil
import com.belrelix.welderen.df51.mine.databinding.ActivityScanCodeBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R

class ScanCodeScene : MvvmScene<ActivityScanCodeBinding>(), QRCodeView.Delegate {

    /**
     * Torch state, flipped after each tap, once the icon and the flashlight have been switched to
     * match the new state.
     */
    private var mIsOpenLight = false

    private var mCameraStopped = false

    private fun startScan() {
        binding!!.zxScan.startSpotAndShowRect()
    }

    private fun vibrate() {
        val vibrator = activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 milliseconds as feedback for a successful scan.
        vibrator.vibrate(200)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.activity_scan_code)
    }

    override fun getSceneClassName(): String {
        return "ScanCodeScene"
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.my_device)
        PermissionUtil.requestCameraPermission { granted ->
            if (granted) {
                startScan()
            } else {
                pop()
            }
        }
    }

    override fun initEvent() {
        super.initEvent()
        binding?.run {
            ivLight.setOnClickListener {
                if (mIsOpenLight) {
                    ivLight.setImageResource(R.drawable.ico_torch)
                    zxScan.closeFlashlight()
                } else {
                    ivLight.setImageResource(R.drawable.ico_torch_on)
                    zxScan.openFlashlight()
                }
                mIsOpenLight = !mIsOpenLight
            }
            zxScan.setDelegate(this@ScanCodeScene)
        }

    }

    override fun initViewModel() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the scanner after the base class tears down the view.
        binding!!.zxScan.onDestroy()
    }

    override fun onScanQRCodeSuccess(result: String) {
        binding!!.zxScan.stopSpotAndHiddenRect()
        vibrate()
        try {
            val intent = Intent()
            intent.putExtra("strRet", result)
            // If setting the result or popping throws, scanning restarts and a failure toast is
            // shown instead.
            requireNavigationScene().setResult(this, intent)
            requireNavigationScene().pop()
        } catch (e: Exception) {
            startScan()
            showShortToast(com.evtavo.baseres.R.string.qr_scan_failed_alert)
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        showShortToast(com.evtavo.baseres.R.string.qr_scan_failed_alert)
    }

    override fun onStart() {
        super.onStart()
        if (mCameraStopped) {
            mCameraStopped = false
            startScan()
        }
    }

    override fun onStop() {
        super.onStop()
        binding!!.zxScan.stopCamera()
        mCameraStopped = true
    }

}
