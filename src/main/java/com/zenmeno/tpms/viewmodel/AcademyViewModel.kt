/*
 * Fetches document lists from HttpService, downloads single documents into a repair or operation
 * folder under the external app data path, filters lists by keyword and lists the files already
 * stored in those two folders. Results reach observers only through the LiveData fields, always by
 * postValue, so callbacks off the main thread can publish. Loaded beans are changed in place: each
 * gets a local path, a type and an isDownloaded flag, and single-letter header beans of type 0 are
 * mixed in before sorting. A download later writes progress and path into the same bean, and
 * downloadProgress tells observers which position to redraw.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.github.promeg.pinyinhelper.Pinyin
import com.zenmeno.tpms.entity.AcademyData
import com.zenmeno.tpms.entity.AcademyDataBean
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.net.FileDownLoadObserver
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.ToastUtil
import java.io.File

/**
 *Description：Loads, filters and downloads the repair and operation documents
 */
class AcademyViewModel : BaseViewModel() {

    /**
     * Used to store the data obtained from the online loading of repair documents(1/2)
     */
    val dataList: MutableLiveData<List<AcademyDataBean>> = MutableLiveData()
    /**
     * Filled only by loadData2 as (total, current page, list); an error or a missing list posts
     * (0, 0, empty).
     */
    val dataList2: MutableLiveData<Triple<Int,Int,List<AcademyDataBean>>> = MutableLiveData()

    /**
     * Used to store the position of the item whose download progress changed
     */
    val downloadProgress: MutableLiveData<Int> = MutableLiveData()

    /**
     * Search Results Used to Store Good Keyword Search Results in Repair Documents (1/2)
     */
    val searchResult: MutableLiveData<List<AcademyDataBean>> = MutableLiveData()
    /**
     * Receives filterData results whenever its position argument is not 0.
     */
    val searchResult2: MutableLiveData<List<AcademyDataBean>> = MutableLiveData()

    /**
     * Used to store data on the status of offline downloads for repair documents
     */
    val fileNames: MutableLiveData<Pair<List<AcademyDataBean>, List<AcademyDataBean>>> = MutableLiveData()
    /**
     * Shared by every download, so a value says whether the latest finished download succeeded but
     * not which item it was.
     */
    val result: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Download repair document (or download repair and maintenance document)
     */
    fun download(bean: AcademyDataBean, position: Int = 0) {
        // Takes the text after the last "/", so "a/b/c.pdf" gives "c.pdf"; a URL without "/" gives
        // lastIndexOf -1, index 0 and the whole URL.
        val fileName = bean.url.substring(bean.url.lastIndexOf("/") + 1)

        // Type 2 goes to the operation folder and any other type to the repair folder, the same
        // split loadFile uses to rebuild paths.
        HttpService.getInstance()
            .downLoad(
                bean.url,
                if (bean.type == 2) "${PathUtils.getExternalAppDataPath()}/document/operation" else "${PathUtils.getExternalAppDataPath()}/document/repair",
                fileName,
                object : FileDownLoadObserver<File>() {
                    override fun onDownLoadStart() {

                    }

                    override fun onDownLoadProgress(readLength: Long, countLength: Long) {
                        // Gives a percentage from 0 to 100. For example, 512 of 2048 bytes gives
                        // 25. Without a length there is no percent.
                        if (countLength <= 0) return
                        bean.progress = readLength.toFloat() / countLength * 100
                        // The position is the caller's index, so the observer can refresh just
                        // that row after the bean's progress has changed.
                        downloadProgress.postValue(position)
                    }

                    override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                        // An error resets the bar to 0 and redraws the row before reporting false.
                        bean.progress = 0f
                        downloadProgress.postValue(position)
                        result.postValue(false)
                    }

                    override fun onDownLoadSuccess(t: File?) {
                        // Success posts no position, so the row keeps the last progress it was
                        // given.
                        bean.path = t?.path.toString()
                        // A successful download posts true; failures and errors post false.
                        result.postValue(true)
                    }

                    override fun onDownLoadFail(throwable: Throwable?) {
                        // Failure follows the same steps as onError2, so both end in the same
                        // visible state.
                        bean.progress = 0f
                        downloadProgress.postValue(position)
                        result.postValue(false)
                    }
                })
    }

    /**
     * Filtering data
     * @param searchWord Keyword
     * @param position 0 posts to the first search result, otherwise to the second
     */
    fun filterData(searchWord: String, position: Int, data: List<AcademyDataBean>, isDocument : Boolean = false) {
        // This local list shadows the result LiveData field inside this method.
        val result = mutableListOf<AcademyDataBean>()
        val lowercaseSearchWord = searchWord.lowercase()
        // A keyword with Chinese characters is matched as a case-sensitive substring of the name,
        // or of fileName when isDocument is true; any other keyword is matched against the pinyin
        // of that text.
        if (CommonUtils.containsChinese(searchWord)) {
            // Search in Chinese
            val matches =
                data.filter { (if(isDocument) it.fileName else it.name)?.contains(searchWord) == true }
            result.addAll(matches)
        } else {
            // Search in Pinyin
            val matches = data.filter {
                // The pinyin is joined with no separator and both sides are lowercased, so "wx"
                // and "WX" find the same items; a null pinyin becomes an empty string and only an
                // empty keyword matches it.
                if (isDocument) (Pinyin.toPinyin(it.fileName, "") ?: "").lowercase().contains(lowercaseSearchWord) else (Pinyin.toPinyin(it.name, "") ?: "").lowercase().contains(lowercaseSearchWord)
            }
            result.addAll(matches)
        }

        // Each list screen passes its own position so that two searches do not overwrite each
        // other's results.
        if (position == 0) {
            searchResult.postValue(result)
        }else{
            searchResult2.postValue(result)
        }
    }

    /**
     *Description:Get online repair documents
     *@param type document type stored on each loaded item
     */
    fun loadData(type: Int) {
        // Asks for page 1 with 10000 rows, which is meant to fetch the whole list at once; the
        // last argument is 1 for a Chinese locale and 2 otherwise.
        HttpService.getInstance().getPdf(
            type,
            1,
            10000,
            if (CommonUtils.isCN()) 1 else 2,
            object : BaseObserver<AcademyData>() {
                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    // Observers get an empty list on error, so a loading state always ends.
                    dataList.postValue(ArrayList())
                    ToastUtil.show(e?.message)
                }

                override fun onNext(t: AcademyData) {

                    // The cast lets header beans be appended to the received list itself.
                    val list: MutableList<AcademyDataBean>? = t.data as MutableList<AcademyDataBean>?
                    if (list != null) {
                        // Used only for its side effects: it sets path, type and a file-name
                        // fallback for a blank name, and its mapped result is discarded.
                        list.map {
                            val fileName = it.url.substring(it.url.lastIndexOf("/") + 1)
                            it.path =
                                "${PathUtils.getExternalAppDataPath()}/document/repair/${fileName}"
                            it.type = type
                            if (it.name.isEmpty()) {
                                it.name = fileName
                            }
                            it.name
                        }
                        // Every name must be non-empty here, because subSequence(0, 1) on an empty
                        // pinyin throws. Each distinct first pinyin letter becomes a header bean
                        // of type 0 named by that letter.
                        list.map {
                            Pinyin.toPinyin(it.name, "").subSequence(0, 1).toString()
                        }.distinct().map {
                            AcademyDataBean(name = it, type = 0)
                        }.apply {
                            list.addAll(this)
                        }
                        list.apply {
                            if (size > 1) {
                                // A header such as "W" sorts before every item whose pinyin starts
                                // with "W", because a prefix compares smaller, so each header
                                // lands in front of its group.
                                sortBy {
                                    Pinyin.toPinyin(it.name, "")
                                }
                            }
                        }.map {
                            // Headers pass through this check as well; items are marked downloaded
                            // only when a regular file exists at the computed path.
                            File(it.path).let { file ->
                                it.isDownloaded = file.exists() && file.isFile
                            }
                        }
                        // The posted list mixes items and type-0 headers, in pinyin order.
                        dataList.postValue(list)
                    } else {
                        dataList.postValue(ArrayList())
                    }
                }
            })
    }

    /**
     * Same as loadData, but it uses the operation folder, takes paging arguments and posts paging
     * data.
     */
    fun loadData2(type: Int,page:Int = 1,pageSize : Int = 1000) {
        // Each page gets its own headers, so a letter can appear again at the start of a later
        // page.
        HttpService.getInstance().getPdf(
            type,
            page,
            pageSize,
            if (CommonUtils.isCN()) 1 else 2,
            object : BaseObserver<AcademyData>() {
                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    dataList2.postValue(Triple(0,0, ArrayList()))
                    ToastUtil.show(e?.message)
                }

                override fun onNext(t: AcademyData) {

                    val list: MutableList<AcademyDataBean>? = t.data as MutableList<AcademyDataBean>?
                    if (list != null) {
                        list.map {
                            val fileName = it.url.substring(it.url.lastIndexOf("/") + 1)
                            // Items from this method always point to the operation folder,
                            // whatever type is passed.
                            it.path =
                                "${PathUtils.getExternalAppDataPath()}/document/operation/${fileName}"
                            it.type = type
                            if (it.name.isEmpty()) {
                                it.name = fileName
                            }
                            it.name
                        }
                        list.map {
                            Pinyin.toPinyin(it.name, "").subSequence(0, 1).toString()
                        }.distinct().map {
                            AcademyDataBean(name = it, type = 0)
                        }.apply {
                            list.addAll(this)
                        }
                        list.apply {
                            if (size > 1) {
                                sortBy {
                                    Pinyin.toPinyin(it.name, "")
                                }
                            }
                        }.map {
                            File(it.path).let { file ->
                                it.isDownloaded = file.exists() && file.isFile
                            }
                        }
                        // Total and current page come from the response, so observers can decide
                        // whether to ask for another page.
                        dataList2.postValue(Triple(t.total,t.currentPage,list))
                    } else {
                        dataList2.postValue(Triple(0,0, ArrayList()))
                    }
                }
            })
    }

    fun loadFile(list: List<AcademyDataBean>) {
        list.forEach {
            // Rebuilds each path from the URL and type without a network call, for example after
            // files have been downloaded or deleted.
            val fileName = it.url.substring(it.url.lastIndexOf("/") + 1)
            it.path =
                if (it.type == 2) "${PathUtils.getExternalAppDataPath()}/document/operation/${fileName}" else "${PathUtils.getExternalAppDataPath()}/document/repair/${fileName}"
            val file = File(it.path)
            it.isDownloaded = file.exists() && file.isFile
        }
        // Posts -1, which is not an item position, after every item has been updated.
        downloadProgress.postValue(-1)
    }

    /**
     * Lists the documents already stored in the program's storage path
     */
    fun loadOfflineData() {
        // The first list of the posted pair is the repair folder and the second is the operation
        // folder.
        val repair = FileUtils.listFilesInDir("${PathUtils.getExternalAppDataPath()}/document/repair/");
        val operation = FileUtils.listFilesInDir("${PathUtils.getExternalAppDataPath()}/document/operation/");
        fileNames.postValue(Pair(repair.map {
            // A stored file becomes a bean whose name and fileName are both the file name, marked
            // as downloaded with its absolute path.
            AcademyDataBean(
                name = it.name,
                isDownloaded = true,
                type = 2,
                fileName = it.name,
                path = it.absolutePath
            )
        }.toList(), operation.map {
            AcademyDataBean(
                name = it.name,
                isDownloaded = true,
                type = 2,
                fileName = it.name,
                path = it.absolutePath
            )
        }
            .toList()))
    }
}
