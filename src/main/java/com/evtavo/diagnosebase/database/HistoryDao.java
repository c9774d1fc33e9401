package com.evtavo.diagnosebase.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The diagnosis history (database "history.db" in the DIAGNOSTIC/historydata folder of {@link MyContext}): one row per
 * diagnosis record of a VCI serial number and its fault codes. The records are written by the diagnosis engine; the
 * app reads, groups and removes them. A record's timeStamp starts with its month key followed by "-".
 */
public class HistoryDao {
    private static final String DBNAME = "history.db";
    private static final int DBVERSION = 1;
    private static volatile HistoryDao instance;
    private final SQLiteOpenHelper mHelper;

    public static HistoryDao getInstance(Context context) {
        if (instance == null) {
            synchronized (HistoryDao.class) {
                if (instance == null) {
                    instance = new HistoryDao(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private HistoryDao(Context context) {
        mHelper = new SQLiteOpenHelper(new MyContext(context), DBNAME, null, DBVERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE vehicle_info (vehicleId TEXT PRIMARY KEY, sn TEXT, vehicleUID TEXT, vin TEXT,"
                        + " menuPath TEXT, timeStamp TEXT, charSet TEXT, sys_number INTEGER, numDTC TEXT)");
                db.execSQL("CREATE TABLE history_dtc (vehicleId TEXT, systemName TEXT, dtc TEXT, description TEXT,"
                        + " status TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The month keys of the records of serial number sn, newest first. */
    public List<String> getOutlineOrderByMonth(String sn) {
        List<String> months = new ArrayList<>();
        for (VehicleInfo info : getVehicleInfoByDate("", sn, true, 0)) {
            int end = info.getTimeStamp().indexOf("-");
            String month = end < 0 ? info.getTimeStamp() : info.getTimeStamp().substring(0, end);
            if (!months.contains(month)) {
                months.add(month);
            }
        }
        return months;
    }

    /**
     * The records of serial number sn whose timeStamp starts with date ("" for all), newest first. The last two
     * arguments are the engine's list options; their meaning is not in the tree and they select nothing here.
     */
    public List<VehicleInfo> getVehicleInfoByDate(String date, String sn, boolean option, int type) {
        List<VehicleInfo> list = new ArrayList<>();
        try (Cursor c = mHelper.getReadableDatabase().rawQuery(
                "SELECT vehicleId, vehicleUID, vin, menuPath, timeStamp, charSet, sys_number, numDTC FROM vehicle_info"
                        + " WHERE sn = ? AND timeStamp LIKE ? ORDER BY timeStamp DESC", new String[]{sn, date + "%"})) {
            while (c.moveToNext()) {
                VehicleInfo info = new VehicleInfo();
                info.setVehicleId(c.getString(0));
                info.setVehicleUID(c.getString(1));
                info.setVin(c.getString(2));
                info.setMenuPath(c.getString(3));
                info.setTimeStamp(c.getString(4));
                info.setCharSet(c.getString(5));
                info.setSys_number(c.getInt(6));
                info.setNumDTC(c.getString(7));
                list.add(info);
            }
        }
        return list;
    }

    /** The fault codes of record vehicleId; charSet is the record's text encoding (the texts are stored decoded). */
    public List<HistoryDTCModel> getDTCByVID(String vehicleId, String charSet) {
        List<HistoryDTCModel> list = new ArrayList<>();
        try (Cursor c = mHelper.getReadableDatabase().rawQuery(
                "SELECT systemName, dtc, description, status FROM history_dtc WHERE vehicleId = ?",
                new String[]{vehicleId})) {
            while (c.moveToNext()) {
                HistoryDTCModel model = new HistoryDTCModel();
                model.setSystemName(c.getString(0));
                model.setDTC(c.getString(1));
                model.setDescription(c.getString(2));
                model.setStatus(c.getString(3));
                list.add(model);
            }
        }
        return list;
    }

    /** Removes record vehicleId and its fault codes. */
    public void removeVehicle(String vehicleId) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.delete("history_dtc", "vehicleId = ?", new String[]{vehicleId});
        db.delete("vehicle_info", "vehicleId = ?", new String[]{vehicleId});
    }
}
