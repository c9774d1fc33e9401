/*
 * Reads rows from prepared SQLite statements on a connection the caller supplies and turns them
 * into in-memory objects. Three helpers bind two text arguments, find where the p_id key and the
 * 21 CarLogoEntity columns sit in the result, and fill a map keyed by p_id that keeps the first
 * row seen for each key. The fourth helper binds one text argument and builds one CarSoftwareBean
 * per row, setting its properties one at a time. Each helper prepares its own statement, steps
 * through it until no rows remain, and closes it in a finally block, so the statement is released
 * whether mapping succeeds or throws. The caller supplies both the connection and the SQL text,
 * and that SQL must return the column names the helpers look up.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.AmbiguousColumnResolver
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import com.evtavo.baisc.db.entity.CarLogoEntity

// Private query helpers that run prepared SQL statements and map the resulting rows
// to CarLogoEntity maps or CarSoftwareBean lists.
@Suppress("ClassName", "UNCHECKED_CAST", "LocalVariableName")
class CarSoftwareDao_Impl(
  __db: RoomDatabase,
) : CarSoftwareDao {
  /**
   * Database handle received through the constructor; it has no initializer and gets its value
   * only in the init block below.
   */
  private val __db: RoomDatabase

  init {
    // The explicit this is needed because the constructor parameter has the same name and shadows
    // the property inside init.
    this.__db = __db
  }

  /**
   * Runs _query with two bound text arguments and returns a map from each row's p_id to a
   * CarLogoEntity built from that row. Columns are found by name through AmbiguousColumnResolver,
   * so the result may repeat a column name. When several rows share a p_id, only the first one
   * stepped is kept, so the map's contents depend on the row order the SQL returns.
   */
  private fun selectAllByMap2(
    _query: String,
    firstArg: String,
    secondArg: String,
    _connection: SQLiteConnection,
  ): Map<String, CarLogoEntity?> {
    // The statement belongs to the caller's connection and is valid only while that connection is
    // open; the finally block below closes it before the method returns.
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      // SQLite parameters are numbered from 1, so firstArg fills the first placeholder and
      // secondArg the second; swapping them changes which values the query filters on.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, firstArg)
      _argIndex = 2
      _stmt.bindText(_argIndex, secondArg)
      // This is a position inside the first column group, which holds only p_id, and not a column
      // index of the result itself.
      val _columnIndexOfId: Int = 0
      // mutableMapOf keeps insertion order, so iterating the returned map yields keys in the order
      // of their first row.
      val _resultMap: MutableMap<String, CarLogoEntity?> = mutableMapOf<String, CarLogoEntity?>()
      // There are two groups of names: the key column alone, then the entity columns in a fixed
      // order. Position i in the second group must match the reads below, so adding, removing or
      // reordering a name here shifts every _mapping_p_id[1][i] that follows.
      val _columns_p_id: Array<Array<String>> = arrayOf<Array<String>>(
        arrayOf<String>("p_id"),
        arrayOf<String>("id", "p_id", "version_no", "sn", "name", "area_id", "path", "language_list", "is_sub", "is_online", "hits", "func_cla", "cla_cla", "is_adas", "expand1", "expand2", "expand3", "sub_area_id", "parents_id", "is_show", "car_type"),
      )
      // The resolver returns one IntArray per group, giving the result-column index of each name
      // in that group; for example, _mapping_p_id[1][4] is where "name" sits. When a name appears
      // more than once in the result, the resolver picks the occurrence each group uses, so the
      // key and the entity's own p_id may be read from different columns.
      val _mapping_p_id: Array<IntArray> = AmbiguousColumnResolver.resolve(_stmt.getColumnNames(),
          _columns_p_id)
      // step() moves to the next row and returns false after the last one, so an empty result
      // skips the loop and returns an empty map.
      while (_stmt.step()) {
        val _key: String
        // The key comes from the first group, read separately from the entity's own p_id field
        // below.
        _key = _stmt.getText(_mapping_p_id[0][_columnIndexOfId])
        // If all 21 entity columns of a row are null, the row holds no entity at all, and because
        // the map value is treated as non-null the method throws instead of adding the key. A row
        // where only some of these columns are null passes this check and is read field by field.
        if (_stmt.isNull(_mapping_p_id[1][0]) && _stmt.isNull(_mapping_p_id[1][1]) &&
              _stmt.isNull(_mapping_p_id[1][2]) && _stmt.isNull(_mapping_p_id[1][3]) &&
              _stmt.isNull(_mapping_p_id[1][4]) && _stmt.isNull(_mapping_p_id[1][5]) &&
              _stmt.isNull(_mapping_p_id[1][6]) && _stmt.isNull(_mapping_p_id[1][7]) &&
              _stmt.isNull(_mapping_p_id[1][8]) && _stmt.isNull(_mapping_p_id[1][9]) &&
              _stmt.isNull(_mapping_p_id[1][10]) && _stmt.isNull(_mapping_p_id[1][11]) &&
              _stmt.isNull(_mapping_p_id[1][12]) && _stmt.isNull(_mapping_p_id[1][13]) &&
              _stmt.isNull(_mapping_p_id[1][14]) && _stmt.isNull(_mapping_p_id[1][15]) &&
              _stmt.isNull(_mapping_p_id[1][16]) && _stmt.isNull(_mapping_p_id[1][17]) &&
              _stmt.isNull(_mapping_p_id[1][18]) && _stmt.isNull(_mapping_p_id[1][19]) &&
              _stmt.isNull(_mapping_p_id[1][20])) {
          // This is thrown inside the try block, so the finally block still closes the statement
          // and the caller receives no partial map.
          throw IllegalStateException("The column(s) of the map value object of type 'CarLogoEntity' are NULL but the map's value type argument expect it to be NON-NULL")
        }
        val _tmpValue: CarLogoEntity
        val _tmpId: Long
        // Reads follow the order of the second name group in _columns_p_id, not the order of the
        // constructor arguments further down.
        _tmpId = _stmt.getLong(_mapping_p_id[1][0])
        val _tmpPId: String
        _tmpPId = _stmt.getText(_mapping_p_id[1][1])
        val _tmpVersionNo: String
        _tmpVersionNo = _stmt.getText(_mapping_p_id[1][2])
        val _tmpSn: String
        _tmpSn = _stmt.getText(_mapping_p_id[1][3])
        val _tmpName: String
        _tmpName = _stmt.getText(_mapping_p_id[1][4])
        val _tmpAreaId: String
        _tmpAreaId = _stmt.getText(_mapping_p_id[1][5])
        val _tmpPath: String
        _tmpPath = _stmt.getText(_mapping_p_id[1][6])
        val _tmpLanguageList: String
        _tmpLanguageList = _stmt.getText(_mapping_p_id[1][7])
        val _tmpIsSub: Boolean
        val _tmpIsSubInt: Int
        // Integer flags are read as Long, narrowed, and compared with zero: 0 gives false, while 1
        // and 2 both give true.
        _tmpIsSubInt = _stmt.getLong(_mapping_p_id[1][8]).toInt()
        _tmpIsSub = _tmpIsSubInt != 0
        val _tmpIsOnline: Boolean
        val _tmpIsOnlineInt: Int
        _tmpIsOnlineInt = _stmt.getLong(_mapping_p_id[1][9]).toInt()
        _tmpIsOnline = _tmpIsOnlineInt != 0
        val _tmpHits: Int
        // Narrowing a Long with toInt keeps only the low 32 bits, so only stored values within Int
        // range read back unchanged.
        _tmpHits = _stmt.getLong(_mapping_p_id[1][10]).toInt()
        val _tmpFuncCla: String
        _tmpFuncCla = _stmt.getText(_mapping_p_id[1][11])
        val _tmpClaCla: String
        _tmpClaCla = _stmt.getText(_mapping_p_id[1][12])
        val _tmpIsADAS: Boolean
        val _tmpIsADASInt: Int
        _tmpIsADASInt = _stmt.getLong(_mapping_p_id[1][13]).toInt()
        _tmpIsADAS = _tmpIsADASInt != 0
        val _tmpExpand1: String
        _tmpExpand1 = _stmt.getText(_mapping_p_id[1][14])
        val _tmpExpand2: String
        _tmpExpand2 = _stmt.getText(_mapping_p_id[1][15])
        val _tmpExpand3: String
        _tmpExpand3 = _stmt.getText(_mapping_p_id[1][16])
        val _tmpSubAreaId: String
        _tmpSubAreaId = _stmt.getText(_mapping_p_id[1][17])
        val _tmpParentsId: String
        _tmpParentsId = _stmt.getText(_mapping_p_id[1][18])
        val _tmpIsShow: Boolean
        val _tmpIsShowInt: Int
        _tmpIsShowInt = _stmt.getLong(_mapping_p_id[1][19]).toInt()
        _tmpIsShow = _tmpIsShowInt != 0
        val _tmpCarType: String
        _tmpCarType = _stmt.getText(_mapping_p_id[1][20])
        // Arguments go in by position in the order this call lists them, which differs from the
        // read order: name, read from group index 4, is passed third, and version_no, read from
        // index 2, is passed seventh.
        _tmpValue =
            CarLogoEntity(_tmpId,_tmpPId,_tmpName,_tmpAreaId,_tmpPath,_tmpSn,_tmpVersionNo,_tmpLanguageList,_tmpIsSub,_tmpIsOnline,_tmpHits,_tmpFuncCla,_tmpClaCla,_tmpIsADAS,_tmpExpand1,_tmpExpand2,_tmpExpand3,_tmpSubAreaId,_tmpParentsId,_tmpIsShow,_tmpCarType,)
        // The first row for each key wins. For rows keyed A, B, A, the map has two entries, and A
        // holds the entity built from the first row; the later one is built and then dropped.
        if (!_resultMap.containsKey(_key)) {
          _resultMap.put(_key, _tmpValue)
        }
      }
      // The map that was filled is returned as the read-only Map type.
      return _resultMap
    } finally {
      // This runs on a normal return and on any exception, so the statement is closed exactly once
      // per call.
      _stmt.close()
    }
  }

  /**
   * Follows the same steps as selectAllByMap2: two text arguments bound in order, the key and the
   * 21 entity columns resolved by name, the first row per p_id kept, and an exception for a row
   * whose entity columns are all null. Only the SQL the caller passes in changes what it returns.
   */
  private fun selectAllByMapByHight(
    _query: String,
    firstArg: String,
    secondArg: String,
    _connection: SQLiteConnection,
  ): Map<String, CarLogoEntity?> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      // firstArg fills the first placeholder and secondArg the second, matching parameter
      // numbering from 1.
      _stmt.bindText(_argIndex, firstArg)
      _argIndex = 2
      _stmt.bindText(_argIndex, secondArg)
      val _columnIndexOfId: Int = 0
      val _resultMap: MutableMap<String, CarLogoEntity?> = mutableMapOf<String, CarLogoEntity?>()
      val _columns_p_id: Array<Array<String>> = arrayOf<Array<String>>(
        arrayOf<String>("p_id"),
        arrayOf<String>("id", "p_id", "version_no", "sn", "name", "area_id", "path", "language_list", "is_sub", "is_online", "hits", "func_cla", "cla_cla", "is_adas", "expand1", "expand2", "expand3", "sub_area_id", "parents_id", "is_show", "car_type"),
      )
      // Resolution happens once, before stepping, because a prepared statement's result columns
      // stay in the same positions for every row.
      val _mapping_p_id: Array<IntArray> = AmbiguousColumnResolver.resolve(_stmt.getColumnNames(),
          _columns_p_id)
      while (_stmt.step()) {
        val _key: String
        _key = _stmt.getText(_mapping_p_id[0][_columnIndexOfId])
        // As in the first helper, all 21 columns must be null to throw; a partly null row goes on
        // to the reads below.
        if (_stmt.isNull(_mapping_p_id[1][0]) && _stmt.isNull(_mapping_p_id[1][1]) &&
              _stmt.isNull(_mapping_p_id[1][2]) && _stmt.isNull(_mapping_p_id[1][3]) &&
              _stmt.isNull(_mapping_p_id[1][4]) && _stmt.isNull(_mapping_p_id[1][5]) &&
              _stmt.isNull(_mapping_p_id[1][6]) && _stmt.isNull(_mapping_p_id[1][7]) &&
              _stmt.isNull(_mapping_p_id[1][8]) && _stmt.isNull(_mapping_p_id[1][9]) &&
              _stmt.isNull(_mapping_p_id[1][10]) && _stmt.isNull(_mapping_p_id[1][11]) &&
              _stmt.isNull(_mapping_p_id[1][12]) && _stmt.isNull(_mapping_p_id[1][13]) &&
              _stmt.isNull(_mapping_p_id[1][14]) && _stmt.isNull(_mapping_p_id[1][15]) &&
              _stmt.isNull(_mapping_p_id[1][16]) && _stmt.isNull(_mapping_p_id[1][17]) &&
              _stmt.isNull(_mapping_p_id[1][18]) && _stmt.isNull(_mapping_p_id[1][19]) &&
              _stmt.isNull(_mapping_p_id[1][20])) {
          throw IllegalStateException("The column(s) of the map value object of type 'CarLogoEntity' are NULL but the map's value type argument expect it to be NON-NULL")
        }
        val _tmpValue: CarLogoEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_mapping_p_id[1][0])
        val _tmpPId: String
        _tmpPId = _stmt.getText(_mapping_p_id[1][1])
        val _tmpVersionNo: String
        _tmpVersionNo = _stmt.getText(_mapping_p_id[1][2])
        val _tmpSn: String
        _tmpSn = _stmt.getText(_mapping_p_id[1][3])
        val _tmpName: String
        _tmpName = _stmt.getText(_mapping_p_id[1][4])
        val _tmpAreaId: String
        _tmpAreaId = _stmt.getText(_mapping_p_id[1][5])
        val _tmpPath: String
        _tmpPath = _stmt.getText(_mapping_p_id[1][6])
        val _tmpLanguageList: String
        _tmpLanguageList = _stmt.getText(_mapping_p_id[1][7])
        val _tmpIsSub: Boolean
        val _tmpIsSubInt: Int
        // Any nonzero stored flag becomes true, so 0 gives false and 1 or 2 give true.
        _tmpIsSubInt = _stmt.getLong(_mapping_p_id[1][8]).toInt()
        _tmpIsSub = _tmpIsSubInt != 0
        val _tmpIsOnline: Boolean
        val _tmpIsOnlineInt: Int
        _tmpIsOnlineInt = _stmt.getLong(_mapping_p_id[1][9]).toInt()
        _tmpIsOnline = _tmpIsOnlineInt != 0
        val _tmpHits: Int
        _tmpHits = _stmt.getLong(_mapping_p_id[1][10]).toInt()
        val _tmpFuncCla: String
        _tmpFuncCla = _stmt.getText(_mapping_p_id[1][11])
        val _tmpClaCla: String
        _tmpClaCla = _stmt.getText(_mapping_p_id[1][12])
        val _tmpIsADAS: Boolean
        val _tmpIsADASInt: Int
        _tmpIsADASInt = _stmt.getLong(_mapping_p_id[1][13]).toInt()
        _tmpIsADAS = _tmpIsADASInt != 0
        val _tmpExpand1: String
        _tmpExpand1 = _stmt.getText(_mapping_p_id[1][14])
        val _tmpExpand2: String
        _tmpExpand2 = _stmt.getText(_mapping_p_id[1][15])
        val _tmpExpand3: String
        _tmpExpand3 = _stmt.getText(_mapping_p_id[1][16])
        val _tmpSubAreaId: String
        _tmpSubAreaId = _stmt.getText(_mapping_p_id[1][17])
        val _tmpParentsId: String
        _tmpParentsId = _stmt.getText(_mapping_p_id[1][18])
        val _tmpIsShow: Boolean
        val _tmpIsShowInt: Int
        _tmpIsShowInt = _stmt.getLong(_mapping_p_id[1][19]).toInt()
        _tmpIsShow = _tmpIsShowInt != 0
        val _tmpCarType: String
        _tmpCarType = _stmt.getText(_mapping_p_id[1][20])
        // The positional order here must match the one in selectAllByMap2; name is passed third
        // and version_no seventh.
        _tmpValue =
            CarLogoEntity(_tmpId,_tmpPId,_tmpName,_tmpAreaId,_tmpPath,_tmpSn,_tmpVersionNo,_tmpLanguageList,_tmpIsSub,_tmpIsOnline,_tmpHits,_tmpFuncCla,_tmpClaCla,_tmpIsADAS,_tmpExpand1,_tmpExpand2,_tmpExpand3,_tmpSubAreaId,_tmpParentsId,_tmpIsShow,_tmpCarType,)
        // Keeps the first entity per p_id, so later duplicates never replace it.
        if (!_resultMap.containsKey(_key)) {
          _resultMap.put(_key, _tmpValue)
        }
      }
      return _resultMap
    } finally {
      // The statement is closed whether the loop finishes or throws.
      _stmt.close()
    }
  }

  /**
   * Uses the same mapping and the same first-row-wins rule as the two helpers above. Each of the
   * three holds its own copy of the column list and the constructor call, so a change to either
   * must be made in all three.
   */
  private fun selectAllByMapByHightAndRest(
    _query: String,
    firstArg: String,
    secondArg: String,
    _connection: SQLiteConnection,
  ): Map<String, CarLogoEntity?> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, firstArg)
      _argIndex = 2
      _stmt.bindText(_argIndex, secondArg)
      val _columnIndexOfId: Int = 0
      val _resultMap: MutableMap<String, CarLogoEntity?> = mutableMapOf<String, CarLogoEntity?>()
      val _columns_p_id: Array<Array<String>> = arrayOf<Array<String>>(
        arrayOf<String>("p_id"),
        arrayOf<String>("id", "p_id", "version_no", "sn", "name", "area_id", "path", "language_list", "is_sub", "is_online", "hits", "func_cla", "cla_cla", "is_adas", "expand1", "expand2", "expand3", "sub_area_id", "parents_id", "is_show", "car_type"),
      )
      // Maps each name in the two groups to its column position, letting a repeated p_id be told
      // apart.
      val _mapping_p_id: Array<IntArray> = AmbiguousColumnResolver.resolve(_stmt.getColumnNames(),
          _columns_p_id)
      while (_stmt.step()) {
        val _key: String
        // The key is read before the null check, so it is read even for a row that then throws.
        _key = _stmt.getText(_mapping_p_id[0][_columnIndexOfId])
        if (_stmt.isNull(_mapping_p_id[1][0]) && _stmt.isNull(_mapping_p_id[1][1]) &&
              _stmt.isNull(_mapping_p_id[1][2]) && _stmt.isNull(_mapping_p_id[1][3]) &&
              _stmt.isNull(_mapping_p_id[1][4]) && _stmt.isNull(_mapping_p_id[1][5]) &&
              _stmt.isNull(_mapping_p_id[1][6]) && _stmt.isNull(_mapping_p_id[1][7]) &&
              _stmt.isNull(_mapping_p_id[1][8]) && _stmt.isNull(_mapping_p_id[1][9]) &&
              _stmt.isNull(_mapping_p_id[1][10]) && _stmt.isNull(_mapping_p_id[1][11]) &&
              _stmt.isNull(_mapping_p_id[1][12]) && _stmt.isNull(_mapping_p_id[1][13]) &&
              _stmt.isNull(_mapping_p_id[1][14]) && _stmt.isNull(_mapping_p_id[1][15]) &&
              _stmt.isNull(_mapping_p_id[1][16]) && _stmt.isNull(_mapping_p_id[1][17]) &&
              _stmt.isNull(_mapping_p_id[1][18]) && _stmt.isNull(_mapping_p_id[1][19]) &&
              _stmt.isNull(_mapping_p_id[1][20])) {
          // This exception leaves through the finally block, which closes the statement first.
          throw IllegalStateException("The column(s) of the map value object of type 'CarLogoEntity' are NULL but the map's value type argument expect it to be NON-NULL")
        }
        val _tmpValue: CarLogoEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_mapping_p_id[1][0])
        val _tmpPId: String
        _tmpPId = _stmt.getText(_mapping_p_id[1][1])
        val _tmpVersionNo: String
        _tmpVersionNo = _stmt.getText(_mapping_p_id[1][2])
        val _tmpSn: String
        _tmpSn = _stmt.getText(_mapping_p_id[1][3])
        val _tmpName: String
        _tmpName = _stmt.getText(_mapping_p_id[1][4])
        val _tmpAreaId: String
        _tmpAreaId = _stmt.getText(_mapping_p_id[1][5])
        val _tmpPath: String
        _tmpPath = _stmt.getText(_mapping_p_id[1][6])
        val _tmpLanguageList: String
        _tmpLanguageList = _stmt.getText(_mapping_p_id[1][7])
        val _tmpIsSub: Boolean
        val _tmpIsSubInt: Int
        // The flag is true for any nonzero value, false only for 0.
        _tmpIsSubInt = _stmt.getLong(_mapping_p_id[1][8]).toInt()
        _tmpIsSub = _tmpIsSubInt != 0
        val _tmpIsOnline: Boolean
        val _tmpIsOnlineInt: Int
        _tmpIsOnlineInt = _stmt.getLong(_mapping_p_id[1][9]).toInt()
        _tmpIsOnline = _tmpIsOnlineInt != 0
        val _tmpHits: Int
        _tmpHits = _stmt.getLong(_mapping_p_id[1][10]).toInt()
        val _tmpFuncCla: String
        _tmpFuncCla = _stmt.getText(_mapping_p_id[1][11])
        val _tmpClaCla: String
        _tmpClaCla = _stmt.getText(_mapping_p_id[1][12])
        val _tmpIsADAS: Boolean
        val _tmpIsADASInt: Int
        _tmpIsADASInt = _stmt.getLong(_mapping_p_id[1][13]).toInt()
        _tmpIsADAS = _tmpIsADASInt != 0
        val _tmpExpand1: String
        _tmpExpand1 = _stmt.getText(_mapping_p_id[1][14])
        val _tmpExpand2: String
        _tmpExpand2 = _stmt.getText(_mapping_p_id[1][15])
        val _tmpExpand3: String
        _tmpExpand3 = _stmt.getText(_mapping_p_id[1][16])
        val _tmpSubAreaId: String
        _tmpSubAreaId = _stmt.getText(_mapping_p_id[1][17])
        val _tmpParentsId: String
        _tmpParentsId = _stmt.getText(_mapping_p_id[1][18])
        val _tmpIsShow: Boolean
        val _tmpIsShowInt: Int
        _tmpIsShowInt = _stmt.getLong(_mapping_p_id[1][19]).toInt()
        _tmpIsShow = _tmpIsShowInt != 0
        val _tmpCarType: String
        _tmpCarType = _stmt.getText(_mapping_p_id[1][20])
        // Same argument order as the other two helpers; mixing up the String arguments would still
        // compile, so a mismatch here would not show up at build time.
        _tmpValue =
            CarLogoEntity(_tmpId,_tmpPId,_tmpName,_tmpAreaId,_tmpPath,_tmpSn,_tmpVersionNo,_tmpLanguageList,_tmpIsSub,_tmpIsOnline,_tmpHits,_tmpFuncCla,_tmpClaCla,_tmpIsADAS,_tmpExpand1,_tmpExpand2,_tmpExpand3,_tmpSubAreaId,_tmpParentsId,_tmpIsShow,_tmpCarType,)
        // A duplicate p_id does not overwrite the entry already stored.
        if (!_resultMap.containsKey(_key)) {
          _resultMap.put(_key, _tmpValue)
        }
      }
      return _resultMap
    } finally {
      // Releases the statement on every path out of the method.
      _stmt.close()
    }
  }

  /**
   * Runs _query with one bound text argument and returns one CarSoftwareBean per row, in the order
   * the rows come back. Unlike the map helpers, it keeps every row, and it looks columns up by
   * plain name, so each name listed below must be present in the result.
   */
  private fun selectAllBySn(
    _query: String,
    sn: String,
    _connection: SQLiteConnection,
  ): List<CarSoftwareBean> {
    val _stmt: SQLiteStatement = _connection.prepare(_query)
    try {
      var _argIndex: Int = 1
      // sn fills the only placeholder, numbered 1.
      _stmt.bindText(_argIndex, sn)
      // getColumnIndexOrThrow throws when a name is missing from the result, so a query that
      // leaves out any of these columns fails before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDownloadLink: Int = getColumnIndexOrThrow(_stmt, "download_link")
      val _columnIndexOfExpirationEnd: Int = getColumnIndexOrThrow(_stmt, "expiration_end")
      val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "file_size")
      val _columnIndexOfFreeUseEndTime: Int = getColumnIndexOrThrow(_stmt, "free_use_end_time")
      val _columnIndexOfFullSoftwarePrice: Int = getColumnIndexOrThrow(_stmt, "full_software_price")
      val _columnIndexOfIsHighLevel: Int = getColumnIndexOrThrow(_stmt, "is_high_level")
      val _columnIndexOfIsNewPath: Int = getColumnIndexOrThrow(_stmt, "is_new_path")
      val _columnIndexOfIsRestrictions: Int = getColumnIndexOrThrow(_stmt, "is_restrictions")
      val _columnIndexOfIsFree: Int = getColumnIndexOrThrow(_stmt, "is_free")
      val _columnIndexOfLanId: Int = getColumnIndexOrThrow(_stmt, "lan_id")
      val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfPriceUnit: Int = getColumnIndexOrThrow(_stmt, "price_unit")
      val _columnIndexOfPurchase: Int = getColumnIndexOrThrow(_stmt, "purchase")
      val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
      val _columnIndexOfServerCurrentTime: Int = getColumnIndexOrThrow(_stmt, "server_current_time")
      val _columnIndexOfSoftId: Int = getColumnIndexOrThrow(_stmt, "soft_id")
      val _columnIndexOfSoftName: Int = getColumnIndexOrThrow(_stmt, "soft_name")
      val _columnIndexOfPId: Int = getColumnIndexOrThrow(_stmt, "p_id")
      val _columnIndexOfSoftType: Int = getColumnIndexOrThrow(_stmt, "soft_type")
      val _columnIndexOfVersionDetailId: Int = getColumnIndexOrThrow(_stmt, "version_detail_id")
      val _columnIndexOfVersionNo: Int = getColumnIndexOrThrow(_stmt, "version_no")
      val _columnIndexOfZyVersionNo: Int = getColumnIndexOrThrow(_stmt, "zy_version_no")
      val _columnIndexOfSn: Int = getColumnIndexOrThrow(_stmt, "sn")
      val _columnIndexOfIsDownload: Int = getColumnIndexOrThrow(_stmt, "is_download")
      val _columnIndexOfVehiclePath: Int = getColumnIndexOrThrow(_stmt, "vehicle_path")
      val _columnIndexOfNeedUpgrade: Int = getColumnIndexOrThrow(_stmt, "need_upgrade")
      val _columnIndexOfFullModelFullSystem: Int = getColumnIndexOrThrow(_stmt,
          "full_model_full_system")
      val _columnIndexOfFullReset: Int = getColumnIndexOrThrow(_stmt, "full_reset")
      val _columnIndexOfFullModel4System: Int = getColumnIndexOrThrow(_stmt, "full_model_4_system")
      val _columnIndexOfModelFullSystems: Int = getColumnIndexOrThrow(_stmt, "model_full_systems")
      // These two lookups use the camelCase spellings isDownloadAble and fullSystemDate, unlike
      // the snake_case names above, so the result must expose those exact names.
      val _columnIndexOfIsDownloadAble: Int = getColumnIndexOrThrow(_stmt, "isDownloadAble")
      val _columnIndexOfFullSystemDate: Int = getColumnIndexOrThrow(_stmt, "fullSystemDate")
      // Stays empty when the query returns no rows.
      val _result: MutableList<CarSoftwareBean> = mutableListOf()
      // Each step moves to the next row; a false return ends the loop after the last row.
      while (_stmt.step()) {
        val _item: CarSoftwareBean
        // A new bean is created for each row and filled by assigning its properties, so any
        // property not set below keeps whatever CarSoftwareBean() gives it.
        _item = CarSoftwareBean()
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        _item.id = _tmpId
        val _tmpDownloadLink: String
        _tmpDownloadLink = _stmt.getText(_columnIndexOfDownloadLink)
        _item.downloadLink = _tmpDownloadLink
        val _tmpExpirationEnd: String
        _tmpExpirationEnd = _stmt.getText(_columnIndexOfExpirationEnd)
        _item.expirationEnd = _tmpExpirationEnd
        val _tmpFileSize: Long
        // file_size is read as a full Long with no narrowing, unlike the Int fields.
        _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize)
        _item.fileSize = _tmpFileSize
        val _tmpFreeUseEndTime: String
        _tmpFreeUseEndTime = _stmt.getText(_columnIndexOfFreeUseEndTime)
        _item.freeUseEndTime = _tmpFreeUseEndTime
        val _tmpFullSoftwarePrice: String
        _tmpFullSoftwarePrice = _stmt.getText(_columnIndexOfFullSoftwarePrice)
        _item.fullSoftwarePrice = _tmpFullSoftwarePrice
        val _tmpIsHighLevel: String
        // is_high_level is read as text, even though its name reads like a flag.
        _tmpIsHighLevel = _stmt.getText(_columnIndexOfIsHighLevel)
        _item.isHighLevel = _tmpIsHighLevel
        val _tmpIsNewPath: Int
        // Flags here stay Int rather than Boolean, so a stored 2 reaches the bean as 2, not as
        // true.
        _tmpIsNewPath = _stmt.getLong(_columnIndexOfIsNewPath).toInt()
        _item.isNewPath = _tmpIsNewPath
        val _tmpIsRestrictions: Int
        _tmpIsRestrictions = _stmt.getLong(_columnIndexOfIsRestrictions).toInt()
        _item.isRestrictions = _tmpIsRestrictions
        val _tmpIsFree: Int
        _tmpIsFree = _stmt.getLong(_columnIndexOfIsFree).toInt()
        _item.isFree = _tmpIsFree
        val _tmpLanId: String
        _tmpLanId = _stmt.getText(_columnIndexOfLanId)
        _item.lanId = _tmpLanId
        val _tmpPrice: String
        _tmpPrice = _stmt.getText(_columnIndexOfPrice)
        _item.price = _tmpPrice
        val _tmpPriceUnit: Int
        _tmpPriceUnit = _stmt.getLong(_columnIndexOfPriceUnit).toInt()
        _item.priceUnit = _tmpPriceUnit
        val _tmpPurchase: Int
        _tmpPurchase = _stmt.getLong(_columnIndexOfPurchase).toInt()
        _item.purchase = _tmpPurchase
        val _tmpScore: String
        _tmpScore = _stmt.getText(_columnIndexOfScore)
        _item.score = _tmpScore
        val _tmpServerCurrentTime: String
        _tmpServerCurrentTime = _stmt.getText(_columnIndexOfServerCurrentTime)
        _item.serverCurrentTime = _tmpServerCurrentTime
        val _tmpSoftId: String
        _tmpSoftId = _stmt.getText(_columnIndexOfSoftId)
        _item.softId = _tmpSoftId
        val _tmpSoftName: String
        _tmpSoftName = _stmt.getText(_columnIndexOfSoftName)
        _item.softName = _tmpSoftName
        val _tmpPId: String
        _tmpPId = _stmt.getText(_columnIndexOfPId)
        // Column and property names differ in several places: p_id goes to softPackageID, and
        // further down zy_version_no goes to zyVersion, sn to serialNo and need_upgrade to
        // isUpgrade. Renaming one of these properties means changing the matching assignment here.
        _item.softPackageID = _tmpPId
        val _tmpSoftType: Int
        _tmpSoftType = _stmt.getLong(_columnIndexOfSoftType).toInt()
        _item.softType = _tmpSoftType
        val _tmpVersionDetailId: String
        _tmpVersionDetailId = _stmt.getText(_columnIndexOfVersionDetailId)
        _item.versionDetailId = _tmpVersionDetailId
        val _tmpVersionNo: String
        _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo)
        _item.versionNo = _tmpVersionNo
        val _tmpZyVersionNo: String
        _tmpZyVersionNo = _stmt.getText(_columnIndexOfZyVersionNo)
        _item.zyVersion = _tmpZyVersionNo
        val _tmpSn: String
        _tmpSn = _stmt.getText(_columnIndexOfSn)
        _item.serialNo = _tmpSn
        val _tmpIsDownload: Int
        _tmpIsDownload = _stmt.getLong(_columnIndexOfIsDownload).toInt()
        _item.isDownload = _tmpIsDownload
        val _tmpVehiclePath: String
        _tmpVehiclePath = _stmt.getText(_columnIndexOfVehiclePath)
        _item.vehiclePath = _tmpVehiclePath
        val _tmpNeedUpgrade: Int
        _tmpNeedUpgrade = _stmt.getLong(_columnIndexOfNeedUpgrade).toInt()
        // need_upgrade is stored in the bean's isUpgrade property as an Int.
        _item.isUpgrade = _tmpNeedUpgrade
        val _tmpFullModelFullSystem: String
        _tmpFullModelFullSystem = _stmt.getText(_columnIndexOfFullModelFullSystem)
        _item.fullModelFullSystem = _tmpFullModelFullSystem
        val _tmpFullReset: String
        _tmpFullReset = _stmt.getText(_columnIndexOfFullReset)
        _item.fullReset = _tmpFullReset
        val _tmpFullModel4System: String
        _tmpFullModel4System = _stmt.getText(_columnIndexOfFullModel4System)
        _item.fullModel4System = _tmpFullModel4System
        val _tmpModelFullSystems: String
        _tmpModelFullSystems = _stmt.getText(_columnIndexOfModelFullSystems)
        _item.modelFullSystems = _tmpModelFullSystems
        val _tmpIsDownloadAble: String
        _tmpIsDownloadAble = _stmt.getText(_columnIndexOfIsDownloadAble)
        _item.isDownloadAble = _tmpIsDownloadAble
        val _tmpFullSystemDate: String
        _tmpFullSystemDate = _stmt.getText(_columnIndexOfFullSystemDate)
        _item.fullSystemDate = _tmpFullSystemDate
        // Every row is appended, so two rows with the same soft_id both appear in the list.
        _result.add(_item)
      }
      // The list keeps the same order as the rows the statement returned.
      return _result
    } finally {
      // Closes the statement on return or when a column lookup or read throws.
      _stmt.close()
    }
  }
}
