/*
 * Shows a full-screen back-camera preview, crops a captured frame to the mask's lens rectangle,
 * and runs OCR on it in a background thread, listing each recognised line as a candidate.
 * Confirming a row, or editing it in a dialog, posts a VinscanEvent with that text and closes the
 * screen. The order is fixed: onCreate inflates the binding and wires listeners in initView, then
 * asks for the camera permission, and only a grant leads to initCamera and startCamera. Torch
 * state is stored in ConstantsConfig, and syncFlashLight keeps the icon, the stored flag and the
 * camera torch in step.
 */
package com.evtavo.scanner.vin.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.PreviewConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.belrelix.welderen.basic.event.FlashLightEvent
import com.belrelix.welderen.basic.event.VinscanEvent
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.config.ConstantsConfig
import com.evtavo.vinscanner.EditDialog
import com.evtavo.vinscanner.ImageUtils
import com.evtavo.vinscanner.R
import com.evtavo.vinscanner.adapter.VINAdapter
import com.evtavo.vinscanner.databinding.ActivityMainBinding
import com.evtavo.vinscanner.tess.TesseractCallback
import com.evtavo.vinscanner.tess.TesseractThread
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 相机界面
 */
class CaptureActivity : AppCompatActivity() {
    // 当前界面销毁了
    var isDestroy = false

    // 裁剪后用于识别的图片
    private var analyzeBitmap: Bitmap? = null

    // 扫描分析结果
    private val vinAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Built lazily without locking, so it may only be used on the main thread, where the click
        // listeners and the MainScope coroutines touch it.
        VINAdapter()
    }

    /**
     * Assigned in onCreate before initView runs; any earlier access throws.
     */
    lateinit var binding: ActivityMainBinding

    // 相机、相机管理类
    private var camera: Camera? = null
    private var preview: Preview? = null

    private var mConstantsConfig: ConstantsConfig = KeyValueProvider.get(ConstantsConfig::class.java)

    /**
     * 等预览视图布局完成后再启动相机
     */
    internal fun initCamera() {
        binding.cameraPreview.post {
            startCamera()
        }
    }

    /**
     * 初始化view
     */
    @SuppressLint("RestrictedApi")
    private fun initView() {

        vinAdapter.setOnChildItemClickListener { v, position, item ->
            when (v.id) {
                R.id.img_edit -> {
                    // The dialog gets the last cropped bitmap and the row's text; its confirmed
                    // value, not the original row, is posted.
                    val dialog = EditDialog.create(analyzeBitmap, item.item as String)
                    dialog.setOnConfirmListener(object : EditDialog.OnConfirmListener {
                        override fun onConfirm(vin: String) {
                            VinscanEvent(vin).post()
                            finish()
                        }
                    })
                    dialog.show(supportFragmentManager)
                }
                R.id.img_confirm -> {
                    VinscanEvent(item.item as String).post()
                    finish()
                }
            }

        }

        binding.rvResult.adapter = vinAdapter

        binding.cameraMask.bindLifecycle(this)

        // 拍照按钮
        // （1）从PreView（cameraPreview）取出一帧；
        // （2）按取景框裁剪图片，然后将结果传递给OCR（TESS）进行识别。
        binding.imgTakePhoto.setOnClickListener {
            // The preview yields null until frames arrive, and then a tap does nothing.
            val bitmap = binding.cameraPreview.bitmap
            bitmap?.let {
                var cropBitmap = ImageUtils.cropBitmap(it, binding.cameraMask.getCameraLensView().cameraLensRect)
                analyzeBitmap = cropBitmap
                // The button stays disabled while OCR runs, so only one recognition is in flight;
                // succeed and fail each re-enable it.
                binding.imgTakePhoto.isEnabled = false
                val cb = TesseractThread(analyzeBitmap, object : TesseractCallback {
                    override fun succeed(result: String) {
                        // The callback runs on the worker thread, so work is moved to the main
                        // dispatcher before touching views.
                        MainScope().launch {
                            // After onDestroy the result is dropped, so views of a finished screen
                            // are not updated.
                            if (!isDestroy) {
                                if (!result.isNullOrEmpty()) {
                                    // Each newline-separated line becomes one row; for example
                                    // "AB\nCD" gives two rows. A null or empty result clears the
                                    // list instead.
                                    vinAdapter.setAnalysisResult(result.split("\n").toList())
                                } else {
                                    vinAdapter.removeAll()
                                }
                                binding.imgTakePhoto.isEnabled = true
                            }
                        }
                    }

                    override fun fail() {
                        MainScope().launch {
                            if (!isDestroy) {
                                vinAdapter.removeAll()
                                binding.imgTakePhoto.isEnabled = true
                            }
                        }
                    }
                })

                // A new plain thread runs the recognition for each capture.
                val ccb = Thread(cb)
                ccb.start()

                // The cropped image is shown right away, while recognition is still running.
                binding.imgPreview.visibility = View.VISIBLE
                binding.imgPreview.setImageBitmap(analyzeBitmap)

            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivFlashLight.setOnClickListener {
            // The toggle inverts the stored flag rather than the torch's current hardware state.
            val flashLightStatus = !mConstantsConfig.flashLightStatus().get()
            syncFlashLight(flashLightStatus)
        }
    }

    /**
     * 在cameraPreview渲染完成后调用，将后置摄像头的preview绑定到当前LifecycleOwner
     */
    @SuppressLint("RestrictedApi")
    private fun startCamera() {
        // This guards against a preview that is not laid out yet, in which case the camera is
        // never bound.
        if (binding.cameraPreview.width == 0) {
            return
        }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // This blocks the calling main thread until the camera provider is ready.
        val cameraProvider = cameraProviderFuture.get()

        cameraProviderFuture.addListener({

        }, ContextCompat.getMainExecutor(this))

        // The preview is built from an empty internal options bundle, which is why the
        // restricted-API warning is suppressed.
        val previewConfig =
            PreviewConfig(OptionsBundle.emptyBundle())

        preview = Preview.Builder.fromConfig(previewConfig).build()

        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
            .build()

        preview?.setSurfaceProvider(binding.cameraPreview.surfaceProvider)

        // The use case is bound to this activity's lifecycle; the returned camera is what
        // syncFlashLight uses for the torch.
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview)

        // This reapplies the saved torch state once a camera exists.
        syncFlashLight(mConstantsConfig.flashLightStatus().get())
    }

    /**
     * Before the camera is bound, camera is null, so only the icon and the stored flag change.
     */
    private fun syncFlashLight(flashLightStatus: Boolean) {
        binding.ivFlashLight.setImageLevel(if (flashLightStatus) 1 else 0)
        mConstantsConfig.flashLightStatus().set(flashLightStatus)
        camera?.cameraControl?.enableTorch(flashLightStatus)
    }

    /**
     * 跳转到系统应用权限设置页
     */
    fun goToAppSettings() {
        // This opens this app's system details page so the user can grant the camera; a failure to
        // start it is only printed.
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // These flags hide the navigation and status bars, with sticky immersive mode letting them
        // reappear briefly on swipe.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // 初始化布局
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initView()

        // A grant starts the camera; a denial opens the settings page, then after 500 ms shows a
        // toast and closes the screen.
        PermissionUtils.permission(Manifest.permission.CAMERA).callback(object :
            PermissionUtils.SimpleCallback {
            override fun onGranted() {
                initCamera()
            }

            override fun onDenied() {
                PermissionUtils.getPermissions()
                goToAppSettings()
                binding.ivBack.postDelayed({
                    ToastUtils.showShort(R.string.app_permission_denied)
                    finish()
                }, 500)
            }
        }).request()
    }

    override fun onDestroy() {
        super.onDestroy()

        // This is read by the OCR callbacks to skip view updates after destruction.
        isDestroy = true
    }

    override fun onResume() {
        super.onResume()
        // This clears the flag again whenever the screen returns to the foreground.
        isDestroy = false
    }

    /**
     * 界面不可见时关闭闪光灯并发事件通知其他界面
     */
    override fun onStop() {
        super.onStop()
        // The torch is switched off only if it was on, and storing false means the next camera
        // start begins with it off; the event tells other screens about the change.
        if (mConstantsConfig.flashLightStatus().get()) {
            syncFlashLight(false)
            FlashLightEvent().post()
        }
    }
}
