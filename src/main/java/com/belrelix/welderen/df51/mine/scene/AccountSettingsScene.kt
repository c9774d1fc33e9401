/*
 * Shows the signed-in user's profile (avatar, background photo, name, birthday, job tags, bio and
 * verification entries) and sends each edit to the scene-scoped MineMessenger as an UpdateUserInfo
 * message. Answers come back through the output observer that initEvent registers. A returned
 * UpdateUserInfo triggers a new GetUserInfo request, and a UserInfoBean then refreshes the views,
 * the SharedPreferences cache and the job dialog's options. The messenger is assigned in
 * initViewModel, so every call through it is a safe call that does nothing while it is null.
 * onViewCreated sets uid, the id carried by every update.
 */
package com.belrelix.welderen.df51.mine.scene

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.navigationScene
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.SingleInputDialog
import com.belrelix.welderen.basic.dialog.OnSingleInputActionListener
import com.belrelix.welderen.basic.dialog.TagBottomDialog
import com.belrelix.welderen.basic.event.constate.RenameChangeEvent
import com.belrelix.welderen.basic.manager.DeviceScanManager
import com.belrelix.welderen.df51.mine.bean.UserInfoBean
import com.belrelix.welderen.df51.mine.databinding.MineLayoutAccountSettingsBinding
import com.belrelix.welderen.df51.mine.dialog.WheelDialogEx
import com.belrelix.welderen.df51.mine.scene.message.GetUserInfo
import com.belrelix.welderen.df51.mine.scene.message.UpdateUserData
import com.belrelix.welderen.df51.mine.scene.message.UpdateUserInfo
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.net.Post
import com.drake.net.interceptor.RetryInterceptor
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNet
import com.example.home_bbs_module.bean.DynamicTagListBean
import com.example.home_bbs_module.bean.HideLoading
import com.example.home_bbs_module.bean.TagData
import com.example.home_bbs_module.widget.PhotoPickerDialog
import com.google.gson.Gson
import com.luck.picture.lib.engine.CropFileEngine
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baisc.widget.FastFlowAdapter
import com.evtavo.baisc.widget.FastFlowLayout
import com.evtavo.baseres.R
import com.xiaojinzi.component.anno.SceneAnno
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

@SceneAnno("m.ACCOUNT_SETTINGS")
class AccountSettingsScene : MvvmScene<MineLayoutAccountSettingsBinding>() {

    /**
     * Requests go in through input and results come out through the observer passed to output.
     * Both paths are skipped while this is null.
     */
    private var mineMessenger: MineMessenger? = null

    /**
     * Together with userIcon, a pending change: when a UserInfoBean arrives and either is set,
     * updateUserInfo runs, and it clears both after its request completes.
     */
    private var userName: String? = null
      /**
       * Built in initEvent. It must exist before a UserInfoBean is handled, because that branch
       * calls setData on it, and a lateinit property throws if it is read before assignment.
       */
      private  lateinit var tagBottomDialog: TagBottomDialog
    /**
     * Resolved on first use, so the database is touched only when the scene first reads or writes
     * the local user record.
     */
    private val userInfoDao: UserInfoDao by lazy {
        EvtaVoDBManager.db.userInfoDao
    }
    private var userIcon: String? = ""
    /**
     * Starts empty and is replaced with the picked file's path when an avatar is chosen. Every
     * later UpdateUserInfo, whatever field it changes, passes this value along.
     */
    private var userIconPath: String? = ""
    /**
     * Read from the "user_id" preference in onViewCreated and used as the id in every
     * UpdateUserData this scene sends.
     */
    private var uid: String = ""

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.mine.R.layout.mine_layout_account_settings)
    }

    override fun getSceneClassName(): String {
        return  "AccountSettingsScene"
    }
    /**
     * Acts only when the bundle's "isNeedRefresh" string is exactly "true"; a missing key defaults
     * to "false". Since binding is reached through a safe call, nothing happens if the view is not
     * yet bound.
     */
    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        if (bundle.getString("isNeedRefresh","false")=="true"){
            binding ?.apply {
                if (SPUtils.getInstance().getBoolean("IS_LOGIN", false)) {
                    deleteAccountLl.visibility = View.GONE
                } else {
                    deleteAccountLl.visibility = View.GONE
                }
            }
        }

    }
    /**
     * The reply to GetUserInfo is not returned here. It arrives later as a UserInfoBean in the
     * output observer registered by initEvent.
     */
    override fun initData() {
        super.initData()
        toolbar.setTitle(R.string.mine_profile)
        mineMessenger?.input(GetUserInfo())
    }

    /**
     * Fills the avatar and email from the local record, wires every row's click handler, builds
     * the job dialog and registers the observer for messenger results.
     */
    override fun initEvent() {
        super.initEvent()
        // Takes the first stored user record. An empty table makes this index throw before any
        // listener is wired.
        val entity = userInfoDao.getUserInfo()[0]
        val login = SPUtils.getInstance().getBoolean("IS_LOGIN", false)
        binding?.apply {
            circleImgLoader(entity.avatar, ivUserIcon, R.drawable.icon_def_user)
            tvEmail.text = entity.email
           // Type 1 makes selectPic open the cropping picker and send the result as the avatar.
           ivUserIcon.setOnClickListener {
                logEvent("my_username_change_click")
                selectPic(1)
            }
            rlUserName.setOnClickListener {
                logEvent("my_username_change_click")
                // Sends only the uid and the new name. The loading indicator stays until a result
                // reaches the observer below.
                showXpopup(
                    SingleInputDialog(requireActivity())
                        .setTitle(R.string.username)
                        .setOk(R.string.comfirm)
                        .setOnActionListener(object : OnSingleInputActionListener() {
                            override fun onOk(content: String) {
                                showLoading()
                                mineMessenger?.input(
                                    UpdateUserInfo(
                                        UpdateUserData(uid, name = content), userIconPath!!
                                    )
                                )
                            }
                        })
                )
            }
            // The email is read again from the database at click time, and a null email becomes an
            // empty string before ChangePswScene is pushed.
            llPswChange.setOnClickListener {
                logEvent("my_password_change_click")
                val bundle = Bundle()
                bundle.putString("email", userInfoDao.getUserInfo()[0]?.email ?: "")
                bundle.putInt("type", ChangePswScene.fromChangePswScene)
                pushScene(ChangePswScene::class.java, bundle)
            }
            deleteAccountLl.setOnClickListener {
                pushScene(AccountCancellationAgreementScene::class.java)
            }
            if (login) {
                deleteAccountLl.visibility = View.GONE
            } else {
                deleteAccountLl.visibility = View.GONE
            }
            // The wheel dialog is seeded with the birthday text currently shown. Its callback
            // joins year, month and day with dashes, so isOlderThan13 receives exactly three
            // parts.
            rlBirthdayName.setOnClickListener {
                val brithday = tvUserBirthday.text.toString()
                showXpopup(
                    WheelDialogEx(brithday, requireActivity()) { year: String, month: String, day: String ->
                        val brithdayStr =
                            StringBuilder().append(year).append("-").append(month).append("-")
                                .append(day).toString()
                        if (!brithdayStr.isNullOrEmpty()) {
                            // Only a birthday at least 13 years back is shown, cached under
                            // "user_birthday" and sent. Any later date opens a tip dialog with no
                            // cancel button, and both of its handlers do nothing.
                            if (isOlderThan13(brithdayStr)) {
                                tvUserBirthday.text = brithdayStr
                                tvUserBirthday.setTextColor(resources.getColor(R.color.text_color_000000))
                                SPUtils.getInstance().put("user_birthday", """$year-$month-$day""")
                                showLoading()
                                mineMessenger?.input(
                                    UpdateUserInfo(
                                        UpdateUserData(uid, birthday = binding?.tvUserBirthday?.text.toString()), userIconPath!!
                                    )
                                )
                            } else {
                                showXpopup(
                                    CenterCustomDialog(requireActivity())
                                        .setTitle(R.string.baisc_common_title_tips)
                                        .setMsg(R.string.choose_brithday_tips)
                                        .setCancelVisible(false)
                                        .setOnActionListener(object : CenterCustomDialog.OnActionListener {
                                            override fun onConfirm() {
                                            }

                                            override fun onCancel() {
                                            }
                                        }),
                                    false
                                )
                            }
                        }
                    })

            }
            // The callback receives the dialog's selection as a JSON array string. An empty string
            // is ignored, and otherwise the previous tag lists and name builder are reset before
            // being rebuilt.
            tagBottomDialog =TagBottomDialog(requireSceneContext(),resources.getString(R.string.please_choose_job)) { selected ->
                if (!TextUtils.isEmpty(selected)) {
                    boardTag.clear()
                    boardTagId.clear()
                    jobs.clear()
                    // Rebuild the chosen job tags from the dialog's JSON selection
                    val array = JSONArray(selected)
                    // Only entries whose "isSelected" is true are kept. For example, entries with
                    // ids 4 and 5 where only 4 is selected give boardTagId [4], and jobs gets that
                    // entry's name followed by a comma.
                    for (i in 0 until array.length()) {
                        val jsonObject = array.getJSONObject(i)
                        if (jsonObject.optBoolean("isSelected")) {
                            boardTagId.add(jsonObject.optInt("id"))
                            boardTag.add(
                                TagData(
                                    jsonObject.optString("classifyName"),
                                    jsonObject.optInt("id"),
                                    jsonObject.optInt("type")
                                )
                            )
                            jobs.append(jsonObject.optString("classifyName") + ",")
                        }
                    }
                    // The flow layout is made visible here when at least one tag is chosen.
                    if (boardTag.isNotEmpty()) {
                        binding?.fflBoardTag?.visibility = View.VISIBLE
                    }
                    // The trailing comma is dropped before saving, so names A and B become "A,B".
                    // That string is cached under "user_job", kept in jobStr and sent as the job.
                    if (jobs.isNotEmpty()) {
                        showLoading()
                        SPUtils.getInstance().put("user_job", jobs.substring(0, jobs.length - 1))
                        jobStr = jobs.substring(0, jobs.length - 1)
                        mineMessenger?.input(
                            UpdateUserInfo(
                                UpdateUserData(uid, job = jobStr), userIconPath!!
                            )
                        )
                    }
                }
            }
            rlUserJob.setOnClickListener {
                showXpopup(tagBottomDialog)
            }
            rlUserAbout.setOnClickListener {
              // AboutYouScene opens with the current bio. Its result is sent as the new bio only
              // when it is non-null and its text is non-empty.
              navigationScene?.push(
                  AboutYouScene.newInstance(tvUserAbout.text.toString()),
                  PushOptions.Builder().setPushResultCallback { result ->
                      if (result != null) {
                          if(!result.toString().isNullOrEmpty()){
                              showLoading()
                              mineMessenger?.input(
                                  UpdateUserInfo(
                                      UpdateUserData(uid, bio = result.toString()), userIconPath!!
                                  )
                              )
                          }

                      }
                  }.build()
              )
            }
            // The three verification rows open the same scene, built with 1, 2 or 3.
            llCarAuth.setOnClickListener {
                pushScene(MineAuthenticationScene().newInstance(1))
            }
            llTechnicianAuth.setOnClickListener {
                pushScene(MineAuthenticationScene().newInstance(2))
            }
            llBloggerAuth.setOnClickListener {
                pushScene(MineAuthenticationScene().newInstance(3))
            }
            // Type 2 makes selectPic open the uncropped picker and treat the image as the profile
            // background.
            rlSelectMineBgPhoto.setOnClickListener {
                selectPic(2)
            }
            rlDisplaySettings.setOnClickListener {
                pushScene(DisplaySettingsScene::class.java)
            }
            // A device search starts only when the default serial is non-empty and exactly 12
            // characters long. The loading indicator shown here is hidden by snNameChangeEvent
            // when a RenameChangeEvent is delivered.
            fixBleName?.setOnClickListener {
                CarIconUtils.getInstance().getDefaultRealSn().also { sn ->
                    if (!TextUtils.isEmpty(sn) && sn.length == 12) {
                        DeviceScanManager.search(sn)
                        showLoading()
                        DiagnoseConstants.bleRename = true
                    }
                }
            }
        }
        // Handles three kinds of result: a UserInfoBean refreshes the screen, an UpdateUserInfo
        // asks for fresh data, and HideLoading shows its message.
        mineMessenger?.output(this){
            when(it){
                is UserInfoBean ->{
                    binding?.apply {
                        // An empty bio from the server falls back to the cached "user_about" text.
                        // A non-empty bio is shown and also written to that cache.
                        if (it.bio =="" ){
                            val about = SPUtils.getInstance().getString("user_about")
                            tvUserAbout.text = about
                        }else{

                            tvUserAbout.text = it.bio
                            SPUtils.getInstance().put("user_about",it.bio)

                        }


                        // The birthday is read as seconds since the epoch, where "0" or empty
                        // means unset. For example, 86400 becomes 86400000 ms and is formatted as
                        // yyyy-MM-dd in the device's default time zone. A non-numeric value makes
                        // toLong throw.
                        if (it.birthday != "0" && !TextUtils.isEmpty(it.birthday)){
                            val format = SimpleDateFormat("yyyy-MM-dd")
                            val time: Long = it.birthday.toLong() * 1000
                            val d = format.format(Date(time))
                            tvUserBirthday.text = d
                            tvUserBirthday.setTextColor(resources.getColor(R.color.text_color_000000))
                            SPUtils.getInstance().put("user_birthday",tvUserBirthday.text.toString())
                        }

                        tvUserName.text = it.name
                        tvUserJob.text = it.job

                        // Eight fixed job options are built, each marked selected when the user's
                        // job string contains its label. They are serialised to JSON for
                        // tagBottomDialog, so reopening it shows the current choices.
                        val t1 = DynamicTagListBean.Record(
                            resources.getString(R.string.ordinary_owner_of_a_car),
                            1,
                            0,
                            it.job.contains(resources.getString(R.string.ordinary_owner_of_a_car)),
                        )
                        val t2 =
                            DynamicTagListBean.Record(resources.getString(R.string.media_personnel), 1, 0,it.job.contains(resources.getString(R.string.media_personnel)))
                        val t3 =
                            DynamicTagListBean.Record(resources.getString(R.string.dly_car_owners), 1, 0,it.job.contains(resources.getString(R.string.dly_car_owners)))
                        val t4 =
                            DynamicTagListBean.Record(resources.getString(R.string.professional_technician), 1, 0,it.job.contains(resources.getString(R.string.professional_technician)))
                        val t5 =
                            DynamicTagListBean.Record(resources.getString(R.string.new_cardealers), 1, 0,it.job.contains(resources.getString(R.string.new_cardealers)))
                        val t6 =
                            DynamicTagListBean.Record(resources.getString(R.string.auto_parts_distributor), 1, 0,it.job.contains(resources.getString(R.string.auto_parts_distributor)))
                        val t7 =
                            DynamicTagListBean.Record(resources.getString(R.string.repair_shop_owne), 1, 0,it.job.contains(resources.getString(R.string.repair_shop_owne)))
                        val t8 =
                            DynamicTagListBean.Record(resources.getString(R.string.used_car_dealersr), 1, 0,it.job.contains(resources.getString(R.string.used_car_dealersr)))
                        val list = mutableListOf(t1, t2, t3, t4, t5, t6, t7, t8)
                        boardTag.clear()
                        // boardTag is rebuilt from the comma-separated job with id 1 and type 0
                        // for every entry. Empty pieces are skipped, so "A,B," yields two tags.
                        it.job.split(",").forEach { item ->
                            if (!TextUtils.isEmpty(item)) {
                                boardTag.add(TagData(item, 1, 0))
                            }
                        }
                        val toJson = Gson().toJson(list)
                        tagBottomDialog.setData(toJson)
                        // The request runs in scopeLife, a coroutine scope tied to the scene's
                        // lifecycle.
                        if (userName != null || !userIcon.isNullOrEmpty()) scopeLife { updateUserInfo() }
                        Glide.with(requireSceneContext()).load(it.bg).centerCrop().into(binding?.ivMineBackground!!)
                    }
                    // Reached after any UserInfoBean, which ends the loading started by the update
                    // handlers.
                    hideLoading()
                }
                is UpdateUserInfo ->{
                    // After an update, the profile is fetched again, so the views show the
                    // server's data rather than the edited text.
                    mineMessenger?.input(GetUserInfo())
                }
                is HideLoading->{
                    hideLoading()
                    ToastUtil.show(requireSceneContext(),it.s)
                }
            }
        }
        }

    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }
    /**
     * Throws IllegalArgumentException unless there are exactly three dash-separated parts, and
     * toInt throws NumberFormatException on non-numeric parts. Example: a birth date one day after
     * today's month and day, 13 years earlier, gives a year difference of 13, which is reduced to
     * 12, so the result is false.
     */
    private fun isOlderThan13(birthDateString:String): Boolean {
        // 将生日字符串分割为年月日
        val parts = birthDateString.split("-")
        if (parts.size != 3) throw IllegalArgumentException("Invalid date format")
        val year = parts[0].toInt()
        val month = parts[1].toInt() - 1 // Calendar月份从0开始
        val day = parts[2].toInt()

        // 获取当前日期
        val today = Calendar.getInstance()

        // 计算年龄
        val birthDate = Calendar.getInstance()
        // Only year, month and day are set; the time-of-day fields keep the current time, and the
        // comparison below ignores them anyway.
        birthDate.set(year, month, day)

        // The age is the year difference, minus one if today's month and day are earlier than the
        // birth month and day.
        var age = today[Calendar.YEAR] - birthDate[Calendar.YEAR]
        if (today[Calendar.MONTH] < birthDate[Calendar.MONTH] ||
            (today[Calendar.MONTH] == birthDate[Calendar.MONTH] && today[Calendar.DAY_OF_MONTH] < birthDate[Calendar.DAY_OF_MONTH])
        ) {
            age--
        }

        // Inclusive, so an age of exactly 13 returns true.
        return age >= 13
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * uid is read here, so any update sent before this point carries the empty default.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uid =  SPUtils.getInstance().getString("user_id")
        binding?.apply {
            // Sends every editable field at once. The job comes from jobStr, which only the tag
            // dialog sets, so it stays empty until the user picks tags during this scene's life.
            updateUser.setOnClickListener {
                val name = tvUserName.text.toString()
                val birthday = tvUserBirthday.text.toString()
                tvUserJob.text.toString()
                val about = tvUserAbout.text.toString()
                mineMessenger?.input(
                    UpdateUserInfo(
                        UpdateUserData(uid,
                            name = name,
                            bio = about,
                            job =jobStr,
                            birthday =birthday), userIconPath!!
                    )
                )
            }
        }
    }

    /**
     * Type 1 is the avatar: the picker crops, the path is stored in userIconPath, and the upload
     * request is sent inside scopeNet. Any other type is the background: the image is shown and
     * saved to the local record at once, then sent with the type so the messenger can tell the two
     * uploads apart.
     */
    private fun selectPic(type: Int) {

        if (type == 1) {
            showXpopup(PhotoPickerDialog(requireActivity(),
                isCrop = true,
                callback = {
                    val filePath = it[0].filePath
                    scopeNet {
                        userIconPath = filePath
                        showLoading()
                        mineMessenger?.input(
                            UpdateUserInfo(UpdateUserData(uid), filePath!!, type)
                        )
                    }.finally { }
                }))
        } else {
            showXpopup(PhotoPickerDialog(requireActivity(), callback = {
                val filePath = it[0].filePath
                Glide.with(requireSceneContext()).load(filePath).centerCrop()
                    .into(binding?.ivMineBackground!!)
                userInfoDao.setUserBg(filePath)
                showLoading()
                mineMessenger?.input(
                    UpdateUserInfo(UpdateUserData(uid), filePath!!, type)
                )
            }))
        }
    }

    /**
     * Each item view's tv_info text is set to the tag's hashtagsName, and the adapter is attached
     * only when a layout is given.
     */
    private fun setTagAdapter(fastFlowLayout: FastFlowLayout?, arrays: ArrayList<TagData>) {
        val adapter = FastFlowAdapter<TagData>(
            com.evtavo.home_bbs.R.layout.item_communal_tag,
            arrays,
            { layout: View, item: TagData, _: Int ->
                layout.findViewById<TextView>(com.evtavo.home_bbs.R.id.tv_info).text = item.hashtagsName
            })
        fastFlowLayout?.setAdapter(adapter)
    }


       /**
        * Filled by the job dialog callback and by UserInfoBean handling. boardTagId is filled only
        * by the dialog.
        */
       val boardTag= ArrayList<TagData>()
       val boardTagId= ArrayList<Int>()

      /**
       * jobs gathers the selected names, each followed by a comma, and jobStr holds the same text
       * without the final comma.
       */
      private var jobs =StringBuilder()
      private var jobStr=""

    /**
     * Delivered on the main thread, as the annotation requires; it only ends the loading shown by
     * the rename click.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun snNameChangeEvent(event: RenameChangeEvent) {
        hideLoading()
    }

    /**
     * Posts the method name with the pending username and avatar through a client given a
     * RetryInterceptor of 2. If await throws, the two pending values are not cleared.
     */
    private suspend fun CoroutineScope.updateUserInfo() {
        Post<String>("") {
            setClient {
                addInterceptor(RetryInterceptor(2))
            }
            param("method", "usercenter.userinfo.update")
            param("username", userName)
            param("avatar", userIcon)
        }.await()
        userName = null
        userIcon = null
    }

    /**
     * Configures UCrop for a fixed square crop under a circular dimmed overlay, with no bottom
     * controls, frame or grid, and a result of at most 800 by 800 pixels. Images inside the
     * cropper are loaded with Glide.
     */
    class ImageFileCropEngine : CropFileEngine {
        override fun onStartCrop(
            fragment: Fragment,
            srcUri: Uri,
            destinationUri: Uri,
            dataSource: ArrayList<String>,
            requestCode: Int
        ) {
            val options = UCrop.Options()
            options.setHideBottomControls(true)
            options.setFreeStyleCropEnabled(false)
            options.setCircleDimmedLayer(true)
            options.setShowCropFrame(false)
            options.setShowCropGrid(false)
            options.withAspectRatio(1.0f, 1.0f)
            options.isCropDragSmoothToCenter(false)
            options.isForbidSkipMultipleCrop(true)
            options.setMaxScaleMultiplier(100.0f)
            options.isDarkStatusBarBlack(false)
            options.isForbidCropGifWebp(false)
            options.withMaxResultSize(800, 800)
            // When the fragment has no context, the three colours are left at UCrop's defaults.
            val resources: Resources? = fragment.context?.resources
            if (resources != null) {
                options.setStatusBarColor(resources.getColor(R.color.bg_color_1a1a1a))
                options.setToolbarColor(resources.getColor(R.color.bg_color_1a1a1a))
                options.setToolbarWidgetColor(resources.getColor(R.color.color_withe))
            }
            val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            uCrop.withOptions(options)
            uCrop.setImageEngine(object : UCropImageEngine {
                override fun loadImage(context: Context, url: String, imageView: ImageView) {
                    Glide.with(context).load(url).into(imageView)
                }

                // Decodes a bitmap no larger than the requested size and passes it to the callback
                // only on success. A failed load never calls back, and clearing the target does
                // nothing.
                override fun loadImage(
                    context: Context,
                    url: Uri,
                    maxWidth: Int,
                    maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>
                ) {
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                call.onCall(resource)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            })
            // The request code lets the cropped result be delivered back to the given fragment.
            uCrop.start(fragment.requireActivity(), fragment, requestCode)
        }
    }
}
