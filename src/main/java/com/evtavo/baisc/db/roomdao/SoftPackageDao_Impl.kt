/*
 * Reads and writes rows of soft_package_table for SoftPackageDao, going through the RoomDatabase
 * handed in at construction. Most query methods prepare one SQL statement inside performBlocking,
 * bind their text arguments by position, look up all 40 column indexes by name, then step through
 * the result building SoftPackageEntity objects, closing the statement in a finally block;
 * getDistinctAllSoftPkgName instead reads a single column by position. List queries collect every
 * result row and give an empty list when nothing matches. Single-row queries read only the first
 * row and then either return null or throw, depending on the method. Update and delete methods
 * step their statement once inside a transaction and return nothing, and the one insert goes
 * through an adapter built once in init.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.SoftPackageEntity
import kotlin.reflect.KClass

@Suppress("ktlint:standard:filename")
public class SoftPackageDao_Impl(
  __db: RoomDatabase,
) : SoftPackageDao {
  /**
   * The database every method passes to performBlocking. It is set once in init and never
   * reassigned, so all reads and writes made through this object go to the same database.
   */
  private val __db: RoomDatabase

  /**
   * Built once and reused by insertSoftPackageEntity. Its SQL and any conflict handling live in
   * SoftPackageInsertAdapter, not in this class, so changes to how an entity is written belong
   * there.
   */
  private val __insertAdapterOfSoftPackageEntity: EntityInsertAdapter<SoftPackageEntity>

  /**
   * Both fields are assigned here and not at their declarations because the constructor parameter
   * has the same name, __db, as the property. Inside init, this.__db names the property and the
   * bare __db names the parameter.
   */
  init {
    this.__db = __db
    // The adapter is built without a database or connection. It receives the live connection on
    // each insert call, which is why one instance can serve every call.
    this.__insertAdapterOfSoftPackageEntity = SoftPackageInsertAdapter()
  }

  /**
   * Writes one entity through the insert adapter. The flags passed to performBlocking ask for a
   * writable connection inside a transaction, so the insert commits as one unit. The method
   * returns Unit, so a caller cannot learn a new row id from here.
   */
  public override fun insertSoftPackageEntity(softPackageEntity: SoftPackageEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSoftPackageEntity.insert(_connection, softPackageEntity)
  }

  /**
   * Returns every row of the table in whatever order SQLite yields them, since the query has no
   * ORDER BY. An empty table gives an empty list, never null.
   */
  public override fun getCurSofts(): List<SoftPackageEntity> {
    // Selecting * makes the result columns follow the table schema. That is why each index below
    // is looked up by name and not assumed from a fixed position.
    val _sql: String = "select * from soft_package_table"
    // The flags ask for a read-only connection and no transaction. performBlocking runs the lambda
    // and hands back its last expression, the built list, as this method's return value.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try starts right after prepare, so the finally below closes the statement on every
      // path, including when a column lookup or a row read throws.
      try {
        // Each index is resolved once before stepping, not once per row. getColumnIndexOrThrow
        // fails the whole call with an exception if a name is absent from the result, so a renamed
        // column breaks this query at run time, not at compile time.
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        // package_soft_name sits third in the constructor call below. getSelectVehicleSoftInfo
        // filters on this column.
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        // iid and id are two separate integer columns. iid goes first and id fourth in the
        // constructor call, so the two must not be swapped.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        // son_soft_pack_id and parent_soft_pack_id are the columns the son and parent lookups
        // further down filter on. Here both come back as plain strings with no link drawn between
        // rows.
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        // sn is read back as text. getMaintenance, getAutoSearchSoftList, getSoftwareCar and
        // getAreaSoftwareCar all filter on this column.
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        // sku and plus_sku are neighbouring String columns. Only their positions in the
        // constructor call keep the two values apart.
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        // The last four names, isSelect, languageList, top and isItemSelect, are camelCase, unlike
        // the snake_case names above. Each lookup string must match the table's spelling exactly.
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        // Starts empty and grows by one entity per row, so a table with no rows yields an empty
        // list.
        val _result: MutableList<SoftPackageEntity> = mutableListOf()
        // step() moves to the next row and returns false once rows run out. With three rows the
        // body runs three times, and the fourth call ends the loop.
        while (_stmt.step()) {
          // _item is declared here and assigned once at the end of the body, after all 40 locals
          // have been filled.
          val _item: SoftPackageEntity
          val _tmpIid: Int
          // Integer columns come back as Long and are narrowed with toInt(), which keeps only the
          // low 32 bits. 42 stays 42, but a stored 4294967338 (2^32 + 42) would also become 42.
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          // Text columns are read with getText into String locals that go straight into the
          // entity. No trimming, parsing or other change happens here.
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          // vid, lid and sid are narrowed to Int the same way as iid, so the same 32-bit range
          // applies to them.
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          val _tmp: Int
          // is_download is stored as an integer and becomes a Boolean by a test for non-zero. 0
          // gives false, while 1, 2 or -1 all give true.
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          // Unlike is_download, is_free stays a raw Int. A stored 2 reaches the entity as 2, not
          // as true.
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          // is_purchased is read as text, not as a number. getAutoSearchSoftList filters it
          // against the string '1'.
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          // isSelect is read as an integer and kept as Int, so the entity gets the stored number,
          // not a Boolean.
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          // Arguments are passed by position, 40 in all: 10 Int, 1 Boolean and 29 String. Because
          // many neighbours share a type, swapping two String values such as sku and plus_sku
          // would still compile but fill the wrong fields. The order here must track
          // SoftPackageEntity's constructor exactly.
          _item = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
          // Rows are appended in the order step() produced them, so list order equals query order.
          _result.add(_item)
        }
        // The list is the value of the try block and so the lambda's result. The finally below
        // runs before it is handed back.
        _result
      } finally {
        // Closing in finally releases the prepared statement even when a row read throws midway.
        // In that case the partly built list is dropped and the exception propagates to the
        // caller.
        _stmt.close()
      }
    }
  }

  /**
   * Like getCurSofts, except that SELECT DISTINCT drops any row equal to another in all 40
   * columns. Two rows that differ in even one column, for instance only iid, both come back.
   */
  public override fun getAllSofts(): List<SoftPackageEntity> {
    // DISTINCT compares whole rows. It does not remove duplicates by soft_pack_id or any other
    // single key; getIsDownloadSoftsForOnly uses GROUP BY for that.
    val _sql: String = "select DISTINCT * from soft_package_table"
    // Read-only and outside a transaction, like the other queries; nothing in this method changes
    // the table.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The name lookups are repeated in each method, not shared. A schema change must be
        // applied to every method's list of names in this class.
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        val _result: MutableList<SoftPackageEntity> = mutableListOf()
        // Each surviving distinct row becomes one entity. With no rows the loop never runs and the
        // list stays empty.
        while (_stmt.step()) {
          val _item: SoftPackageEntity
          val _tmpIid: Int
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          // _tmp holds the raw integer for is_download before the non-zero test. It is a separate
          // local from the Boolean it feeds.
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          // hot_model, like is_free, stays a plain Int with no mapping to Boolean.
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          // price and plus_price are kept as text. Any numeric use has to parse them outside this
          // class.
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          // Same 40 positional arguments as in getCurSofts. Whenever the entity gains or loses a
          // field, every such call in this class must change with it.
          _item = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
          // One entity is added per distinct row, so the list length counts distinct rows, not
          // distinct soft_pack_id values.
          _result.add(_item)
        }
        _result
      } finally {
        // Runs after the loop or after any exception, so no statement stays open once the method
        // returns or throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns each different soft_pack_id once, as plain strings, without building entities. The
   * order is not fixed, since the query has no ORDER BY.
   */
  public override fun getDistinctAllSoftPkgName(): List<String> {
    // Only one column is selected, so no name lookups are needed and the value is read at index 0.
    val _sql: String = "select DISTINCT soft_pack_id from soft_package_table"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Holds one string per distinct value. An empty table gives an empty list.
        val _result: MutableList<String> = mutableListOf()
        // One string per step. Two rows with the same soft_pack_id produce a single entry here,
        // but two entities in getCurSofts.
        while (_stmt.step()) {
          val _item: String
          // Column 0 is the first and only column of this select. If a second column were put
          // ahead of soft_pack_id in the SQL, this index would have to change with it.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        // Closes the statement whether the loop finished or a read threw.
        _stmt.close()
      }
    }
  }

  /**
   * Despite the parameter name, the argument is matched against soft_pack_id, not
   * package_soft_name. The return type is non-null, so when no row matches, the call throws.
   * getSelectVehicleSoftInfoBySoftId runs the same SQL but returns null in that case.
   */
  public override fun getSelectVehiclePSoftInfo(packageSoftName: String): SoftPackageEntity {
    // The single ? is filled by bindText below. Binding keeps the value out of the SQL text, so
    // quotes in the argument need no escaping.
    val _sql: String = "select * from soft_package_table WHERE soft_pack_id = ?"
    // Read-only. Either the found entity or the thrown exception passes straight out of
    // performBlocking to the caller.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind indexes start at 1, not 0, matching SQLite's numbering of ? placeholders.
        var _argIndex: Int = 1
        // The name is bound as text, so it is compared with soft_pack_id as a string.
        _stmt.bindText(_argIndex, packageSoftName)
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        // Declared without a value and assigned in exactly one branch below. Kotlin's
        // definite-assignment check ensures every path either sets it or leaves the block by
        // throwing.
        val _result: SoftPackageEntity
        // Only the first row is read. If several rows share this soft_pack_id the rest are
        // ignored, and without ORDER BY the query does not fix which one comes first.
        if (_stmt.step()) {
          val _tmpIid: Int
          // The row is read exactly as in the list queries, field by field into locals, but only
          // once instead of in a loop.
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          // The same 40-argument construction as in the list queries, assigned to the single
          // result.
          _result = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
        } else {
          // error() throws IllegalStateException with this message. The finally below still closes
          // the statement before the exception leaves performBlocking.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.evtavo.baisc.db.entity.SoftPackageEntity'.")
        }
        _result
      } finally {
        // Runs whether the entity was built or error() threw.
        _stmt.close()
      }
    }
  }

  /**
   * Looks up by package_soft_name and returns null when nothing matches, so callers must handle
   * the absent case. With several matches only the first row is returned.
   */
  public override fun getSelectVehicleSoftInfo(packageSoftName: String): SoftPackageEntity? {
    // This filter is on package_soft_name, the column the parameter name points to, unlike
    // getSelectVehiclePSoftInfo, which filters on soft_pack_id.
    val _sql: String = "select * from soft_package_table WHERE package_soft_name = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, packageSoftName)
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        // Nullable here, unlike the non-null result in getSelectVehiclePSoftInfo, because the else
        // branch stores null instead of throwing.
        val _result: SoftPackageEntity?
        if (_stmt.step()) {
          val _tmpIid: Int
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          // When a row exists, the same 40-argument construction fills the nullable result.
          _result = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
        } else {
          // No matching row gives null, not an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a row whose parent_soft_pack_id equals the argument and returns the first one, or null
   * when none match. getAllSelectVehicleSoftInfoByPSoftId runs the same SQL but returns every
   * match.
   */
  public override fun getSelectVehicleSoftInfoByPSoftId(softPackId: String): SoftPackageEntity? {
    // Several rows can share a parent_soft_pack_id, which is why a list form of this query exists.
    // Here every row after the first is discarded.
    val _sql: String = "select * from soft_package_table WHERE parent_soft_pack_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, softPackId)
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        val _result: SoftPackageEntity?
        if (_stmt.step()) {
          val _tmpIid: Int
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          _result = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
        } else {
          // An argument that is no row's parent_soft_pack_id lands here and yields null.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same SQL as getSelectVehiclePSoftInfo, filtering on soft_pack_id, but returns null on no match
   * instead of throwing. Use this one when a missing row is an expected case.
   */
  public override fun getSelectVehicleSoftInfoBySoftId(softPackId: String): SoftPackageEntity? {
    // Identical text to the query in getSelectVehiclePSoftInfo, so the two methods always select
    // the same first row for the same argument.
    val _sql: String = "select * from soft_package_table WHERE soft_pack_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The argument is bound as text at index 1, the only placeholder in this SQL.
        _stmt.bindText(_argIndex, softPackId)
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        val _result: SoftPackageEntity?
        if (_stmt.step()) {
          val _tmpIid: Int
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          _result = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
        } else {
          // This null is the only difference in behaviour from getSelectVehiclePSoftInfo, whose
          // matching branch calls error().
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches the argument against son_soft_pack_id and returns the first matching row, or null.
   */
  public override fun getSelectVehicleSonSoftInfoBySoftId(softPackId: String): SoftPackageEntity? {
    // Of the three id columns, this filter uses son_soft_pack_id. Sibling methods apply their
    // argument to soft_pack_id or parent_soft_pack_id instead.
    val _sql: String = "select * from soft_package_table WHERE son_soft_pack_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The bound value is compared with son_soft_pack_id only. A string that appears as some
        // row's soft_pack_id but as no row's son_soft_pack_id yields null.
        _stmt.bindText(_argIndex, softPackId)
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        val _result: SoftPackageEntity?
        if (_stmt.step()) {
          val _tmpIid: Int
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          _result = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * List form of getSelectVehicleSoftInfoByPSoftId: every row whose parent_soft_pack_id equals the
   * argument, in unspecified order.
   */
  public override fun getAllSelectVehicleSoftInfoByPSoftId(softPackId: String): List<SoftPackageEntity> {
    val _sql: String = "select * from soft_package_table WHERE parent_soft_pack_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, softPackId)
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        // Starts empty. If no row has this parent, the empty list is returned, not null.
        val _result: MutableList<SoftPackageEntity> = mutableListOf()
        // Unlike the single-row variant's if, this while keeps stepping, so five matching rows
        // give five entities.
        while (_stmt.step()) {
          val _item: SoftPackageEntity
          val _tmpIid: Int
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          _item = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all rows flagged as downloaded, duplicates included. There is no ORDER BY, so the
   * order is whatever SQLite yields.
   */
  public override fun getIsDownloadSofts(): List<SoftPackageEntity> {
    // The filter needs is_download to equal exactly 1, while the read below treats any non-zero
    // value as true. The updates in this class store only 0 or 1 in that column.
    val _sql: String = "select * from soft_package_table WHERE is_download =1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        val _result: MutableList<SoftPackageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SoftPackageEntity
          val _tmpIid: Int
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          // For rows from this query the test always yields true, since the WHERE clause admits
          // only is_download = 1.
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          _item = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns one row per soft_pack_id among downloaded rows. Three downloaded rows with
   * soft_pack_id A and two with B give two entities.
   */
  public override fun getIsDownloadSoftsForOnly(): List<SoftPackageEntity> {
    // With GROUP BY and no aggregate function, SQLite fills the other columns of each group from
    // one of its rows without promising which one. Fields other than soft_pack_id may therefore
    // come from any member of the group. DISTINCT changes nothing here, because grouped rows
    // already differ in soft_pack_id.
    val _sql: String = "select DISTINCT * from soft_package_table WHERE is_download =1 group by soft_pack_id"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        val _result: MutableList<SoftPackageEntity> = mutableListOf()
        // Steps once per group, not once per stored row.
        while (_stmt.step()) {
          val _item: SoftPackageEntity
          val _tmpIid: Int
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          _item = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the rows for one sn whose soft_pack_id starts with RESET, sorted by soft_name
   * ascending.
   */
  public override fun getMaintenance(sn: String): List<SoftPackageEntity> {
    // SQLite's LIKE ignores ASCII case by default, so ids starting with reset or Reset also match.
    // The % matches any tail, including none, so an id of exactly RESET qualifies. A row with a
    // NULL soft_pack_id never matches.
    val _sql: String = "select * from soft_package_table WHERE sn =? and soft_pack_id LIKE 'RESET%' ORDER BY soft_name ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // sn is the only bound value. The RESET% pattern is fixed in the SQL text and cannot be
        // changed by callers.
        _stmt.bindText(_argIndex, sn)
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        val _result: MutableList<SoftPackageEntity> = mutableListOf()
        // Rows arrive already sorted by soft_name, and appending them in step order keeps that
        // order in the list.
        while (_stmt.step()) {
          val _item: SoftPackageEntity
          val _tmpIid: Int
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          _item = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns purchased rows for one sn after dropping a fixed set of special entries, sorted by
   * soft_name.
   */
  public override fun getAutoSearchSoftList(sn: String): List<SoftPackageEntity> {
    // In SQL each != and NOT LIKE test is unknown for a NULL column, and WHERE treats that as
    // false. A row with a NULL soft_name or soft_pack_id is therefore left out even though it
    // equals none of the excluded values. is_purchased is compared with the text '1'.
    val _sql: String =
        "select * from soft_package_table WHERE sn =? and is_purchased ='1' and soft_pack_id != 'AUTOSEARCH' and soft_name != 'OBDII' and soft_name != 'EOBD/OBDII' and soft_name != 'TPMS' and soft_pack_id not LIKE 'RESET%' and soft_pack_id != 'DEMO' ORDER BY soft_name ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Only sn is bound. The excluded ids, names and the RESET prefix are all fixed in the SQL.
        _stmt.bindText(_argIndex, sn)
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        val _result: MutableList<SoftPackageEntity> = mutableListOf()
        // An sn with no purchased rows left after the exclusions gives an empty list.
        while (_stmt.step()) {
          val _item: SoftPackageEntity
          val _tmpIid: Int
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          _item = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds the row whose link equals the given string. It throws IllegalStateException when none
   * does, and with several distinct matches it returns only the first.
   */
  public override fun getSoftInfoForUrl(url: String): SoftPackageEntity {
    // DISTINCT does not affect which row comes first; it only merges fully identical rows ahead of
    // the single step below. The extra spaces in the text do not change the query.
    val _sql: String = "select DISTINCT * from soft_package_table WHERE  link = ? "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The url is bound as text into the only placeholder and must equal a stored link for a
        // row to match.
        _stmt.bindText(_argIndex, url)
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        // Non-null type, so the else branch must throw instead of assigning.
        val _result: SoftPackageEntity
        if (_stmt.step()) {
          val _tmpIid: Int
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          _result = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
        } else {
          // Same exception and message as getSelectVehiclePSoftInfo's empty case. The statement is
          // still closed by the finally below.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.evtavo.baisc.db.entity.SoftPackageEntity'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all rows for one sn except those whose soft_pack_id starts with RESET, sorted by
   * soft_name. Within the same sn it is the complement of getMaintenance, except for rows whose
   * soft_pack_id is NULL, which neither method returns.
   */
  public override fun getSoftwareCar(sn: String): List<SoftPackageEntity> {
    val _sql: String = "select * from soft_package_table WHERE sn =? and soft_pack_id not LIKE 'RESET%' ORDER BY soft_name ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sn)
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        // Empty when the sn has no rows, or only rows whose soft_pack_id starts with RESET.
        val _result: MutableList<SoftPackageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SoftPackageEntity
          val _tmpIid: Int
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          _item = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same as getSoftwareCar, but a row must also have area equal to the second argument.
   */
  public override fun getAreaSoftwareCar(sn: String, area: String): List<SoftPackageEntity> {
    // Placeholders fill from left to right: the first ? is sn and the second is area, matching the
    // bind order below.
    val _sql: String = "select * from soft_package_table WHERE sn =? and area=? and soft_pack_id not LIKE 'RESET%' ORDER BY soft_name ASC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sn)
        // Setting _argIndex to a literal instead of incrementing makes each bind's position
        // explicit. Swapping sn and area here would query the wrong rows without failing.
        _argIndex = 2
        _stmt.bindText(_argIndex, area)
        val _columnIndexOfIid: Int = getColumnIndexOrThrow(_stmt, "iid")
        val _columnIndexOfSoftPackId: Int = getColumnIndexOrThrow(_stmt, "soft_pack_id")
        val _columnIndexOfPackageSoftName: Int = getColumnIndexOrThrow(_stmt, "package_soft_name")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
        val _columnIndexOfVehicleType: Int = getColumnIndexOrThrow(_stmt, "vehicle_type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfVid: Int = getColumnIndexOrThrow(_stmt, "vid")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfMd5Link: Int = getColumnIndexOrThrow(_stmt, "md5_link")
        val _columnIndexOfLangType: Int = getColumnIndexOrThrow(_stmt, "lang_type")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfLink: Int = getColumnIndexOrThrow(_stmt, "link")
        val _columnIndexOfLid: Int = getColumnIndexOrThrow(_stmt, "lid")
        val _columnIndexOfSid: Int = getColumnIndexOrThrow(_stmt, "sid")
        val _columnIndexOfPdtCode: Int = getColumnIndexOrThrow(_stmt, "pdt_code")
        val _columnIndexOfSonSoftPackId: Int = getColumnIndexOrThrow(_stmt, "son_soft_pack_id")
        val _columnIndexOfParentSoftPackId: Int = getColumnIndexOrThrow(_stmt, "parent_soft_pack_id")
        val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfCurVersion: Int = getColumnIndexOrThrow(_stmt, "cur_version")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
        val _columnIndexOfHotModel: Int = getColumnIndexOrThrow(_stmt, "hot_model")
        val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
        val _columnIndexOfIsPurchased: Int = getColumnIndexOrThrow(_stmt, "is_purchased")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPlusPrice: Int = getColumnIndexOrThrow(_stmt, "plus_price")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfPlusSku: Int = getColumnIndexOrThrow(_stmt, "plus_sku")
        val _columnIndexOfZyVersion: Int = getColumnIndexOrThrow(_stmt, "zy_version")
        val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
        val _columnIndexOfServerTime: Int = getColumnIndexOrThrow(_stmt, "server_time")
        val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
        val _columnIndexOfIsSelect: Int = getColumnIndexOrThrow(_stmt, "isSelect")
        val _columnIndexOfLanguageList: Int = getColumnIndexOrThrow(_stmt, "languageList")
        val _columnIndexOfTop: Int = getColumnIndexOrThrow(_stmt, "top")
        val _columnIndexOfIsItemSelect: Int = getColumnIndexOrThrow(_stmt, "isItemSelect")
        val _result: MutableList<SoftPackageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SoftPackageEntity
          val _tmpIid: Int
          _tmpIid = _stmt.getLong(_columnIndexOfIid).toInt()
          val _tmpSoftPackId: String
          _tmpSoftPackId = _stmt.getText(_columnIndexOfSoftPackId)
          val _tmpPackageSoftName: String
          _tmpPackageSoftName = _stmt.getText(_columnIndexOfPackageSoftName)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftType: String
          _tmpSoftType = _stmt.getText(_columnIndexOfSoftType)
          val _tmpVehicleType: String
          _tmpVehicleType = _stmt.getText(_columnIndexOfVehicleType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpVid: Int
          _tmpVid = _stmt.getLong(_columnIndexOfVid).toInt()
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpMd5Link: String
          _tmpMd5Link = _stmt.getText(_columnIndexOfMd5Link)
          val _tmpLangType: String
          _tmpLangType = _stmt.getText(_columnIndexOfLangType)
          val _tmpSize: String
          _tmpSize = _stmt.getText(_columnIndexOfSize)
          val _tmpLink: String
          _tmpLink = _stmt.getText(_columnIndexOfLink)
          val _tmpLid: Int
          _tmpLid = _stmt.getLong(_columnIndexOfLid).toInt()
          val _tmpSid: Int
          _tmpSid = _stmt.getLong(_columnIndexOfSid).toInt()
          val _tmpPdtCode: String
          _tmpPdtCode = _stmt.getText(_columnIndexOfPdtCode)
          val _tmpSonSoftPackId: String
          _tmpSonSoftPackId = _stmt.getText(_columnIndexOfSonSoftPackId)
          val _tmpParentSoftPackId: String
          _tmpParentSoftPackId = _stmt.getText(_columnIndexOfParentSoftPackId)
          val _tmpIsDownload: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsDownload).toInt()
          _tmpIsDownload = _tmp != 0
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpCurVersion: String
          _tmpCurVersion = _stmt.getText(_columnIndexOfCurVersion)
          val _tmpSn: String
          _tmpSn = _stmt.getText(_columnIndexOfSn)
          val _tmpIsFree: Int
          _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
          val _tmpHotModel: Int
          _tmpHotModel = _stmt.getLong(_columnIndexOfHotModel).toInt()
          val _tmpDownloadLink: String
          _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
          val _tmpIsPurchased: String
          _tmpIsPurchased = _stmt.getText(_columnIndexOfIsPurchased)
          val _tmpSoftId: String
          _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
          val _tmpPrice: String
          _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          val _tmpPlusPrice: String
          _tmpPlusPrice = _stmt.getText(_columnIndexOfPlusPrice)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpPlusSku: String
          _tmpPlusSku = _stmt.getText(_columnIndexOfPlusSku)
          val _tmpZyVersion: String
          _tmpZyVersion = _stmt.getText(_columnIndexOfZyVersion)
          val _tmpFreeUseEndTime: String
          _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
          val _tmpServerTime: String
          _tmpServerTime = _stmt.getText(_columnIndexOfServerTime)
          val _tmpVersionDetailId: String
          _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
          val _tmpIsSelect: Int
          _tmpIsSelect = _stmt.getLong(_columnIndexOfIsSelect).toInt()
          val _tmpLanguageList: String
          _tmpLanguageList = _stmt.getText(_columnIndexOfLanguageList)
          val _tmpTop: Int
          _tmpTop = _stmt.getLong(_columnIndexOfTop).toInt()
          val _tmpIsItemSelect: Int
          _tmpIsItemSelect = _stmt.getLong(_columnIndexOfIsItemSelect).toInt()
          _item = SoftPackageEntity(_tmpIid,_tmpSoftPackId,_tmpPackageSoftName,_tmpId,_tmpSoftName,_tmpSoftType,_tmpVehicleType,_tmpArea,_tmpVid,_tmpVersionNo,_tmpMd5Link,_tmpLangType,_tmpSize,_tmpLink,_tmpLid,_tmpSid,_tmpPdtCode,_tmpSonSoftPackId,_tmpParentSoftPackId,_tmpIsDownload,_tmpPath,_tmpCurVersion,_tmpSn,_tmpIsFree,_tmpHotModel,_tmpDownloadLink,_tmpIsPurchased,_tmpSoftId,_tmpPrice,_tmpPlusPrice,_tmpSku,_tmpPlusSku,_tmpZyVersion,_tmpFreeUseEndTime,_tmpServerTime,_tmpVersionDetailId,_tmpIsSelect,_tmpLanguageList,_tmpTop,_tmpIsItemSelect)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the downloaded flag on every row whose parent_soft_pack_id equals the argument; the
   * argument is compared with parent_soft_pack_id, not soft_pack_id. path, cur_version and
   * languageList keep their values.
   */
  public override fun setDelSoft(soft_pack_id: String) {
    val _sql: String = "UPDATE soft_package_table SET is_download = 0  WHERE parent_soft_pack_id =?"
    // The flags ask for a writable connection inside a transaction. The lambda's Unit result is
    // discarded.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Index 1 is the only placeholder, the parent_soft_pack_id filter.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, soft_pack_id)
        // For an UPDATE, one step runs the whole statement. Its Boolean result is ignored because
        // an UPDATE returns no rows, and the number of rows changed is not reported. Matching zero
        // rows is not an error.
        _stmt.step()
      } finally {
        // Closing in finally frees the statement even if step throws. In that case the exception
        // also ends the transaction without committing.
        _stmt.close()
      }
    }
  }

  /**
   * Marks every row as not downloaded, with no filter. All other columns keep their values.
   */
  public override fun setAllNotDown() {
    val _sql: String = "UPDATE soft_package_table SET is_download = 0"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step updates every row at once.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of the table. Despite the name, it takes no sn and applies no filter.
   */
  public override fun deleteUserVehicleBySn() {
    val _sql: String = "DELETE FROM soft_package_table"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE. An already empty table stays empty and no error is
        // raised.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The signature lists sn before softPackId. After this call several rows of the same sn can
   * share one soft_pack_id, and the single-row lookups by soft_pack_id then return only the first
   * of them.
   */
  public override fun updateUserVehicleBySn(sn: String, softPackId: String) {
    // This UPDATE sets soft_pack_id on every row whose sn matches, and reports no count of rows
    // changed.
    val _sql: String = "UPDATE soft_package_table SET soft_pack_id = ? WHERE sn = ?"
    // Runs inside a transaction on a writable connection, like the other updates in this class.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 takes softPackId and placeholder 2 takes sn, in the order they appear in
        // the SQL text. Keep these two binds in step with the string above.
        _stmt.bindText(_argIndex, softPackId)
        _argIndex = 2
        _stmt.bindText(_argIndex, sn)
        // The change commits when the block completes normally. If step throws, the transaction
        // ends without committing.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Marks rows whose parent_soft_pack_id equals soft_pack_id as downloaded and records path,
   * current version and language list on each of them. Matching no row changes nothing and raises
   * no error.
   */
  public override fun setIsDownloadSoft(
    soft_pack_id: String,
    curVersion: String,
    path: String,
    languageList: String,
  ) {
    // Four placeholders: path, cur_version, languageList, then the parent_soft_pack_id filter.
    // is_download = 1 is fixed in the SQL, not bound.
    val _sql: String = "UPDATE soft_package_table SET is_download = 1,path = ? ,cur_version = ?, languageList = ? WHERE parent_soft_pack_id =?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The bind order follows the SQL, not the parameter list. soft_pack_id is the first
        // parameter but is bound last, at index 4, and path, the third parameter, is bound first,
        // at index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, path)
        _argIndex = 2
        _stmt.bindText(_argIndex, curVersion)
        _argIndex = 3
        _stmt.bindText(_argIndex, languageList)
        _argIndex = 4
        _stmt.bindText(_argIndex, soft_pack_id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets is_download and cur_version on rows whose soft_pack_id matches. Unlike setIsDownloadSoft
   * and setDelSoft, this filter is on soft_pack_id, and path and languageList are left untouched.
   */
  public override fun updateSoftPackageEntity(
    isDownLoad: Boolean,
    softPackId: String,
    cur_version: String,
  ) {
    val _sql: String = "UPDATE soft_package_table SET  is_download = ? ,cur_version=? WHERE soft_pack_id=?"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Boolean is stored as 1 for true and 0 for false, which matches what
        // getIsDownloadSofts's is_download = 1 filter looks for.
        val _tmp: Int = if (isDownLoad) 1 else 0
        // bindLong is used because the column holds an integer. Widening the Int to Long does not
        // change its value.
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, cur_version)
        _argIndex = 3
        _stmt.bindText(_argIndex, softPackId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Makes the converter list for this implementation available on the class itself.
   */
  public companion object {
    /**
     * Returns an empty list, since every column here is read and written through plain getLong,
     * getText, bindLong or bindText calls, with no custom type conversion.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
