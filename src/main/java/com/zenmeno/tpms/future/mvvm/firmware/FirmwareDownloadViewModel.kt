/*
 * Fetches firmware lists from a remote service, downloads chosen archives into the app's external
 * data directory, unzips them there, and reports status through LiveData fields. login and
 * getAllDownload both publish into mutableLiveData, while getSoft maps SoftBean items to
 * ConvertSoftBean and publishes softList. During a download, process carries the row position
 * whose percent changed, and downloadResult carries the position of a failure. result is posted
 * true only when HttpService's observer map is empty, so several concurrent downloads end in a
 * single true.
 */
package com.zenmeno.tpms.future.mvvm.firmware

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.zenmeno.tpms.entity.ConvertSoftBean
import com.zenmeno.tpms.entity.SoftBean
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.net.FileDownLoadObserver
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.UnZipListener
import java.io.File

class FirmwareDownloadViewModel: BaseViewModel() {

    /**
     * Filled by both login and getAllDownload, so an observer cannot tell which call produced a
     * given list.
     */
    val mutableLiveData = MutableLiveData<List<ConvertSoftBean>>()

    /**
     * Carries the list position, not the percent; the percent is read from that bean's progress
     * field or from progress.
     */
    val process =  MutableLiveData<Int>()

    /**
     * False on login or getAllDownload errors and whenever a download starts; true once the last
     * tracked download ends by success, failure or unzip error.
     */
    val result = MutableLiveData<Boolean>()

    val softList = MutableLiveData<List<ConvertSoftBean>>()

    /**
     * Latest percent of whichever download reported most recently, shared across all concurrent
     * downloads.
     */
    var progress:Int = 0

    /**
     * Position of a download that failed in transfer, with an HTTP error, or while unzipping.
     */
    val downloadResult = MutableLiveData<Int>()

    /**
     * On success, key and password are stored through MmkvUtils before the list is posted; on
     * error nothing is stored and result gets false.
     */
    fun login(key:String,password:String) {
        HttpService.getInstance().getSoftList(key,password,object : BaseObserver<List<ConvertSoftBean>>(){
            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                LogUtils.e("agnb",e?.message)

                result.postValue(false)
            }

            override fun onNext(t: List<ConvertSoftBean>) {
                MmkvUtils.getInstance().loginKey = key
                MmkvUtils.getInstance().password = password
                mutableLiveData.postValue(t)
                t.forEach {
                    LogUtils.e("agnb",it.softName + " " + it.versionNo)
                }
            }

        })
    }

    fun getSoft() {
        // Errors are only logged, leaving softList and result unchanged.
        HttpService.getInstance().getSoft("9TMV12000001",object :BaseObserver<List<SoftBean>>(){
            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                LogUtils.e("agnb",e?.message)
            }

            override fun onNext(t: List<SoftBean>) {
                t.forEach {
                    LogUtils.e("agnb",it.toString())
                }
                // Each SoftBean goes through a fresh ConvertSoftBean's convert.
                softList.postValue(t.map { ConvertSoftBean().convert(it) })

            }

        })
    }

    fun download(convertSoftBean: ConvertSoftBean,position: Int) {
        // The file name is the link's tail from the last '/' on, slash included, e.g. "a/b/fw.zip"
        // gives "/fw.zip".
        HttpService.getInstance().downLoad(convertSoftBean.downloadLink,PathUtils.getExternalAppDataPath(),
            convertSoftBean.downloadLink.substring(convertSoftBean.downloadLink.lastIndexOf('/')),
            object : FileDownLoadObserver<File>(){
                override fun onDownLoadFail(throwable: Throwable?) {
                    LogUtils.e("agnb",throwable?.message)
                    downloadResult.postValue(position)

                    // As in the unzip callbacks, an empty observer map in HttpService is what
                    // allows result to become true.
                    if (HttpService.getInstance().fileDownLoadObserverMapSize == 0) {
                        result.postValue(true)
                    }
                }

                override fun onDownLoadProgress(current: Long, total: Long) {
                    // Percent of bytes received, e.g. 512 of 2048 gives 25. No percent without a length.
                    if (total <= 0) return
                    val percent  = (current.toFloat()/total * 100).toInt()
                    // Each bean keeps its own percent, so a post happens only when this
                    // download's percent changes.
                    if (convertSoftBean.progress != percent) {
                        convertSoftBean.progress = percent
                        progress = percent
                        process.postValue(position)
                    }
                }

                // Resets result so a true left by an earlier batch does not seem to cover this
                // download.
                override fun onDownLoadStart() {
                    result.postValue(false)
                }

                // Unlike onDownLoadFail, this posts only the position and never sets result true.
                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    downloadResult.postValue(position)
                }

                override fun onDownLoadSuccess(t: File?) {
                   // A null file skips unzipping, so neither downloadResult nor result is posted
                   // for it.
                   t?.absolutePath?.let { zipPath ->
                       FileUtil.unZipEx(
                           zipPath,PathUtils.getExternalAppDataPath() + "/",false,object :
                               UnZipListener{
                               override fun finished() {
                                   LogUtils.e("agnb",HttpService.getInstance().fileDownLoadObserverMapSize)
                                   // true is posted only once no other download remains.
                                   if (HttpService.getInstance().fileDownLoadObserverMapSize == 0) {
                                       result.postValue(true)
                                   }

                               }

                               // Unzip start and step progress are ignored; only finished and
                               // error report anything.
                               override fun start() {
                               }

                               override fun progress(step: Int, total: Int) {
                               }

                               // An unzip error is reported the same way as a failed download.
                               override fun error(code: Int, error: Throwable?) {
                                   LogUtils.e("agnb",error?.message)
                                   downloadResult.postValue(position)
                                   if (HttpService.getInstance().fileDownLoadObserverMapSize == 0) {
                                       result.postValue(true)
                                   }
                               }

                           })
                   }
                }

            })
    }

    fun deleteFile() {
        // Removes only the CR_VII folder under the external app data path.
        FileUtils.delete(PathUtils.getExternalAppDataPath() + "/CR_VII/")
    }

    /**
     * Uses the stored loginBean rather than a key and password; unlike login, nothing is persisted
     * on success.
     */
    fun getAllDownload(key:String) {
        val login = MmkvUtils.getInstance().loginBean

        HttpService.getInstance().getAllDownload(login, key,object : BaseObserver<List<ConvertSoftBean>>() {
            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                result.postValue(false)
                LogUtils.e("agnb",e?.message)
            }

            override fun onNext(t: List<ConvertSoftBean>) {
                mutableLiveData.postValue(t)
                t.forEach {
                    LogUtils.e("agnb",it.softName + " " + it.versionNo)
                }
            }

        })
    }

}
