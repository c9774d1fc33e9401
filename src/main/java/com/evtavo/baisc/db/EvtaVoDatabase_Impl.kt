/*
 * Creates, checks and serves the 23 SQLite tables of EvtaVoDatabase through Room. Room gets the
 * schema logic from createOpenDelegate. For a new file, createAllTables builds every table and
 * stamps room_master_table with the identity hash. After migrations, onValidateSchema compares
 * each table on disk with the expected columns, keys and indices, and on each open onOpen starts
 * change tracking. createInvalidationTracker, clearAllTables and dropAllTables name the same 23
 * tables by hand, so a table added in one place must be added to all of them. Each DAO getter
 * returns one lazily built instance that is handed this database.
 */
package com.evtavo.baisc.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.evtavo.baisc.db.roomdao.AlarmManagementDao
import com.evtavo.baisc.db.roomdao.AlarmManagementDao_Impl
import com.evtavo.baisc.db.roomdao.CarLogoDao
import com.evtavo.baisc.db.roomdao.CarLogoDao_Impl
import com.evtavo.baisc.db.roomdao.CarSoftwareDao
import com.evtavo.baisc.db.roomdao.CarSoftwareDao_Impl
import com.evtavo.baisc.db.roomdao.DashboardItemDao
import com.evtavo.baisc.db.roomdao.DashboardItemDao_Impl
import com.evtavo.baisc.db.roomdao.DashboardPanelDao
import com.evtavo.baisc.db.roomdao.DashboardPanelDao_Impl
import com.evtavo.baisc.db.roomdao.DashboardUserDao
import com.evtavo.baisc.db.roomdao.DashboardUserDao_Impl
import com.evtavo.baisc.db.roomdao.DataVinDao
import com.evtavo.baisc.db.roomdao.DataVinDao_Impl
import com.evtavo.baisc.db.roomdao.DeviceListDao
import com.evtavo.baisc.db.roomdao.DeviceListDao_Impl
import com.evtavo.baisc.db.roomdao.MakerDao
import com.evtavo.baisc.db.roomdao.MakerDao_Impl
import com.evtavo.baisc.db.roomdao.ModelDao
import com.evtavo.baisc.db.roomdao.ModelDao_Impl
import com.evtavo.baisc.db.roomdao.ObdDtcCodeDao
import com.evtavo.baisc.db.roomdao.ObdDtcCodeDao_Impl
import com.evtavo.baisc.db.roomdao.SerialNoDao
import com.evtavo.baisc.db.roomdao.SerialNoDao_Impl
import com.evtavo.baisc.db.roomdao.ShoppingCartDao
import com.evtavo.baisc.db.roomdao.ShoppingCartDao_Impl
import com.evtavo.baisc.db.roomdao.SoftPackageDao
import com.evtavo.baisc.db.roomdao.SoftPackageDao_Impl
import com.evtavo.baisc.db.roomdao.SpeedClockDao
import com.evtavo.baisc.db.roomdao.SpeedClockDao_Impl
import com.evtavo.baisc.db.roomdao.StatisticsDao
import com.evtavo.baisc.db.roomdao.StatisticsDao_Impl
import com.evtavo.baisc.db.roomdao.ThinkFileDao
import com.evtavo.baisc.db.roomdao.ThinkFileDao_Impl
import com.evtavo.baisc.db.roomdao.ThinkReportDao
import com.evtavo.baisc.db.roomdao.ThinkReportDao_Impl
import com.evtavo.baisc.db.roomdao.UserInfoDao
import com.evtavo.baisc.db.roomdao.UserInfoDao_Impl
import com.evtavo.baisc.db.roomdao.UserVehicleDao
import com.evtavo.baisc.db.roomdao.UserVehicleDao_Impl
import com.evtavo.baisc.db.roomdao.VinDecodeBrandDao
import com.evtavo.baisc.db.roomdao.VinDecodeBrandDao_Impl
import com.evtavo.baisc.db.roomdao.WmiDao
import com.evtavo.baisc.db.roomdao.WmiDao_Impl

import kotlin.reflect.KClass

/**
 * The class fills in EvtaVoDatabase's abstract members: the open delegate, the change tracker,
 * table clearing, the converter and auto-migration lists, and one getter per DAO. The suppressed
 * warning kinds only silence diagnostics and change nothing at run time.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EvtaVoDatabase_Impl : EvtaVoDatabase() {
  /**
   * Each DAO field is a Kotlin lazy, built on the first call to its getter and reused after that,
   * so one database instance never holds two objects of the same DAO. Kotlin's default lazy mode
   * is synchronized, so two threads that race on first access still get the same instance. Passing
   * this ties the DAO to this database rather than to any other instance.
   */
  private val _speedClockDao: Lazy<SpeedClockDao> = lazy {
    SpeedClockDao_Impl(this)
  }

  /**
   * Same lazy pattern as the field above. Nothing is built until createObdDtcCodeDao is first
   * called, so DAOs that are never used cost nothing.
   */
  private val _obdDtcCodeDao: Lazy<ObdDtcCodeDao> = lazy {
    ObdDtcCodeDao_Impl(this)
  }

  private val _alarmManagementDao: Lazy<AlarmManagementDao> = lazy {
    AlarmManagementDao_Impl(this)
  }

  private val _userInfoDao: Lazy<UserInfoDao> = lazy {
    UserInfoDao_Impl(this)
  }

  private val _modelDao: Lazy<ModelDao> = lazy {
    ModelDao_Impl(this)
  }

  private val _makerDao: Lazy<MakerDao> = lazy {
    MakerDao_Impl(this)
  }

  private val _dashboardItemDao: Lazy<DashboardItemDao> = lazy {
    DashboardItemDao_Impl(this)
  }

  private val _dashboardPanelDao: Lazy<DashboardPanelDao> = lazy {
    DashboardPanelDao_Impl(this)
  }

  private val _dashboardUserDao: Lazy<DashboardUserDao> = lazy {
    DashboardUserDao_Impl(this)
  }

  private val _wmiDao: Lazy<WmiDao> = lazy {
    WmiDao_Impl(this)
  }

  /**
   * Built on the first call to createVinDecodeBrandDao. Like every field here it is val, so the
   * Lazy wrapper itself can never be replaced after construction.
   */
  private val _vinDecodeBrandDao: Lazy<VinDecodeBrandDao> = lazy {
    VinDecodeBrandDao_Impl(this)
  }

  private val _softPackageDao: Lazy<SoftPackageDao> = lazy {
    SoftPackageDao_Impl(this)
  }

  private val _userVehicleDao: Lazy<UserVehicleDao> = lazy {
    UserVehicleDao_Impl(this)
  }

  private val _deviceListDao: Lazy<DeviceListDao> = lazy {
    DeviceListDao_Impl(this)
  }

  private val _carSoftwareDao: Lazy<CarSoftwareDao> = lazy {
    CarSoftwareDao_Impl(this)
  }

  private val _thinkReportDao: Lazy<ThinkReportDao> = lazy {
    ThinkReportDao_Impl(this)
  }

  private val _thinkFileDao: Lazy<ThinkFileDao> = lazy {
    ThinkFileDao_Impl(this)
  }

  private val _carLogoDao: Lazy<CarLogoDao> = lazy {
    CarLogoDao_Impl(this)
  }

  private val _shoppingCartDao: Lazy<ShoppingCartDao> = lazy {
    ShoppingCartDao_Impl(this)
  }

  private val _serialNoDao: Lazy<SerialNoDao> = lazy {
    SerialNoDao_Impl(this)
  }

  /**
   * Read by createDataVin. The field name keeps the Dao pattern even though that getter's name
   * does not.
   */
  private val _dataVinDao: Lazy<DataVinDao> = lazy {
    DataVinDao_Impl(this)
  }

  /**
   * Read by createStatistics. There are 22 DAO fields but 23 tables, because statistics_data and
   * statistics_info_data sit beside each other in the schema with no second statistics DAO here.
   */
  private val _statisticsDao: Lazy<StatisticsDao> = lazy {
    StatisticsDao_Impl(this)
  }

  /**
   * Room obtains the schema logic for this database from the delegate returned here. The anonymous
   * object keeps no fields, so everything it knows about the schema lives in the SQL text and the
   * TableInfo values built inside its methods.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 1. The second is the identity hash that must match
    // the text createAllTables stores in room_master_table. The third is the legacy hash, which
    // Room also accepts when it compares a file's stored hash. Because version is 1 and this class
    // supplies no automatic migrations, a file stamped with a different version needs migrations
    // from the builder or a destructive rebuild.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "6f69dab9894e17f32657c81e4ba6345b", "205e67f681b8b7e7eacfc26bf151fe2e") {
      // Runs when the file has no schema yet, and again after dropAllTables in a destructive
      // rebuild, before onCreate. Every statement uses IF NOT EXISTS, so a table already present
      // is kept as it is rather than failing the create. Column types, NOT NULL flags and primary
      // keys here must agree exactly with the TableInfo built in onValidateSchema, or a database
      // freshly made by this method would fail its own check.
      public override fun createAllTables(connection: SQLiteConnection) {
        // AUTOINCREMENT makes SQLite record the highest id ever issued, so ids freed by deletes
        // are not reused. For example, after rows 1 to 5 are inserted and row 5 is deleted, the
        // next insert gets 6, not 5. online_id is a separate required integer and not a key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `speed_clock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `data` TEXT NOT NULL, `online_id` INTEGER NOT NULL)")
        // The TEXT primary key fault_code allows one row per code. A second insert with the same
        // code conflicts with the stored row, and the outcome then depends on the conflict clause
        // of the statement that writes it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `obd_fault_code` (`fault_code` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`fault_code`))")
        // Each alarm kind pairs an INTEGER check flag with an INTEGER value. The four imperial
        // unit and value columns are TEXT and the only ones without NOT NULL, and validation marks
        // exactly those four as notNull false. There are no imperial columns for the driving
        // alarm.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `alarm_management` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `vin` TEXT NOT NULL, `speed_check` INTEGER NOT NULL, `speed_value` INTEGER NOT NULL, `imperial_speed_unit` TEXT, `imperial_speed_value` TEXT, `temp_check` INTEGER NOT NULL, `temp_value` INTEGER NOT NULL, `imperial_temp_unit` TEXT, `imperial_temp_value` TEXT, `driving_check` INTEGER NOT NULL, `driving_value` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)")
        // Rows are keyed by email, so there is one row per address. id here is TEXT and not the
        // key, while user_id is INTEGER, unlike the TEXT user_id in speed_clock, dashboard_user
        // and serial_table. isLogin is stored as an integer.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `userInfo` (`email` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `avatar` TEXT NOT NULL, `bg` TEXT NOT NULL, `cc` TEXT NOT NULL, `ccToken` TEXT NOT NULL, `expireTime` TEXT NOT NULL, `username` TEXT NOT NULL, `id` TEXT NOT NULL, `isLogin` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, PRIMARY KEY(`email`))")
        // Only the autoincrement id constrains these rows. No key or index makes user_id and vin
        // unique together, so several rows for the same pair can exist side by side.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `vin` TEXT NOT NULL, `hud` INTEGER NOT NULL, `landscape` INTEGER NOT NULL, `lock` INTEGER NOT NULL, `zoom` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)")
        // `index` is an SQL keyword, so the backticks around it are required here and in any query
        // that names the column. eidSon is the only nullable column. panel_id has no foreign key
        // to dashboard_panel, so deleting a panel leaves its items in this table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `panel_id` INTEGER NOT NULL, `pid` TEXT NOT NULL, `eidParent` TEXT NOT NULL, `eidSon` TEXT, `style` INTEGER NOT NULL, `index` INTEGER NOT NULL)")
        // panel_name has no uniqueness constraint, so one uid can own two panels with the same
        // name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `dashboard_panel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `panel_name` TEXT NOT NULL)")
        // WMI, MAKER and MODEL each key their rows by an autoincrement _id, not by their code
        // columns, so duplicate codes are allowed. They share makerCode only as equal text, with
        // no foreign key between them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `WMI` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wmiCode` TEXT NOT NULL, `wmiValue` TEXT NOT NULL, `makerCode` TEXT NOT NULL, `wmiUpdateTime` TEXT NOT NULL)")
        // Update times in these three tables are TEXT, whereas speed_clock, alarm_management and
        // dashboard_user keep their times as INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MAKER` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `makerCode` TEXT NOT NULL, `makerNameEn` TEXT NOT NULL, `makerUpdateTime` TEXT NOT NULL)")
        // makerName is stored in its own column. Nothing ties it to MAKER's makerNameEn, so
        // updating one table does not change the other.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MODEL` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `makerCode` TEXT NOT NULL, `makerName` TEXT NOT NULL, `modelCode` TEXT NOT NULL, `modelEn` TEXT NOT NULL, `modelUpdateTime` TEXT NOT NULL)")
        // A name/value table keyed by name. Writing an existing name again conflicts with the
        // stored row instead of adding a second one.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `vin_decode_brand` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`name`))")
        // The key is iid, not id. id is an ordinary INTEGER NOT NULL column, so two rows may share
        // an id. All forty columns are NOT NULL, so every insert must supply a non-null value for
        // each one. Flags such as is_download, is_free and isSelect are INTEGER, while
        // is_purchased is TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `soft_package_table` (`iid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `soft_pack_id` TEXT NOT NULL, `package_soft_name` TEXT NOT NULL, `id` INTEGER NOT NULL, `soft_name` TEXT NOT NULL, `soft_type` TEXT NOT NULL, `vehicle_type` TEXT NOT NULL, `area` TEXT NOT NULL, `vid` INTEGER NOT NULL, `version_no` TEXT NOT NULL, `md5_link` TEXT NOT NULL, `lang_type` TEXT NOT NULL, `size` TEXT NOT NULL, `link` TEXT NOT NULL, `lid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `pdt_code` TEXT NOT NULL, `son_soft_pack_id` TEXT NOT NULL, `parent_soft_pack_id` TEXT NOT NULL, `is_download` INTEGER NOT NULL, `path` TEXT NOT NULL, `cur_version` TEXT NOT NULL, `sn` TEXT NOT NULL, `is_free` INTEGER NOT NULL, `hot_model` INTEGER NOT NULL, `download_link` TEXT NOT NULL, `is_purchased` TEXT NOT NULL, `soft_id` TEXT NOT NULL, `price` TEXT NOT NULL, `plus_price` TEXT NOT NULL, `sku` TEXT NOT NULL, `plus_sku` TEXT NOT NULL, `zy_version` TEXT NOT NULL, `free_use_end_time` TEXT NOT NULL, `server_time` TEXT NOT NULL, `version_detail_id` TEXT NOT NULL, `isSelect` INTEGER NOT NULL, `languageList` TEXT NOT NULL, `top` INTEGER NOT NULL, `isItemSelect` INTEGER NOT NULL)")
        // Keyed by vin, so each vehicle appears once. Nothing in the schema limits how many rows
        // may have is_select set at the same time.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_vehicle_table` (`vin` TEXT NOT NULL, `vehicle_name` TEXT NOT NULL, `year` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `vehicleModel` TEXT NOT NULL, `vehicle_type` TEXT NOT NULL, `is_select` INTEGER NOT NULL, `is_change` INTEGER NOT NULL, `is_online` INTEGER NOT NULL, `softPackageId` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`vin`))")
        // Keyed by device_sn, while real_device_sn is a separate column, so the stored key and the
        // real serial can hold different values. type, def and is_online are integers, and
        // new_blue and new_product are TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `device_table` (`device_sn` TEXT NOT NULL, `address` TEXT NOT NULL, `device_name` TEXT NOT NULL, `type` INTEGER NOT NULL, `def` INTEGER NOT NULL, `id` INTEGER NOT NULL, `new_blue` TEXT NOT NULL, `real_device_sn` TEXT NOT NULL, `sn_type` TEXT NOT NULL, `new_product` TEXT NOT NULL, `soft_list` TEXT NOT NULL, `is_online` INTEGER NOT NULL, PRIMARY KEY(`device_sn`))")
        // soft_type and price_unit are INTEGER here, but soft_package_table stores soft_type as
        // TEXT and shop_cart stores price_unit as nullable TEXT, so the same column name carries
        // different types across tables. file_size is INTEGER, whereas soft_package_table's size
        // is TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `car_software` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `download_link` TEXT NOT NULL, `expiration_end` TEXT NOT NULL, `file_size` INTEGER NOT NULL, `free_use_end_time` TEXT NOT NULL, `full_software_price` TEXT NOT NULL, `is_high_level` TEXT NOT NULL, `is_new_path` INTEGER NOT NULL, `is_restrictions` INTEGER NOT NULL, `is_free` INTEGER NOT NULL, `lan_id` TEXT NOT NULL, `price` TEXT NOT NULL, `price_unit` INTEGER NOT NULL, `purchase` INTEGER NOT NULL, `score` TEXT NOT NULL, `server_current_time` TEXT NOT NULL, `soft_id` TEXT NOT NULL, `soft_name` TEXT NOT NULL, `p_id` TEXT NOT NULL, `soft_type` INTEGER NOT NULL, `version_detail_id` TEXT NOT NULL, `version_no` TEXT NOT NULL, `zy_version_no` TEXT NOT NULL, `sn` TEXT NOT NULL, `is_download` INTEGER NOT NULL, `vehicle_path` TEXT NOT NULL, `need_upgrade` INTEGER NOT NULL, `full_model_full_system` TEXT NOT NULL, `full_reset` TEXT NOT NULL, `full_model_4_system` TEXT NOT NULL, `model_full_systems` TEXT NOT NULL, `isDownloadAble` TEXT NOT NULL, `fullSystemDate` TEXT NOT NULL)")
        // All 21 columns are NOT NULL, including expand1 to expand3. p_id and parents_id are plain
        // TEXT with no foreign key, so no parent row has to exist.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `car_logo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_id` TEXT NOT NULL, `name` TEXT NOT NULL, `area_id` TEXT NOT NULL, `path` TEXT NOT NULL, `sn` TEXT NOT NULL, `version_no` TEXT NOT NULL, `language_list` TEXT NOT NULL, `is_sub` INTEGER NOT NULL, `is_online` INTEGER NOT NULL, `hits` INTEGER NOT NULL, `func_cla` TEXT NOT NULL, `cla_cla` TEXT NOT NULL, `is_adas` INTEGER NOT NULL, `expand1` TEXT NOT NULL, `expand2` TEXT NOT NULL, `expand3` TEXT NOT NULL, `sub_area_id` TEXT NOT NULL, `parents_id` TEXT NOT NULL, `is_show` INTEGER NOT NULL, `car_type` TEXT NOT NULL)")
        // The primary key is report_id, declared at the end. id is therefore only an INTEGER NOT
        // NULL column without AUTOINCREMENT and gets no automatic value. think_file_id is the one
        // nullable column and refers to think_file by value only, with no foreign key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `think_report` (`id` INTEGER NOT NULL, `report_id` TEXT NOT NULL, `report_name` TEXT NOT NULL, `report_type` TEXT NOT NULL, `report_time` TEXT NOT NULL, `sn` TEXT NOT NULL, `repair_state` INTEGER NOT NULL, `soft_package_id` TEXT NOT NULL, `version` TEXT NOT NULL, `vin` TEXT NOT NULL, `brand` TEXT NOT NULL, `model` TEXT NOT NULL, `year` TEXT NOT NULL, `plate` TEXT NOT NULL, `mileage` TEXT NOT NULL, `mile_unit` TEXT NOT NULL, `fault_count` INTEGER NOT NULL, `support_system_sum` INTEGER NOT NULL, `fault_codes` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `device_name` TEXT NOT NULL, `displacement` TEXT NOT NULL, `tester` TEXT NOT NULL, `customer` TEXT NOT NULL, `think_file_id` INTEGER, `data_json` TEXT NOT NULL, `url` TEXT NOT NULL, `data_version` TEXT NOT NULL, `is_online` INTEGER NOT NULL, `user_id` TEXT NOT NULL, PRIMARY KEY(`report_id`))")
        // end_time, vin and vid are nullable, so a row can be stored with start_time set and those
        // three filled in later. Its times are INTEGER, while think_report keeps its times as
        // TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `think_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER, `sn` TEXT NOT NULL, `soft_package_id` TEXT NOT NULL, `version` TEXT NOT NULL, `vin` TEXT, `vid` TEXT, `state` TEXT NOT NULL, `data_json` TEXT NOT NULL, `data_version` TEXT NOT NULL)")
        // The key is daoId. soft_id is a plain INTEGER, so nothing in the schema stops the same
        // software from appearing in two rows. price is REAL, the only floating-point column in
        // the schema, so an amount such as 9.99 is kept as a binary double and may not read back
        // as exactly that decimal.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `shop_cart` (`daoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `soft_id` INTEGER NOT NULL, `price` REAL NOT NULL, `price_unit` TEXT, `soft_name` TEXT NOT NULL, `soft_size` INTEGER NOT NULL, `version_no` TEXT NOT NULL, `shop_type` INTEGER NOT NULL, `shop_num` INTEGER NOT NULL, `sn` TEXT, `user_id` TEXT, `soft_package_id` TEXT, `icon` TEXT, `is_select` INTEGER NOT NULL)")
        // Besides the autoincrement id, serial_no must be unique through the index created on the
        // next line. default_flag, is_new_blue and current_select are integer flags.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `serial_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL, `device_sn` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `serial_no` TEXT NOT NULL, `reg_time` TEXT NOT NULL, `default_flag` INTEGER NOT NULL, `is_new_blue` INTEGER NOT NULL, `pdt_type` TEXT NOT NULL, `current_select` INTEGER NOT NULL, `serial_state` TEXT NOT NULL)")
        // Creates the only index in the schema. Because it is UNIQUE, a second row with an
        // existing serial_no fails with a constraint error unless the insert statement resolves
        // the conflict, for example by replacing the old row. Validation expects this index to be
        // unique, on serial_no, in ascending order.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_serial_table_serial_no` ON `serial_table` (`serial_no`)")
        // Keyed by vin like user_vehicle_table, but the two tables are independent, and no foreign
        // key links a row here to a user's vehicle.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `data_vin` (`vin` TEXT NOT NULL, `auto_code` TEXT NOT NULL, `year` TEXT NOT NULL, `car_brand` TEXT NOT NULL, `car_model` TEXT NOT NULL, PRIMARY KEY(`vin`))")
        // Keyed by eventName, so this table holds at most one row per event name. A later write of
        // the same name conflicts with the stored row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `statistics_data` (`eventName` TEXT NOT NULL, `eventType` TEXT NOT NULL, `userBehavior` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `sessionStart` INTEGER NOT NULL, `sessionEnd` INTEGER NOT NULL, `reportTime` INTEGER NOT NULL, `jsonData` TEXT NOT NULL, PRIMARY KEY(`eventName`))")
        // Same columns as statistics_data plus an autoincrement id as the key, so any number of
        // rows may share an eventName. For example, three records of one event are three rows here
        // but only one row in statistics_data.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `statistics_info_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT NOT NULL, `eventType` TEXT NOT NULL, `userBehavior` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `sessionStart` INTEGER NOT NULL, `sessionEnd` INTEGER NOT NULL, `reportTime` INTEGER NOT NULL, `jsonData` TEXT NOT NULL)")
        // Room's own bookkeeping table. It appears in none of the drop, tracker or clear lists, so
        // dropAllTables and clearAllTables leave it and its stored hash in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash under the fixed id 42, which Room reads back on later opens.
        // The text equals the identity hash passed to the delegate above. INSERT OR REPLACE
        // overwrites an older row with id 42 instead of failing on the existing key. If a file's
        // stored hash matches neither hash given to the delegate, Room refuses to open it with
        // this schema.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f69dab9894e17f32657c81e4ba6345b')")
      }

      // Room calls this for a destructive rebuild, after which createAllTables runs again. The
      // statements drop the 23 entity tables in creation order. IF EXISTS lets a partly built file
      // be cleared without an error on a missing table.
      public override fun dropAllTables(connection: SQLiteConnection) {
        // No table references another through a foreign key, so the order of these drops does not
        // affect whether they succeed.
        connection.execSQL("DROP TABLE IF EXISTS `speed_clock`")
        connection.execSQL("DROP TABLE IF EXISTS `obd_fault_code`")
        connection.execSQL("DROP TABLE IF EXISTS `alarm_management`")
        connection.execSQL("DROP TABLE IF EXISTS `userInfo`")
        connection.execSQL("DROP TABLE IF EXISTS `dashboard_user`")
        connection.execSQL("DROP TABLE IF EXISTS `dashboard_item`")
        connection.execSQL("DROP TABLE IF EXISTS `dashboard_panel`")
        connection.execSQL("DROP TABLE IF EXISTS `WMI`")
        connection.execSQL("DROP TABLE IF EXISTS `MAKER`")
        connection.execSQL("DROP TABLE IF EXISTS `MODEL`")
        connection.execSQL("DROP TABLE IF EXISTS `vin_decode_brand`")
        connection.execSQL("DROP TABLE IF EXISTS `soft_package_table`")
        connection.execSQL("DROP TABLE IF EXISTS `user_vehicle_table`")
        connection.execSQL("DROP TABLE IF EXISTS `device_table`")
        connection.execSQL("DROP TABLE IF EXISTS `car_software`")
        connection.execSQL("DROP TABLE IF EXISTS `car_logo`")
        connection.execSQL("DROP TABLE IF EXISTS `think_report`")
        connection.execSQL("DROP TABLE IF EXISTS `think_file`")
        connection.execSQL("DROP TABLE IF EXISTS `shop_cart`")
        // Dropping serial_table also removes index_serial_table_serial_no, so no separate DROP
        // INDEX is needed.
        connection.execSQL("DROP TABLE IF EXISTS `serial_table`")
        connection.execSQL("DROP TABLE IF EXISTS `data_vin`")
        connection.execSQL("DROP TABLE IF EXISTS `statistics_data`")
        // A table added to createAllTables needs a matching drop here. Otherwise a destructive
        // rebuild would leave the old table and its rows behind, and IF NOT EXISTS would then keep
        // them.
        connection.execSQL("DROP TABLE IF EXISTS `statistics_info_data`")
      }

      // Empty: nothing is inserted after the tables are created, so every entity table starts with
      // no rows.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open of the file. Setting up the invalidation tracker here lets observers
      // hear of writes to the tables listed in createInvalidationTracker.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration. It removes triggers Room may have made to keep FTS tables in
      // step with their content tables, and none of the tables declared here is an FTS table.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Empty: no step follows migrations, so onValidateSchema alone decides whether a migrated
      // file is accepted.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables in creation order. For each one it builds the expected TableInfo and
      // compares it with what read finds in the file. The first mismatch returns at once, so later
      // tables are not checked and the message names only that first table.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each Column takes its name, declared type, notNull flag, primary key position, default
        // value and origin. Position 1 marks the key column and 0 means the column is not part of
        // the key. Every key in this schema has a single column, so each table has exactly one
        // column at 1 and the rest at 0.
        val _columnsSpeedClock: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // notNull true with position 1 matches INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL. The
        // AUTOINCREMENT keyword is not part of what TableInfo compares.
        _columnsSpeedClock.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedClock.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedClock.put("time", TableInfo.Column("time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSpeedClock.put("data", TableInfo.Column("data", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // This map ends with 5 columns, the same count as the CREATE statement. A file where
        // speed_clock has a sixth column yields a map of 6 and fails the comparison.
        _columnsSpeedClock.put("online_id", TableInfo.Column("online_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No table declares foreign keys, so every foreign key set in this method is empty. A
        // table on disk that had gained a foreign key would fail its check.
        val _foreignKeysSpeedClock: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The expected index set is empty. The indices read from the file are compared too, so an
        // extra index on speed_clock in the file would make this table fail.
        val _indicesSpeedClock: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSpeedClock: TableInfo = TableInfo("speed_clock", _columnsSpeedClock,
            _foreignKeysSpeedClock, _indicesSpeedClock)
        // read collects the file's column, foreign key and index details for speed_clock. If the
        // table is missing, the result has no columns, which never equals the expected info, so a
        // lost table fails here.
        val _existingSpeedClock: TableInfo = read(connection, "speed_clock")
        if (!_infoSpeedClock.equals(_existingSpeedClock)) {
          // After trimMargin the text reads
          // "speed_clock(com.evtavo.baisc.db.entity.SpeedClockEntity).", a newline, "
          // Expected:", a newline, then the expected table, followed by a newline, " Found:", a
          // newline and the table read from the file. A false result stops the open and carries
          // this text. Every other table builds its message the same way.
          return RoomOpenDelegate.ValidationResult(false,
              """
              |speed_clock(com.evtavo.baisc.db.entity.SpeedClockEntity).
              | Expected:
              |""".trimMargin() + _infoSpeedClock + """
              |
              | Found:
              |""".trimMargin() + _existingSpeedClock)
        }
        val _columnsObdFaultCode: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // fault_code has position 1. SQLite reports a key given as PRIMARY KEY(`fault_code`) at
        // the end of the CREATE statement the same way as an inline key, so the two forms compare
        // equal.
        _columnsObdFaultCode.put("fault_code", TableInfo.Column("fault_code", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsObdFaultCode.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysObdFaultCode: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesObdFaultCode: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoObdFaultCode: TableInfo = TableInfo("obd_fault_code", _columnsObdFaultCode,
            _foreignKeysObdFaultCode, _indicesObdFaultCode)
        val _existingObdFaultCode: TableInfo = read(connection, "obd_fault_code")
        if (!_infoObdFaultCode.equals(_existingObdFaultCode)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |obd_fault_code(com.evtavo.baisc.db.entity.ObdDtcCodeEntity).
              | Expected:
              |""".trimMargin() + _infoObdFaultCode + """
              |
              | Found:
              |""".trimMargin() + _existingObdFaultCode)
        }
        // Expects 14 columns, 4 of them nullable. The puts follow CREATE order, but only names and
        // attributes matter, because the columns sit in a map.
        val _columnsAlarmManagement: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlarmManagement.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmManagement.put("uid", TableInfo.Column("uid", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmManagement.put("vin", TableInfo.Column("vin", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmManagement.put("speed_check", TableInfo.Column("speed_check", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmManagement.put("speed_value", TableInfo.Column("speed_value", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull false matches the missing NOT NULL on imperial_speed_unit. If the file's column
        // carried NOT NULL, or this flag were true, alarm_management would fail.
        _columnsAlarmManagement.put("imperial_speed_unit", TableInfo.Column("imperial_speed_unit",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmManagement.put("imperial_speed_value", TableInfo.Column("imperial_speed_value",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmManagement.put("temp_check", TableInfo.Column("temp_check", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmManagement.put("temp_value", TableInfo.Column("temp_value", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmManagement.put("imperial_temp_unit", TableInfo.Column("imperial_temp_unit",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmManagement.put("imperial_temp_value", TableInfo.Column("imperial_temp_value",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmManagement.put("driving_check", TableInfo.Column("driving_check", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmManagement.put("driving_value", TableInfo.Column("driving_value", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlarmManagement.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlarmManagement: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAlarmManagement: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAlarmManagement: TableInfo = TableInfo("alarm_management", _columnsAlarmManagement,
            _foreignKeysAlarmManagement, _indicesAlarmManagement)
        val _existingAlarmManagement: TableInfo = read(connection, "alarm_management")
        if (!_infoAlarmManagement.equals(_existingAlarmManagement)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |alarm_management(com.evtavo.baisc.db.entity.AlarmManagementEntity).
              | Expected:
              |""".trimMargin() + _infoAlarmManagement + """
              |
              | Found:
              |""".trimMargin() + _existingAlarmManagement)
        }
        // Expects 11 columns with email as the key. A mismatch here stops the open before
        // dashboard_user or any later table is looked at.
        val _columnsUserInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Position 1 on a TEXT column. Unlike an INTEGER PRIMARY KEY, this key is not an alias for
        // the rowid, so these rows also carry SQLite's hidden rowid.
        _columnsUserInfo.put("email", TableInfo.Column("email", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("accessToken", TableInfo.Column("accessToken", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("avatar", TableInfo.Column("avatar", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("bg", TableInfo.Column("bg", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("cc", TableInfo.Column("cc", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("ccToken", TableInfo.Column("ccToken", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("expireTime", TableInfo.Column("expireTime", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("username", TableInfo.Column("username", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // id is TEXT with notNull true and position 0, so it is compared as an ordinary column.
        // Changing its type would make userInfo fail until the file is migrated.
        _columnsUserInfo.put("id", TableInfo.Column("id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInfo.put("isLogin", TableInfo.Column("isLogin", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // user_id is INTEGER here, while several other tables store a user_id as TEXT. Each table
        // is checked on its own, so this difference passes validation.
        _columnsUserInfo.put("user_id", TableInfo.Column("user_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserInfo: TableInfo = TableInfo("userInfo", _columnsUserInfo, _foreignKeysUserInfo,
            _indicesUserInfo)
        val _existingUserInfo: TableInfo = read(connection, "userInfo")
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |userInfo(com.evtavo.baisc.db.entity.UserInfoEntity).
              | Expected:
              |""".trimMargin() + _infoUserInfo + """
              |
              | Found:
              |""".trimMargin() + _existingUserInfo)
        }
        // Expects 8 columns with no index, matching the absence of any uniqueness on user_id and
        // vin in the CREATE statement.
        val _columnsDashboardUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDashboardUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardUser.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardUser.put("vin", TableInfo.Column("vin", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardUser.put("hud", TableInfo.Column("hud", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardUser.put("landscape", TableInfo.Column("landscape", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardUser.put("lock", TableInfo.Column("lock", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardUser.put("zoom", TableInfo.Column("zoom", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardUser.put("updateTime", TableInfo.Column("updateTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDashboardUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDashboardUser: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDashboardUser: TableInfo = TableInfo("dashboard_user", _columnsDashboardUser,
            _foreignKeysDashboardUser, _indicesDashboardUser)
        val _existingDashboardUser: TableInfo = read(connection, "dashboard_user")
        if (!_infoDashboardUser.equals(_existingDashboardUser)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |dashboard_user(com.evtavo.baisc.db.entity.DashboardUserEntity).
              | Expected:
              |""".trimMargin() + _infoDashboardUser + """
              |
              | Found:
              |""".trimMargin() + _existingDashboardUser)
        }
        // Expects 8 columns, with eidSon the only nullable one.
        val _columnsDashboardItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDashboardItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardItem.put("uid", TableInfo.Column("uid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardItem.put("panel_id", TableInfo.Column("panel_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardItem.put("pid", TableInfo.Column("pid", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardItem.put("eidParent", TableInfo.Column("eidParent", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // notNull false is the single nullable entry for dashboard_item. It must stay in step with
        // the missing NOT NULL on eidSon in createAllTables.
        _columnsDashboardItem.put("eidSon", TableInfo.Column("eidSon", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardItem.put("style", TableInfo.Column("style", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The map key and the column name are index without backticks. Quoting belongs only in SQL
        // text, not in the names that TableInfo compares.
        _columnsDashboardItem.put("index", TableInfo.Column("index", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDashboardItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDashboardItem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDashboardItem: TableInfo = TableInfo("dashboard_item", _columnsDashboardItem,
            _foreignKeysDashboardItem, _indicesDashboardItem)
        val _existingDashboardItem: TableInfo = read(connection, "dashboard_item")
        if (!_infoDashboardItem.equals(_existingDashboardItem)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |dashboard_item(com.evtavo.baisc.db.entity.DashboardItemEntity).
              | Expected:
              |""".trimMargin() + _infoDashboardItem + """
              |
              | Found:
              |""".trimMargin() + _existingDashboardItem)
        }
        // Expects only 3 columns. Validation checks no link between uid here and dashboard_item.
        val _columnsDashboardPanel: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDashboardPanel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardPanel.put("uid", TableInfo.Column("uid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDashboardPanel.put("panel_name", TableInfo.Column("panel_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDashboardPanel: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDashboardPanel: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDashboardPanel: TableInfo = TableInfo("dashboard_panel", _columnsDashboardPanel,
            _foreignKeysDashboardPanel, _indicesDashboardPanel)
        val _existingDashboardPanel: TableInfo = read(connection, "dashboard_panel")
        if (!_infoDashboardPanel.equals(_existingDashboardPanel)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |dashboard_panel(com.evtavo.baisc.db.entity.DashboardPanelEntity).
              | Expected:
              |""".trimMargin() + _infoDashboardPanel + """
              |
              | Found:
              |""".trimMargin() + _existingDashboardPanel)
        }
        // Expects 5 columns. WMI, MAKER and MODEL are upper case here, spelt exactly as in the
        // CREATE statements and the tracker and clear lists.
        val _columnsWMI: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsWMI.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWMI.put("wmiCode", TableInfo.Column("wmiCode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWMI.put("wmiValue", TableInfo.Column("wmiValue", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWMI.put("makerCode", TableInfo.Column("makerCode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWMI.put("wmiUpdateTime", TableInfo.Column("wmiUpdateTime", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWMI: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesWMI: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoWMI: TableInfo = TableInfo("WMI", _columnsWMI, _foreignKeysWMI, _indicesWMI)
        val _existingWMI: TableInfo = read(connection, "WMI")
        if (!_infoWMI.equals(_existingWMI)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |WMI(com.evtavo.baisc.db.entity.WmiEntity).
              | Expected:
              |""".trimMargin() + _infoWMI + """
              |
              | Found:
              |""".trimMargin() + _existingWMI)
        }
        // Expects 4 columns with _id as the key, the same key shape as WMI and MODEL.
        val _columnsMAKER: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMAKER.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMAKER.put("makerCode", TableInfo.Column("makerCode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMAKER.put("makerNameEn", TableInfo.Column("makerNameEn", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMAKER.put("makerUpdateTime", TableInfo.Column("makerUpdateTime", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMAKER: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMAKER: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMAKER: TableInfo = TableInfo("MAKER", _columnsMAKER, _foreignKeysMAKER, _indicesMAKER)
        val _existingMAKER: TableInfo = read(connection, "MAKER")
        if (!_infoMAKER.equals(_existingMAKER)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |MAKER(com.evtavo.baisc.db.entity.MakerEntity).
              | Expected:
              |""".trimMargin() + _infoMAKER + """
              |
              | Found:
              |""".trimMargin() + _existingMAKER)
        }
        // Expects 6 columns. makerName is checked as an ordinary NOT NULL TEXT column with no tie
        // to MAKER.
        val _columnsMODEL: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMODEL.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMODEL.put("makerCode", TableInfo.Column("makerCode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMODEL.put("makerName", TableInfo.Column("makerName", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMODEL.put("modelCode", TableInfo.Column("modelCode", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMODEL.put("modelEn", TableInfo.Column("modelEn", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMODEL.put("modelUpdateTime", TableInfo.Column("modelUpdateTime", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMODEL: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMODEL: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMODEL: TableInfo = TableInfo("MODEL", _columnsMODEL, _foreignKeysMODEL,
            _indicesMODEL)
        val _existingMODEL: TableInfo = read(connection, "MODEL")
        if (!_infoMODEL.equals(_existingMODEL)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |MODEL(com.evtavo.baisc.db.entity.ModelEntity).
              | Expected:
              |""".trimMargin() + _infoMODEL + """
              |
              | Found:
              |""".trimMargin() + _existingMODEL)
        }
        // Expects 2 columns, name as the key and value as ordinary text.
        val _columnsVinDecodeBrand: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVinDecodeBrand.put("name", TableInfo.Column("name", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVinDecodeBrand.put("value", TableInfo.Column("value", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVinDecodeBrand: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVinDecodeBrand: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVinDecodeBrand: TableInfo = TableInfo("vin_decode_brand", _columnsVinDecodeBrand,
            _foreignKeysVinDecodeBrand, _indicesVinDecodeBrand)
        val _existingVinDecodeBrand: TableInfo = read(connection, "vin_decode_brand")
        if (!_infoVinDecodeBrand.equals(_existingVinDecodeBrand)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |vin_decode_brand(com.evtavo.baisc.db.entity.VinDecodeBrandEntity).
              | Expected:
              |""".trimMargin() + _infoVinDecodeBrand + """
              |
              | Found:
              |""".trimMargin() + _existingVinDecodeBrand)
        }
        // Expects all 40 columns, each NOT NULL. A file missing any one of them, such as
        // isItemSelect, fails here and stops the checks before user_vehicle_table.
        val _columnsSoftPackageTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Position 1 sits on iid. The id entry further down has position 0, matching the schema
        // where id is an ordinary column.
        _columnsSoftPackageTable.put("iid", TableInfo.Column("iid", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("soft_pack_id", TableInfo.Column("soft_pack_id", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // Long entries are wrapped only for line width. Each put still adds a single column.
        _columnsSoftPackageTable.put("package_soft_name",
            TableInfo.Column("package_soft_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("soft_name", TableInfo.Column("soft_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("soft_type", TableInfo.Column("soft_type", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("vehicle_type", TableInfo.Column("vehicle_type", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("area", TableInfo.Column("area", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("vid", TableInfo.Column("vid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("version_no", TableInfo.Column("version_no", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("md5_link", TableInfo.Column("md5_link", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("lang_type", TableInfo.Column("lang_type", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("size", TableInfo.Column("size", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("link", TableInfo.Column("link", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("lid", TableInfo.Column("lid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("sid", TableInfo.Column("sid", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("pdt_code", TableInfo.Column("pdt_code", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("son_soft_pack_id",
            TableInfo.Column("son_soft_pack_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("parent_soft_pack_id",
            TableInfo.Column("parent_soft_pack_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("is_download", TableInfo.Column("is_download", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("cur_version", TableInfo.Column("cur_version", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("sn", TableInfo.Column("sn", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("is_free", TableInfo.Column("is_free", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("hot_model", TableInfo.Column("hot_model", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("download_link",
            TableInfo.Column("download_link", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // is_purchased is compared as TEXT. Storing it as an integer flag like is_free would
        // change its type and fail the check.
        _columnsSoftPackageTable.put("is_purchased", TableInfo.Column("is_purchased", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("soft_id", TableInfo.Column("soft_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("price", TableInfo.Column("price", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("plus_price", TableInfo.Column("plus_price", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("sku", TableInfo.Column("sku", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("plus_sku", TableInfo.Column("plus_sku", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("zy_version", TableInfo.Column("zy_version", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("free_use_end_time",
            TableInfo.Column("free_use_end_time", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("server_time", TableInfo.Column("server_time", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("version_detail_id",
            TableInfo.Column("version_detail_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("isSelect", TableInfo.Column("isSelect", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("languageList", TableInfo.Column("languageList", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("top", TableInfo.Column("top", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSoftPackageTable.put("isItemSelect", TableInfo.Column("isItemSelect", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSoftPackageTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSoftPackageTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSoftPackageTable: TableInfo = TableInfo("soft_package_table",
            _columnsSoftPackageTable, _foreignKeysSoftPackageTable, _indicesSoftPackageTable)
        val _existingSoftPackageTable: TableInfo = read(connection, "soft_package_table")
        if (!_infoSoftPackageTable.equals(_existingSoftPackageTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |soft_package_table(com.evtavo.baisc.db.entity.SoftPackageEntity).
              | Expected:
              |""".trimMargin() + _infoSoftPackageTable + """
              |
              | Found:
              |""".trimMargin() + _existingSoftPackageTable)
        }
        // Expects 11 columns keyed by vin. softPackageId and vehicleModel keep their camel-case
        // spelling, and the names must match the file exactly.
        val _columnsUserVehicleTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserVehicleTable.put("vin", TableInfo.Column("vin", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserVehicleTable.put("vehicle_name", TableInfo.Column("vehicle_name", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserVehicleTable.put("year", TableInfo.Column("year", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserVehicleTable.put("manufacturer", TableInfo.Column("manufacturer", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserVehicleTable.put("vehicleModel", TableInfo.Column("vehicleModel", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserVehicleTable.put("vehicle_type", TableInfo.Column("vehicle_type", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserVehicleTable.put("is_select", TableInfo.Column("is_select", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserVehicleTable.put("is_change", TableInfo.Column("is_change", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserVehicleTable.put("is_online", TableInfo.Column("is_online", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserVehicleTable.put("softPackageId", TableInfo.Column("softPackageId", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserVehicleTable.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserVehicleTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserVehicleTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserVehicleTable: TableInfo = TableInfo("user_vehicle_table",
            _columnsUserVehicleTable, _foreignKeysUserVehicleTable, _indicesUserVehicleTable)
        val _existingUserVehicleTable: TableInfo = read(connection, "user_vehicle_table")
        if (!_infoUserVehicleTable.equals(_existingUserVehicleTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |user_vehicle_table(com.evtavo.baisc.db.entity.UserVehicleEntity).
              | Expected:
              |""".trimMargin() + _infoUserVehicleTable + """
              |
              | Found:
              |""".trimMargin() + _existingUserVehicleTable)
        }
        // Expects 12 columns keyed by device_sn. id is an ordinary INTEGER here too, not the key.
        val _columnsDeviceTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDeviceTable.put("device_sn", TableInfo.Column("device_sn", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceTable.put("address", TableInfo.Column("address", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceTable.put("device_name", TableInfo.Column("device_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceTable.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceTable.put("def", TableInfo.Column("def", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceTable.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceTable.put("new_blue", TableInfo.Column("new_blue", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceTable.put("real_device_sn", TableInfo.Column("real_device_sn", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceTable.put("sn_type", TableInfo.Column("sn_type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceTable.put("new_product", TableInfo.Column("new_product", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceTable.put("soft_list", TableInfo.Column("soft_list", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceTable.put("is_online", TableInfo.Column("is_online", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeviceTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDeviceTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDeviceTable: TableInfo = TableInfo("device_table", _columnsDeviceTable,
            _foreignKeysDeviceTable, _indicesDeviceTable)
        val _existingDeviceTable: TableInfo = read(connection, "device_table")
        if (!_infoDeviceTable.equals(_existingDeviceTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |device_table(com.evtavo.baisc.db.entity.DeviceListEntity).
              | Expected:
              |""".trimMargin() + _infoDeviceTable + """
              |
              | Found:
              |""".trimMargin() + _existingDeviceTable)
        }
        // Expects 33 columns keyed by an autoincrement id, all NOT NULL.
        val _columnsCarSoftware: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCarSoftware.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("download_link", TableInfo.Column("download_link", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("expiration_end", TableInfo.Column("expiration_end", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("file_size", TableInfo.Column("file_size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("free_use_end_time", TableInfo.Column("free_use_end_time", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("full_software_price",
            TableInfo.Column("full_software_price", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("is_high_level", TableInfo.Column("is_high_level", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("is_new_path", TableInfo.Column("is_new_path", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("is_restrictions", TableInfo.Column("is_restrictions", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("is_free", TableInfo.Column("is_free", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("lan_id", TableInfo.Column("lan_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("price", TableInfo.Column("price", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // price_unit is INTEGER here but TEXT in shop_cart. Each table is checked against its own
        // declared type.
        _columnsCarSoftware.put("price_unit", TableInfo.Column("price_unit", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("purchase", TableInfo.Column("purchase", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("score", TableInfo.Column("score", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("server_current_time",
            TableInfo.Column("server_current_time", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("soft_id", TableInfo.Column("soft_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("soft_name", TableInfo.Column("soft_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("p_id", TableInfo.Column("p_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // soft_type is expected as INTEGER, though soft_package_table declares a column of the
        // same name as TEXT.
        _columnsCarSoftware.put("soft_type", TableInfo.Column("soft_type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("version_detail_id",
            TableInfo.Column("version_detail_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("version_no", TableInfo.Column("version_no", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("zy_version_no", TableInfo.Column("zy_version_no", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("sn", TableInfo.Column("sn", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("is_download", TableInfo.Column("is_download", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("vehicle_path", TableInfo.Column("vehicle_path", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("need_upgrade", TableInfo.Column("need_upgrade", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("full_model_full_system",
            TableInfo.Column("full_model_full_system", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("full_reset", TableInfo.Column("full_reset", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("full_model_4_system",
            TableInfo.Column("full_model_4_system", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("model_full_systems",
            TableInfo.Column("model_full_systems", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("isDownloadAble", TableInfo.Column("isDownloadAble", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCarSoftware.put("fullSystemDate", TableInfo.Column("fullSystemDate", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCarSoftware: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCarSoftware: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCarSoftware: TableInfo = TableInfo("car_software", _columnsCarSoftware,
            _foreignKeysCarSoftware, _indicesCarSoftware)
        val _existingCarSoftware: TableInfo = read(connection, "car_software")
        if (!_infoCarSoftware.equals(_existingCarSoftware)) {
          // The class named in this message sits in com.evtavo.baisc.api.user.bean, not in
          // db.entity like most of the others.
          return RoomOpenDelegate.ValidationResult(false,
              """
              |car_software(com.evtavo.baisc.api.user.bean.CarSoftwareBean).
              | Expected:
              |""".trimMargin() + _infoCarSoftware + """
              |
              | Found:
              |""".trimMargin() + _existingCarSoftware)
        }
        // Expects 21 columns, all NOT NULL, keyed by an autoincrement id.
        val _columnsCarLogo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCarLogo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("p_id", TableInfo.Column("p_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("area_id", TableInfo.Column("area_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("sn", TableInfo.Column("sn", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("version_no", TableInfo.Column("version_no", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("language_list", TableInfo.Column("language_list", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("is_sub", TableInfo.Column("is_sub", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("is_online", TableInfo.Column("is_online", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("hits", TableInfo.Column("hits", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("func_cla", TableInfo.Column("func_cla", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("cla_cla", TableInfo.Column("cla_cla", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("is_adas", TableInfo.Column("is_adas", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("expand1", TableInfo.Column("expand1", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("expand2", TableInfo.Column("expand2", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("expand3", TableInfo.Column("expand3", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("sub_area_id", TableInfo.Column("sub_area_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("parents_id", TableInfo.Column("parents_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("is_show", TableInfo.Column("is_show", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCarLogo.put("car_type", TableInfo.Column("car_type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCarLogo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCarLogo: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCarLogo: TableInfo = TableInfo("car_logo", _columnsCarLogo, _foreignKeysCarLogo,
            _indicesCarLogo)
        val _existingCarLogo: TableInfo = read(connection, "car_logo")
        if (!_infoCarLogo.equals(_existingCarLogo)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |car_logo(com.evtavo.baisc.db.entity.CarLogoEntity).
              | Expected:
              |""".trimMargin() + _infoCarLogo + """
              |
              | Found:
              |""".trimMargin() + _existingCarLogo)
        }
        // Expects 31 columns. Only think_file_id may be null.
        val _columnsThinkReport: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id comes first in the map with position 0, and report_id, on the next line, gets 1. Map
        // order has no effect; only the position numbers matter, and they follow the PRIMARY KEY
        // clause.
        _columnsThinkReport.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("report_id", TableInfo.Column("report_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("report_name", TableInfo.Column("report_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("report_type", TableInfo.Column("report_type", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("report_time", TableInfo.Column("report_time", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("sn", TableInfo.Column("sn", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("repair_state", TableInfo.Column("repair_state", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("soft_package_id", TableInfo.Column("soft_package_id", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("version", TableInfo.Column("version", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("vin", TableInfo.Column("vin", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("brand", TableInfo.Column("brand", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("model", TableInfo.Column("model", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("year", TableInfo.Column("year", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("plate", TableInfo.Column("plate", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("mileage", TableInfo.Column("mileage", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("mile_unit", TableInfo.Column("mile_unit", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("fault_count", TableInfo.Column("fault_count", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("support_system_sum",
            TableInfo.Column("support_system_sum", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("fault_codes", TableInfo.Column("fault_codes", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("created_at", TableInfo.Column("created_at", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("updated_at", TableInfo.Column("updated_at", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("device_name", TableInfo.Column("device_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("displacement", TableInfo.Column("displacement", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("tester", TableInfo.Column("tester", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("customer", TableInfo.Column("customer", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // notNull false for think_file_id, the single nullable column of think_report.
        _columnsThinkReport.put("think_file_id", TableInfo.Column("think_file_id", "INTEGER", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("data_json", TableInfo.Column("data_json", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("data_version", TableInfo.Column("data_version", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("is_online", TableInfo.Column("is_online", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkReport.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysThinkReport: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesThinkReport: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoThinkReport: TableInfo = TableInfo("think_report", _columnsThinkReport,
            _foreignKeysThinkReport, _indicesThinkReport)
        val _existingThinkReport: TableInfo = read(connection, "think_report")
        if (!_infoThinkReport.equals(_existingThinkReport)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |think_report(com.evtavo.baisc.db.entity.ThinkReport).
              | Expected:
              |""".trimMargin() + _infoThinkReport + """
              |
              | Found:
              |""".trimMargin() + _existingThinkReport)
        }
        // Expects 11 columns, of which end_time, vin and vid are nullable.
        val _columnsThinkFile: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsThinkFile.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkFile.put("start_time", TableInfo.Column("start_time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // end_time is nullable while start_time is not, so a stored row always has a start but may
        // lack an end.
        _columnsThinkFile.put("end_time", TableInfo.Column("end_time", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkFile.put("sn", TableInfo.Column("sn", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkFile.put("soft_package_id", TableInfo.Column("soft_package_id", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkFile.put("version", TableInfo.Column("version", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkFile.put("vin", TableInfo.Column("vin", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkFile.put("vid", TableInfo.Column("vid", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkFile.put("state", TableInfo.Column("state", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkFile.put("data_json", TableInfo.Column("data_json", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsThinkFile.put("data_version", TableInfo.Column("data_version", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysThinkFile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesThinkFile: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoThinkFile: TableInfo = TableInfo("think_file", _columnsThinkFile,
            _foreignKeysThinkFile, _indicesThinkFile)
        val _existingThinkFile: TableInfo = read(connection, "think_file")
        if (!_infoThinkFile.equals(_existingThinkFile)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |think_file(com.evtavo.baisc.db.entity.ThinkFile).
              | Expected:
              |""".trimMargin() + _infoThinkFile + """
              |
              | Found:
              |""".trimMargin() + _existingThinkFile)
        }
        // Expects 14 columns, 5 of them nullable: price_unit, sn, user_id, soft_package_id and
        // icon.
        val _columnsShopCart: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsShopCart.put("daoId", TableInfo.Column("daoId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShopCart.put("soft_id", TableInfo.Column("soft_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // REAL is expected for price, the only REAL column checked anywhere in this method.
        _columnsShopCart.put("price", TableInfo.Column("price", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShopCart.put("price_unit", TableInfo.Column("price_unit", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShopCart.put("soft_name", TableInfo.Column("soft_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShopCart.put("soft_size", TableInfo.Column("soft_size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShopCart.put("version_no", TableInfo.Column("version_no", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShopCart.put("shop_type", TableInfo.Column("shop_type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShopCart.put("shop_num", TableInfo.Column("shop_num", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShopCart.put("sn", TableInfo.Column("sn", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShopCart.put("user_id", TableInfo.Column("user_id", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShopCart.put("soft_package_id", TableInfo.Column("soft_package_id", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsShopCart.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsShopCart.put("is_select", TableInfo.Column("is_select", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysShopCart: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesShopCart: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoShopCart: TableInfo = TableInfo("shop_cart", _columnsShopCart, _foreignKeysShopCart,
            _indicesShopCart)
        val _existingShopCart: TableInfo = read(connection, "shop_cart")
        if (!_infoShopCart.equals(_existingShopCart)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |shop_cart(com.evtavo.baisc.db.entity.SoftDetailEntity).
              | Expected:
              |""".trimMargin() + _infoShopCart + """
              |
              | Found:
              |""".trimMargin() + _existingShopCart)
        }
        // Expects 11 columns plus one index, the only table whose index set is not empty.
        val _columnsSerialTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSerialTable.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSerialTable.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSerialTable.put("device_sn", TableInfo.Column("device_sn", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSerialTable.put("create_time", TableInfo.Column("create_time", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSerialTable.put("serial_no", TableInfo.Column("serial_no", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSerialTable.put("reg_time", TableInfo.Column("reg_time", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSerialTable.put("default_flag", TableInfo.Column("default_flag", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSerialTable.put("is_new_blue", TableInfo.Column("is_new_blue", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSerialTable.put("pdt_type", TableInfo.Column("pdt_type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSerialTable.put("current_select", TableInfo.Column("current_select", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSerialTable.put("serial_state", TableInfo.Column("serial_state", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSerialTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSerialTable: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expects an index named index_serial_table_serial_no that is unique, covers serial_no
        // only, and is sorted ASC. A file whose index is non-unique, or covers other columns,
        // fails here even if every column matches.
        _indicesSerialTable.add(TableInfo.Index("index_serial_table_serial_no", true,
            listOf("serial_no"), listOf("ASC")))
        val _infoSerialTable: TableInfo = TableInfo("serial_table", _columnsSerialTable,
            _foreignKeysSerialTable, _indicesSerialTable)
        val _existingSerialTable: TableInfo = read(connection, "serial_table")
        if (!_infoSerialTable.equals(_existingSerialTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |serial_table(com.evtavo.baisc.db.entity.SerialEntity).
              | Expected:
              |""".trimMargin() + _infoSerialTable + """
              |
              | Found:
              |""".trimMargin() + _existingSerialTable)
        }
        // Expects 5 columns keyed by vin.
        val _columnsDataVin: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDataVin.put("vin", TableInfo.Column("vin", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDataVin.put("auto_code", TableInfo.Column("auto_code", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDataVin.put("year", TableInfo.Column("year", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDataVin.put("car_brand", TableInfo.Column("car_brand", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDataVin.put("car_model", TableInfo.Column("car_model", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDataVin: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDataVin: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDataVin: TableInfo = TableInfo("data_vin", _columnsDataVin, _foreignKeysDataVin,
            _indicesDataVin)
        val _existingDataVin: TableInfo = read(connection, "data_vin")
        if (!_infoDataVin.equals(_existingDataVin)) {
          // The entity for data_vin sits in com.evtavo.baisc.entity rather than db.entity, as
          // this message records.
          return RoomOpenDelegate.ValidationResult(false,
              """
              |data_vin(com.evtavo.baisc.entity.DataVinBean).
              | Expected:
              |""".trimMargin() + _infoDataVin + """
              |
              | Found:
              |""".trimMargin() + _existingDataVin)
        }
        // Expects 8 columns keyed by eventName.
        val _columnsStatisticsData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // eventName has position 1 here. In statistics_info_data the same column has position 0,
        // because an autoincrement id takes the key there.
        _columnsStatisticsData.put("eventName", TableInfo.Column("eventName", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsData.put("eventType", TableInfo.Column("eventType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsData.put("userBehavior",
            TableInfo.Column("userBehavior", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsData.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsData.put("sessionStart", TableInfo.Column("sessionStart", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsData.put("sessionEnd", TableInfo.Column("sessionEnd", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsData.put("reportTime", TableInfo.Column("reportTime", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsData.put("jsonData", TableInfo.Column("jsonData", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatisticsData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatisticsData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatisticsData: TableInfo = TableInfo("statistics_data", _columnsStatisticsData,
            _foreignKeysStatisticsData, _indicesStatisticsData)
        val _existingStatisticsData: TableInfo = read(connection, "statistics_data")
        if (!_infoStatisticsData.equals(_existingStatisticsData)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |statistics_data(com.evtavo.baisc.db.entity.StatisticsEntity).
              | Expected:
              |""".trimMargin() + _infoStatisticsData + """
              |
              | Found:
              |""".trimMargin() + _existingStatisticsData)
        }
        // Expects 9 columns: the eight of statistics_data plus id as the key.
        val _columnsStatisticsInfoData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStatisticsInfoData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsInfoData.put("eventName", TableInfo.Column("eventName", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsInfoData.put("eventType", TableInfo.Column("eventType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsInfoData.put("userBehavior", TableInfo.Column("userBehavior", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsInfoData.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsInfoData.put("sessionStart", TableInfo.Column("sessionStart", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsInfoData.put("sessionEnd", TableInfo.Column("sessionEnd", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsInfoData.put("reportTime", TableInfo.Column("reportTime", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatisticsInfoData.put("jsonData", TableInfo.Column("jsonData", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStatisticsInfoData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesStatisticsInfoData: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoStatisticsInfoData: TableInfo = TableInfo("statistics_info_data",
            _columnsStatisticsInfoData, _foreignKeysStatisticsInfoData, _indicesStatisticsInfoData)
        val _existingStatisticsInfoData: TableInfo = read(connection, "statistics_info_data")
        if (!_infoStatisticsInfoData.equals(_existingStatisticsInfoData)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |statistics_info_data(com.evtavo.baisc.db.entity.StatisticsInfoEntity).
              | Expected:
              |""".trimMargin() + _infoStatisticsInfoData + """
              |
              | Found:
              |""".trimMargin() + _existingStatisticsInfoData)
        }
        // Reached only when all 23 tables matched. The null stands for no failure message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Registers the 23 entity tables with Room's change tracking. A table left out of this list
   * could not be observed for changes. The names must match the CREATE statements.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // Empty: no table here is mapped to a content table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Empty: the schema declares no views, so no view has to be expanded into the tables it reads.
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "speed_clock", "obd_fault_code",
        "alarm_management", "userInfo", "dashboard_user", "dashboard_item", "dashboard_panel", "WMI",
        "MAKER", "MODEL", "vin_decode_brand", "soft_package_table", "user_vehicle_table",
        "device_table", "car_software", "car_logo", "think_report", "think_file", "shop_cart",
        "serial_table", "data_vin", "statistics_data", "statistics_info_data")
  }

  /**
   * Deletes every row from the 23 listed tables but keeps the tables themselves and
   * room_master_table. false tells performClear there are no foreign keys to suspend during the
   * deletes, which matches the empty foreign key sets in validation.
   */
  public override fun clearAllTables() {
    super.performClear(false, "speed_clock", "obd_fault_code", "alarm_management", "userInfo",
        "dashboard_user", "dashboard_item", "dashboard_panel", "WMI", "MAKER", "MODEL",
        "vin_decode_brand", "soft_package_table", "user_vehicle_table", "device_table",
        "car_software", "car_logo", "think_report", "think_file", "shop_cart", "serial_table",
        "data_vin", "statistics_data", "statistics_info_data")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can match
   * them against converter instances given to the builder. The map has one entry per DAO, 22 in
   * all.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SpeedClockDao::class, SpeedClockDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ObdDtcCodeDao::class, ObdDtcCodeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AlarmManagementDao::class, AlarmManagementDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserInfoDao::class, UserInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ModelDao::class, ModelDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MakerDao::class, MakerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DashboardItemDao::class, DashboardItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DashboardPanelDao::class, DashboardPanelDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DashboardUserDao::class, DashboardUserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WmiDao::class, WmiDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VinDecodeBrandDao::class, VinDecodeBrandDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SoftPackageDao::class, SoftPackageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserVehicleDao::class, UserVehicleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DeviceListDao::class, DeviceListDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CarSoftwareDao::class, CarSoftwareDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ThinkReportDao::class, ThinkReportDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ThinkFileDao::class, ThinkFileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CarLogoDao::class, CarLogoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ShoppingCartDao::class, ShoppingCartDao_Impl.getRequiredConverters())
    // This entry reads requiredConverters as a property rather than calling getRequiredConverters
    // as every other entry does. Each line must use the form its implementation class offers.
    _typeConvertersMap.put(SerialNoDao::class, SerialNoDao_Impl.requiredConverters)
    _typeConvertersMap.put(DataVinDao::class, DataVinDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StatisticsDao::class, StatisticsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set: no auto-migration spec class is required, which fits the empty list from
   * createAutoMigrations.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      /**
       * Ignores its argument and returns an empty list. Any version change has to be covered by
       * migrations given to the builder or by a destructive rebuild through dropAllTables.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Despite the name, nothing new is created after the first call. Every call on one database
   * instance returns the same SpeedClockDao held by the lazy field.
   */
  public override fun createSpeedClockDao(): SpeedClockDao = _speedClockDao.value

  /**
   * Returns the single ObdDtcCodeDao of this database, built on first use.
   */
  public override fun createObdDtcCodeDao(): ObdDtcCodeDao = _obdDtcCodeDao.value

  public override fun createAlarmManagementDao(): AlarmManagementDao = _alarmManagementDao.value

  /**
   * Returns the single UserInfoDao of this database. Its table, userInfo, is keyed by email.
   */
  public override fun createUserInfoDao(): UserInfoDao = _userInfoDao.value

  public override fun createModelDao(): ModelDao = _modelDao.value

  public override fun createMakerDao(): MakerDao = _makerDao.value

  public override fun createDashboardItemDao(): DashboardItemDao = _dashboardItemDao.value

  public override fun createDashboardPanelDao(): DashboardPanelDao = _dashboardPanelDao.value

  public override fun createDashboardUserDao(): DashboardUserDao = _dashboardUserDao.value

  public override fun createWmiDao(): WmiDao = _wmiDao.value

  public override fun createVinDecodeBrandDao(): VinDecodeBrandDao = _vinDecodeBrandDao.value

  /**
   * Returns the single SoftPackageDao of this database, built on the first call.
   */
  public override fun createSoftPackageDao(): SoftPackageDao = _softPackageDao.value

  public override fun createUserVehicleDao(): UserVehicleDao = _userVehicleDao.value

  public override fun createDeviceListDao(): DeviceListDao = _deviceListDao.value

  public override fun createCarSoftwareDao(): CarSoftwareDao = _carSoftwareDao.value

  /**
   * Returns the single ThinkReportDao of this database. The matching table's key is report_id, not
   * id.
   */
  public override fun createThinkReportDao(): ThinkReportDao = _thinkReportDao.value

  public override fun createThinkFileDao(): ThinkFileDao = _thinkFileDao.value

  public override fun createCarLogoDao(): CarLogoDao = _carLogoDao.value

  /**
   * Returns the single ShoppingCartDao of this database. In the converter map it is listed under
   * the same interface name.
   */
  public override fun createShoppingCartDao(): ShoppingCartDao = _shoppingCartDao.value

  /**
   * Returns the single SerialNoDao of this database. Its implementation is the one read through
   * the requiredConverters property in the converter map.
   */
  public override fun createSerialNoDao(): SerialNoDao = _serialNoDao.value

  /**
   * Unlike the other getters, this name has no Dao suffix. It overrides a member of
   * EvtaVoDatabase, so it must keep the name declared there.
   */
  public override fun createDataVin(): DataVinDao = _dataVinDao.value

  /**
   * Overrides a member of EvtaVoDatabase under the name declared there, so a rename has to
   * happen on both sides.
   */
  public override fun createStatistics(): StatisticsDao = _statisticsDao.value
}
