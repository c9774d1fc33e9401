/*
 * Runs one chat conversation screen. initData finds the conversation from the "conversation_id"
 * argument, sets the title and loads its messages into messageListLayout. The input menu reports
 * typed text, voice recordings and extend-menu taps back through ChatInputMenuListener. Camera
 * shots, gallery images, gallery videos and picked files each end in a send call on
 * messageListLayout, and camera shots and image files are compressed in a lifecycleScope coroutine
 * first. fileUri carries the camera result from the picker callback into handleCameraPick. A
 * LiveEventBus observer refreshes the title and list when user info changes, and voice playback is
 * reset when the fragment pauses and when its view is destroyed.
 */
package com.evtavo.thinkim.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.elvishew.xlog.XLog
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bramerel.picker.GalleryPickerHelper
import com.bramerel.picker.MediaData
import com.bramerel.picker.MediaType
import com.bramerel.picker.callback.MediaResultCallback
import com.evtavo.picture.lib.PictureSelector
import com.evtavo.picture.lib.entity.LocalMedia
import com.evtavo.picture.lib.permissions.PermissionChecker
import com.evtavo.thinkim.R
import com.evtavo.thinkim.constants.IMConstants
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import com.evtavo.thinkim.core.im.chat.ThinkOptions
import com.evtavo.thinkim.model.viewmodel.ChatViewModel
import com.evtavo.thinkim.ui.chatrow.ChatRowVoicePlayer
import com.evtavo.thinkim.ui.interfaces.ChatInputMenuListener
import com.evtavo.thinkim.ui.view.ThinkBaseChatMessageListLayout
import com.evtavo.thinkim.ui.view.ThinkChatInputMenu
import com.evtavo.thinkim.ui.view.ThinkChatMessageListLayout
import com.evtavo.thinkim.ui.widget.CommonTitleView
import com.evtavo.thinkim.ui.widget.ThinkVoiceRecorderView
import com.evtavo.thinkim.utils.AdjustQFileUtils
import com.evtavo.thinkim.utils.IMFileUtils
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.quality
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.launch

/**
 * Acts as its own input-menu listener and message-touch listener, so both layouts call back into
 * the overrides below once initListener has registered them.
 */
class ChatFragment : ThinkIMBaseFragment<ChatViewModel>(),
    ChatInputMenuListener,
    ThinkBaseChatMessageListLayout.OnMessageTouchListener {

    /**
     * Assigned in initView. initData calls into it and commonTitle, so initView has to run first,
     * or the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var messageListLayout: ThinkChatMessageListLayout
    private lateinit var inputMenu: ThinkChatInputMenu
    private lateinit var commonTitle: CommonTitleView
    private lateinit var voiceRecorderView: ThinkVoiceRecorderView
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    /**
     * Written by the camera picker callback just before handleCameraPick reads it, and read again
     * by the OPEN_CAMERA branch of onActivityResult.
     */
    var fileUri: Uri? = null

    /**
     * Fallback title. The update_user_info observer reuses it when the refreshed user has no name.
     */
    private var name: String = ""//标题
    /**
     * Stays null when no conversation was found, and then the update_user_info observer skips its
     * refresh.
     */
    private var toId: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_chat_layout

    override fun initData() {
        val bundle = arguments
        if (bundle != null) {
            // Kotlin turns a missing key into the string "null" through Any?.toString(), and that
            // string is the id passed to the lookup.
            val conversation = ThinkClient.getInstance().chatManager.getConversationByToId(
                bundle.get("conversation_id").toString()
            )
            if (conversation != null) {
                toId = conversation.toId
                // Title choice, for example: a service conversation always shows serviceName. A
                // user with an empty name falls back to the cached user's name, then to toName.
                // Otherwise the conversation user's own name is shown.
                name =
                    if (conversation.isService) ThinkOptions.StringConfig.serviceName else {
                        val user = conversation.conversationUser
                        if (TextUtils.isEmpty(user?.name)) {
                            val cacheUser =
                                ThinkUserManager.getUser(conversation.toId);
                            cacheUser?.name ?: conversation.toName
                        } else {
                            user?.name ?: conversation.toId
                        }
                    }

                commonTitle.setTitle(name)

                // The conversation id must reach the list layout before loadData(0) asks it for
                // messages.
                messageListLayout.initData(conversation.conversationId)
                messageListLayout.loadData(0)
            } else {
                // When the lookup fails the activity is closed and a toast explains why. The
                // isNotify handling below still runs.
                requireActivity().finish()
                ToastUtils.showShort(resources.getString(R.string.chat_unconnected));
            }
            //返回按钮监听：回到主页
            if (bundle.getBoolean("isNotify")) {
                // Only screens opened with isNotify replace the back handling. An explicit
                // ComponentName names the target activity by package and class,
                // FLAG_ACTIVITY_NEW_TASK starts it in its own task, and this activity then
                // finishes.
                commonTitle.setbackClickListener {
                    val intent = Intent()
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.component = ComponentName(
                        "com.us.thinkdiag.plus",
                        "com.evratix.thinksnsplus.modules.home.HomeActivity"
                    )
                    context?.startActivity(intent)
                    requireActivity().finish()
                }
            }
        } else {
            // Without an arguments bundle there is nothing to show, so the host activity is
            // closed.
            requireActivity().finish()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        messageListLayout = view.findViewById(R.id.layout_message_list)
        inputMenu = view.findViewById(R.id.layout_menu)
        commonTitle = view.findViewById(R.id.ctv);
        voiceRecorderView = view.findViewById(R.id.voice_recorder)
    }

    override fun initListener() {
        messageListLayout.setMessageTouchListener(this);
        inputMenu.setChatInputMenuListener(this)
    }

    /**
     * Ids not listed here are ignored. The camera branch checks the CAMERA permission first and
     * otherwise requests it with code 2, which onRequestPermissionsResult matches.
     */
    override fun onChatExtendMenuItemClick(itemId: Int, view: View?) {
        when (itemId) {
            R.id.extend_item_take_picture -> {
                if (PermissionChecker.checkSelfPermission(
                        activity,
                        Manifest.permission.CAMERA
                    )
                ) {
                    selectCamera()
                } else {
                    PermissionChecker.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.CAMERA),
                        2
                    )
                }
            }

            R.id.extend_item_picture -> {
                selectPicFromLocal()
            }

            R.id.extend_item_video -> {
                selectVideoFromLocal()
            }

            R.id.extend_item_file -> {
                selectFile()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 2 is handled. An empty grantResults array, as on a cancelled request,
        // counts as a denial and shows the picture_camera string.
        if (requestCode == 2) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectCamera()
            } else {
                com.evtavo.picture.lib.tools.ToastUtils.s(
                    context,
                    getString(com.evtavo.picture.lib.R.string.picture_camera)
                )
            }
        }
    }

    override fun onSendMessage(content: String?) {
        // A null content is dropped silently. Whitespace-only text shows a toast instead of
        // sending.
        content?.let {
            if (it.isBlank()) {
                ToastUtils.showShort(R.string.cannot_send_empty)
            } else {
                messageListLayout.sendMessage(it)
            }
        }
    }

    override fun onExpressionClicked(emojicon: Any?) {
        //目前不做处理
    }

    override fun onTyping(s: CharSequence?, start: Int, before: Int, count: Int) {
        //正在输入
    }

    override fun onPressToSpeakBtnTouch(v: View?, event: MotionEvent?): Boolean {
        // Touch handling is delegated to the recorder view, and its Boolean result is returned as
        // is. The lambda gets the recorded file path and length and sends them as a voice message.
        return voiceRecorderView.onPressToSpeakBtnTouch(
            v, event
        ) { voiceFilePath, voiceTimeLength ->
            messageListLayout.sendVoiceMessage(
                File(voiceFilePath), voiceTimeLength
            )
        }
    }

    //开始选择摄像头
    fun selectCamera() {
        // XXPermissions asks again before the picker opens. The picker launches only when all
        // requested permissions are granted, and a denial does nothing here.
        XXPermissions.with(activity).permission(Manifest.permission.CAMERA).request { permissions, all ->
            if (all) {
                GalleryPickerHelper.newInstance()
                    .launchMediaPicker(requireActivity(), MediaType.CAMERA, object : MediaResultCallback {
                        override fun onMediaResult(mediaFiles: List<MediaData>) {
                            // Only the first returned file is used. A path whose file no longer
                            // exists is ignored.
                            if (mediaFiles.isNotEmpty()) {
                                val imagePath = mediaFiles[0].filePath
                                val bitmapFile = File(imagePath)
                                if (bitmapFile.exists()) {
                                    fileUri = Uri.fromFile(bitmapFile)
                                    handleCameraPick()
                                }
                            }
                        }

                        override fun onCancel() {
                            super.onCancel()
                        }
                    })
            }
        }
    }

    /**
     * Does nothing when fileUri is null or AdjustQFileUtils cannot turn it into a File.
     */
    private fun handleCameraPick() {
        fileUri?.let {
            val activity = requireContext()
            val cameraFile = AdjustQFileUtils.uri2File(activity, it)
            cameraFile?.let {
                // Compressor.compress is a suspend function, so it runs in lifecycleScope. Work
                // still pending is cancelled when the fragment's lifecycle is destroyed.
                lifecycleScope.launch {
                    //拍照完成之后进行压缩
                    val compressedCameraFile = Compressor.compress(requireContext(), it) {
                        // quality(80) comes after default() so that its quality constraint is the
                        // one applied last.
                        default()
                        quality(80)
                    }
                    XLog.e("压缩成功 ${compressedCameraFile.absolutePath}  ${IMFileUtils.getSizeStr(compressedCameraFile.length())}")
                    messageListLayout.sendImgMessage(compressedCameraFile)
                }
            }
        }
    }

    //选择文件
    fun selectFile() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // 288 must match the file branch in onActivityResult, which reads the uris from
        // data.clipData, or a single uri from data.data.
        startActivityForResult(intent, IMConstants.REQUEST_CODE.FILE_PICKER)
    }

    //从本地选择图片
    fun selectPicFromLocal() {
        // Only the first picked image is mapped to a LocalMedia. filePath is copied into path,
        // compressPath and cutPath. handlePicSelect then reads only mimeType and path.
        GalleryPickerHelper.newInstance()
            .launchMediaPicker(requireActivity(), MediaType.IMAGE, object : MediaResultCallback {
                override fun onMediaResult(mediaFiles: List<MediaData>) {
                    if (mediaFiles.isNotEmpty()) {
                        val selectList: MutableList<LocalMedia> = ArrayList()
                        val mediaData = mediaFiles[0]
                        val media = LocalMedia().apply {
                            mimeType = mediaData.mimeType.toString()
                            path = mediaData.filePath
                            compressPath = mediaData.filePath
                            cutPath = mediaData.filePath
                            width = mediaData.width
                            height = mediaData.heigh
                            duration = mediaData.duration
                        }
                        selectList.add(media)
                        handlePicSelect(selectList)
                    }
                }

                override fun onCancel() {
                    super.onCancel()
                }
            })
    }

    //从本地选择视频
    fun selectVideoFromLocal() {
        // Mirrors selectPicFromLocal with MediaType.VIDEO. Whether the item is sent as a video is
        // decided later from mimeType in handlePicSelect.
        GalleryPickerHelper.newInstance()
            .launchMediaPicker(requireActivity(), MediaType.VIDEO, object : MediaResultCallback {
                override fun onMediaResult(mediaFiles: List<MediaData>) {
                    if (mediaFiles.isNotEmpty()) {
                        val selectList: MutableList<LocalMedia> = ArrayList()
                        val mediaData = mediaFiles[0]
                        val media = LocalMedia().apply {
                            mimeType = mediaData.mimeType.toString()
                            path = mediaData.filePath
                            compressPath = mediaData.filePath
                            cutPath = mediaData.filePath
                            width = mediaData.width
                            height = mediaData.heigh
                            duration = mediaData.duration
                        }
                        selectList.add(media)
                        handlePicSelect(selectList)
                    }
                }

                override fun onCancel() {
                    super.onCancel()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val result = PictureSelector.obtainMultipleResult(data)
                    handlePicSelect(result!!)
                }

                IMConstants.REQUEST_CODE.FILE_PICKER -> {//选择文件返回
                    // When the user picks several files they arrive in clipData. Each item with a
                    // non-null uri is handled on its own, in order.
                    val clip = data?.clipData
                    if (clip != null) {
                        for (i in 0 until clip.itemCount) {
                            clip.getItemAt(i).uri?.let { handleFileSelect(it) }
                        }
                    } else {
                        // A single pick arrives in data.data instead. A null uri is skipped.
                        val uri = data?.data
                        uri?.let { handleFileSelect(it) }
                    }
                }

                IMConstants.REQUEST_CODE.OPEN_CAMERA -> {
                    // Relies on fileUri having been set earlier, and does nothing when it is null.
                    handleCameraPick()
                }
            }
        }
    }

    /**
     * 处理选中的文件
     */
    private fun handleFileSelect(result: Uri) {
        // A uri that cannot be turned into a File is ignored without any message.
        val activity = requireContext()
        val selectedFile = AdjustQFileUtils.uri2File(activity, result)
        selectedFile?.let {
            val path = it.absolutePath;
            // The size check runs before any decoding. A true result shows the limit toast and
            // stops, so nothing is sent.
            val isLimit = IMFileUtils.limit(path, "MB", 300);
            if (isLimit) {
                ToastUtils.showShort(
                    AppHelper.instance.getString(R.string.send_file_limit)
                );
                return;
            }
            val filePath = selectedFile.absolutePath
            //只读取尺寸，判断是否为图片
            val options = BitmapFactory.Options()
            // With inJustDecodeBounds only the header is read, so no bitmap memory is allocated.
            // outWidth is the only output used.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(filePath, options)
            XLog.e("options.outWidth ${options.outWidth}")
            // For example, a JPEG reports its real width and is compressed and sent as an image. A
            // PDF decodes to no width and is sent as a plain file.
            if (options.outWidth > 0) {
                lifecycleScope.launch {
                    //进行图片压缩
                    val compressedImageFile = Compressor.compress(requireContext(), it) {
                        default()
                        quality(80)
                    }
                    messageListLayout.sendImgMessage(compressedImageFile)
                }
            } else {
                //其他类型文件发送
                messageListLayout.sendFileMessage(selectedFile)
            }
        }
    }

    /**
     * 发送图片的数据
     */
    private fun handlePicSelect(list: List<LocalMedia>) {
        // An empty list sends nothing.
        if (list.isEmpty()) {
            return
        }
        val localMedia = list[0]
        val mimeType = localMedia.mimeType
        //0：图片，2：视频
        // the gallery picker types its media "VIDEO"/"IMAGE" (MimeType names), PictureSelector "video/mp4"
        val type = if (mimeType.contains("video", ignoreCase = true)) 2 else 0
        var cropPath: String? = localMedia.path
        if (type != 0) {
            cropPath = localMedia.path
        }
        // A null path, an empty path or a file that no longer exists ends the call silently.
        if (cropPath == null) {
            return
        }
        val selectedFile = File(cropPath)
        if (TextUtils.isEmpty(cropPath) || !selectedFile.exists()) {
            return
        }
        // Uses the same size check as handleFileSelect, so oversized media shows the limit toast
        // and is not sent.
        val isLimit = IMFileUtils.limit(cropPath, "MB", 300);
        if (isLimit) {
            ToastUtils.showShort(
                AppHelper.instance.getString(R.string.send_file_limit)
            );
            return;
        }
        if (type == 0) {
            //选择图片后落屏
            messageListLayout.sendImgMessage(selectedFile)
        } else {
            //选择视频后发送
            messageListLayout.sendVideoMessage(selectedFile)
        }
    }

    /**
     * Dragging the message list needs no handling here.
     */
    override fun onViewDragging() {}

    /**
     * A tap on the list outside any message hides the keyboard and collapses the extend menu.
     */
    override fun onTouchItemOutside(v: View?) {
        //点击聊天信息后隐藏软键盘
        inputMenu.apply {
            hideSoftKeyboard()
            showExtendMenu(false)
        }
    }

    override fun setObserve() {
        // The observer is tied to the fragment's lifecycle. The String payload is not read: the
        // cached user for toId is fetched again each time.
        LiveEventBus
            .get("update_user_info", String::class.java)
            .observe(this, {
                toId?.let {
                    it.let { userId ->
                        val newUser = ThinkUserManager.getUser(userId)
                        newUser?.name?.let { name ->
                            commonTitle.setTitle(name)
                        } ?: commonTitle.setTitle(this.name)
                    }
                    // Refreshes the list after the title, so rows that show user info are redrawn
                    // too.
                    messageListLayout.notifyData()
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // ChatRowVoicePlayer is a shared instance, so it is reset here to stop playback once the
        // chat leaves the foreground.
        ChatRowVoicePlayer.getInstance(context).reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared voice player again when the view is destroyed, for cases where pausing
        // did not end playback.
        ChatRowVoicePlayer.getInstance(context).reset()
    }

    companion object {
        /**
         * The bundle should carry "conversation_id" and can carry "isNotify". Both are read in
         * initData.
         */
        fun newInstance(bundle: Bundle): ChatFragment {
            val fragment = ChatFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
