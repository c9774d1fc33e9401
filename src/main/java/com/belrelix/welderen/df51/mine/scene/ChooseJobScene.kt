/*
 * The scene lets a new user pick one or more job tags and then registers the account with the
 * email, birthday and verification code passed in its arguments. On a success response, the
 * returned user is saved to shared preferences and the local database, an IM login is attempted,
 * and the messenger is asked for the user's info. When that UserInfoBean arrives, the selected
 * jobs are sent as a profile update and the name, avatar and email are cached again, while any
 * other messenger output pushes ChooseCommunityScene. jobTagList holds the selection state, and
 * both row binding and the job string read it.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.UserInfoBean
import com.belrelix.welderen.df51.mine.databinding.LayoutChooseJobBinding
import com.belrelix.welderen.df51.mine.scene.message.GetUserInfo
import com.belrelix.welderen.df51.mine.scene.message.UpdateUserData
import com.belrelix.welderen.df51.mine.scene.message.UpdateUserInfo
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.brv.BindingAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withMain
import com.google.gson.Gson
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_REGISTER
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baselib.utils.MLog
import com.evtavo.thinkim.ThinkIM
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.UpdateUserBean
import com.evtavo.thinkim.core.im.listener.LoginCallback
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import com.evtavo.thinkim.core.im.thread.ThinkThreadManager
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import org.json.JSONObject
import unnamed.MiscHelpers

class ChooseJobScene: MvvmScene<LayoutChooseJobBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.layout_choose_job)

    val userInfoDao: UserInfoDao by lazy {
        EvtaVoDBManager.db.userInfoDao
    }

    /**
     * The adapter's models are set to this list, so the tags drawn on screen change when an entry
     * is toggled here and its row is then notified.
     */
    private val jobTagList = arrayListOf<JobTag>()
    private lateinit var tagAdapter: BindingAdapter
    lateinit var userInfoEntity: UserInfoEntity
    var mineMessenger: MineMessenger? = null
    var email: String = ""
    private var pwd: String = ""
    var brithday:String =""
    var code: String = ""

    override fun initData() {
        super.initData()
        // All seven tags start unselected, and their names are both displayed and joined into the
        // job string.
        jobTagList.add(JobTag("Ordinart carowners",false))
        jobTagList.add(JobTag("DIY car owners",false))
        jobTagList.add(JobTag("Professional Technician",false))
        jobTagList.add(JobTag("Media personnel",false))
        jobTagList.add(JobTag("Repair shop owner",false))
        jobTagList.add(JobTag("New car dealers",false))
        jobTagList.add(JobTag("Used car dealer",false))
        binding?.apply {
            tagAdapter = BindingAdapter().apply {
                addType<JobTag>(R.layout.item_job_tag)
                // onBind runs on every bind, so the click listener is attached again each time.
                // Both background branches are needed because a recycled row keeps whatever
                // background it had before.
                onBind {
                    findView<TextView>(R.id.tv_job_tag).text = (getModel<JobTag>()).tagName
                    itemView.setOnClickListener {
                        // Here this is the view holder and this@apply is the adapter being built.
                        onTagClick(this, this@apply, it)
                    }
                    if ((getModel<JobTag>()).tagSelect) {
                        findView<TextView>(R.id.tv_job_tag).background =
                            context.getDrawable(R.drawable.shape_job_tag_select)
                    } else {
                        findView<TextView>(R.id.tv_job_tag).background =
                            context.getDrawable(R.drawable.shape_job_tag)
                    }
                }
            }

            tagAdapter.models = jobTagList
            rvJobTag.adapter = tagAdapter

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setRightVisible(com.evtavo.tt.diagnosebases.R.string.diag_skip, true)
        // All three arguments are required, and !! throws if the previous scene did not supply any
        // one of them.
        email = arguments?.getString("email")!!
        brithday = arguments?.getString("brithday")!!
        code =arguments?.getString("verifiable_code")!!
        binding?.apply {
            createCommunalNext.setOnClickListener {
                val jobList: String = getJobList()
                // getJobList returns an empty string when no tag is selected, so registration
                // starts only after at least one tag is chosen.
                if (jobList.isNotEmpty()){
                    showLoading()
                    scopeNetLife {
                        // The body sends empty name, password, invite code and user type and a
                        // fixed sex of "1". Jobs are not in this request; they are sent later
                        // through UpdateUserInfo once the user info comes back.
                        val response: String = Post<String>(BBS_REGISTER) {
                            val map: HashMap<String, String> = HashMap<String, String>()
                            map["name"] = ""
                            map["email"] = email
                            map["verifiable_code"] = code
                            map["password"] = ""
                            map["invite_code"] = ""
                            map["sex"] = "1"
                            map["birthday"] = brithday
                            map["user_type"] = ""
                            setClient { MiscHelpers.addRetryInterceptor(2, this) }
                            converter = SerializationConverter1(ConverterEnum.THINK_BBS)
                            json(map)
                        }.await()
                        val jsonObject = JSONObject(response)
                        // The code is compared as a string. optString returns an empty string for
                        // a missing key, so a response without "code" is treated as a failure.
                        if (jsonObject.optString("code")=="0"){
                            // The statistics event reports type "0" for a successful registration
                            // and "1" for every failure path below.
                            StatisticsUtils.getInstance().clickAndUploadNow("user_registration_status", hashMapOf("type" to "0"), StatisticsState.SYSTEM_TYPE)
                            // The entity parsing, the login storage, the IM login and the
                            // user-info request all run on the main thread. Loading is not hidden
                            // here; it is hidden when the UserInfoBean arrives in initEvent.
                            withMain{
                                userInfoEntity= Gson().fromJson(jsonObject.optString("data"), UserInfoEntity::class.java)
                                setLogin(userInfoEntity)
                                handleIMLogin(userInfoEntity)
                                mineMessenger?.input(GetUserInfo())
                            }
                        }else{
                            StatisticsUtils.getInstance().clickAndUploadNow("user_registration_status", hashMapOf("type" to "1"), StatisticsState.SYSTEM_TYPE)
                            hideLoading()
                            showShortToast(com.evtavo.baseres.R.string.verification_incorrect)
                        }
                    }.catch {
                        hideLoading()
                        StatisticsUtils.getInstance().clickAndUploadNow("user_registration_status", hashMapOf("type" to "1"), StatisticsState.SYSTEM_TYPE)
                        showShortToast(com.evtavo.baseres.R.string.verification_incorrect)
                    }
                }else{
                    ToastUtils.showShort("Please select your job")
                }

            }
        }
    }

    /**
     * Names are joined in list order, not click order. For example, with "DIY car owners" and
     * "Media personnel" selected, the builder holds "DIY car owners,Media personnel," and the
     * substring drops the trailing comma.
     */
    private fun getJobList(): String {
        val job: StringBuilder = StringBuilder()
        for (tag in jobTagList) {
            if (tag.tagSelect){
                job.append(tag.tagName).append(",")
            }
        }
        if (job.isEmpty()){
            return ""
        }

        return job.substring(0, job.length-1)
    }
    private fun onTagClick(holder: BindingAdapter.BindingViewHolder, recyclerView: BindingAdapter, v: View){
        // Only the clicked row is notified, so onBind redraws just that row's background from the
        // toggled flag.
        setTagSelect(holder.position)
        recyclerView.notifyItemChanged(holder.position)
    }
    override fun getSceneClassName(): String = "ChooseJobScene"

    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }

    override fun initEvent() {
        // The observer is tied to this scene, and results of messenger inputs such as GetUserInfo
        // and UpdateUserInfo come back through it.
        mineMessenger?.output(this) {
            when(it){
                is UserInfoBean -> {
                    hideLoading()
                    binding?.apply {
                        // The job string is read again when the bean arrives, so it reflects the
                        // tags selected at that moment.
                        mineMessenger?.input(UpdateUserInfo(UpdateUserData(it.user_id.toString(), job = getJobList()),""))
                        userInfoDao.setUserName(it.name)
                        SPUtils.getInstance().put("account_avatar", it.avatar)
                        SPUtils.getInstance().put("account_user_name",it.name)
                        SPUtils.getInstance().put("account_email", it.email)
                    }
                }
                else -> {
                    // Any output that is not a UserInfoBean moves the flow on to community
                    // selection.
                    pushScene(ChooseCommunityScene())
                }
            }
        }


    }

    /**
     * The golo token is stored under both "golo_token" and "token". The entity's id is set from
     * user_id before the insert, so the stored row and the "user_id" preference match. Existing
     * rows are deleted first, so after this call the table holds only this user. LOGIN_SUC is
     * posted last, after everything is saved.
     */
    private fun setLogin(userInfoEntity: UserInfoEntity) {
        SPUtils.getInstance().put("cc", userInfoEntity.cc)
        SPUtils.getInstance().put("access_token", userInfoEntity.access_token)
        SPUtils.getInstance().put("golo_token", userInfoEntity.goloToken)
        SPUtils.getInstance().put("token", userInfoEntity.goloToken)
        SPUtils.getInstance().put("user_id", userInfoEntity.user_id.toString())
        SPUtils.getInstance().put("account_avatar", userInfoEntity.avatar)
        SPUtils.getInstance().put("account_user_name", userInfoEntity.name)
        SPUtils.getInstance().put("account_email", userInfoEntity.email)
        SPUtils.getInstance().put("IS_LOGIN", true)
        userInfoEntity.id = userInfoEntity.user_id.toString()
        userInfoEntity.isLogin = true
        EvtaVoDBManager.db.userInfoDao.deleteUserInfoEntity()
        EvtaVoDBManager.db.userInfoDao.insertSerialEntity(userInfoEntity)
        postEvent(CommonEvent.LOGIN_SUC)
    }
    /**
     * The JobTag is mutated in place, so writing it back stores the same object again.
     */
    private fun setTagSelect(index:Int){
        val jobTag: JobTag = jobTagList[index]
        jobTag.tagSelect = !jobTag.tagSelect
        jobTagList[index] = jobTag
    }

    fun handleIMLogin(userInfoEntity: UserInfoEntity) {
        // The IM login is skipped when the client is already logged in. The id is passed through
        // NetRequestHelper.encodeId in both the login call and setUser, so the two match.
        if (!ThinkClient.instance.isLogin) {
            ThinkClient.instance.login(NetRequestHelper.encodeId(userInfoEntity.id), userInfoEntity.name, userInfoEntity.avatar, object : LoginCallback {
                override fun onSuccess() {
                    ThinkUserManager.setUser(NetRequestHelper.encodeId(userInfoEntity.id), userInfoEntity.name, userInfoEntity.avatar)
                    ThinkIM.updateUserInfo(UpdateUserBean(userInfoEntity.name, "", userInfoEntity.email, null, CarIconUtils.getInstance().getDefaultSn()))
                    MLog.e("MDoe", "login IM Success")
                }

                override fun onFail(s: String, errorCode: Int) {
                    // Only error code 401 is acted on: it is written to the conflict file, then
                    // the IM client is logged out on the main thread. Other failures are dropped.
                    if (errorCode == 401) {
                        writeConflict2File("$errorCode$s - ", userInfoEntity)
                        ThinkThreadManager.getInstance().runOnMainThread { logoutOnFail() }
                    }
                }
            })
        }
    }

    // Records an IM login conflict together with the current access token
    fun writeConflict2File(message: String?, userInfoEntity: UserInfoEntity) {
        // The folder is a "Token" subfolder of the app's external files directory. mkdir creates
        // only this last level.
        val appPath: String = "${Utils.getApp().getExternalFilesDir(null)}${File.separator}Token${File.separator}"
        val dir = File(appPath)
        if (!dir.exists()) {
            val mkdir = dir.mkdir()
            if (mkdir) {
                Log.i("File", "make dir success $mkdir")
            }
        }
        val file = File(appPath, "conflict.txt")
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: Exception) {
            }
        }
        try {
            // FileWriter without append truncates the file, so it holds only the latest conflict.
            // Write errors are swallowed.
            BufferedWriter(FileWriter(file)).use { writer ->
                writer.write("IM登录冲突 token : ${userInfoEntity.access_token} \n $message")
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The IM client is logged out, but the account saved by setLogin stays in preferences and the
     * database.
     */
    private fun logoutOnFail() {
        ThinkClient.instance.logout()
        MLog.e("MDoe", "login IM Fail")
    }
}
