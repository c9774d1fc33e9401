package com.evtavo.baisc.db.roomdao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.evtavo.baisc.db.entity.StatisticsInfoEntity
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class StatisticsDao_Impl(
  __db: RoomDatabase,
) : StatisticsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStatisticsInfoEntity: EntityInsertAdapter<StatisticsInfoEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfStatisticsInfoEntity = object : EntityInsertAdapter<StatisticsInfoEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `statistics_info_data` (`id`,`eventName`,`eventType`,`userBehavior`,`sessionId`,`sessionStart`,`sessionEnd`,`reportTime`,`jsonData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StatisticsInfoEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.eventName)
        statement.bindText(3, entity.eventType)
        statement.bindText(4, entity.userBehavior)
        statement.bindText(5, entity.sessionId)
        statement.bindLong(6, entity.sessionStart)
        statement.bindLong(7, entity.sessionEnd)
        statement.bindLong(8, entity.reportTime)
        statement.bindText(9, entity.jsonData)
      }
    }
  }

  public override fun insertVinEntity(modelDao: StatisticsInfoEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfStatisticsInfoEntity.insert(_connection, modelDao)
  }

  public override fun deleteOnce(id: Int): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM statistics_info_data where id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  public override fun clear(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM statistics_info_data"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public override suspend fun getAll(): List<StatisticsInfoEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from statistics_info_data"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfEventName: Int = getColumnIndexOrThrow(_stmt, "eventName")
      val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
      val _columnIndexOfUserBehavior: Int = getColumnIndexOrThrow(_stmt, "userBehavior")
      val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
      val _columnIndexOfSessionStart: Int = getColumnIndexOrThrow(_stmt, "sessionStart")
      val _columnIndexOfSessionEnd: Int = getColumnIndexOrThrow(_stmt, "sessionEnd")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "reportTime")
      val _columnIndexOfJsonData: Int = getColumnIndexOrThrow(_stmt, "jsonData")
      val _result: MutableList<StatisticsInfoEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: StatisticsInfoEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpEventName: String
        _tmpEventName = _stmt.getText(_columnIndexOfEventName)
        val _tmpEventType: String
        _tmpEventType = _stmt.getText(_columnIndexOfEventType)
        val _tmpUserBehavior: String
        _tmpUserBehavior = _stmt.getText(_columnIndexOfUserBehavior)
        val _tmpSessionId: String
        _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
        val _tmpSessionStart: Long
        _tmpSessionStart = _stmt.getLong(_columnIndexOfSessionStart)
        val _tmpSessionEnd: Long
        _tmpSessionEnd = _stmt.getLong(_columnIndexOfSessionEnd)
        val _tmpReportTime: Long
        _tmpReportTime = _stmt.getLong(_columnIndexOfReportTime)
        val _tmpJsonData: String
        _tmpJsonData = _stmt.getText(_columnIndexOfJsonData)
        _item = StatisticsInfoEntity(_tmpId,_tmpEventName,_tmpEventType,_tmpUserBehavior,_tmpSessionId,_tmpSessionStart,_tmpSessionEnd,_tmpReportTime,_tmpJsonData)
        _result.add(_item)
      }
      _result
    }
  }

  public override suspend fun getDataColumn(): List<StatisticsInfoEntity> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "select * from statistics_info_data limit 200"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfEventName: Int = getColumnIndexOrThrow(_stmt, "eventName")
      val _columnIndexOfEventType: Int = getColumnIndexOrThrow(_stmt, "eventType")
      val _columnIndexOfUserBehavior: Int = getColumnIndexOrThrow(_stmt, "userBehavior")
      val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
      val _columnIndexOfSessionStart: Int = getColumnIndexOrThrow(_stmt, "sessionStart")
      val _columnIndexOfSessionEnd: Int = getColumnIndexOrThrow(_stmt, "sessionEnd")
      val _columnIndexOfReportTime: Int = getColumnIndexOrThrow(_stmt, "reportTime")
      val _columnIndexOfJsonData: Int = getColumnIndexOrThrow(_stmt, "jsonData")
      val _result: MutableList<StatisticsInfoEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: StatisticsInfoEntity
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpEventName: String
        _tmpEventName = _stmt.getText(_columnIndexOfEventName)
        val _tmpEventType: String
        _tmpEventType = _stmt.getText(_columnIndexOfEventType)
        val _tmpUserBehavior: String
        _tmpUserBehavior = _stmt.getText(_columnIndexOfUserBehavior)
        val _tmpSessionId: String
        _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
        val _tmpSessionStart: Long
        _tmpSessionStart = _stmt.getLong(_columnIndexOfSessionStart)
        val _tmpSessionEnd: Long
        _tmpSessionEnd = _stmt.getLong(_columnIndexOfSessionEnd)
        val _tmpReportTime: Long
        _tmpReportTime = _stmt.getLong(_columnIndexOfReportTime)
        val _tmpJsonData: String
        _tmpJsonData = _stmt.getText(_columnIndexOfJsonData)
        _item = StatisticsInfoEntity(_tmpId,_tmpEventName,_tmpEventType,_tmpUserBehavior,_tmpSessionId,_tmpSessionStart,_tmpSessionEnd,_tmpReportTime,_tmpJsonData)
        _result.add(_item)
      }
      _result
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
