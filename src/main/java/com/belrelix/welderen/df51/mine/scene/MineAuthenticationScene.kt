/*
 * Shows one of three authentication forms, picked by the integer "type" argument: car owner (1),
 * technician qualification certificate (2) or social media blogger (3). onViewCreated reads the
 * type, hides the fields that form does not use and wires the pickers, the image grid and the
 * submit button. initData sends a Get request through the MineMessenger, and initEvent subscribes
 * to its output, which reaches initEvent(scene, it) and then loadState to switch the result panel.
 * Submission checks the form and sends a Save or Create message carrying the user id from SPUtils
 * and the resubmit flag. Every call on mineMessenger uses ?., so nothing is sent or received until
 * initViewModel has set it.
 */
package com.belrelix.welderen.df51.mine.scene

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.df51.home.dialog.MakeWheelDialog
import com.belrelix.welderen.df51.home.dialog.WheelDialog
import com.belrelix.welderen.df51.mine.bean.AuthenticationBean
import com.belrelix.welderen.df51.mine.bean.SocialAuthenticationBean
import com.belrelix.welderen.df51.mine.bean.TechnicianAuthenticationBean
import com.belrelix.welderen.df51.mine.databinding.LayoutAuthenticationBinding
import com.belrelix.welderen.df51.mine.scene.message.CreateSocialAuth
import com.belrelix.welderen.df51.mine.scene.message.GetSocialAuth
import com.belrelix.welderen.df51.mine.scene.message.GetTechnicianAuthInfo
import com.belrelix.welderen.df51.mine.scene.message.GetUserCarOwnerInfo
import com.belrelix.welderen.df51.mine.scene.message.SaveTechnicianAuthInfo
import com.belrelix.welderen.df51.mine.scene.message.SaveUserCarOwnerInfo
import com.belrelix.welderen.df51.mine.scene.message.SocialData
import com.belrelix.welderen.df51.mine.scene.messenger.MineMessenger
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.example.home_bbs_module.adapter.GridImageAdapter
import com.example.home_bbs_module.widget.PhotoPickerDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.utils.DensityUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.bramerel.picker.MediaData
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.MakerEntity
import com.evtavo.baisc.db.roomdao.MakerDao
import com.evtavo.baisc.utils.GlideEngine
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.photoselect.FullyGridLayoutManager
import com.evtavo.baisc.utils.showLoading
import com.evtavo.scanner.vin.activity.CaptureActivity
import com.evtavo.thinkim.utils.ext.dp2px
import java.io.File
import java.util.Calendar
import com.belrelix.welderen.df51.mine.R

/**
 * One scene class serves all three forms; most handlers branch on the type field, so type has to
 * be set before any of them run.
 */
class MineAuthenticationScene : MvvmScene<LayoutAuthenticationBinding>() {
    /**
     * Assigned in initImgRv; any access before that, such as a picker result, throws because the
     * property is lateinit.
     */
    lateinit var mediaAdapter: GridImageAdapter
    /**
     * Rebuilt on each type 3 submit and filled from the rows currently in llAuthentication.
     */
    private lateinit var socialMedias: java.util.ArrayList<SocialData>
    /**
     * Created in onViewCreated over yearList and reused for every tap on the year field.
     */
    private lateinit var yearWheelDialog: WheelDialog

    /**
     * Puts the form type in the arguments bundle under "type", which is the key onViewCreated
     * reads with getInt.
     */
    fun newInstance(type: Int): MineAuthenticationScene {
        val fragment = MineAuthenticationScene()
        val bundle = Bundle()
        bundle.putInt("type", type)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * When true, a later SaveUserCarOwnerInfo result shows the "submitted" panel (state 1) instead
     * of "certified" (state 2).
     */
    var isNovin = false
    /**
     * Confirms that the car has no VIN, then sends the car owner save without VIN, model or year,
     * so only the make and the vehicle photo are needed.
     */
    private fun onNoVinClick(
        mBinding: LayoutAuthenticationBinding,
        scene: MineAuthenticationScene,
        i: View
    ) {
        showXpopup(
            CenterCustomDialog(requireActivity())
                .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                .setMsg("If you don't have a VIN for your car, it will be verified by the Acme back office")
                .setOnActionListener(object : OnActionListener() {
                    override fun onOk(pop: BasePopupView) {
                        // Read when OK is pressed, so a make chosen while the dialog is open is
                        // included.
                        val makeName = mBinding.etMakeName.getText().toString()
                        mBinding.tvVinTitle.visibility = View.GONE
                        mBinding.etVinName.visibility = View.GONE
                        mBinding.ivScanVin.visibility = View.GONE
                        mBinding.viewVinLine.visibility = View.GONE
                        if (!TextUtils.isEmpty(makeName)) {
                            if (!TextUtils.isEmpty(imagePath)) {
                                isNovin = true
                                // Arguments in order: user id, empty VIN, make, empty model, empty
                                // year, "1", the first picked image path and resubmit. isNovin is
                                // set first so the result is shown as submitted.
                                mineMessenger?.input(
                                    SaveUserCarOwnerInfo(
                                        SPUtils.getInstance().getString("user_id"),
                                        "",
                                        makeName,
                                        "",
                                        "",
                                        "1",
                                        imagePath,
                                        resubmit
                                    )
                                )
                            } else {
                                ToastUtil.show(
                                    requireSceneContext(),
                                    "Please upload a picture of your vehicle"
                                )
                            }
                        } else {
                            ToastUtil.show(requireSceneContext(), "Please select your car make")
                        }
                        // Runs on every branch, so the dialog also closes when a toast reports a
                        // missing make or photo.
                        pop.dismiss()
                    }
                }), false
        )

    }

    /**
     * Seeds the make picker's search with the text already in the make field, then opens it with
     * the soft keyboard up and dragging turned off.
     */
    private fun onSelectMakeClick(
        dialog: MakeWheelDialog,
        mBinding: LayoutAuthenticationBinding,
        scene: MineAuthenticationScene,
        i: View
    ) {
        dialog.setSearch(mBinding.etMakeName.getText().toString())
        XPopup.Builder(requireActivity())
            .enableDrag(false)
            .autoFocusEditText(true)
            .autoOpenSoftInput(true)
            .asCustom(dialog)
            .show()
    }

    /**
     * Scene-scoped messenger obtained in initViewModel; null until then.
     */
    private var mineMessenger: MineMessenger? = null
    /**
     * Validates the fields for the current form type and sends the matching save message; a type
     * with no branch does nothing.
     */
    private fun onSubmitClick(
        mBinding: LayoutAuthenticationBinding,
        scene: MineAuthenticationScene,
        i: View
    ) {
        val vinCode = mBinding.etVinName.getText().toString()
        val makeName = mBinding.etMakeName.getText().toString()
        val model = mBinding.etModelName.getText().toString()
        val year = mBinding.etYearName.getText().toString()
        // Read from SPUtils on each submit, so the id stored at that moment is the one sent.
        val userId = SPUtils.getInstance().getString("user_id")
        when (type) {
            1 -> { // car_auth
                // Example: "1HGCM82633A004352" passes; a 16-character value, or one containing O,
                // opens the invalid-VIN dialog and sends nothing.
                if (TextUtils.isEmpty(vinCode) || !isVinValid(vinCode)) {
                    showXpopup(
                        CenterCustomDialog(requireActivity())
                            .setTitle(com.evtavo.baseres.R.string.baisc_common_title_tips)
                            .setMsg(getString(com.evtavo.baseres.R.string.invalid_vin_make))
                            .setCancelVisible(false)
                            .setOnActionListener(object : OnActionListener() {
                                override fun onOk(pop: BasePopupView) {
                                    isNovin = true
                                    pop.dismiss()
                                }
                            }), false
                    )
                } else {
                    // imagePath is set by onPicturesSelected and reset by preview deletion, so it
                    // is empty when no image is left.
                    if (TextUtils.isEmpty(imagePath)) {
                        ToastUtil.show(requireSceneContext(), "Please upload a picture of your vehicle")
                    } else {
                        // Only the VIN and the photo are checked on this path; make, model and
                        // year go out as whatever text the fields hold, possibly empty.
                        mineMessenger?.input(
                            SaveUserCarOwnerInfo(
                                userId,
                                vinCode,
                                makeName,
                                model,
                                year,
                                "1",
                                imagePath,
                                resubmit
                            )
                        )
                    }
                }
            }
            2 -> { // list images. Qualification certificate
                // Each selected image becomes a File built from its availablePath; with no images
                // the toast is shown and nothing is sent.
                val files = mutableListOf<File>()
                mediaList.forEach {
                    files.add(File(it.availablePath))
                }
                if (files.isEmpty()) {
                    ToastUtil.show(requireSceneContext(), "Please upload a picture of your qualification certificate")
                } else {
                    mineMessenger?.input(
                        SaveTechnicianAuthInfo(
                            userId,
                            "1",
                            files,
                            resubmit
                        )
                    )
                }
            }
            3 -> {
                // build params
                socialMedias = java.util.ArrayList()
                // Rows where the platform or the account name is blank are skipped, so the list is
                // empty only if every row is incomplete.
                buildSocialMediasParams(socialMedias)

                if (socialMedias.isEmpty()) {
                    ToastUtil.show(requireSceneContext(), "Please complete your social media information")
                } else {
                    mineMessenger?.input(
                        CreateSocialAuth(
                            userId,
                            socialMedias,
                            "1",
                            resubmit
                        )
                    )
                }
            }
        }
    }

    /**
     * Clears the passed list and adds one SocialData(platform, account) for each row that has both
     * values filled.
     */
    private fun buildSocialMediasParams(socialMedias: java.util.ArrayList<SocialData>) {
        socialMedias.clear()
        // Uses binding with !!, so calling this after the binding is gone throws a
        // NullPointerException.
        for (i in 0 until binding?.llAuthentication?.childCount!!) {
            val layout1 = binding?.llAuthentication?.getChildAt(i)
            val rl = layout1!!
            // Every child of llAuthentication is an inflated item_social_media row, so these ids
            // are present in each one.
            val tvSocialMedia: TextView = rl.findViewById(R.id.tv_social_input)
            val tvAccount: EditText = rl.findViewById(R.id.et_uname_input)
            val social = tvSocialMedia.text.toString()
            val account = tvAccount.text.toString()
            if (!TextUtils.isEmpty(social) && !TextUtils.isEmpty(account)) {
                socialMedias.add(SocialData(social, account))
            }
        }
    }

    /**
     * Opens the VIN scanner with startActivity rather than for a result, so nothing in this scene
     * reads a value back from it.
     */
    private fun onScanVinClick(scene: MineAuthenticationScene, i: View) {
        requireActivity().startActivity(
            Intent(
                requireActivity(),
                CaptureActivity::class.java
            )
        )
    }

    /**
     * Taken from the database manager when the scene object is constructed.
     */
    private val makerDao: MakerDao =
        EvtaVoDBManager.db.makerDao
    /**
     * Filled once in onViewCreated and handed to the make picker dialog.
     */
    private var makerNameDesc: List<MakerEntity> = ArrayList()
    /**
     * Builds a new platform picker on each tap and writes the chosen name into the row's own text
     * view, the one captured when addSocialMediaView ran.
     */
    private fun onSocialMediaClick(
        scene: MineAuthenticationScene,
        tvSocialMedia: TextView,
        i: View
    ) {
        val dialog = WheelDialog(
            requireActivity(),
            socialMediaList,
            resources.getString(com.evtavo.baseres.R.string.select_social_media)
        )
        dialog.setOnResultListener(object : WheelDialog.OnResultListener {
            override fun onResult(index: Int) {
                // The index refers to socialMediaList, so the wheel order matches that list's
                // order.
                tvSocialMedia.text = socialMediaList[index]
            }
        })
        showXpopup(dialog)
    }

    /**
     * Removes one row; the remaining rows keep their "AccountN" labels until the next add runs
     * addSocialMediaView again.
     */
    private fun onRemoveSocialMediaClick(
        llAuthentication: LinearLayout,
        rl: View,
        i: View
    ) {
        llAuthentication.removeView(rl)
    }

    /**
     * Appends a new row with match-parent layout params (-1) and a 10dp top margin, then rebinds
     * every row.
     */
    private fun onAddSocialMediaClick(
        mBinding: LayoutAuthenticationBinding,
        scene: MineAuthenticationScene,
        i: View
    ) {
        val rl = View.inflate(requireSceneContext(), R.layout.item_social_media, null)
        val lp = LinearLayout.LayoutParams(-1, -1)
        lp.topMargin = dp2px(10f)
        rl.layoutParams = lp
        mBinding.llAuthentication.addView(rl)
        val llAuthentication = mBinding.llAuthentication
        // Runs over all rows, not only the new one; setOnClickListener replaces a row's earlier
        // listener, so repeated passes leave one listener per view.
        addSocialMediaView(llAuthentication)
    }

    /**
     * Sets the required-field labels and click listeners on every row. Row 0 never gets a delete
     * button, and rows from index 1 show their index as a label.
     */
    private fun addSocialMediaView(llAuthentication: LinearLayout) {
        for (i in 0 until llAuthentication.childCount) {
            val layout1 = llAuthentication.getChildAt(i)
            val rl: View = layout1!!
            val tvSocialMedia: TextView = rl.findViewById(R.id.tv_social_input)
            val rlAccount: RelativeLayout = rl.findViewById(R.id.rl_account)
            val tvAccount: TextView = rl.findViewById(R.id.tv_account)
            val ivDelete: ImageView = rl.findViewById(R.id.iv_delete)
            val tvSocialMessageText: TextView = rl.findViewById(R.id.tv_social_media_text)
            tvSocialMessageText.setText(getValueColor(resources.getString(com.evtavo.baseres.R.string.social_media) + " *"))
            val tvUname: TextView = rl.findViewById(R.id.tv_uname_text)
            tvUname.setText(getValueColor(resources.getString(com.evtavo.baseres.R.string.user_name) + " *"))
            // Every entry after the first one can be removed again
            if (i >= 1) {
                rlAccount.visibility = View.VISIBLE
                // Example: the third row (i = 2) reads "Account2".
                tvAccount.text = ("Account$i")
                ivDelete.setOnClickListener { view ->
                    onRemoveSocialMediaClick(llAuthentication, rl, view)
                }
            }
            tvSocialMedia.setOnClickListener { view ->
                onSocialMediaClick(
                    this,
                    tvSocialMedia,
                    view
                )
            }
        }
    }

    // Colors the last character (the required-field asterisk)
    private fun getValueColor(value: String): SpannableString {
        // Example: "VIN *" has length 5, so the span covers index 4 to 5, the "*" alone.
        val ss = SpannableString(value)
        ss.setSpan(
            ForegroundColorSpan(requireSceneContext().getColor(com.evtavo.baseres.R.color.text_color_bd1313)),
            value.length - 1,
            value.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    /**
     * Copied from the "auth_state" preference in loadState(3); decides whether the failure panel
     * shows.
     */
    private var isShowSubmint: Boolean = true
    private fun onYearClick(scene: MineAuthenticationScene, i: View) {
        showXpopup(yearWheelDialog)
    }

    /**
     * Upper limit handed to the photo picker; openPicture overwrites it before every picker opens.
     */
    private var maxSelectNum = 9
    /**
     * Set to true once a failed state (3) is loaded; from then on every save or create message
     * sent from this scene carries true.
     */
    private var resubmit = false
    /**
     * Sets up the image grid: 4 columns, 8dp spacing, one image for types 1 and 3 and up to nine
     * for type 2.
     */
    private fun initImgRv() {
        val mBinding = binding ?: return
        val manager = FullyGridLayoutManager(
            getActivity(),
            4,
            1,
            false
        )
        mBinding.rvImg.layoutManager = manager
        val itemAnimator = mBinding.rvImg.itemAnimator
        // With change animations off, notifyItemRangeChanged redraws cells without the crossfade
        // animation.
        if (itemAnimator != null) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        val spacing = DensityUtil.dip2px(getActivity(), 8f)
        mBinding.rvImg.addItemDecoration(
            GridSpacingItemDecoration(4, spacing, false)
        )
        // The adapter is built over the private list field, while mediaList is kept alongside it
        // in the same order.
        mediaAdapter = GridImageAdapter(getActivity(), list)
        // Applied again for each item in onPicturesSelected.
        mediaAdapter.setSelectMax(if (type == 2) 9 else 1)
        mBinding.rvImg.adapter = mediaAdapter
        mediaAdapter.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun openPicture() {
                // Type 2 sets the limit to 9 minus the number of images already shown; other
                // types reset it to 1.
                if (type == 2) {
                    // Example: with 3 images already shown, the picker allows 6 more.
                    setMaxSelectNum(9 - mediaAdapter.data.size)
                } else {
                    setMaxSelectNum(1)
                }
                showXpopup(
                    PhotoPickerDialog(
                        requireActivity(),
                        getMaxSelectNum()
                    ) { onPicturesSelected(this@MineAuthenticationScene, it) }
                )
            }

            // Opens a full-screen preview of the adapter's images starting at the tapped position.
            override fun onItemClick(v: View, position: Int) {
                PictureSelector.create(requireActivity())
                    .openPreview()
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                        override fun onPreviewDelete(position: Int) {
                            // The adapter and mediaList are trimmed at the same index, which
                            // relies on both lists having the same order.
                            mediaAdapter.remove(position)
                            mediaAdapter.notifyItemRemoved(position)
                            mediaList.removeAt(position)
                            // Falls back to the next remaining image, or to "" when none is left,
                            // so a type 1 submit then shows the photo toast.
                            imagePath = mediaList.firstOrNull()?.availablePath ?: ""
                        }
                        // Returning false leaves long-press download handling to the preview
                        // screen.
                        override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                            return false
                        }
                    })
                    .startActivityPreview(
                        position,
                        true,
                        mediaAdapter.data
                    )
            }
        })
    }

    private val list: MutableList<LocalMedia> = ArrayList()
    /**
     * Turns picker results into LocalMedia items, adds them to the adapter and mediaList, and
     * updates imagePath.
     */
    private fun onPicturesSelected(scene: MineAuthenticationScene, result: List<MediaData>) {
        val temp = ArrayList<LocalMedia>()
        for (i in result.indices) {
            val res = result[i]
            val localMedia = LocalMedia()
            // Every path field gets the same file path, so availablePath gives that path whichever
            // field it reads.
            localMedia.mimeType = res.mimeType.toString()
            localMedia.realPath = res.filePath
            localMedia.path = res.filePath
            localMedia.compressPath = res.filePath
            localMedia.sandboxPath = res.filePath
            localMedia.cutPath = res.filePath
            localMedia.width = res.width
            localMedia.height = res.heigh
            // The picker's duration is widened to Long to fit LocalMedia.
            localMedia.duration = res.duration.toLong()
            localMedia.chooseModel = 1
            mediaAdapter.setSelectMax(if (type == 2) 9 else 1)
            temp.add(localMedia)
        }
        temp.forEach {
            mediaAdapter.data.add(it)
            mediaList.add(it)
        }
        // For single-image forms the lists are then replaced, so both the adapter data and
        // mediaList hold only this latest batch; the technician form keeps earlier picks.
        mediaAdapter.notifyDataSetChanged()
        // Example: in a type 1 form holding one photo, picking a new one leaves only the new photo
        // in both lists.
        if (type != 2) {
            mediaAdapter.data.clear()
            mediaAdapter.data.addAll(temp)
            mediaList.clear()
            mediaList.addAll(temp)
        }
        // Redraws every cell after the lists change, including after the replacement above.
        mediaAdapter.notifyItemRangeChanged(0, mediaAdapter.data.size)
        // Always the first image in mediaList, which is the photo a type 1 save sends.
        imagePath = mediaList[0].availablePath
    }

    /**
     * Path of the first selected image; the car owner form sends it with both the VIN and the
     * no-VIN saves.
     */
    var imagePath: String = ""
    /**
     * Hides the result panel and stores "auth_state" as false, so while it stays false a later
     * failed state keeps the panel hidden and shows the form.
     */
    private fun onDismissResultClick(scene: MineAuthenticationScene, i: View) {
        binding?.llAuthenticationResult?.visibility = View.GONE
        SPUtils.getInstance().put("auth_state", false)
    }

    /**
     * Receives each value the messenger emits and passes it to initEvent(scene, it).
     */
    private fun onAuthResult(scene: MineAuthenticationScene, it: Any) {
        initEvent(scene, it)
    }

    /**
     * Loaded beans carry the server's state, which chooses the panel. A request message coming
     * back after a save or create chooses the panel by message type.
     */
    private fun initEvent(scene: MineAuthenticationScene, it: Any) {
        when (it) {
            is AuthenticationBean -> {
                // hideLoading closes the spinner that initData opened before the Get request.
                loadState(it.state)
                hideLoading()
                binding?.rlAuthentication?.visibility = View.VISIBLE
            }
            is TechnicianAuthenticationBean -> {
                loadState(it.state)
                hideLoading()
                binding?.rlAuthentication?.visibility = View.VISIBLE
            }
            is SocialAuthenticationBean -> {
                loadState(it.state)
                hideLoading()
                binding?.rlAuthentication?.visibility = View.VISIBLE
            }
            is CreateSocialAuth -> {
                // A social create always shows the "submitted" panel.
                loadState(1)
            }
            is SaveUserCarOwnerInfo -> {
                // isNovin is set when the invalid-VIN dialog in onSubmitClick is acknowledged or
                // a no-VIN save is sent. In that case a save shows the submitted panel (1); otherwise it
                // shows the certified panel (2).
                if (isNovin) {
                    loadState(1)
                } else {
                    loadState(2)
                }
            }
            is SaveTechnicianAuthInfo -> loadState(1)
            else -> {
                // Any other value hides the result panel and shows the form. It does not call
                // hideLoading.
                binding?.llAuthenticationResult?.visibility = View.GONE
                binding?.rlAuthentication?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Maps a state code to the result panel: 1 submitted with a description, 2 certified, 3 failed
     * with a retry button, and anything else (for example 0) hides the panel.
     */
    private fun loadState(state: Int) {
        when (state) {
            1 -> {
                binding?.llAuthenticationResult?.visibility = View.VISIBLE
                binding?.tvAuthenticationTitle?.text = getString(com.evtavo.baseres.R.string.mine_submint_success)
                binding?.tvRetry?.visibility = View.GONE
                binding?.tvAuthenticationDesc?.text = getString(com.evtavo.baseres.R.string.mine_submint_desc)
            }
            2 -> {
                binding?.llAuthenticationResult?.visibility = View.VISIBLE
                binding?.tvAuthenticationTitle?.text = getString(com.evtavo.baseres.R.string.mine_certification_success)
                binding?.tvRetry?.visibility = View.GONE
                binding?.tvAuthenticationDesc?.text = ""
            }
            3 -> {
                // A failed state marks every later submission as a resubmit.
                resubmit = true
                // When the key has never been stored, the default true shows the failure panel.
                isShowSubmint = SPUtils.getInstance().getBoolean("auth_state", true)
                if (isShowSubmint) {
                    binding?.llAuthenticationResult?.visibility = View.VISIBLE
                    binding?.tvAuthenticationTitle?.text = getString(com.evtavo.baseres.R.string.mine_certification_failed)
                    binding?.tvAuthenticationDesc?.text = ""
                    binding?.tvRetry?.visibility = View.VISIBLE
                    // The retry button only dismisses the panel; the user then edits the form and
                    // submits again.
                    binding?.tvRetry?.setOnClickListener { v ->
                        onDismissResultClick(this, v)
                    }
                } else {
                    binding?.llAuthenticationResult?.visibility = View.GONE
                }
            }
            else -> {
                binding?.llAuthenticationResult?.visibility = View.GONE
            }
        }
    }


    /**
     * Form type from the arguments; 0 until onViewCreated reads it.
     */
    private var type = 0
    /**
     * The order matters: type is read first because initImgRv and the show… methods depend on it,
     * and the year dialog is created after initYear starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws when the arguments bundle is missing; a bundle without the key gives 0,
        // and then no form branch matches.
        type = arguments?.getInt("type")!!
        val mBinding = binding ?: return
        when (type) {
            1 -> {
                toolbar.setTitle(resources.getString(com.evtavo.baseres.R.string.car_owner_authentication))
            }
            2 -> { // Qualification certificate
                toolbar.setTitle(resources.getString(com.evtavo.baseres.R.string.technician_authentication))
                // Hides the vehicle fields so that only the image grid stays for the certificate.
                showTechnicianAuthentcation()
            }
            3 -> {
                toolbar.setTitle(resources.getString(com.evtavo.baseres.R.string.blogger_authentication))
                showBloggerAuthentcation()
            }
        }
        initImgRv()
        // initYear fills yearList on an IO coroutine, so the fill can finish after this line.
        initYear()
        yearWheelDialog = WheelDialog(requireActivity(), yearList)
        mBinding.etYearName.setOnClickListener { view -> onYearClick(this, view) }
        yearWheelDialog.setOnResultListener(object : WheelDialog.OnResultListener {
            override fun onResult(index: Int) {
                binding?.etYearName?.text = yearList[index]
            }
        })
        mBinding.ivScanVin.setOnClickListener { view -> onScanVinClick(this, view) }
        mBinding.btnNoVin.setOnClickListener { view -> onNoVinClick(mBinding, this, view) }
        // The DAO query runs on the thread calling onViewCreated.
        makerNameDesc = makerDao.getMakerNamesDesc()
        // One make dialog is created here and reused for every tap on llSelectMake.
        val dialog = MakeWheelDialog(requireActivity(), makerNameDesc, "Choose Make")
        mBinding.llSelectMake.setOnClickListener { view ->
            onSelectMakeClick(
                dialog, mBinding, this, view
            )
        }
        dialog.setOnResultListener(object : MakeWheelDialog.OnResultListener {
            override fun onResult(makeName: String, className: String) {
                // Only the make name goes into the field; className is ignored.
                mBinding.etMakeName.setText(makeName)
            }
        })
        mBinding.btnConfirm.setOnClickListener { view -> onSubmitClick(mBinding, this, view) }
        mBinding.llClickAdd.setOnClickListener { view ->
            onAddSocialMediaClick(
                mBinding, this, view
            )
        }


        // Red-asterisk labels for the car owner and technician forms; the social form sets its
        // labels per row in addSocialMediaView.
        if (type == 1) {
            mBinding.tvVinTitle.text =
                getValueColor(resources.getString(com.evtavo.baseres.R.string.vin) + " *")
            mBinding.tvMakeTitle.text =
                getValueColor(resources.getString(com.evtavo.baseres.R.string.manufacturer) + " *")
            mBinding.tvModelTitle.text =
                getValueColor(resources.getString(com.evtavo.baseres.R.string.model) + " *")
            mBinding.tvVehicleTitle.text =
                getValueColor(resources.getString(com.evtavo.baseres.R.string.vehicle_photos) + " *")
        } else if (type == 2) {
            mBinding.tvVehicleTitle.text =
                getValueColor(resources.getString(com.evtavo.baseres.R.string.qualification_certificate) + " *")
            mBinding.tvVehicleDesc.text = resources.getString(com.evtavo.baseres.R.string.such_as_automotive)
                .toString()
        }
    }

    /**
     * Shows the spinner and requests the saved data for the current form; the value that comes
     * back ends the spinner in initEvent(scene, it).
     */
    override fun initData() {
        when (type) {
            1 -> {
                showLoading()
                mineMessenger?.input(GetUserCarOwnerInfo())
            }
            2 -> {
                showLoading()
                mineMessenger?.input(GetTechnicianAuthInfo())
            }
            3 -> {
                showLoading()
                // Only the social request carries the user id from SPUtils.
                mineMessenger?.input(
                    GetSocialAuth(
                        SPUtils.getInstance().getString("user_id")
                    )
                )
            }
        }
    }

    /**
     * Must run before initData and initEvent, because both reach the messenger through a ?. call.
     */
    override fun initViewModel() {
        mineMessenger = getSceneScopeViewModel(MineMessenger::class.java)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.layout_authentication
        )
    }

    /**
     * Wheel options for the platform picker, in display order; the last is the catch-all "Other".
     */
    private var socialMediaList: List<String> = mutableListOf(
        "Facebook",
        "Reddit",
        "Twitter",
        "Instagram",
        "Youtube",
        "TikTok",
        "LinkedIn",
        "Snapchat",
        "Pinterest",
        "Other"
    )

    /**
     * Sends each messenger output to onAuthResult.
     */
    override fun initEvent() {
        mineMessenger?.output(this) { onAuthResult(this, it) }
    }

    fun getMaxSelectNum(): Int {
        return maxSelectNum
    }

    // Fills the year list with 1996 up to the current year
    private fun initYear() {
        scopeLife {
            withIO {
                val currentYear = Calendar.getInstance()[Calendar.YEAR]
                for (year in 0..(currentYear - 1995)) {
                    yearList.add((1996 + year).toString())
                }
                // Each entry is a four-digit year string, so text order and numeric order match.
                yearList.sort()
            }
        }
    }

    /**
     * Fixed name returned for this scene.
     */
    override fun getSceneClassName(): String {
        return "MineAuthenticationScene"
    }

    /**
     * Technician form: hides the VIN, make, model and year rows, the scan and no-VIN buttons and
     * the tips, leaving the image grid.
     */
    private fun showTechnicianAuthentcation() {
        val mBinding = binding ?: return
        mBinding.tvVinTitle.visibility = View.GONE
        mBinding.etVinName.visibility = View.GONE
        mBinding.viewVinLine.visibility = View.GONE
        mBinding.tvMakeTitle.visibility = View.GONE
        mBinding.etMakeName.visibility = View.GONE
        mBinding.llSelectMake.visibility = View.GONE
        mBinding.viewMakeLine.visibility = View.GONE
        mBinding.tvModelTitle.visibility = View.GONE
        mBinding.etModelName.visibility = View.GONE
        mBinding.viewModelLine.visibility = View.GONE
        mBinding.tvYearTitle.visibility = View.GONE
        mBinding.etYearName.visibility = View.GONE
        mBinding.viewYearLine.visibility = View.GONE
        mBinding.ivScanVin.visibility = View.GONE
        mBinding.btnNoVin.visibility = View.GONE
        mBinding.tvTips.visibility = View.GONE
    }

    /**
     * Blogger form: hides the vehicle fields and the image grid, shows the add-row button, adds
     * the first social row and sets gray backgrounds.
     */
    private fun showBloggerAuthentcation() {
        val mBinding = binding ?: return
        mBinding.llClickAdd.visibility = View.VISIBLE
        mBinding.tvVinTitle.visibility = View.GONE
        mBinding.etVinName.visibility = View.GONE
        mBinding.viewVinLine.visibility = View.GONE
        mBinding.tvMakeTitle.visibility = View.GONE
        mBinding.etMakeName.visibility = View.GONE
        mBinding.llSelectMake.visibility = View.GONE
        mBinding.viewMakeLine.visibility = View.GONE
        mBinding.tvVehicleTitle.visibility = View.GONE
        mBinding.tvVehicleDesc.visibility = View.GONE
        mBinding.tvModelTitle.visibility = View.GONE
        mBinding.etModelName.visibility = View.GONE
        mBinding.viewModelLine.visibility = View.GONE
        mBinding.tvYearTitle.visibility = View.GONE
        mBinding.etYearName.visibility = View.GONE
        mBinding.viewYearLine.visibility = View.GONE
        mBinding.ivScanVin.visibility = View.GONE
        mBinding.btnNoVin.visibility = View.GONE
        mBinding.tvTips.visibility = View.GONE
        mBinding.rvImg.visibility = View.GONE
        // The first row is inflated without layout params, so unlike added rows it has no 10dp top
        // margin; as row 0 it gets no delete button.
        val rl = View.inflate(requireSceneContext(), R.layout.item_social_media, null)
        mBinding.llAuthentication.addView(rl)
        val llAuthentication = mBinding.llAuthentication
        addSocialMediaView(llAuthentication)
        // getDrawable on a color resource yields a ColorDrawable of that color.
        mBinding.nslAuthentication.background = requireSceneContext().getDrawable(com.evtavo.baseres.R.color.bg_color_f5f6f7)
        mBinding.rlAuthentication.background = requireSceneContext().getDrawable(com.evtavo.baseres.R.color.bg_color_f5f6f7)
    }

    // 17 characters, letters I, O and Q are not allowed
    fun isVinValid(vin: String): Boolean {
        // The pattern has no ignore-case flag, so a lowercase VIN fails even when it is otherwise
        // valid.
        val regex = "^[A-HJ-NPR-Z0-9]{17}$".toRegex()
        return regex.matches(vin)
    }

    /**
     * Called by openPicture before each picker opens; getMaxSelectNum reads the value back.
     */
    fun setMaxSelectNum(maxSelectNum: Int) {
        this.maxSelectNum = maxSelectNum
    }

    /**
     * The selected images in the adapter's order; its first entry sets imagePath, and type 2
     * builds its upload files from it.
     */
    val mediaList: MutableList<LocalMedia> = ArrayList()
    /**
     * Year options for the year wheel, filled by initYear.
     */
    val yearList: MutableList<String> = java.util.ArrayList()
}
