/*
 * Shows one diagnostic trouble code with its description, cause and repair advice, and lets the
 * user like or dislike it. onViewCreated reads the arguments by one of two paths: a "dtcId"
 * string, which fills the header and then fetches the details, or a serialized DtcBean.data1 bean,
 * which fills the fields directly and fetches only when its description is empty. It then wires
 * the buttons, loads the package, user and vehicle data that every vote request carries, and loads
 * the vote counts. Vote state is kept in mCurrentCommentStatus plus the server ids mUpId and
 * mDownId. submitComment and cancelComment change that state, setCommentCount moves the shown
 * counters by one, and adjustCommentUI redraws the two icons.
 */
package com.belrelix.welderen.df51.home.scene

import android.view.View
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.entity.AddCommentParamBean
import com.evtavo.baisc.entity.DtcBean
import org.json.JSONObject
import unnamed.MiscHelpers
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.widget.TextView
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.spannabletext.SpannableText
import com.belrelix.welderen.df51.home.R
import com.belrelix.welderen.df51.home.databinding.LayoutElmDtcdetailBinding
import com.belrelix.welderen.df51.home.dialog.DtcSubmitDialog
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.db.entity.UserVehicleEntity
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.entity.CommentTypeBean
import com.evtavo.baisc.entity.FaultCodeCommentDetailBean
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.DiagnoseCreate
import com.xiaojinzi.component.anno.SceneAnno
import com.xiaojinzi.component.impl.Router
import com.evtavo.baseres.R as BaseR

/**
 * Registered for routing under "s.DTC". The scene is also its own click listener, and both
 * AI-search views share onClick.
 */
@SceneAnno("s.DTC")
class ELMDTCDetailScene : MvvmScene<LayoutElmDtcdetailBinding>(), View.OnClickListener {
    /**
     * Fetches the details for dtcId and fills the description, reason and suggestion views. Only
     * the "dtcId" argument path of onViewCreated calls it, and the client is set up for 2 retries.
     */
    private fun requesOBDDetails() {
        scopeNetLife {
            val data = Post<DtcBean.data1>("") {
                setClient { MiscHelpers.addRetryInterceptor(2, this) }
                param("method", "dndsoft.faultcode.getInfoObdFaultCodeInfo")
                param("code", dtcId)
            }.await()
            // binding is null once the view is gone, so a response that arrives late changes
            // nothing.
            binding?.apply {
                // Empty fields fall back to a generic hint
                tvDescription.text = if (!data.description.isNullOrEmpty()) data.description
                else getString(BaseR.string.dtc_more_information)
                dtcReason.text = if (!data.reason.isNullOrEmpty()) data.reason
                else getString(BaseR.string.dtc_more_information)
                dtcSuggest.text = if (!data.repairSuggestions.isNullOrEmpty()) data.repairSuggestions
                else getString(BaseR.string.dtc_more_information)
            }
        }
    }

    /**
     * Posts a like or a dislike for this code. isLike picks which id, counter and comment fields
     * are updated. isNeedCancelAnother is passed as true when the opposite vote is active, and it
     * makes the method cancel that vote instead of setting the status itself.
     */
    internal fun submitComment(
        paramBean: AddCommentParamBean,
        isLike: Boolean,
        isNeedCancelAnother: Boolean
    ) {
        scopeNetLife {
            val result = Post<String>((System.getProperty("standin.host.user") ?: "https://user.app.example/") + "api/fault_code_comment/add") {
                setClient { MiscHelpers.addRetryInterceptor(3, this) }
                param("fault_code", paramBean.fault_code)
                param("soft_package_id", paramBean.soft_package_id)
                param("status", paramBean.status)
                param("deviceSn", paramBean.deviceSn)
                param("vin", paramBean.vin)
                param("car_model", paramBean.car_model)
                param("car_year", paramBean.car_year)
                param("email", paramBean.email)
                // Only dislikes send a comment type and text; likes send just the code, package,
                // device, vehicle and email fields.
                if (paramBean.status == STATUS_DISLIKE) {
                    param("comment_type", paramBean.comment_type.id)
                    param("comment", paramBean.comment)
                }
            }.await()
            // The reply is a JSON envelope where code "0" means success and anything else shows
            // its message as a toast. optString returns "" for missing keys, so a reply without a
            // code also ends in the toast branch.
            val jsonObject = JSONObject(result)
            val code = jsonObject.optString("code")
            val message = jsonObject.optString("message")
            if (code == "0") {
                val data = jsonObject.optJSONObject("data")
                data?.let {
                    // The returned id is stored and later sent by cancelComment. An empty id or a
                    // missing data object leaves every field, counter and icon unchanged.
                    val uid = it.optString("id", "")
                    if (uid.isNotEmpty()) {
                        if (isLike) {
                            vibrator()
                            mUpId = uid
                            MLog.w(TAG, "submitComment STATUS_LIKE mUpId = $mUpId")
                            // The counter is bumped from its current label, not reloaded from the
                            // server.
                            setCommentCount(true, true)
                            // When switching from a dislike, the dislike is cancelled by its
                            // stored id and mCurrentCommentStatus is not set in this branch.
                            if (isNeedCancelAnother) {
                                if (isCommentDisLikeInfoValid())
                                    cancelComment(mDownId!!, 1, false)
                            } else {
                                mCurrentCommentStatus = 1
                                adjustCommentUI()
                            }
                        } else {
                            // Keeps the submitted type and text so that the resubmit link can
                            // reopen the dialog filled in.
                            mCommentTypeBean = paramBean.comment_type
                            mCommentContent = paramBean.comment
                            mDownId = uid
                            MLog.w(TAG, "submitComment STATUS_DISLIKE mDownId = $mDownId")
                            setCommentCount(false, true)
                            if (isNeedCancelAnother) {
                                if (isCommentLikeInfoValid())
                                    cancelComment(mUpId!!, 2, true)
                            } else {
                                mCurrentCommentStatus = 2
                                adjustCommentUI()
                            }
                            // Reveals the "submitted / resubmit" tip that onViewCreated built and
                            // hid.
                            binding?.apply {
                                tvTipShareResult?.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            } else {
                showShortToast(message)
            }
        }
    }

    internal val TAG = "DTCDetailScene"

    /**
     * The code is shown on screen and sent with every request. It comes from the "dtcId" argument
     * or from the bean's faultCode.
     */
    internal var dtcId: String? = null

    private var dtcDesc: String? = null

    /**
     * 1, 2 and 3 select the confirmed, pending and permanent label, colour and icon in
     * onViewCreated; any other value shows an empty label.
     */
    private var dtcType: Int? = 0

    /**
     * Set only on the bean path. It feeds both the detail lookup and the package id, for example
     * brand "B" and code "P0300" give "B-P0300".
     */
    private var mBrand: String = ""

    internal var mFaultCodeCommentDetailBean: FaultCodeCommentDetailBean? = null

    private var mCommentTypeBean: CommentTypeBean? = null

    private var mCommentContent: String? = null

    /**
     * Holds one of the STATUS_ constants. It decides what both vote buttons do and which icon
     * adjustCommentUI selects.
     */
    internal var mCurrentCommentStatus: Int = STATUS_NOT_COMMENT

    /**
     * Server id of the user's current like; mDownId is the same for the dislike. A non-empty id
     * marks a vote that can be cancelled.
     */
    internal var mUpId: String? = null

    internal var mDownId: String? = null

    /**
     * Sent as soft_package_id and set by getCommonInformation.
     */
    internal var mSoftPackageId: String? = null

    internal var mUserEmail: String? = null

    private var mCarModel: String? = null

    private var mCarYear: String? = null

    /**
     * Records where the scene was opened from and chooses how mSoftPackageId is formed.
     */
    internal var mPageFrom: Int = PAGE_FROM_DTC_LIB

    companion object {
        /**
         * The same values are also sent as the "status" request parameter.
         */
        private const val STATUS_NOT_COMMENT: Int = 0
        private const val STATUS_LIKE: Int = 1
        private const val STATUS_DISLIKE: Int = 2

        const val PAGE_FROM_DIAGNOSE: Int = 1
        const val PAGE_FROM_OBD_SCAN: Int = 2
        const val PAGE_FROM_DTC_LIB: Int = 3
    }

    private val userVehicleDao: UserVehicleDao by lazy {
        EvtaVoDBManager.db.userVehicleDao
    }

    private val userInfoDao: UserInfoDao by lazy {
        EvtaVoDBManager.db.userInfoDao
    }

    private var userVehicleEntity: UserVehicleEntity? = null

    private var userInfoEntity: UserInfoEntity? = null

    override fun getSceneClassName(): String = "ELMDTCDetailScene"

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(
            R.layout.layout_elm_dtcdetail
        )

    override fun initViewModel() {}

    override fun isShowToolbar(): Boolean = true

    /**
     * Needs either a non-empty "dtcId" argument or a DtcBean.data1 under "data". Without either,
     * the cast on the bean path throws.
     */
    @SuppressLint("SetTextI18n")
    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle("Fault details")
        dtcId = arguments?.getString("dtcId")
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, which matches no PAGE_FROM_ constant, so
            // getCommonInformation takes its brand-code branch.
            mPageFrom = it.getInt("page_from")
        }
        val diagnoseRunningInfo = DiagnoseCreate.getDiagnoseRunningInfo()
        // When a diagnosis is running with a VIN, that vehicle is marked as selected before
        // getCommonInformation and the search links read the selected vehicle.
        if(diagnoseRunningInfo!=null && !TextUtils.isEmpty(diagnoseRunningInfo.vin)) {
            userVehicleDao.setUserVehicleCheckByVin(diagnoseRunningInfo.vin)
        }
        if (dtcId != null && dtcId!!.isNotEmpty()) {
            dtcDesc = arguments?.getString("dtcDesc")
            dtcType = arguments?.getInt("dtcType")
            binding?.also { bind ->
                bind.tvId.text = dtcId
                bind.dtcTitle.text = if (dtcDesc.isNullOrEmpty())
                    getString(BaseR.string.dtc_more_information) else dtcDesc

                // The when returns the label text and, as it does so, sets the label colour and
                // the icon.
                bind.dtcTypeTxt.text = when(dtcType){
                    1 -> {
                        bind.dtcTypeTxt.setTextColor(requireActivity().getColor(BaseR.color.text_color_ff3333))
                        bind.dtcTypeIcon.setImageResource(BaseR.drawable.ic_obdscan_comfirm)
                        requireActivity().getString(BaseR.string.comfirm_dtc)
                    }
                    2 -> {
                        bind.dtcTypeTxt.setTextColor(requireActivity().getColor(BaseR.color.text_color_ffcf24))
                        bind.dtcTypeIcon.setImageResource(BaseR.drawable.ic_obdscan_pending)
                        requireActivity().getString(BaseR.string.pending_dtc)
                    }
                    3 -> {
                        bind.dtcTypeTxt.setTextColor(requireActivity().getColor(BaseR.color.text_color_b3b3b3))
                        bind.dtcTypeIcon.setImageResource(BaseR.drawable.ic_obdscan_pernanent)
                        requireActivity().getString(BaseR.string.permanent_dtc)
                    }
                    else ->
                        ""
                }
                requesOBDDetails()
            }
        } else {
            // Bean path: the text fields come straight from the bean.
            val bean = arguments?.getSerializable("data") as DtcBean.data1
            dtcId = bean.faultCode
            mBrand = bean.carBrand
            binding?.also { bind ->
                bind.llTag.visibility = View.GONE
                bind.tvId.text = bean.faultCode
                bind.dtcTitle.text = bean.define
                bind.tvDescription.text = bean.description
                bind.dtcReason.text = bean.reason
                bind.dtcSuggest.text = bean.repairSuggestions
                //description为空则请求dtc详情
                if (bean.description.isNullOrEmpty()) {
                    // Only this path passes the brand to the lookup, and a loading overlay stays
                    // up until it finishes.
                    requesDetails(mBrand)
                }
            }
        }

        binding?.also { bind ->
            bind.tvTipShareResult.visibility = View.GONE
            // Builds a tip with a clickable "resubmit" span that reopens the dislike dialog
            // holding the last submitted type and text.
            SpannableText(requireSceneContext()) {
                // Reopen the dislike dialog with the previously submitted content
                DtcSubmitDialog(
                    requireSceneContext(),
                    mCommentTypeBean, mCommentContent,
                    DislikeCommentCallback(this@ELMDTCDetailScene, bind)
                ).apply {
                    showXpopup(this, true, false)
                }
            }.apply {
                setParam(
                    getString(BaseR.string.tip_dislike_submit_successfully),
                    getString(BaseR.string.resubmit), getString(BaseR.string.resubmit)
                )
            }.setTextView(bind.tvTipShareResult)

            bind.tvMoreInformation.setOnClickListener(View.OnClickListener {
                // let also runs on null, so a missing manufacturer gives an empty brand and a
                // search key such as " P0300 dtc".
                val brand = userVehicleDao.getSelectVehicle()?.manufacturer.let {
                    if (it.isNullOrEmpty()) "" else userVehicleDao.getSelectVehicle()?.manufacturer
                }
                // Opens the "d.code" scene with the search key; a null result means no navigation.
                val scene: Scene? = Router.withScene("d.code").navigate()
                scene?.let { target ->
                    target.arguments = Bundle().apply {
                        putString("bundle_search_key", "$brand $dtcId dtc")
                    }
                    requireNavigationScene().push(target)
                }
            })

            bind.tvAiSearch.setOnClickListener(this)
            // With no vote, adds a like. With a dislike, adds a like and then cancels the dislike.
            // With a like already set, cancels it when mUpId is present.
            bind.llLike.setOnClickListener(View.OnClickListener {
                when (mCurrentCommentStatus) {
                    STATUS_NOT_COMMENT -> {
                        submitComment(getAddCommentParamBean(STATUS_LIKE, null, ""), true, false)
                    }
                    STATUS_DISLIKE -> {
                        submitComment(getAddCommentParamBean(STATUS_LIKE, null, ""), true, true)
                    }
                    STATUS_LIKE -> {
                        if (isCommentLikeInfoValid()) {
                            cancelComment(mUpId!!, STATUS_LIKE, true)
                        }
                    }
                }
            })
            // With no vote or a like, opens the comment dialog; the callback differs,
            // NoNotifyCommentCallback or AddCommentCallback. With a dislike, cancels it.
            bind.llDislike.setOnClickListener(View.OnClickListener {
                when (mCurrentCommentStatus) {
                    STATUS_NOT_COMMENT -> {
                        DtcSubmitDialog(
                            requireSceneContext(),
                            null, "",
                            NoNotifyCommentCallback(this@ELMDTCDetailScene)
                        ).apply {
                            showXpopup(this, true, false)
                        }
                    }
                    STATUS_LIKE -> {
                        DtcSubmitDialog(
                            requireSceneContext(),
                            null, "",
                            AddCommentCallback(this@ELMDTCDetailScene)
                        ).apply {
                            showXpopup(this, true, false)
                        }
                    }
                    STATUS_DISLIKE -> {
                        if (isCommentDisLikeInfoValid()) {
                            cancelComment(mDownId!!, STATUS_DISLIKE, false)
                        }
                    }
                }
            })
        }
        // Runs after dtcId and mBrand are set, because the package id is built from them.
        getCommonInformation()
        getLikeCount()
    }

    private fun getLikeCount() {
        // The count request is handed to GetLikeCountBlock along with this coroutine scope.
        scopeNetLife { GetLikeCountBlock(this@ELMDTCDetailScene)(this) }
    }

    private fun getCommonInformation() {
        // Diagnose gives the running package id, which is null when no diagnosis runs. OBD scan
        // gives "EOBD2". Anything else gives "brand-code".
        mSoftPackageId = when(mPageFrom){
            PAGE_FROM_DIAGNOSE -> {
                val diagnoseRunningInfo =
                    DiagnoseCreate.getDiagnoseRunningInfo()
                diagnoseRunningInfo?.softPackageid
            }
            PAGE_FROM_OBD_SCAN -> {
                "EOBD2"
            }
            else -> {
                "$mBrand-$dtcId"
            }
        }
        userVehicleEntity = userVehicleDao.getSelectVehicle()
        val userInfo = userInfoDao.getUserInfo()
        // Takes the first stored user. With no user or no selected vehicle, the email, model and
        // year stay null in later requests.
        if (userInfo != null && userInfo.isNotEmpty()) {
            userInfoEntity = userInfoDao.getUserInfo()[0]
        }
        userInfoEntity?.let {
            mUserEmail = it.email
        }
        userVehicleEntity?.let {
            mCarModel = it.manufacturer
            mCarYear = it.year
        }
        MLog.e(
            TAG, "mSoftPackageId = $mSoftPackageId and mUserEmail = $mUserEmail" +
                    " and mCarModel = $mCarModel and mCarYear = $mCarYear"
        )

    }

    @SuppressLint("SetTextI18n")
    private fun requesDetails(brand: String) {
        showLoading()
        // finally hides the overlay once the request ends, whether it succeeds or fails.
        scopeNetLife { RequestDetailsCoroutine(this@ELMDTCDetailScene, brand).run(this) }.finally {
            hideLoading()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Applies the default navigation bar colour again on every resume.
        setDefaultNavigatorBarColor()
    }

    /**
     * Shared by tvAiSearch and the empty view's tvAiSearch1. The brand is resolved the same way as
     * for the more-information link, with null turned into "".
     */
    override fun onClick(v: View?) {
        val brand = userVehicleDao.getSelectVehicle()?.manufacturer.let {
            if (it.isNullOrEmpty()) "" else userVehicleDao.getSelectVehicle()?.manufacturer
        }
        showLoading()
        scopeNetLife { OnClickCoroutine(this@ELMDTCDetailScene, brand ?: "").run(this) }.finally {
            hideLoading()
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun showEmptyView() {
        binding?.also { bind ->
            bind.llDescription.visibility = View.GONE
            bind.llReason.visibility = View.GONE
            bind.llSuggest.visibility = View.GONE
            bind.llShare.visibility = View.GONE
            bind.llEmpty.visibility = View.VISIBLE
            bind.tvAiSearch1.setOnClickListener(this)
        }
    }

    /**
     * Caps the label: 10000 shows "9999+", -1 shows "0", and 42 shows "42". It does nothing once
     * the view is gone.
     */
    internal fun setCount(view: TextView, paramSum: Int) {
        if (binding == null) {
            return
        }
        var countStr = ""
        when {
            paramSum > 9999 -> {
                countStr = "9999+"
            }
            paramSum < 0 -> {
                countStr = "0"
            }
            else -> {
                countStr = paramSum.toString()
            }
        }
        view.text = countStr
    }

    /**
     * Moves the like or dislike label by one by parsing its text, and a decrement stops at 0: "5"
     * with add gives "6", and "0" with remove stays "0".
     */
    internal fun setCommentCount(isLike: Boolean, isAdd: Boolean) {
        binding?.also {
            if (isLike) {
                // A capped label such as "9999+" is left as is; otherwise relies on the label
                // holding plain digits, and toInt() throws NumberFormatException on an empty string.
                var sumStr = binding?.tvLike?.text.toString()
                if (sumStr.endsWith("+")) return@also
                var sum: Int = 0
                if (isAdd) {
                    sum = sumStr.toInt() + 1
                    setCount(it.tvLike, sum)
                } else {
                    sum = sumStr.toInt() - 1
                    if (sum < 0) {
                        sum = 0
                    }
                    setCount(it.tvLike, sum)
                }
            } else {
                var sumStr = binding?.tvDislike?.text.toString()
                if (sumStr.endsWith("+")) return@also
                var sum: Int = 0
                if (isAdd) {
                    sum = sumStr.toInt() + 1
                    setCount(it.tvDislike, sum)
                } else {
                    sum = sumStr.toInt() - 1
                    if (sum < 0) {
                        sum = 0
                    }
                    setCount(it.tvDislike, sum)
                }
            }
        }
    }

    /**
     * A vote can be cancelled only when its server id is non-empty.
     */
    private fun isCommentLikeInfoValid() = !TextUtils.isEmpty(mUpId)

    private fun isCommentDisLikeInfoValid() = !TextUtils.isEmpty(mDownId)

    /**
     * Builds the request from the scene's state at call time, so getCommonInformation must already
     * have filled the package id, vehicle and email.
     */
    fun getAddCommentParamBean(status: Int, commentType: CommentTypeBean?, commentContent: String?): AddCommentParamBean =
        AddCommentParamBean(
            dtcId, mSoftPackageId, status
        ).apply {
            deviceSn = LinkManager.letterSn
            vin = userVehicleEntity?.vin
            car_model = mCarModel
            car_year = mCarYear
            email = mUserEmail
            comment_type = commentType
            comment = commentContent
        }

    /**
     * Any status other than like or dislike clears both icons.
     */
    fun adjustCommentUI() {
        binding?.also {

            when (mCurrentCommentStatus) {
                STATUS_LIKE -> {
                    it.imgLike.isSelected = true
                    it.imgDislike.isSelected = false
                }
                STATUS_DISLIKE -> {
                    it.imgLike.isSelected = false
                    it.imgDislike.isSelected = true
                }
                else -> {
                    it.imgLike.isSelected = false
                    it.imgDislike.isSelected = false
                }
            }
        }
    }

    /**
     * Haptic feedback on a successful like. API 31 and up plays a heavy click only when a vibrator
     * exists; older versions vibrate for 200 ms.
     */
    private fun vibrator() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                requireActivity().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vibratorManager.defaultVibrator
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK))
            }
        } else {
            val vibrator =
                requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(200)
        }
    }

    /**
     * Shows the overlay, hands the id, status and flag to runCancelComment in this scope, and
     * hides the overlay when it finishes.
     */
    internal fun cancelComment(id: String, status: Int, isCancelLike: Boolean) {
        showLoading()
        scopeNetLife {
            runCancelComment(this, isCancelLike, status, id)
        }.finally {
            hideLoading()
        }
    }

    /**
     * An empty id stops here with a log entry. An empty commentType is only logged, and the edit
     * still runs.
     */
    internal fun editDislikeComment(id: String, commentType: String, commentContent: String) {
        if (TextUtils.isEmpty(id)) {
            MLog.e(TAG, "editDislikeComment id cannot be null")
            return
        }
        if (TextUtils.isEmpty(commentType)) {
            MLog.e(TAG, "editDislikeComment commentType cannot be null")
        }
        showLoading()
        scopeNetLife {
            runEditDislikeComment(this, id, commentType, commentContent)
        }.finally {
            hideLoading()
        }
    }
}
