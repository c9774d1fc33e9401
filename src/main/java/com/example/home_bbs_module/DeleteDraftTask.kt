package com.example.home_bbs_module

import com.drake.net.utils.withIO
import com.example.home_bbs_module.bean.DynamicListBean
import com.evtavo.baisc.utils.FileUtils

suspend fun deleteDraftTask(draft: Any) {
    // draft must be a DynamicListBean.Record or the cast throws; deletion runs on IO.
    withIO { FileUtils.deleteFile((draft as DynamicListBean.Record).draftFilePath) }
}
