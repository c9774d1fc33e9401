/*
 * Stores and reads rows of the shop_cart table as SoftDetailEntity objects through Room's
 * connection API. Whole-entity writes go through two adapters built once in init. One inserts or
 * replaces a row and binds all fourteen columns, the other deletes by daoId alone. The other
 * queries prepare their SQL on each call, bind arguments by position starting at 1, step the
 * statement and close it in a finally block. Every DAO method hands its work to performSuspending
 * with the shared RoomDatabase; writes ask for a writable connection inside a transaction, reads
 * ask for a read-only one without.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.SoftDetailEntity
import kotlin.reflect.KClass

/**
 * Implements ShoppingCartDao over the single RoomDatabase passed in at construction. Its only
 * fields are that database and the two adapters, all set once in init and never reassigned.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ShoppingCartDao_Impl(
  __db: RoomDatabase,
) : ShoppingCartDao {
  /**
   * Source of connections for every method, handed to performSuspending on each call.
   */
  private val __db: RoomDatabase

  /**
   * Supplies the INSERT OR REPLACE text and binds one entity per execution; both the single-entity
   * and the list insert use it.
   */
  private val __insertAdapterOfSoftDetailEntity: EntityInsertAdapter<SoftDetailEntity>

  /**
   * Deletes the row whose daoId equals the entity's; no other field of the entity takes part in
   * the match.
   */
  private val __deleteAdapterOfSoftDetailEntity: EntityDeleteOrUpdateAdapter<SoftDetailEntity>
  /**
   * The constructor parameter has the same name as the field, so the explicit this. prefix is what
   * stores it. Both adapters are anonymous objects that only supply SQL text and bindings, and the
   * base classes prepare and run the statement.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfSoftDetailEntity = object : EntityInsertAdapter<SoftDetailEntity>() {
      // nullif(?, 0) turns a daoId of 0 into NULL, so daoId 0 is written as NULL while daoId 42 is
      // written as 42. OR REPLACE makes SQLite remove any existing row that breaks a unique or
      // primary key constraint before inserting, so re-inserting with a known key overwrites that
      // row instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `shop_cart` (`daoId`,`soft_id`,`price`,`price_unit`,`soft_name`,`soft_size`,`version_no`,`shop_type`,`shop_num`,`sn`,`user_id`,`soft_package_id`,`icon`,`is_select`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are numbered by their position in the column list above, so bind indexes 1 to
      // 14 must follow the same order; adding or moving a column means renumbering here.
      protected override fun bind(statement: SQLiteStatement, entity: SoftDetailEntity) {
        statement.bindLong(1, entity.daoId)
        // softId is an Int widened to Long, because statements bind integers only as 64-bit
        // values; the readers narrow it back with toInt().
        statement.bindLong(2, entity.softId.toLong())
        // price goes in as a floating-point REAL, so decimal prices such as 0.1 are held as binary
        // approximations.
        statement.bindDouble(3, entity.price)
        // Each nullable property is copied to a local first, so the null check and the bind see
        // the same value, then bound as SQL NULL or text; sn, user_id, soft_package_id and icon
        // follow the same pattern.
        val _tmpPriceUnit: String? = entity.priceUnit
        if (_tmpPriceUnit == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPriceUnit)
        }
        // soft_name and version_no are bound with no null check because their properties are
        // non-null; the readers also read them with getText and no isNull test.
        statement.bindText(5, entity.softName)
        statement.bindLong(6, entity.softSize)
        statement.bindText(7, entity.versionNo)
        statement.bindLong(8, entity.shopType.toLong())
        statement.bindLong(9, entity.shopNum.toLong())
        val _tmpSn: String? = entity.sn
        if (_tmpSn == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpSn)
        }
        val _tmpUserId: String? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUserId)
        }
        val _tmpSoftPackageId: String? = entity.softPackageId
        if (_tmpSoftPackageId == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSoftPackageId)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpIcon)
        }
        // select is an Int kept as an integer in is_select and turned back with toInt() when read.
        statement.bindLong(14, entity.select.toLong())
      }
    }
    this.__deleteAdapterOfSoftDetailEntity = object : EntityDeleteOrUpdateAdapter<SoftDetailEntity>() {
      // Deleting an entity whose daoId matches no row removes nothing and raises no error.
      protected override fun createQuery(): String = "DELETE FROM `shop_cart` WHERE `daoId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SoftDetailEntity) {
        statement.bindLong(1, entity.daoId)
      }
    }
  }

  /**
   * Inserts or replaces one row in a write transaction. The entity is only read, so its daoId
   * property keeps its old value even when SQLite picks a new key.
   */
  public override suspend fun insertShopCarEntity(softDetailEntity: SoftDetailEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSoftDetailEntity.insert(_connection, softDetailEntity)
  }

  /**
   * Inserts the whole list in one transaction, so an exception on any row leaves none of the list
   * stored; an empty list runs no insert.
   */
  public override suspend fun insertSoftDetailEntityList(list: List<SoftDetailEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSoftDetailEntity.insert(_connection, list)
  }

  /**
   * Runs the daoId delete in a write transaction; the affected-row count from handle is discarded,
   * so callers cannot tell whether a row was found.
   */
  public override suspend fun deleteSoftDetailEntity(softDetailEntity: SoftDetailEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfSoftDetailEntity.handle(_connection, softDetailEntity)
  }

  /**
   * Returns every row whose sn equals the argument. The order is whatever SQLite yields, since
   * there is no ORDER BY, and no match gives an empty list, never null. Rows whose sn is NULL
   * never match, because = with NULL is not true.
   */
  public override suspend fun selectAllBySn(sn: String): List<SoftDetailEntity> {
    val _sql: String = "select * from shop_cart WHERE sn = ?"
    // The flags true, false ask for a read-only connection outside a transaction; one SELECT
    // statement sees a consistent set of rows by itself.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // sn is a non-null String, so it is always bound as text and never as NULL.
        _stmt.bindText(_argIndex, sn)
        // Indexes are resolved by name once, before stepping, so column order in the table does
        // not matter. getColumnIndexOrThrow fails the whole call if any column is absent rather
        // than yielding a partly filled entity.
        val _columnIndexOfDaoId: Int = getColumnIndexOrThrow(_stmt, "daoId")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPriceUnit: Int = getColumnIndexOrThrow(_stmt, "price_unit")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftSize: Int = getColumnIndexOrThrow(_stmt, "soft_size")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfShopType: Int = getColumnIndexOrThrow(_stmt, "shop_type")
        val _columnIndexOfShopNum: Int = getColumnIndexOrThrow(_stmt, "shop_num")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfSelect: Int = getColumnIndexOrThrow(_stmt, "is_select")
        // Stays empty when the first step() returns false.
        val _result: MutableList<SoftDetailEntity> = mutableListOf<SoftDetailEntity>()
        // Each step() moves to the next row and returns false after the last one, which ends the
        // loop; columns can only be read after a step that returned true.
        while (_stmt.step()) {
          val _item: SoftDetailEntity
          val _tmpDaoId: Long
          _tmpDaoId = _stmt.getLong(_columnIndexOfDaoId)
          val _tmpSoftId: Int
          // Integer columns come back as Long and are narrowed with toInt(), which keeps only the
          // low 32 bits, so a stored 4294967301 becomes 5. The same narrowing applies to
          // shop_type, shop_num and is_select.
          _tmpSoftId = _stmt.getLong(_columnIndexOfSoftId).toInt()
          val _tmpPrice: Double
          _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
          val _tmpPriceUnit: String?
          if (_stmt.isNull(_columnIndexOfPriceUnit)) {
            _tmpPriceUnit = null
          } else {
            _tmpPriceUnit = _stmt.getText(_columnIndexOfPriceUnit)
          }
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftSize: Long
          _tmpSoftSize = _stmt.getLong(_columnIndexOfSoftSize)
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpShopType: Int
          _tmpShopType = _stmt.getLong(_columnIndexOfShopType).toInt()
          val _tmpShopNum: Int
          _tmpShopNum = _stmt.getLong(_columnIndexOfShopNum).toInt()
          val _tmpSn: String?
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpSoftPackageId: String?
          if (_stmt.isNull(_columnIndexOfSoftPackageId)) {
            _tmpSoftPackageId = null
          } else {
            _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpSelect: Int
          _tmpSelect = _stmt.getLong(_columnIndexOfSelect).toInt()
          // The entity is built with its no-argument constructor and then filled property by
          // property, so every column read above needs a matching writable property.
          _item = SoftDetailEntity()
          _item.daoId = _tmpDaoId
          _item.softId = _tmpSoftId
          _item.price = _tmpPrice
          _item.priceUnit = _tmpPriceUnit
          _item.softName = _tmpSoftName
          _item.softSize = _tmpSoftSize
          _item.versionNo = _tmpVersionNo
          _item.shopType = _tmpShopType
          _item.shopNum = _tmpShopNum
          _item.sn = _tmpSn
          _item.userId = _tmpUserId
          _item.softPackageId = _tmpSoftPackageId
          _item.icon = _tmpIcon
          _item.select = _tmpSelect
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when binding, a missing column
        // or a row read throws; every manual query below does the same.
        _stmt.close()
      }
    }
  }

  /**
   * Lists the rows of one user and shop type; both conditions must hold, and a NULL user_id never
   * matches. No match gives an empty list, and the order is unspecified.
   */
  public override suspend fun getShopCartDeviceList(userId: String, shopType: Int): List<SoftDetailEntity> {
    val _sql: String = "select * from shop_cart WHERE user_id = ? AND shop_type = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        // Bind indexes follow the placeholder order: user_id is 1 and shop_type is 2.
        _stmt.bindLong(_argIndex, shopType.toLong())
        val _columnIndexOfDaoId: Int = getColumnIndexOrThrow(_stmt, "daoId")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPriceUnit: Int = getColumnIndexOrThrow(_stmt, "price_unit")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftSize: Int = getColumnIndexOrThrow(_stmt, "soft_size")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfShopType: Int = getColumnIndexOrThrow(_stmt, "shop_type")
        val _columnIndexOfShopNum: Int = getColumnIndexOrThrow(_stmt, "shop_num")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfSelect: Int = getColumnIndexOrThrow(_stmt, "is_select")
        val _result: MutableList<SoftDetailEntity> = mutableListOf<SoftDetailEntity>()
        while (_stmt.step()) {
          val _item: SoftDetailEntity
          val _tmpDaoId: Long
          _tmpDaoId = _stmt.getLong(_columnIndexOfDaoId)
          val _tmpSoftId: Int
          _tmpSoftId = _stmt.getLong(_columnIndexOfSoftId).toInt()
          val _tmpPrice: Double
          _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
          val _tmpPriceUnit: String?
          if (_stmt.isNull(_columnIndexOfPriceUnit)) {
            _tmpPriceUnit = null
          } else {
            _tmpPriceUnit = _stmt.getText(_columnIndexOfPriceUnit)
          }
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftSize: Long
          _tmpSoftSize = _stmt.getLong(_columnIndexOfSoftSize)
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpShopType: Int
          _tmpShopType = _stmt.getLong(_columnIndexOfShopType).toInt()
          val _tmpShopNum: Int
          _tmpShopNum = _stmt.getLong(_columnIndexOfShopNum).toInt()
          val _tmpSn: String?
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpSoftPackageId: String?
          if (_stmt.isNull(_columnIndexOfSoftPackageId)) {
            _tmpSoftPackageId = null
          } else {
            _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpSelect: Int
          _tmpSelect = _stmt.getLong(_columnIndexOfSelect).toInt()
          _item = SoftDetailEntity()
          _item.daoId = _tmpDaoId
          _item.softId = _tmpSoftId
          _item.price = _tmpPrice
          _item.priceUnit = _tmpPriceUnit
          _item.softName = _tmpSoftName
          _item.softSize = _tmpSoftSize
          _item.versionNo = _tmpVersionNo
          _item.shopType = _tmpShopType
          _item.shopNum = _tmpShopNum
          _item.sn = _tmpSn
          _item.userId = _tmpUserId
          _item.softPackageId = _tmpSoftPackageId
          _item.icon = _tmpIcon
          _item.select = _tmpSelect
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds one row by user, shop type and soft_id, and reads at most one row.
   */
  public override suspend fun getShopCartDevice(
    userId: String,
    shopType: Int,
    deviceId: String,
  ): SoftDetailEntity? {
    val _sql: String = "select * from shop_cart WHERE user_id = ? AND shop_type = ? AND soft_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, shopType.toLong())
        _argIndex = 3
        // deviceId is bound as text, while the insert adapter writes soft_id as an integer; SQLite
        // decides how the two compare from the column's type affinity.
        _stmt.bindText(_argIndex, deviceId)
        val _columnIndexOfDaoId: Int = getColumnIndexOrThrow(_stmt, "daoId")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPriceUnit: Int = getColumnIndexOrThrow(_stmt, "price_unit")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftSize: Int = getColumnIndexOrThrow(_stmt, "soft_size")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfShopType: Int = getColumnIndexOrThrow(_stmt, "shop_type")
        val _columnIndexOfShopNum: Int = getColumnIndexOrThrow(_stmt, "shop_num")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfSelect: Int = getColumnIndexOrThrow(_stmt, "is_select")
        val _result: SoftDetailEntity?
        if (_stmt.step()) {
          val _tmpDaoId: Long
          _tmpDaoId = _stmt.getLong(_columnIndexOfDaoId)
          val _tmpSoftId: Int
          _tmpSoftId = _stmt.getLong(_columnIndexOfSoftId).toInt()
          val _tmpPrice: Double
          _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
          val _tmpPriceUnit: String?
          if (_stmt.isNull(_columnIndexOfPriceUnit)) {
            _tmpPriceUnit = null
          } else {
            _tmpPriceUnit = _stmt.getText(_columnIndexOfPriceUnit)
          }
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftSize: Long
          _tmpSoftSize = _stmt.getLong(_columnIndexOfSoftSize)
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpShopType: Int
          _tmpShopType = _stmt.getLong(_columnIndexOfShopType).toInt()
          val _tmpShopNum: Int
          _tmpShopNum = _stmt.getLong(_columnIndexOfShopNum).toInt()
          val _tmpSn: String?
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpSoftPackageId: String?
          if (_stmt.isNull(_columnIndexOfSoftPackageId)) {
            _tmpSoftPackageId = null
          } else {
            _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpSelect: Int
          _tmpSelect = _stmt.getLong(_columnIndexOfSelect).toInt()
          _result = SoftDetailEntity()
          _result.daoId = _tmpDaoId
          _result.softId = _tmpSoftId
          _result.price = _tmpPrice
          _result.priceUnit = _tmpPriceUnit
          _result.softName = _tmpSoftName
          _result.softSize = _tmpSoftSize
          _result.versionNo = _tmpVersionNo
          _result.shopType = _tmpShopType
          _result.shopNum = _tmpShopNum
          _result.sn = _tmpSn
          _result.userId = _tmpUserId
          _result.softPackageId = _tmpSoftPackageId
          _result.icon = _tmpIcon
          _result.select = _tmpSelect
        } else {
          // No matching row gives null. With several matches only the first is returned, and
          // without ORDER BY which one is first is not fixed.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Adds up shop_num over one user's rows of one shop type, which gives a total quantity rather
   * than a row count; rows with shop_num 2 and 3 give 5.
   */
  public override suspend fun getShopCartNum(userId: String, shopType: Int): Int {
    val _sql: String = "SELECT SUM(shop_num) FROM shop_cart WHERE user_id = ? AND shop_type = ?"
    // The flags true, false ask for a read-only connection outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, shopType.toLong())
        val _result: Int
        // An aggregate with no GROUP BY always yields exactly one row, so step() is true even when
        // nothing matches. SUM is then NULL, which getLong reads as 0, so the result is 0 in that
        // case too.
        if (_stmt.step()) {
          val _tmp: Int
          // Column 0 is the only result column, the SUM; a total beyond the Int range is cut to
          // its low 32 bits by toInt().
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          // Keeps the result defined as 0 should no row come back.
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of one user and shop type in a write transaction; nothing is returned, so
   * the number of removed rows is not reported.
   */
  public override suspend fun deleteAllShopCartByUserId(userId: String, shopType: Int) {
    val _sql: String = "DELETE FROM shop_cart WHERE user_id= ? and shop_type=?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, shopType.toLong())
        // One step() runs the DELETE to completion, since it yields no rows; the Boolean it
        // returns is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes rows that match both sn and soft_id, with softId bound as an integer. It shares its
   * name with the next overload, and Kotlin picks between them by the type of the second argument.
   */
  public override suspend fun deleteSoftBySoftId(sn: String, softId: Int) {
    val _sql: String = "DELETE FROM shop_cart WHERE sn= ? and soft_id=?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sn)
        _argIndex = 2
        _stmt.bindLong(_argIndex, softId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This overload matches on user_id and soft_package_id, not on sn or soft_id; passing a String
   * as the second argument selects it.
   */
  public override suspend fun deleteSoftBySoftId(userId: String, softPackageId: String) {
    val _sql: String = "DELETE FROM shop_cart WHERE user_id= ? and soft_package_id=?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, softPackageId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row with the given sn, whatever its user or shop type; a NULL sn in the table
   * never matches.
   */
  public override suspend fun deleteAllShopCarEntity(sn: String) {
    val _sql: String = "DELETE FROM shop_cart WHERE sn= ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sn)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads by sn and soft_id, the same keys deleteCarSoftwareBeanBySoftId deletes by. id is bound
   * as text, so its comparison with soft_id depends on the column's affinity, as in
   * getShopCartDevice.
   */
  public override suspend fun getShopCarEntityBySoftId(sn: String, id: String): SoftDetailEntity? {
    val _sql: String = "SELECT * FROM shop_cart WHERE sn= ? and soft_id= ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sn)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfDaoId: Int = getColumnIndexOrThrow(_stmt, "daoId")
        val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfPriceUnit: Int = getColumnIndexOrThrow(_stmt, "price_unit")
        val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
        val _columnIndexOfSoftSize: Int = getColumnIndexOrThrow(_stmt, "soft_size")
        val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
        val _columnIndexOfShopType: Int = getColumnIndexOrThrow(_stmt, "shop_type")
        val _columnIndexOfShopNum: Int = getColumnIndexOrThrow(_stmt, "shop_num")
        val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfSoftPackageId: Int = getColumnIndexOrThrow(_stmt, "soft_package_id")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfSelect: Int = getColumnIndexOrThrow(_stmt, "is_select")
        val _result: SoftDetailEntity?
        if (_stmt.step()) {
          val _tmpDaoId: Long
          _tmpDaoId = _stmt.getLong(_columnIndexOfDaoId)
          val _tmpSoftId: Int
          _tmpSoftId = _stmt.getLong(_columnIndexOfSoftId).toInt()
          val _tmpPrice: Double
          _tmpPrice = _stmt.getDouble(_columnIndexOfPrice)
          val _tmpPriceUnit: String?
          if (_stmt.isNull(_columnIndexOfPriceUnit)) {
            _tmpPriceUnit = null
          } else {
            _tmpPriceUnit = _stmt.getText(_columnIndexOfPriceUnit)
          }
          val _tmpSoftName: String
          _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
          val _tmpSoftSize: Long
          _tmpSoftSize = _stmt.getLong(_columnIndexOfSoftSize)
          val _tmpVersionNo: String
          _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
          val _tmpShopType: Int
          _tmpShopType = _stmt.getLong(_columnIndexOfShopType).toInt()
          val _tmpShopNum: Int
          _tmpShopNum = _stmt.getLong(_columnIndexOfShopNum).toInt()
          val _tmpSn: String?
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn)
          }
          val _tmpUserId: String?
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          }
          val _tmpSoftPackageId: String?
          if (_stmt.isNull(_columnIndexOfSoftPackageId)) {
            _tmpSoftPackageId = null
          } else {
            _tmpSoftPackageId = _stmt.getText(_columnIndexOfSoftPackageId)
          }
          val _tmpIcon: String?
          if (_stmt.isNull(_columnIndexOfIcon)) {
            _tmpIcon = null
          } else {
            _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          }
          val _tmpSelect: Int
          _tmpSelect = _stmt.getLong(_columnIndexOfSelect).toInt()
          _result = SoftDetailEntity()
          _result.daoId = _tmpDaoId
          _result.softId = _tmpSoftId
          _result.price = _tmpPrice
          _result.priceUnit = _tmpPriceUnit
          _result.softName = _tmpSoftName
          _result.softSize = _tmpSoftSize
          _result.versionNo = _tmpVersionNo
          _result.shopType = _tmpShopType
          _result.shopNum = _tmpShopNum
          _result.sn = _tmpSn
          _result.userId = _tmpUserId
          _result.softPackageId = _tmpSoftPackageId
          _result.icon = _tmpIcon
          _result.select = _tmpSelect
        } else {
          // Same rule as getShopCartDevice: an empty result gives null and a repeated match
          // returns only the first row.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same condition as deleteSoftBySoftId(sn, Int), but the id is bound as text rather than as an
   * integer.
   */
  public override suspend fun deleteCarSoftwareBeanBySoftId(sn: String, id: String) {
    val _sql: String = "DELETE FROM shop_cart WHERE sn= ? and soft_id =?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sn)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Room reads this list to learn which type converters the DAO needs. It is empty because every
   * property maps directly onto an integer, real or text column.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
