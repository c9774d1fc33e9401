/*
 * Shows and edits the current user's profile, or shows an engineer's profile when the "isEngineer"
 * extra is true. For ordinary users, the fields are filled from the locally cached user bean. Each
 * text change and each avatar URL from the view model re-checks whether Save is enabled. A
 * successful update reloads the cache and notifies the app-wide shared view model. Picking an
 * image saves it locally, previews it and uploads it. Saving sends the form values and avatar URL
 * to the view model, then renames the "temp" file on disk to the avatar file.
 */
package com.zenmeno.tpms.activity

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.zenmeno.tpms.databinding.ActivityUserInfoBinding
import com.zenmeno.tpms.entity.UserInfoBean
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.viewmodel.UserViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.AccountUtils
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.checkUserData
import com.evtavo.tt.baseres.R
import java.io.File

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding, UserViewModel>() {

    /**
     * Binds the cached user and records its avatar as the baseline for initSaveButtonState. When
     * CommonUtils.isCN() is true, the email field holds the bio and the phone field is disabled.
     * Otherwise the email field shows the email and cannot be edited, and the phone row is hidden.
     */
    private fun initData() {
        val user = MmkvUtils.getInstance().userBeanTest
        mBinding.user = user
        mBinding.isEngineer = false
        // A null avatar becomes "", so initSaveButtonState treats null and empty alike.
        avatarUrl = user.avatar ?: ""
        if (user.avatar != null && !user.avatar.isNullOrEmpty()) {
            Glide.with(this)
                .load(user.avatar)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_login)
                .into(mBinding.ivAvatar)
        }
        if (CommonUtils.isCN()){
            mBinding.etEmail.setText(user.bio)
            mBinding.etTel.isEnabled=false
        }else{
            mBinding.etEmail.setText(user.email)
            mBinding.clTel.visibility=View.GONE
            mBinding.etEmail.isEnabled=false
        }

    }

    /**
     * Engineer mode only binds the engineer bean. No avatar loading, field setup or Save-state
     * logic runs for it.
     */
    private fun initDataEngineer() {
        val user = AccountUtils.engineerBean
        mBinding.engineer = user
        mBinding.isEngineer = true
    }

    /**
     * The avatar URL that Save will send. It starts as the cached avatar and is replaced by every
     * URL emitted from vm.avatarUrl.
     */
    private var avatarUrl: String = ""

    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.activity_user_info
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(R.string.user_info))
        val isEngineer = intent.getBooleanExtra("isEngineer", false)
        if (isEngineer) {
            initDataEngineer()
        } else {
            initData()
        }
        // Result launchers must be registered before the activity reaches STARTED, so this happens
        // during creation.
        val getAvatar =
            registerForActivityResult(ActivityResultContracts.GetContent(), ::onImagePicked)
        mBinding.tvSave.setNetworkCheckListener { onSaveClick() }
        mBinding.clAvatar.setOnClickListener { onAvatarClick(getAvatar, it) }
        val watcher = object : CommonTextWatcher(){
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Save-state tracking applies only to ordinary users.
                if (!isEngineer){
                    initSaveButtonState()
                }
            }
        }
        mBinding.etTel.addTextChangedListener(watcher)
        mBinding.etEmail.addTextChangedListener(watcher)
        mBinding.etName.addTextChangedListener(watcher)

        vm.result.observe(this,
            ::onUserUpdated)
        vm.avatarUrl.observe(this, ::onAvatarUrlChanged)
        // Only ordinary users are fetched through the view model.
        if (!isEngineer) vm.getUser()
    }

    override fun needLogin(): Boolean {
        return true
    }

    /**
     * On success, the form is reloaded from the cache and the Save state is recomputed against the
     * stored values. True is then posted to the shared userUpdateResult. Focus is cleared from all
     * three fields whether or not the update succeeded.
     */
    private fun onUserUpdated(success: Boolean) {
        if (success) {
            initData()
            initSaveButtonState()
            getAppViewModelProvider(SharedViewModel::class.java).userUpdateResult.postValue(true)
        }
        mBinding.etTel.clearFocus()
        mBinding.etEmail.clearFocus()
        mBinding.etName.clearFocus()
    }

    private fun onAvatarUrlChanged(url: String) {
        avatarUrl = url
        initSaveButtonState()
    }
    /**
     * Save is enabled only when the name is non-blank and something differs from the cached user.
     * That can be the name, the email field versus the bio (CN only), or avatarUrl versus the
     * cached avatar, with null counted as "". Example: outside CN, with an unchanged name and
     * avatarUrl going from "" to an uploaded URL, Save is enabled at alpha 1. A blank name always
     * gives disabled at alpha 0.5.
     */
    private fun initSaveButtonState() {
        val user = MmkvUtils.getInstance().userBeanTest
        val name = mBinding.etName.text.toString()
        val email = mBinding.etEmail.text.toString()

        if (name.isNotBlank()) {
            mBinding.tvSave.isEnabled = name != user.name || if(CommonUtils.isCN()){
                email != user.bio
            }else{
                false
            }|| avatarUrl != (user.avatar ?: "")
        }else{
            mBinding.tvSave.isEnabled = false
        }
        if (mBinding.tvSave.isEnabled){
            mBinding.tvSave.alpha = 1F
        }else{
            mBinding.tvSave.alpha = 0.5f
        }
    }

    /**
     * Nothing happens unless checkUserData's first value is true. Its inner triple supplies the
     * values sent onward.
     */
    private fun onSaveClick() {
        val pair =

            checkUserData(
                mBinding.etName.text.toString(),
                mBinding.etEmail.text.toString(),
                mBinding.etTel.text.toString()
            )
        if (pair.first) {
            val gson = Gson()
            val userInfoJson = gson.toJson(
                UserInfoBean(
                    pair.second.second,
                    pair.second.first,
                    pair.second.third,
                    avatarUrl
                )
            )

            // The remote avatarUrl is sent, not the local file. After that, old "avatar"-prefixed
            // files are deleted before the temp file is renamed, so the renamed file is not
            // removed.
            vm.updateInfo(pair.second.first, pair.second.second, this.avatarUrl)
            //删除掉上一次的头像文件
            FileUtils.deleteFilesInDirWithFilter(PathUtils.getExternalAppDataPath(),::isAvatarFile)
            //把这一次的临时文件改名为头像文件
            FileUtils.listFilesInDirWithFilter(PathUtils.getExternalAppDataPath(),::isTempFile)
                .let {
                    // If several temp files match, only the first listed is renamed. An empty list
                    // leaves the directory unchanged.
                    if (it.isNotEmpty()){
                        val first = it.first()
                        FileUtils.rename(first, "avatar")
                    }
                }
        }
    }

    /**
     * A null URI, as when the picker is cancelled, does nothing. Glide's memory and disk caches
     * are skipped so a new image saved to a reused path is decoded fresh. The uploaded file's
     * resulting URL arrives through vm.avatarUrl.
     */
    private fun onImagePicked(uri: Uri?) {
        uri?.let {
            val path = FileUtil.saveBitmap(it, contentResolver)
            Glide.with(this).load(path).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(RequestOptions.circleCropTransform()).into(mBinding.ivAvatar)
            val file = File(path)
            vm.uploadImage(file.absolutePath)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2 is handled, and it just logs the returned URI.
        if (requestCode == 2) {
            data?.let {
                LogUtils.e("agnb", it.data)
            }
        }
    }

    companion object {

        /**
         * Opens the GetContent picker filtered to images. The chosen URI goes to onImagePicked.
         */
        fun onAvatarClick(getAvatar: ActivityResultLauncher<String>, view: View){
            val picIntent =
                Intent(Intent.ACTION_PICK,null)
                    .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*")
            getAvatar.launch("image/*")
        }

        /**
         * Matches by file-name prefix only. These two filters drive the delete and rename in
         * onSaveClick.
         */
        fun isTempFile(file: File):Boolean{
            return file.name.startsWith("temp")
        }

        fun isAvatarFile(file: File):Boolean{
            return file.name.startsWith("avatar")
        }
    }
}
