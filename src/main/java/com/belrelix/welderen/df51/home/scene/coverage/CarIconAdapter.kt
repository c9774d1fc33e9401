/*
 * Binds each SoftPackageEntity into an item_sel_reset row: the package name, an icon drawable
 * found by the lowercased softPackId in the app's own package, and the version joined with a
 * readable file size.
 */
package com.belrelix.welderen.df51.home.scene.coverage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.home.R
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.db.entity.SoftPackageEntity

import java.math.BigDecimal
import java.util.Locale

class CarIconAdapter: BaseQuickAdapter<SoftPackageEntity, BaseViewHolder>(R.layout.item_sel_reset) {

    /**
     * Rounds up to one decimal and reports MB only above 1 MB, e.g. 1,048,577 bytes gives "1.1
     * MB", exactly 1,048,576 gives "1024.0 KB", 500 gives "0.5 KB".
     */
    fun bytes2kb(bytes: Long): String {
        val filesize = BigDecimal(bytes)
        val megabyte = BigDecimal(1024 * 1024)
        val sizeInMb = filesize.divide(megabyte, 1, BigDecimal.ROUND_UP)
        if (sizeInMb.toFloat() > 1) return sizeInMb.toFloat().toString() + " MB"
        val kilobyte = BigDecimal(1024)
        val sizeInKb = filesize.divide(kilobyte, 1, BigDecimal.ROUND_UP)
        return sizeInKb.toFloat().toString() + " KB"
    }


    override fun convert(viewHolder: BaseViewHolder, bean: SoftPackageEntity) {
        // The `!!` throws if the application context reports no package name.
        val packageName:String = BaseApplication.mContext.packageName?.lowercase(Locale.ROOT)!!

        val imageId: Int = context.getResources().getIdentifier(
            bean.softPackId
                .lowercase(Locale.ROOT)
            , "drawable"
            , packageName
        ) + 1


        viewHolder.setText(R.id.name,bean.packageSoftName)
        viewHolder.setImageResource(R.id.icon_bg,imageId)
        viewHolder.setText(R.id.version_code,bean.versionNo+" | "+ bytes2kb(bean.size.toLong()))
    }

}
