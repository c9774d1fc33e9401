/*
 * Shows and edits the signed-in merchant's shop name, address, phone and logo. The fields are
 * first filled from the MerchantInfo cached in MMKV, then a fetch through MerchantViewModel
 * refreshes them. Each fetched result overwrites the cache and becomes the baseline that edits are
 * compared against. Picking an image saves it to a file, shows it and uploads it, and the id the
 * view model returns becomes the pending logo id. The save button is enabled only while the name
 * is non-blank and something differs from the baseline; pressing it validates the inputs and sends
 * them to merchantUpdate.
 */
package com.zenmeno.tpms.activity

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zenmeno.tpms.databinding.ActivityRepairShopInformationBinding
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.util.KeyBoardUtil
import com.zenmeno.tpms.viewmodel.MerchantViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.entity.MerchantInfo
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.checkRepairData
import com.evtavo.tt.baseres.R
import java.util.Locale

class RepairShopInformationActivity :
    BaseActivity<ActivityRepairShopInformationBinding, MerchantViewModel>() {

    /**
     * Logo id sent with the next update; it starts as the cached id and is replaced by a fetched
     * id or a newly uploaded one.
     */
    private lateinit var logoId: String
    /**
     * Last known saved merchant data, which initSaveButtonState uses as the baseline for detecting
     * edits; it must be assigned before any text watcher fires.
     */
    private lateinit var repairShopInfo: MerchantInfo
    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.activity_repair_shop_information
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(R.string.repair_shop_information))
        initData()
        // The Activity Result API requires the picker to be registered before the activity is
        // started; it is launched only from the avatar click below.
        val launcher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
                if (uri != null) {
                    val bitmap: String = FileUtil.saveBitmap(uri, contentResolver)
                    // Both caches are skipped so the saved file is read fresh each time, and the
                    // picked image shows at once, before the upload finishes.
                    Glide.with(this).load(bitmap).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(RequestOptions.circleCropTransform())
                        .into(mBinding.ivAvatar)
                    vm.uploadAvatar(bitmap)
                }
            }
        // The baseline is set before the fields are filled, and the text watchers are attached
        // only later, so filling the fields here does not run the change check.
        repairShopInfo = MmkvUtils.getInstance().merchantInfo
        val merchantInfo = MmkvUtils.getInstance().merchantInfo
        mBinding.etRepairShopName.setText(merchantInfo.shopName)
        mBinding.etRepairShopAddress.setText(merchantInfo.address)
        mBinding.etRepairShopTel.setText(merchantInfo.phoneNumber)
        logoId = merchantInfo.logo_id
        if (merchantInfo.logo_id.isNotEmpty()) {
            val url = String.format(
                Locale.ENGLISH,
                "http://api.shop-service.example/api/v2/files/%s?w=%d&h=%d&q=%d",
                merchantInfo.logo_id,
                140,
                140,
                70
            )
            Glide.with(this).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_login)
                .into(mBinding.ivAvatar)
        }
        vm.merchantInfo.observe(this) {
            mBinding.etRepairShopName.setText(it.shopName)
            mBinding.etRepairShopAddress.setText(it.address)
            mBinding.etRepairShopTel.setText(it.phoneNumber)
            // A null logo id in the response keeps the current id instead of clearing it.
            it.logo_id?.let { id -> logoId = id }
            if (logoId.isNotEmpty()) {
                val url = String.format(
                    Locale.ENGLISH,
                    "http://api.shop-service.example/api/v2/files/%s?w=%d&h=%d&q=%d",
                    logoId,
                    140,
                    140,
                    70
                )
                Glide.with(this).load(url).apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.ic_login)
                    .into(mBinding.ivAvatar)
            }
            setDarkStatusBar()
            // The fresh result replaces both the cache and the baseline, so unchanged fields turn
            // the save button off again after a fetch.
            MmkvUtils.getInstance().merchantInfo = it
            repairShopInfo = it
            initSaveButtonState()
        }
        // After an upload the new id differs from the baseline logo id, which enables saving even
        // when no text was changed.
        vm.id.observe(this) {
            logoId = it
            initSaveButtonState()
        }
        val textWatcher = object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                initSaveButtonState()
            }

        }
        mBinding.etRepairShopName.addTextChangedListener(textWatcher)
        mBinding.etRepairShopAddress.addTextChangedListener(textWatcher)
        mBinding.etRepairShopTel.addTextChangedListener(textWatcher)
        mBinding.clAvatar.setOnClickListener { launcher.launch("image/*") }
        mBinding.tvSave.setNetworkCheckListener {
            val checkRepairData = checkRepairData(
                mBinding.etRepairShopName.text.toString(),
                mBinding.etRepairShopTel.text.toString(),
                mBinding.etRepairShopAddress.text.toString()
            )
            // When validation fails, this returns without sending anything or hiding the keyboard.
            if (!checkRepairData.first) return@setNetworkCheckListener
            // The validated values come back in name, tel, address order, but merchantUpdate takes
            // name, address, tel, so the arguments are reordered below.
            val (repairName, repairTel, repairAddress) = checkRepairData.second
            vm.merchantUpdate(
                logoId,
                repairName,
                repairAddress,
                repairTel
            )
            KeyBoardUtil.hide(it)
            mBinding.etRepairShopName.clearFocus()
            mBinding.etRepairShopAddress.clearFocus()
            mBinding.etRepairShopTel.clearFocus()
        }
        // Each login result emission reloads the merchant data.
        val loginResult = getAppViewModelProvider(SharedViewModel::class.java).loginResult
        loginResult.observe(this) {
            initData()
        }
    }

    /**
     * For example, with the baseline name unchanged but the phone edited, isChange is true and the
     * button is fully opaque. A blank name gives false and alpha 0.5, whatever else changed.
     */
    private fun initSaveButtonState() {
        val isChange =
            mBinding.etRepairShopName.text.toString()
                .isNotBlank() && (mBinding.etRepairShopName.text.toString() != repairShopInfo.shopName
                    || mBinding.etRepairShopAddress.text.toString() != repairShopInfo.address
                    || mBinding.etRepairShopTel.text.toString() != repairShopInfo.phoneNumber
                    || logoId != repairShopInfo.logo_id)
        mBinding.tvSave.isEnabled = isChange
        mBinding.tvSave.alpha = if (isChange) 1f else 0.5f
    }

    fun initData() {
        vm.merchantInfo()
    }

    override fun needLogin(): Boolean {
        return true
    }

    /**
     * A connectivity change refetches the data, so the fields and the baseline match the server
     * again.
     */
    override fun onNetworkStateChanged() {
        initData()
    }


}
