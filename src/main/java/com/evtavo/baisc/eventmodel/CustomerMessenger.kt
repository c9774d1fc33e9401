/*
 * Handles customer-record requests that arrive as CustomerMessage objects. onHandle routes each
 * message by its requestType to one private handler. Each handler runs in a lifecycle-bound
 * coroutine, sends one HTTP request, writes isSuccess (plus logoId or customerManagerList where
 * relevant) onto the same message, and hands that message back through sendResult. Add and modify
 * first look up the vehicle's stored ThinkFile by VIN to fill car fields, while the avatar upload
 * derives a hash and MIME type with the private helpers below. When offline, each handler shows a
 * toast and returns without calling sendResult, so the caller gets no reply in that case.
 */
package com.evtavo.baisc.eventmodel

import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.lifecycle.scopeLife
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.api.mine.bean.CustomerInfoBean
import com.evtavo.baisc.api.thinkfile.enums.ThinkFileKey
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.ThinkFile
import com.evtavo.baisc.extensions.getData
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import com.evtavo.baseres.R
import java.io.File
import java.io.IOException
import java.net.URLConnection
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class CustomerMessenger : MviDispatcher<CustomerMessage>() {
    /**
     * The base handler runs before routing. A null requestType falls into the empty branch, so
     * nothing is sent back for it.
     */
    override fun onHandle(customerMessage: CustomerMessage) {
        super.onHandle(customerMessage)
        when (customerMessage.requestType) {
            CustomerMessage.CustomerType.ADD_CUSTOMER_INFO -> {
                addCustomerInfo(customerMessage)
            }
            CustomerMessage.CustomerType.MODIFY_CUSTOMER_INFO -> {
                modifyCustomerInfo(customerMessage)
            }
            CustomerMessage.CustomerType.UPLOAD_HEAD_PORTRAIT -> {
                uploadCustomerHeadPortrait(customerMessage)
            }
            CustomerMessage.CustomerType.DELETE_CUSTOMER_MANAGER -> {
                deleteCustomerManager(customerMessage)
            }
            CustomerMessage.CustomerType.GET_CUSTOMER_MANAGER_LIST -> {
                getCustomerManagerList(customerMessage)
            }
            null -> {}
        }
    }

    /**
     * 添加客户资料
     */
    private fun addCustomerInfo(customerMessage: CustomerMessage) {
        // The VIN lookup runs before the network check. Ref.ObjectRef is a mutable box that the
        // request-builder lambda reads. A null vinCode leaves element null, which drops the three
        // car fields from the body.
        scopeLife {
            val thinkFile = Ref.ObjectRef<ThinkFile?>()
            customerMessage.vinCode?.let {
                thinkFile.element = EvtaVoDBManager.db.thinkFileDao.selectOneByVin(it)
            }
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(BaseApplication.mContext.getString(R.string.baisc_network))
                return@scopeLife
            }
            val response = Post<String>("https://api.service.example/v2/user/customAdd") {
                val bodyRequest = this as BodyRequest
                // Each getData value is cast to String?, so a stored non-string value throws
                // ClassCastException, which the catch below turns into a failed result.
                if (thinkFile.element != null) {
                    bodyRequest.param(
                        "car_make",
                        thinkFile.element!!.getData(ThinkFileKey.BRAND) as String?
                    )
                    bodyRequest.param(
                        "car_model",
                        thinkFile.element!!.getData(ThinkFileKey.MODEL) as String?
                    )
                    bodyRequest.param(
                        "car_year",
                        thinkFile.element!!.getData(ThinkFileKey.YEAR) as String?
                    )
                }
                // logo_id is sent only when non-empty, for example the id that
                // uploadCustomerHeadPortrait stores into logoId.
                if (!TextUtils.isEmpty(customerMessage.logoId)) {
                    bodyRequest.param("logo_id", customerMessage.logoId)
                }
                // Name, email and phone are passed without an emptiness check, unlike logo_id and
                // vin.
                bodyRequest.param("custom_name", customerMessage.customerName)
                bodyRequest.param("email", customerMessage.customerEmail)
                bodyRequest.param("phone_number", customerMessage.customerPhone)
                if (!TextUtils.isEmpty(customerMessage.vinCode)) {
                    bodyRequest.param("vin", customerMessage.vinCode)
                }
                bodyRequest.setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))
            }.await()
            LogUtils.e(TAG, "addCustomerInfo response: ${response}")
            // Success means the JSON code field equals the string "0". A missing code gives ""
            // from optString and counts as failure, while a body that is not JSON throws and ends
            // in the catch.
            val code = JSONObject(response).optString("code")
            customerMessage.isSuccess = code == "0"
            sendResult(customerMessage)
        }.catch {
            customerMessage.isSuccess = false
            sendResult(customerMessage)
        }
    }

    /**
     * 修改客户资料
     */
    private fun modifyCustomerInfo(customerMessage: CustomerMessage) {
        // Same flow as addCustomerInfo, but it posts to the update endpoint and also sends the
        // record id.
        scopeLife {
            val thinkFile = Ref.ObjectRef<ThinkFile?>()
            customerMessage.vinCode?.let {
                thinkFile.element = EvtaVoDBManager.db.thinkFileDao.selectOneByVin(it)
            }
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(BaseApplication.mContext.getString(R.string.baisc_network))
                return@scopeLife
            }
            val response = Post<String>("https://api.service.example/v2/user/customUpdate") {
                val bodyRequest = this as BodyRequest
                if (thinkFile.element != null) {
                    bodyRequest.param(
                        "car_make",
                        thinkFile.element!!.getData(ThinkFileKey.BRAND) as String?
                    )
                    bodyRequest.param(
                        "car_model",
                        thinkFile.element!!.getData(ThinkFileKey.MODEL) as String?
                    )
                    bodyRequest.param(
                        "car_year",
                        thinkFile.element!!.getData(ThinkFileKey.YEAR) as String?
                    )
                }
                if (!TextUtils.isEmpty(customerMessage.logoId)) {
                    bodyRequest.param("logo_id", customerMessage.logoId)
                }
                bodyRequest.param("custom_name", customerMessage.customerName)
                bodyRequest.param("email", customerMessage.customerEmail)
                bodyRequest.param("phone_number", customerMessage.customerPhone)
                // The id field is the only one that separates this body from the add request.
                bodyRequest.param("id", customerMessage.id)
                if (!TextUtils.isEmpty(customerMessage.vinCode)) {
                    bodyRequest.param("vin", customerMessage.vinCode)
                }
                bodyRequest.setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))
            }.await()
            LogUtils.e(TAG, "modifyCustomerInfo response:$response")

            val code = JSONObject(response).optString("code")
            customerMessage.isSuccess = code == "0"
            sendResult(customerMessage)
        }.catch {
            customerMessage.isSuccess = false
            sendResult(customerMessage)
        }
    }

    /**
     * 上传客户头像
     */
    private fun uploadCustomerHeadPortrait(customerMessage: CustomerMessage) {
        scopeLife {
            val param = HashMap<String, String>()
            val file = File(customerMessage.headPortraitPath)
            // A missing file returns without sendResult, so the caller gets no reply, as in the
            // offline case.
            if (!file.exists()) return@scopeLife
            // getFileMD5 yields the raw 16-byte digest, and bytes2HexString turns it into a
            // 32-character hex string.
            val hash = ConvertUtils.bytes2HexString(FileUtils.getFileMD5(file))
            param["hash"] = hash
            param["origin_filename"] = file.name
            param["mime_type"] = ""
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(BaseApplication.mContext.getString(R.string.baisc_network))
                return@scopeLife
            }
            val response = Post<String>("https://api.service.example/v2/files") {
                val bodyRequest = this as BodyRequest
                bodyRequest.setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))
                bodyRequest.param("hash", ConvertUtils.bytes2HexString(FileUtils.getFileMD5(file)))
                bodyRequest.param("origin_filename", file.name)
                // Width and height are fixed at "200" rather than read from the image.
                bodyRequest.param("width", "200")
                bodyRequest.param("height", "200")
                // The type comes from the getMimeTypeByFile fallback chain, and a null result is
                // sent as an empty string.
                val fileMineType = getMimeTypeByFile(file)
                bodyRequest.param("mime_type", fileMineType ?: "")
                bodyRequest.param("file", file)
            }.await()
            LogUtils.e(TAG, "uploadCustomerHeadPortrait: ${response}")
            // Success is decided by the message text containing "Upload success", not by a code
            // field. On success the returned id becomes logoId, so a later add or modify can send
            // it as logo_id.
            val message = JSONObject(response).optString("message")
            val id = JSONObject(response).optString("id")
            if (message.contains("Upload success")) {
                customerMessage.isSuccess = true
                customerMessage.logoId = id
                sendResult(customerMessage)
            } else {
                customerMessage.isSuccess = false
                sendResult(customerMessage)
            }
        }.catch {
            customerMessage.isSuccess = false
            sendResult(customerMessage)
        }
    }

    /**
     * 删除客户管理记录
     */
    private fun deleteCustomerManager(customerMessage: CustomerMessage) {
        // Only the record id is sent, and success is again code == "0".
        scopeLife {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(BaseApplication.mContext.getString(R.string.baisc_network))
                return@scopeLife
            }
            val response = Post<String>("https://api.service.example/v2/user/customDel") {
                val bodyRequest = this as BodyRequest
                bodyRequest.setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))
                bodyRequest.param("id", customerMessage.id)
            }.await()
            LogUtils.e(TAG, "deleteCustomerManager response: ${response}")
            val code = JSONObject(response).optString("code")
            customerMessage.isSuccess = code == "0"
            sendResult(customerMessage)
        }.catch {
            customerMessage.isSuccess = false
            sendResult(customerMessage)
        }
    }

    /**
     * 获取客户管理列表
     */
    private fun getCustomerManagerList(customerMessage: CustomerMessage) {
        scopeLife {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(BaseApplication.mContext.getString(R.string.baisc_network))
                return@scopeLife
            }
            // A GET with no query parameters, where only the converter is set. The builder
            // receiver is cast to UrlRequest here rather than BodyRequest.
            val response = Get<String>("https://api.service.example/v2/user/customList") {
                val bodyRequest = this as UrlRequest
                bodyRequest.setConverter(SerializationConverter(ConverterEnum.THINK_DEVICE))
            }.await()
            LogUtils.e(TAG, "getCustomerManagerList: ${response}")
            val code = JSONObject(response).optString("code")
            if (code == "0") {
                // getJSONArray throws JSONException when data is absent or not an array, so that
                // case reports failure through the catch.
                val dataArray = JSONObject(response).getJSONArray("data")
                dataArray?.let {
                    // The TypeToken keeps the generic List<CustomerInfoBean> type for Gson, which
                    // parses the array's JSON text. For example, an empty array [] gives an empty
                    // list and still counts as success.
                    val gson = Gson()
                    val type = object : TypeToken<List<CustomerInfoBean>>() {}.type
                    val list: MutableList<CustomerInfoBean> = gson.fromJson(it.toString(), type)
                    customerMessage.customerManagerList = list
                }
                customerMessage.isSuccess = true
                sendResult(customerMessage)
            } else {
                customerMessage.isSuccess = false
                sendResult(customerMessage)
            }
        }.catch {
            customerMessage.isSuccess = false
            sendResult(customerMessage)
        }
    }

    private fun getMimeTypeByFile(file: File): String? {
        val fileNameMimeType = getMimeTypeByUrl(file.absolutePath)
        if (fileNameMimeType != null) {
            return fileNameMimeType
        }
        // With inJustDecodeBounds set, BitmapFactory reads only the header. outMimeType is
        // therefore filled for decodable images and null otherwise, with no pixel memory
        // allocated.
        val options = getPicsWHByFile(file.path)
        var mimeType = options?.outMimeType
        if (mimeType != null) {
            return mimeType
        }
        mimeType = getMimeType(file.path)
        return if (TextUtils.isEmpty(mimeType)) {
            val nameMimeType = getMimeTypeByFileName(file.name)
            nameMimeType ?: ""
        } else {
            mimeType
        }
    }

    private fun getSuffix(file: File?): String? {
        if (null == file) {
            return null
        }
        if (!file.exists()) {
            return null
        }
        if (file.isDirectory) {
            return null
        }
        val fileName = file.name
        if (fileName == "") {
            return null
        }
        var suffix: String? = null
        // The suffix is everything after the last dot, in lower case. For example, "Photo.JPG"
        // gives "jpg", "a.tar.gz" gives "gz", and "name." or "name" give null.
        if (!fileName.endsWith(".")) {
            val index = fileName.lastIndexOf(".")
            if (index != -1) {
                suffix = fileName.substring(index + 1).lowercase()
            }
        }
        return suffix
    }

    private fun getMimeType(filePath: String?): String {
        val file = File(filePath)
        val suffix = getSuffix(file)?:return "file/*"
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val type = mimeTypeMap.getMimeTypeFromExtension(suffix)
        return if (null == type && TextUtils.isEmpty(type)) {
            "file/*"
        } else {
            type!!
        }
    }

    /**
     * Decodes only the bounds, then swaps width and height when EXIF reports a 90 or 270 degree
     * rotation. For example, a stored 4000x3000 frame is reported as 3000x4000. An undecodable
     * file leaves outWidth and outHeight at -1 and outMimeType null. An IOException while reading
     * EXIF is printed, and the unrotated options are still returned.
     */
    private fun getPicsWHByFile(filePath: String?): BitmapFactory.Options? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        try {
            // A missing tag yields the default 0, which, like the mirrored orientations, matches
            // no branch and leaves the decoded sizes as they are.
            when (ExifInterface(filePath!!).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                ExifInterface.ORIENTATION_NORMAL, ExifInterface.ORIENTATION_ROTATE_180 -> {
                }
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270 -> {
                    val outWidth = options.outWidth
                    options.outWidth = options.outHeight
                    options.outHeight = outWidth
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return options
    }

    private fun getMimeTypeByFileName(fileName: String): String? {
        // Guesses from the file name alone using the JDK's built-in extension table, and returns
        // null for an unknown extension.
        return URLConnection.guessContentTypeFromName(fileName)
    }

    private fun getMimeTypeByUrl(url: String): String? {
        // getFileExtensionFromUrl returns an empty string when it finds no extension. The lookup
        // then yields null, and getMimeTypeByFile moves on to its next source.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return if (extension != null) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } else null
    }

    companion object {
        private const val TAG = "CustomerMessenger"
    }
}
