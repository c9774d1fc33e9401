/*
 * Tracks software-package downloads run by the Aria library, plus the extraction that follows each
 * one, keyed by download URL. load starts, resumes or retries a task depending on the record Aria
 * already holds for the link. The retry, restart, resume, stop, cancel and removeRecord helpers
 * look up Aria's first entity for a URL and act on it by id. The listener callbacks store per-URL
 * progress and a separate extraction state, then forward the event to every listener registered
 * for that URL through listen. This shared state lives in three maps, each guarded by its own
 * lock; registerAria and unregisterAria register and unregister this object with Aria's download
 * API.
 */
package com.evtavo.diagnosebase.utils

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.task.DownloadTask
import com.evtavo.baisc.utils.PathUtils

object DownloadSoftTaskManager : DownloadSoftTaskListener {
    //0下载 1暂停 2完成 3异常 4正在下
    const val DOWNLOADSTAT_START = 0
    const val DOWNLOADSTAT_PAUSE = 1
    const val DOWNLOADSTAT_COMPLETE = 2
    const val DOWNLOADSTAT_RETRY = 3
    const val DOWNLOADSTAT_START_DISABLE = 4

    //0未开始，1解压中，2解压成功，3解压失败，4解压队列中
    const val UNZIPSTAT_NONE = 0
    const val UNZIPSTAT_RUNNING = 1
    const val UNZIPSTAT_SUCC = 2
    const val UNZIPSTAT_FAIL = 3
    const val UNZIPSTAT_WAIT = 4
    /**
     * Listeners per URL; each list holds a given listener at most once (see listen), and lists are
     * only emptied, never removed from the map.
     */
    private var listeners = mutableMapOf<String, MutableList<DownloadSoftTaskListener>>()
    private val listenerLock = Any()
    /**
     * Extraction state per URL, using the UNZIPSTAT_ values; a missing key reads as UNZIPSTAT_NONE
     * through getUnzipStat.
     */
    private val unzipMap = mutableMapOf<String, Int>()
    private val unzipLock = Any()
    /**
     * Latest percentage per URL: the download percent at first, then extraction progress once
     * onUnZipProgress runs; it is cleared on finish, failure or removeRecord.
     */
    private val progressMap = mutableMapOf<String, Int>()
    private val progressLock = Any()
    /**
     * Does nothing while extraction is running for this link, so a repeated call during unpacking
     * cannot restart or retry the download.
     */
    fun load(link: String, softPackId: String) {
        if (isUnzipRunning(link)) {
            return
        }
        // With no Aria record, a task is created that saves to the zip path plus softPackId plus
        // ".zip"; for example, softPackId 42 gives "<zip path>42.zip", with no separator inserted.
        if (!isLoad(link)) {
            Aria.download(this)
                .load(link)
                .ignoreFilePathOccupy()
                .setFilePath(PathUtils.getDownloadZipPath() + softPackId + ".zip")
                .ignoreCheckPermissions()
                .create()
        } else {
            // With an existing record, a stopped task (raw state 2) is resumed. Any other state
            // that is neither waiting nor running, such as 0 or 1, is retried.
            if (isStop(link)) {
                resume(link)
            } else {
                if (!isWait(link) && !isRunning(link)) {
                    // 不是已经在等待和下载中的状态
                    reTry(link);
                }
            }
        }
    }

    /**
     * Drops the stored progress and marks extraction failed, but only for URLs that already have
     * an extraction entry. It then notifies that URL's listeners.
     */
    override fun onDownLoadOrInstallFail(task: DownloadTask?) {
        task?.run {
            synchronized(progressLock) {
                progressMap.remove(downloadEntity.url)
            }
            synchronized(unzipLock) {
                if (unzipMap[downloadEntity.url] != null) {
                    unzipMap[downloadEntity.url] = UNZIPSTAT_FAIL
                }
            }
            // Listeners run while listenerLock is held, so listen and unlisten on other threads
            // wait until every listener has returned.
            synchronized(listenerLock) {
                listeners[downloadEntity.url]?.run {
                    this.forEach {
                        it.onDownLoadOrInstallFail(task)
                    }
                }
            }
        }
    }

    /**
     * Stores Aria's download percent for the URL so that getProgress can report it, then forwards
     * the event to the URL's listeners.
     */
    override fun onDownLoadProgress(task: DownloadTask?) {
        task?.run {
            synchronized(progressLock) {
                progressMap[downloadEntity.url] = percent
            }

            synchronized(listenerLock) {
                listeners[downloadEntity.url]?.run {
                    this.forEach {
                        it.onDownLoadProgress(task)
                    }
                }
            }
        }
    }

    /**
     * Returns null when nothing is stored, e.g. before the first progress event or after finish,
     * failure or removeRecord.
     */
    fun getProgress(link: String): Int? {
        synchronized(progressLock) {
            return progressMap[link]
        }
    }


    /**
     * Mirrors onDownLoadOrInstallFail but marks extraction successful; a URL with no extraction
     * entry gets no state.
     */
    override fun onInstallFinish(task: DownloadTask?) {//解压完成
        task?.run {
            synchronized(progressLock) {
                progressMap.remove(downloadEntity.url)
            }
            synchronized(unzipLock) {
                if (unzipMap[downloadEntity.url] != null) {
                    unzipMap[downloadEntity.url] = UNZIPSTAT_SUCC
                }
            }
            synchronized(listenerLock) {
                listeners[downloadEntity.url]?.run {
                    this.forEach {
                        it.onInstallFinish(task)
                    }
                }
            }
        }
    }

    /**
     * This and the other pass-through overrides (onPre, onTaskCancel, onTaskFail, onTaskPre,
     * onTaskRunning, onTaskStop, onWait) only delegate to the interface's default behaviour.
     */
    override fun onNoSupportBreakPoint(task: DownloadTask?) {//不支持断点
        super.onNoSupportBreakPoint(task)
    }

    override fun onPre(task: DownloadTask?) {
        super.onPre(task)
    }

    override fun onTaskCancel(task: DownloadTask?) {//取消事件
        super.onTaskCancel(task)
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {//下载失败回调
        super.onTaskFail(task, e)
    }

    override fun onTaskPre(task: DownloadTask?) {//：进入队列时执行
        super.onTaskPre(task)
    }

    override fun onTaskRunning(task: DownloadTask?) {
        super.onTaskRunning(task)
    }

    override fun onTaskStop(task: DownloadTask?) {//停止事件
        super.onTaskStop(task)
    }

    /**
     * Extraction progress overwrites the same progressMap slot as the download percent, so
     * getProgress switches meaning once extraction begins.
     */
    override fun onUnZipProgress(task: DownloadTask?, progress: Int) {//解压进度通知
        task?.run {
            synchronized(progressLock) {
                progressMap[downloadEntity.url] = progress
            }
            synchronized(listenerLock) {
                listeners[downloadEntity.url]?.run {
                    this.forEach {
                        it.onUnZipProgress(task, progress)
                    }
                }
            }
        }
    }

    override fun onWait(task: DownloadTask?) {//等待队列
        super.onWait(task)
    }

    /**
     * Marks extraction as running before the default runs. From then on load ignores the link
     * until the finish or fail callback changes the state.
     */
    override fun onTaskComplete(task: DownloadTask?) {//下载完成
        task?.run {
            synchronized(unzipLock) {
                unzipMap[downloadEntity.url] = UNZIPSTAT_RUNNING
            }
        }
        super.onTaskComplete(task)
    }

    /**
     * Resume, and start below, set the URL to the extraction wait state. This also creates the
     * entry that the finish and fail callbacks require before they update it.
     */
    override fun onTaskResume(task: DownloadTask?) {//恢复下载
        super.onTaskResume(task)
        task?.run {
            synchronized(unzipLock) {
                unzipMap[downloadEntity.url] = UNZIPSTAT_WAIT
            }
        }
    }

    override fun onTaskStart(task: DownloadTask?) {//开始事件
        super.onTaskStart(task)
        task?.run {
            synchronized(unzipLock) {
                unzipMap[downloadEntity.url] = UNZIPSTAT_WAIT
            }
        }
    }

    fun registerAria() {
        Aria.download(this).register()
    }

    fun unregisterAria() {
        Aria.download(this).unRegister()
    }

    // Download entity state, -1 when no record exists
    fun getDownState(link: String): Int {
        getFirstDownloadEntity(link)?.run {
            return state
        }
        return -1;
    }

    fun isRunning(link: String): Boolean {
        // Compares Aria's raw entity state with fixed numbers; 4 counts as running, both here and
        // in load.
        return getDownState(link) == 4;
    }

    fun isStop(link: String): Boolean {
        return getDownState(link) == 2
    }

    fun isComplete(link: String): Boolean {
        return getDownState(link) == 1
    }

    fun isFail(link: String): Boolean {
        return getDownState(link) == 0
    }

    fun isCancel(link: String): Boolean {
        return getDownState(link) == 7
    }

    fun isWait(link: String): Boolean {
        val statInt = getDownState(link);
        // Three raw states, 3, 5 and 6, all count as waiting.
        return statInt == 3 || statInt == 5 || statInt == 6;
    }

    fun isUnzipSucc(link: String): Boolean {
        return getUnzipStat(link) == UNZIPSTAT_SUCC
    }

    fun isUnzipFail(link: String): Boolean {
        return getUnzipStat(link) == UNZIPSTAT_FAIL
    }

    fun isUnzipWait(link: String): Boolean {
        return getUnzipStat(link) == UNZIPSTAT_WAIT
    }

    fun isUnzipNone(link: String): Boolean {
        return getUnzipStat(link) == UNZIPSTAT_NONE
    }

    fun isUnzipRunning(link: String): Boolean {
        return getUnzipStat(link) == UNZIPSTAT_RUNNING
    }

    fun getUnzipStat(link: String): Int {
        synchronized(unzipLock) {
            // An unknown URL returns 0, which equals UNZIPSTAT_NONE.
            return unzipMap[link] ?: 0
        }
    }

    /**
     * True whenever Aria has any record for the link, whatever its state.
     */
    fun isLoad(link: String): Boolean {
        return getFirstDownloadEntity(link) != null
    }

    /**
     * This command and the four after it do nothing when Aria has no record for the link.
     * Otherwise they address the task by the entity's id rather than by its URL.
     */
    fun reTry(link: String) {
        getFirstDownloadEntity(link)?.run {
            Aria.download(this@DownloadSoftTaskManager)
                .load(this.id)
                .ignoreCheckPermissions()
                .reTry()
        }
    }

    fun reStart(link: String) {
        getFirstDownloadEntity(link)?.run {
            Aria.download(this@DownloadSoftTaskManager)
                .load(this.id)
                .ignoreCheckPermissions()
                .reStart()
        }
    }

    fun resume(link: String) {
        getFirstDownloadEntity(link)?.run {
            Aria.download(this@DownloadSoftTaskManager)
                .load(this.id)
                .ignoreCheckPermissions()
                .resume()
        }
    }

    fun stop(link: String) {
        getFirstDownloadEntity(link)?.run {
            Aria.download(this@DownloadSoftTaskManager)
                .load(this.id)
                .ignoreCheckPermissions()
                .stop()
        }
    }

    fun cancel(link: String) {
        getFirstDownloadEntity(link)?.run {
            Aria.download(this@DownloadSoftTaskManager)
                .load(this.id)
                .ignoreCheckPermissions()
                .cancel(true)
        }
    }

    /**
     * Clears local extraction and progress state under the entity's url before deleting Aria's
     * record; listeners registered for the link are kept.
     */
    fun removeRecord(link: String) {
        getFirstDownloadEntity(link)?.run {
            synchronized(unzipLock) {
                unzipMap.remove(this.url)
            }
            synchronized(progressLock) {
                progressMap.remove(this.url)
            }
            Aria.download(this@DownloadSoftTaskManager)
                .load(this.id)
                .ignoreCheckPermissions()
                .removeRecord()
        }
    }

    private fun getFirstDownloadEntity(link: String): DownloadEntity? {
        return Aria.download(this).getFirstDownloadEntity(link)
    }

    /**
     * Creates the list on first use and skips a listener already registered for the link, so it is
     * called once per event.
     */
    fun listen(link: String, listener: DownloadSoftTaskListener) {
        synchronized(listenerLock) {
            var list = listeners[link]
            if (list == null) {
                list = mutableListOf()
                listeners[link] = list
            }
            if (!list.contains(listener)) {
                list.add(listener)
            }
        }
    }

    /**
     * Unknown links or listeners are ignored, and removing the last listener leaves an empty list
     * in the map.
     */
    fun unlisten(link: String, listener: DownloadSoftTaskListener) {
        synchronized(listenerLock) {
            val list = listeners[link]
            if (list != null) {
                if (list.contains(listener)) {
                    list.remove(listener)
                }
            }
        }
    }
}
