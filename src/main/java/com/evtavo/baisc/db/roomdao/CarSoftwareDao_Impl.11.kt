/*
 * Implements CarSoftwareDao for Room on the car_software table by turning each DAO call into a
 * call to Room's performSuspending (for suspend functions) or performBlocking (for plain
 * functions) on the shared database. Queries that filter on a list of variable length build their
 * SQL text here, with one ? per list element. They then pass that SQL and every argument to a
 * helper object that binds and runs it. Fixed queries and writes go straight to helper objects
 * built from their arguments and an integer code. Reads pass read-only true with no transaction,
 * and inserts, updates and deletes pass read-only false inside a transaction. Each untyped result
 * is cast to the declared return type.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.RoomDatabase
import androidx.room.support.e_2
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.zenmeno.tpms.db.dao.StringArgsDaoCall
import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import com.evtavo.baisc.db.entity.CarLogoEntity
import app.callback2.DispatchCallback
import kotlin.reflect.KClass

/**
 * The database is the only state here. Every override passes it to Room's perform helpers and
 * keeps no statements or results of its own.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CarSoftwareDao_Impl(
  private val __db: RoomDatabase,
) : CarSoftwareDao {
  /**
   * Counts the rows that match sn, soft_type and full_model_4_system and whose p_id is not among
   * ids. The placeholders run in this order: sn, soft_type, the flag, then one for each id.
   */
  override suspend fun getFourSystem(
    sn: String,
    softTye: Int,
    isFourSystem: String,
    ids: ArrayList<String>,
  ): Int {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT count(*) FROM car_software WHERE sn= ? and soft_type= ? and full_model_4_system =? and p_id not in (")
    val _inputSize: Int = ids.size
    // For ids of size 3 this appends ?,?,? and gives p_id not in (?,?,?). An empty list gives not
    // in (), which SQLite accepts and which excludes no rows.
    _stringBuilder.appendPlaceholders(_inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The result is cast straight to Int, so anything other than an Int from the helper would
    // throw ClassCastException.
    return performSuspending(__db, true, false,
        CarSoftwareMultiArgTransaction(_sql, sn, softTye, isFourSystem, ids, 3)) as Int
  }

  override fun getFullSystemBaseFunction(
    sn: String,
    softTye: Int,
    isModelFullSystem: String,
    ids: ArrayList<String>,
  ): Int {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT count(*) FROM car_software WHERE sn= ? and soft_type= ? and full_model_full_system =? and p_id not in (")
    val _inputSize: Int = ids.size
    _stringBuilder.appendPlaceholders(_inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Here the count goes through Number before toInt, so either an Int or a Long result converts.
    return (performBlocking(__db, true, false,
        CarSoftwareMultiArgTransaction(_sql, sn, softTye, isModelFullSystem, ids, 4)) as Number).toInt()
  }

  /**
   * Uses the same filter as getFullSystemBaseFunction but returns the whole matching rows instead
   * of their count.
   */
  override fun getFullSystemBaseFunctionList(
    sn: String,
    softTye: Int,
    isFullModelFullSystem: String,
    ids: ArrayList<String>,
  ): List<CarSoftwareBean> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM car_software WHERE sn= ? and soft_type= ? and full_model_full_system =? and p_id not in (")
    val _inputSize: Int = ids.size
    _stringBuilder.appendPlaceholders(_inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false,
        CarSoftwareMultiArgTransaction(_sql, sn, softTye, isFullModelFullSystem, ids, 6)) as List<CarSoftwareBean>
  }

  override suspend fun getFullReset(
    sn: String,
    softTye: Int,
    isHighLevel: String,
    ids: ArrayList<String>,
  ): List<CarSoftwareBean> {
    val _stringBuilder = StringBuilder()
    // Filters on is_high_level rather than a full-system column. All the other conditions match
    // the queries above.
    _stringBuilder.append("SELECT * FROM car_software WHERE sn= ? and soft_type= ? and is_high_level =? and p_id not in (")
    val _inputSize: Int = ids.size
    _stringBuilder.appendPlaceholders(_inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false,
        CarSoftwareMultiArgTransaction(_sql, sn, softTye, isHighLevel, ids, 2)) as List<CarSoftwareBean>
  }

  override suspend fun insertCarSoftwareList(carSoftwareBeans: List<CarSoftwareBean>) {
    // Runs as a write inside a transaction, so if it fails partway the whole list is rolled back
    // rather than half inserted.
    performSuspending(__db, false, true, CarSoftwareBatchAction(this@CarSoftwareDao_Impl, carSoftwareBeans, 0))
  }

  override suspend fun selectAll(): List<CarSoftwareBean> {
    return performSuspending(__db, true, false, DaoQueryDispatcher(3)) as List<CarSoftwareBean>
  }

  override suspend fun selectAllByMap(sn: String, lang: String): Map<String,
      CarLogoEntity> {
    return performSuspending(__db, true, false, StringArgsDaoCall(sn, lang, 23)) as Map<String, CarLogoEntity>
  }

  override suspend fun upDataCarSoftwareList(carSoftwareBeans: List<CarSoftwareBean>) {
    performSuspending(__db, false, true, CarSoftwareBatchAction(this@CarSoftwareDao_Impl, carSoftwareBeans, 1))
  }

  override suspend fun deleteAllCarSoftwareBean(sn: String) {
    // Runs as a write inside a transaction and is keyed only by sn.
    performSuspending(__db, false, true, e_2(sn, 5))
  }

  override suspend fun selectAllBySn(sn: String): List<CarSoftwareBean> {
    return performSuspending(__db, true, false, e_2(sn, 8)) as List<CarSoftwareBean>
  }

  override suspend fun selectAllByHightByReset(): List<CarSoftwareBean> {
    return performSuspending(__db, true, false, DaoQueryDispatcher(6)) as List<CarSoftwareBean>
  }

  override suspend fun getAllReset(
    sn: String,
    softTye: Int,
    soft: Array<String>,
  ): List<CarSoftwareBean> {
    val _stringBuilder = StringBuilder()
    // The OR is grouped in parentheses, so sn and soft_type apply to both is_high_level and
    // p_id in (...).
    _stringBuilder.append("SELECT * FROM car_software WHERE sn= ? and soft_type= ? and ((is_high_level='1') or p_id in (")
    val _inputSize: Int = soft.size
    _stringBuilder.appendPlaceholders(_inputSize)
    // The two closing parentheses end the IN list and then the OR group opened before
    // is_high_level. With soft of size 2 the tail reads p_id in (?,?)).
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false,
        DispatchCallback(softTye, 2, _sql, sn, soft)) as List<CarSoftwareBean>
  }

  override suspend fun selectBySoftPackageId(softPackageId: String): CarSoftwareBean? {
    // The result is cast to a nullable bean, so callers must handle the case where no row comes
    // back.
    return performSuspending(__db, true, false, e_2(softPackageId, 6)) as CarSoftwareBean?
  }

  override suspend fun selectAllByHight(): List<CarSoftwareBean> {
    return performSuspending(__db, true, false, DaoQueryDispatcher(5)) as List<CarSoftwareBean>
  }

  override suspend fun selectAllBySnAndLanguage(sn: String, lang: String):
      Map<String, CarSoftwareBean> {
    return performSuspending(__db, true, false, StringArgsDaoCall(sn, lang, 18)) as Map<String, CarSoftwareBean>
  }

  override suspend fun selectAllByMapByHight(sn: String, lang: String): Map<String, CarLogoEntity> {
    return performSuspending(__db, true, false, StringArgsDaoCall(sn, lang, 20)) as Map<String, CarLogoEntity>
  }

  override suspend fun selectAllByMapByHightAndRest(sn: String, lang: String):
      Map<String, CarLogoEntity> {
    return performSuspending(__db, true, false, StringArgsDaoCall(sn, lang, 21)) as Map<String, CarLogoEntity>
  }

  /**
   * Blocks the calling thread until the lookup finishes, unlike the suspend lookups around it.
   */
  override fun getCarIconBySoftById(id: String): CarSoftwareBean? {
    return performBlocking(__db, true, false, e_2(id, 11)) as CarSoftwareBean?
  }

  override suspend fun insertCarSoftware(carSoftwareBean: CarSoftwareBean) {
    performSuspending(__db, false, true, CarSoftwareBeanAction(this@CarSoftwareDao_Impl, carSoftwareBean, 2))
  }

  override suspend fun upDataCarSoftware(carSoftwareBean: CarSoftwareBean) {
    performSuspending(__db, false, true, CarSoftwareBeanAction(this@CarSoftwareDao_Impl, carSoftwareBean, 3))
  }

  override fun insertCarSoftwareNormal(carSoftwareBean: CarSoftwareBean) {
    // Blocking counterpart of insertCarSoftware. It takes the same kind of action but a different
    // integer code, and it waits on the calling thread.
    performBlocking(__db, false, true, CarSoftwareBeanAction(this@CarSoftwareDao_Impl, carSoftwareBean, 0))
  }

  override fun updateResetStatus(id: String, serialNo: String) {
    // A blocking write inside a transaction that takes both strings as arguments.
    performBlocking(__db, false, true, StringArgsDaoCall(id, serialNo, 19))
  }

  override fun updateAllReset(serialNo: String) {
    performBlocking(__db, false, true, e_2(serialNo, 10))
  }

  override fun updateSystemBaseFunction(fullSystem: String, serialNo: String) {
    performBlocking(__db, false, true, StringArgsDaoCall(fullSystem,
        serialNo, 15))
  }

  override fun updateHightSoft(softIds: List<String>) {
    val _stringBuilder = StringBuilder()
    // Sets the flag only where soft_id is in the list. An empty list gives in (), which matches no
    // rows, so nothing changes.
    _stringBuilder.append("update  car_software set is_high_level='1'  WHERE  soft_id in (")
    val _inputSize: Int = softIds.size
    _stringBuilder.appendPlaceholders(_inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The finished SQL and the ids go to the helper together, so the number of placeholders always
    // equals softIds.size.
    performBlocking(__db, false, true, CarSoftwareListAction(_sql, softIds, 0))
  }

  override fun updateFreeTime(freeTime: String, serialNo: String, pid: String) {
    performBlocking(__db, false, true, CarLogoStringsTransaction(freeTime, pid, serialNo, 4))
  }

  /**
   * Filters on model_full_systems, which is a different column from the full_model_full_system
   * used in getFullSystemBaseFunctionList, even though the parameter names look alike.
   */
  override fun getFullModelFullSystem(
    sn: String,
    softTye: Int,
    isFullModelFullSystem: String,
    ids: ArrayList<String>,
  ): List<CarSoftwareBean> {
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM car_software WHERE sn= ? and soft_type= ? and model_full_systems =? and p_id not in (")
    val _inputSize: Int = ids.size
    _stringBuilder.appendPlaceholders(_inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, true, false,
        CarSoftwareMultiArgTransaction(_sql, sn, softTye, isFullModelFullSystem, ids, 5)) as List<CarSoftwareBean>
  }

  override suspend fun getIsPurchasedReset(
    sn: String,
    softTye: Int,
    isPurchased: Int,
  ): List<CarSoftwareBean> {
    // No list argument here, so there is no SQL to build. The three values go to the helper with
    // an integer code.
    return performSuspending(__db, true, false,
        CarSoftwarePurchasedQuery(sn, softTye, isPurchased, 0)) as List<CarSoftwareBean>
  }

  override suspend fun getIsPurchasedCarSoftData(
    sn: String,
    softTye: Int,
    isPurchased: Int,
    ids: ArrayList<String>,
  ): List<CarSoftwareBean> {
    val _stringBuilder = StringBuilder()
    // The placeholders run sn, soft_type, is_high_level, then one for each id. The SQL, ids and
    // isPurchased all go to the helper for binding.
    _stringBuilder.append("SELECT * FROM car_software WHERE sn= ? and soft_type= ? and is_high_level =? and p_id not in (")
    val _inputSize: Int = ids.size
    _stringBuilder.appendPlaceholders(_inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false,
        CarSoftwareMergeAction(_sql, sn, softTye, ids, isPurchased)) as List<CarSoftwareBean>
  }

  public companion object {
    /**
     * Room asks each DAO for the type converters it needs. This one needs none, so the list is
     * empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
