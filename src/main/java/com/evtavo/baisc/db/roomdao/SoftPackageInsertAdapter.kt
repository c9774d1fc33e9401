/*
 * Gives Room the SQL and the parameter binding used to insert one SoftPackageEntity into
 * soft_package_table, skipping any row whose key already exists. createQuery returns an INSERT OR
 * IGNORE with 40 placeholders, and bind fills them from the entity in the same column order. The
 * two must stay aligned: adding, removing or moving a column means editing both the column list
 * and the bind indexes, or values land in the wrong columns.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.SoftPackageEntity

class SoftPackageInsertAdapter : EntityInsertAdapter<SoftPackageEntity>() {
    /**
     * nullif(?, 0) stores an iid of 0 as NULL rather than 0, so an entity with iid 0 is inserted
     * without a given iid. Any other value, for example 7, is inserted as given.
     */
    override fun createQuery(): String = "INSERT OR IGNORE INTO `soft_package_table` (`iid`,`soft_pack_id`,`package_soft_name`,`id`,`soft_name`,`soft_type`,`vehicle_type`,`area`,`vid`,`version_no`,`md5_link`,`lang_type`,`size`,`link`,`lid`,`sid`,`pdt_code`,`son_soft_pack_id`,`parent_soft_pack_id`,`is_download`,`path`,`cur_version`,`sn`,`is_free`,`hot_model`,`download_link`,`is_purchased`,`soft_id`,`price`,`plus_price`,`sku`,`plus_sku`,`zy_version`,`free_use_end_time`,`server_time`,`version_detail_id`,`isSelect`,`languageList`,`top`,`isItemSelect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    /**
     * Indexes are 1-based and follow the column list of createQuery. Int fields are widened to
     * Long for bindLong, and string fields go through bindText.
     */
    override fun bind(statement: SQLiteStatement, entity: SoftPackageEntity) {
        statement.bindLong(1, entity.iid.toLong())
        statement.bindText(2, entity.softPackId)
        statement.bindText(3, entity.packageSoftName)
        statement.bindLong(4, entity.id.toLong())
        statement.bindText(5, entity.softName)
        statement.bindText(6, entity.softType)
        statement.bindText(7, entity.vehicleType)
        statement.bindText(8, entity.area)
        statement.bindLong(9, entity.vid.toLong())
        statement.bindText(10, entity.versionNo)
        statement.bindText(11, entity.md5Link)
        statement.bindText(12, entity.langType)
        statement.bindText(13, entity.size)
        statement.bindText(14, entity.link)
        statement.bindLong(15, entity.lid.toLong())
        statement.bindLong(16, entity.sid.toLong())
        statement.bindText(17, entity.pdtCode)
        statement.bindText(18, entity.sonSoftPackId)
        statement.bindText(19, entity.parentSoftPackId)
        // The Boolean is stored as 1 or 0, matching the is_download = 1 checks in SoftPackageDao.
        statement.bindLong(20, if (entity.isDownload) 1L else 0L)
        statement.bindText(21, entity.path)
        statement.bindText(22, entity.cur_version)
        statement.bindText(23, entity.sn)
        statement.bindLong(24, entity.isFree.toLong())
        statement.bindLong(25, entity.hotModel.toLong())
        statement.bindText(26, entity.downloadLink)
        // isPurchased is bound as text, which the purchased-list query compares with '1'.
        statement.bindText(27, entity.isPurchased)
        statement.bindText(28, entity.softId)
        statement.bindText(29, entity.price)
        statement.bindText(30, entity.plusPrice)
        statement.bindText(31, entity.sku)
        statement.bindText(32, entity.plusSku)
        statement.bindText(33, entity.zyVersion)
        statement.bindText(34, entity.freeUseEndTime)
        statement.bindText(35, entity.serverTime)
        statement.bindText(36, entity.versionDetailId)
        statement.bindLong(37, entity.isSelect.toLong())
        statement.bindText(38, entity.languageList)
        statement.bindLong(39, entity.top.toLong())
        statement.bindLong(40, entity.isItemSelect.toLong())
    }
}
