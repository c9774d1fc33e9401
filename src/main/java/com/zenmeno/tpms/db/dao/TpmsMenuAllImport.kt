/*
 * Copies the TPMS_MENU_ALL table from a separate SQLite file into the table behind TpmsMenuAllDao,
 * and adds two thin wrappers around it. replaceAllFromDatabase opens the file read-only and turns
 * each row into a TpmsMenuAll, finding every column by name. It closes the cursor and the
 * database, and only after that calls the DAO's deleteAll and then insertAll. importDatabase is a
 * second name for the same import. queryAllWithDefaults lets callers leave out any of queryAll's
 * eight filters, which are then passed as null.
 */
package com.zenmeno.tpms.db.dao

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import java.io.File

// Replaces all rows with the TPMS_MENU_ALL table read from the given database file.
fun TpmsMenuAllDao.replaceAllFromDatabase(databaseFile: File) {
    // Opening read-only means the source file is never written. A missing path or a file that is
    // not a database makes openDatabase throw before anything is read or deleted.
    val db = SQLiteDatabase.openDatabase(databaseFile.path, null, SQLiteDatabase.OPEN_READONLY)

    // All rows are collected here first, so the target table is touched only after the whole
    // source has been read.
    val data = arrayListOf<TpmsMenuAll>()
    try {

    // Every column is selected and then found by name below. Column order in the source file
    // therefore does not matter, but the exact names do, including their spaces, parentheses and
    // Chinese headers.
    val cursor: Cursor = db.rawQuery("select * from TPMS_MENU_ALL", null)
    try {
    // getColumnIndex returns -1 for a name the table lacks, and reading index -1 later fails. The
    // source table must therefore have each of these columns.
    val indexArea = cursor.getColumnIndex("Area")
    val indexMake = cursor.getColumnIndex("Make")
    val indexMakeCn = cursor.getColumnIndex("Make(CN)")
    val indexModel = cursor.getColumnIndex("Model")
    val indexModelCn = cursor.getColumnIndex("Model(CN)")
    val indexYear = cursor.getColumnIndex("Year")
    val indexFrequency = cursor.getColumnIndex("Frequency")
    val indexType = cursor.getColumnIndex("Type")
    val indexFirmwareId = cursor.getColumnIndex("Firmware ID")
    val indexActivatClass = cursor.getColumnIndex("ActivatClass")
    val indexCondition = cursor.getColumnIndex("Condition")
    val indexIdByte = cursor.getColumnIndex("ID Byte")
    val indexManufactuer = cursor.getColumnIndex("Manufactuer")
    val indexOePartNumber = cursor.getColumnIndex("OE Part Number")
    val indexNumberOnSensor = cursor.getColumnIndex("Number On Sensor")
    val indexWheel = cursor.getColumnIndex("Wheel")
    val indexReadId = cursor.getColumnIndex("Read ID")
    val indexReadCode = cursor.getColumnIndex("ReadCode")
    val indexEraseCode = cursor.getColumnIndex("EraseCode")
    val indexRelearn = cursor.getColumnIndex("Relearn")
    val indexRouterRelearn = cursor.getColumnIndex("Router Relearn")
    val indexMoreRelearn = cursor.getColumnIndex("More Relearn")
    val indexRelearnStep = cursor.getColumnIndex("Relearn Step")
    val indexRelearnType = cursor.getColumnIndex("Relearn Type")
    val indexDiagEntry = cursor.getColumnIndex("DiagEntry")
    val indexDiagNote = cursor.getColumnIndex("DiagNote")
    val indexOpenToMenu = cursor.getColumnIndex("是否开放菜单")
    val indexNewEnergy = cursor.getColumnIndex("是否是新能源")
    val indexVendorOnly = cursor.getColumnIndex("是否元征特有")
    val indexReplacement = cursor.getColumnIndex("替代关系")
    val index0 = cursor.getColumnIndex("_0")
    val index1 = cursor.getColumnIndex("_1")
    val index2 = cursor.getColumnIndex("_2")
    val index3 = cursor.getColumnIndex("_3")
    val index4 = cursor.getColumnIndex("_4")

    // moveToFirst is false for an empty table, so the loop is skipped and data stays empty. The
    // deleteAll below still runs, which leaves the target table empty.
    if (cursor.moveToFirst()) {
        do {

            // The first eight fields are read with no null check. Each later field turns SQL NULL
            // into Kotlin null, with firmware_id, id_byte and wheel read as Int and the rest as
            // String. The vendor-only value is passed without a name, so it binds to whichever
            // constructor parameter sits at that position.
            data.add(
                TpmsMenuAll(
                    area = cursor.getString(indexArea),
                    make = cursor.getString(indexMake),
                    make_cn = cursor.getString(indexMakeCn),
                    model = cursor.getString(indexModel),
                    model_cn = cursor.getString(indexModelCn),
                    year = cursor.getString(indexYear),
                    frequency = cursor.getString(indexFrequency),
                    type = cursor.getString(indexType),
                    firmware_id = if (cursor.isNull(indexFirmwareId)) null else cursor.getInt(
                        indexFirmwareId
                    ),
                    activate_class = if (cursor.isNull(indexActivatClass)) null else cursor.getString(
                        indexActivatClass
                    ),
                    condition = if (cursor.isNull(indexCondition)) null else cursor.getString(
                        indexCondition
                    ),
                    id_byte = if (cursor.isNull(indexIdByte)) null else cursor.getInt(indexIdByte),
                    manufacturer = if (cursor.isNull(indexManufactuer)) null else cursor.getString(
                        indexManufactuer
                    ),
                    oe_part_number = if (cursor.isNull(indexOePartNumber)) null else cursor.getString(
                        indexOePartNumber
                    ),
                    number_on_sensor = if (cursor.isNull(indexNumberOnSensor)) null else cursor.getString(
                        indexNumberOnSensor
                    ),
                    wheel = if (cursor.isNull(indexWheel)) null else cursor.getInt(indexWheel),
                    read_id = if (cursor.isNull(indexReadId)) null else cursor.getString(indexReadId),
                    read_code = if (cursor.isNull(indexReadCode)) null else cursor.getString(
                        indexReadCode
                    ),
                    erase_code = if (cursor.isNull(indexEraseCode)) null else cursor.getString(
                        indexEraseCode
                    ),
                    relearn = if (cursor.isNull(indexRelearn)) null else cursor.getString(
                        indexRelearn
                    ),
                    router_relearn = if (cursor.isNull(indexRouterRelearn)) null else cursor.getString(
                        indexRouterRelearn
                    ),
                    more_relearn = if (cursor.isNull(indexMoreRelearn)) null else cursor.getString(
                        indexMoreRelearn
                    ),
                    relearn_step = if (cursor.isNull(indexRelearnStep)) null else cursor.getString(
                        indexRelearnStep
                    ),
                    relearn_type = if (cursor.isNull(indexRelearnType)) null else cursor.getString(
                        indexRelearnType
                    ),
                    diag_entry = if (cursor.isNull(indexDiagEntry)) null else cursor.getString(
                        indexDiagEntry
                    ),
                    diag_note = if (cursor.isNull(indexDiagNote)) null else cursor.getString(
                        indexDiagNote
                    ),
                    menu_enable = if (cursor.isNull(indexOpenToMenu)) null else cursor.getString(
                        indexOpenToMenu
                    ),
                    is_ev = if (cursor.isNull(indexNewEnergy)) null else cursor.getString(
                        indexNewEnergy
                    ),
                    if (cursor.isNull(indexVendorOnly)) null else cursor.getString(
                        indexVendorOnly
                    ),
                    substitution = if (cursor.isNull(indexReplacement)) null else cursor.getString(
                        indexReplacement
                    ),
                    _0 = if (cursor.isNull(index0)) null else cursor.getString(index0),
                    _1 = if (cursor.isNull(index1)) null else cursor.getString(index1),
                    _2 = if (cursor.isNull(index2)) null else cursor.getString(index2),
                    _3 = if (cursor.isNull(index3)) null else cursor.getString(index3),
                    _4 = if (cursor.isNull(index4)) null else cursor.getString(index4),
                )
            )
        } while (cursor.moveToNext())
    }

    } finally {
        // The cursor is closed in its own finally, so it is released even when building a row
        // throws.
        cursor.close()
    }
    } finally {
        // The database is closed after the cursor, also on failure. An exception from any step
        // above leaves the function before deleteAll, so the existing rows stay in place.
        db.close()
    }

    // Deleting before inserting leaves exactly the imported rows. For example, 500 old rows and a
    // source with 320 rows end as 320 rows.
    deleteAll()
    insertAll(data)
}

/**
 * Passes straight through to replaceAllFromDatabase, so it has the same read-first, then
 * delete-and-insert behaviour.
 */
fun TpmsMenuAllDao.importDatabase(databaseFile: File) {
    replaceAllFromDatabase(databaseFile)
}

/**
 * Each filter defaults to null and is passed in the same order to queryAll; what a null filter
 * means is decided by queryAll.
 */
fun TpmsMenuAllDao.queryAllWithDefaults(
    area: String? = null,
    make: String? = null,
    makeCn: String? = null,
    model: String? = null,
    modelCn: String? = null,
    year: String? = null,
    frequency: String? = null,
    type: String? = null,
) = queryAll(
    area,
    make,
    makeCn,
    model,
    modelCn,
    year,
    frequency,
    type,
)
