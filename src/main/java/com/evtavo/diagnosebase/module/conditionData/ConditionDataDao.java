/*
 * Stores and queries condition records for diagnostic packages in a SQLite table named
 * CONDITION_DATA, reached through one shared ConditionDataDao. The database helper is built on a
 * context wrapped with DB_PATH, and every public method opens the database and closes it again
 * before returning. insertConditionData first looks up a row by package id and creation time, and
 * only when none exists falls back to matching on the filled-in conditions and data, then inserts
 * or updates. The two getDataInfoByPackageID overloads return either the distinct values of one
 * condition column or whole records, filtered with LIKE on the conditions given, newest ID first.
 */
package com.evtavo.diagnosebase.module.conditionData;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.evtavo.baselib.utils.MLog;
import com.evtavo.diagnosebase.utils.DiagPathKt;
import com.evtavo.diagnosebase.utils.DiagUtilsExtKt;

import java.io.File;
import java.util.ArrayList;

public class ConditionDataDao {
      private static final String TAG = "ConditionDataDao";
      private static final String DBNAME = "condition_data.db";
      /**
       * Base folder for the database and for the local and online condition file folders below it.
       */
      private static final String DB_PATH = DiagPathKt.getDIAGNOSTICPath() + File.separator + "SAVE_DATA" + File.separator;
      public static final String CONDITION_FILE_PATH = DB_PATH + "ConditionFile" + File.separator;// 本地记录存放的文件路径
      public static final String CONDITION_FILE_PATH_ONLINE = DB_PATH + "ConditionFileOnline" + File.separator; // 在线记录存放的文件路径
      private static final int DBVERSION = 1;
      /**
       * Prefix joined with a column number to name a condition column, so CONDITION + 3 gives
       * "CONDITION3".
       */
      private final String CONDITION = "CONDITION";
      private static volatile ConditionDataDao instance;
      private final SQLiteOpenHelper mHelper;

      /**
       * Double-checked locking on the volatile field creates one instance at most; once it exists,
       * the context argument of later calls is ignored.
       */
      public static ConditionDataDao getInstance(Context context) {
            if (instance == null) {
                  synchronized (ConditionDataDao.class) {
                        if (instance == null) {
                              instance = new ConditionDataDao(context);
                        }
                  }
            }
            return instance;
      }

      /**
       * 是否是VIN
       */
      private boolean isVINLetter(String VIN) {
            // Spaces are stripped only from this local copy; when the check passes,
            // insertConditionData stores the VIN as the caller gave it, spaces included.
            if (!DiagUtilsExtKt.isEmpty(VIN)) {
                  VIN = (VIN).replace(" ", "");
            }
            if (DiagUtilsExtKt.isEmpty(VIN)) {
                  return false;
            }
            if (DiagUtilsExtKt.isLetterDigit(VIN) == false ) {
                  return false;
            }
            // A VIN is accepted only if it is non-empty, passes isLetterDigit and has exactly 17
            // characters once spaces are removed.
            if (VIN.length() != 17) {
                  return false;
            }
            // A 17-character value made only of digits is logged and rejected.
            if (TextUtils.isDigitsOnly(VIN)) {
                  MLog.e(TAG, "VIN为 纯数字，不处理:".concat(VIN));
                  return false;
            }
            return true;
      }

      /**
       * The helper gets this wrapper instead of the raw context, so every database open goes
       * through DBContext with DB_PATH.
       */
      public Context getContext(Context context) {
            DBContext mContext = new DBContext(context, DB_PATH);
            return mContext;
      }

      public ConditionDataDao(Context context) {
            // The helper is created once per instance and shared by all methods; each method
            // closes the database it opened.
            mHelper = new ConditionDataOpenHelper(getContext(context), DBNAME, null, DBVERSION);
      }

      /**
       * 关闭数据库
       */
      private void disconnectDatabase(SQLiteDatabase db) {
            // Null or already closed handles are skipped, and a failing close is only logged, so
            // callers can pass any handle from their finally block.
            if (db == null) {
                  return;
            }
            if (!db.isOpen()) {
                  return;
            }
            try {
                  db.close();
            } catch (Exception e) {
                  MLog.e(TAG, e.getMessage());
            }
      }

      /**
       * 插入或更新数据
       * 如果packageID和CREATE_TIME 都一样，就更新次数(TIMES:+1)；否则按条件查询，没有匹配的记录就插入一条，有则更新
       */
      public synchronized long insertConditionData(ConditionDataInfo info) {
            if (info == null) {
                  return -1;
            }
            // An invalid VIN is blanked, so the VIN column is left out of the values below.
            if (!isVINLetter(info.getVin())) {
                  info.setVin("");
            }
            SQLiteDatabase dataBase = null;
            Cursor cursor = null;
            long rowid = -1;
            ContentValues values = null;
            // The leading space is needed because this text is appended directly after "where"
            // when the fallback query is built.
            String which = " PACKAGE_ID=? and FUNCTION_TYPE=?";
            try {
                  String key = info.getPackage_id() + "," + info.getFunction_type();
                  // keyArgs starts with the package id and function type, the values for the two
                  // placeholders already in which.
                  ArrayList<String> keyArgs = new ArrayList<>();
                  keyArgs.add(String.valueOf(info.getPackage_id()));
                  keyArgs.add(String.valueOf(info.getFunction_type()));
                  values = new ContentValues();
                  values.put("PACKAGE_ID", info.getPackage_id());
                  // Empty fields are not put into values, so an update keeps the stored value of
                  // those columns and an insert leaves them out.
                  if (!TextUtils.isEmpty(info.getVin())) {
                        values.put("VIN", info.getVin());
                  }
                  if (!TextUtils.isEmpty(info.getBrand())) {
                        values.put("CAR_BRAND", info.getBrand());
                  }

                  if (!TextUtils.isEmpty(info.getModel())) {
                        values.put("MODEL", info.getModel());
                  }

                  if (!TextUtils.isEmpty(info.getYear())) {
                        values.put("YEAR", info.getYear());
                  }

                  // Each non-empty condition is both stored and added to the match; empty
                  // conditions place no constraint on their column.
                  if (!TextUtils.isEmpty(info.getCondition1())) {
                        values.put("CONDITION1", info.getCondition1());
                        key += ("," + info.getCondition1());
                        keyArgs.add(info.getCondition1());
                        which += " and CONDITION1=?";
                  }
                  if (!TextUtils.isEmpty(info.getCondition2())) {
                        values.put("CONDITION2", info.getCondition2());
                        key += ("," + info.getCondition2());
                        keyArgs.add(info.getCondition2());
                        which += " and CONDITION2=?";
                  }
                  if (!TextUtils.isEmpty(info.getCondition3())) {
                        values.put("CONDITION3", info.getCondition3());
                        key += ("," + info.getCondition3());
                        keyArgs.add(info.getCondition3());
                        which += " and CONDITION3=?";
                  }
                  if (!TextUtils.isEmpty(info.getCondition4())) {
                        values.put("CONDITION4", info.getCondition4());
                        key += ("," + info.getCondition4());
                        keyArgs.add(info.getCondition4());
                        which += " and CONDITION4=?";
                  }
                  if (!TextUtils.isEmpty(info.getCondition5())) {
                        values.put("CONDITION5", info.getCondition5());
                        key += ("," + info.getCondition5());
                        keyArgs.add(info.getCondition5());
                        which += " and CONDITION5=?";
                  }
                  if (!TextUtils.isEmpty(info.getCondition6())) {
                        values.put("CONDITION6", info.getCondition6());
                        key += ("," + info.getCondition6());
                        keyArgs.add(info.getCondition6());
                        which += " and CONDITION6=?";
                  }
                  if (!TextUtils.isEmpty(info.getCondition7())) {
                        values.put("CONDITION7", info.getCondition7());
                        key += ("," + info.getCondition7());
                        keyArgs.add(info.getCondition7());
                        which += " and CONDITION7=?";
                  }
                  if (!TextUtils.isEmpty(info.getCondition8())) {
                        values.put("CONDITION8", info.getCondition8());
                        key += ("," + info.getCondition8());
                        keyArgs.add(info.getCondition8());
                        which += " and CONDITION8=?";
                  }
                  // Function type, data type, data info and creation time are always stored, and
                  // data type and data info are always part of the match.
                  values.put("FUNCTION_TYPE", info.getFunction_type());
                  values.put("DATA_TYPE", info.getData_type());
                  values.put("DATA_INFO", info.getData_info());
                  values.put("CREATE_TIME", info.getCreate_time());
                  key += ("," + info.getData_type());
                  key += ("," + info.getData_info());
                  keyArgs.add(String.valueOf(info.getData_type()));
                  keyArgs.add(String.valueOf(info.getData_info()));
                  // Example: with condition1 "A", condition3 "C" and no remark, which becomes "
                  // PACKAGE_ID=? and FUNCTION_TYPE=? and CONDITION1=? and CONDITION3=? and
                  // DATA_TYPE=? and DATA_INFO=?" and keyArgs holds package id, function type, A,
                  // C, data type and data info, six values for six placeholders.
                  which += " and DATA_TYPE=? and DATA_INFO=?";
                  if (!TextUtils.isEmpty(info.getRemark())) {
                        values.put("REMARK", info.getRemark());
                        key += ("," + info.getRemark());
                        keyArgs.add(info.getRemark());
                        which += " and REMARK=?";
                  }
                  // 在线状态（0：离线，1：在线）
                  values.put("ONLINE", info.isUpload() ? 1 : 0);
                  dataBase = mHelper.getWritableDatabase();

                  String querySql = "select * from CONDITION_DATA where PACKAGE_ID=? and CREATE_TIME=?";
                  // The first lookup matches only package id and creation time, ahead of the
                  // condition match.
                  cursor = dataBase.rawQuery(querySql, new String[]{info.getPackage_id(), info.getCreate_time()});
                  // Exactly one row with the same package id and time is updated; with more than
                  // one, neither branch runs and -1 is returned.
                  if (cursor.getCount() == 1) {
                        MLog.e(TAG, "更新Condition数据库:" + info.getPackage_id() + "time:" + info.getCreate_time() + " 对应的数据:" + info.toString());
                        // 更新次数
                        values.put("TIMES", info.getTimes() + 1);
                        // TIMES is based on the count the caller passed in, not on the stored one,
                        // and update returns the number of changed rows, not a row id.
                        rowid = dataBase.update("CONDITION_DATA", values, "PACKAGE_ID=? and CREATE_TIME=?", new String[]{info.getPackage_id(), info.getCreate_time()});
                  } else if (cursor.getCount() == 0) {
                        // TIMES 0 goes into values for both paths below, so the update through
                        // which also resets TIMES to 0.
                        values.put("TIMES", 0);
                        querySql = "select * from CONDITION_DATA where" + which;
                        MLog.e(TAG, "数据库sql:" + querySql);
                        // Every piece added to keyArgs must pair with one "?" in which, in the same
                        // order, because keyArgs forms the selection arguments
                        // for this query and the update below.
                        cursor.close();
                        // The first cursor was closed just above because this variable is
                        // reassigned here and finally only closes the last cursor.
                        cursor = dataBase.rawQuery(querySql, keyArgs.toArray(new String[0]));
                        if (cursor.getCount() <= 0) {
                              MLog.i(TAG, "插入Condition数据库:" + info.getPackage_id() + " 对应的数据:" + info.toString());
                              rowid = dataBase.insert("CONDITION_DATA", null, values);
                        } else {
                              // The update uses the same which and keyArgs, so it changes every
                              // row the fallback query found.
                              rowid = dataBase.update("CONDITION_DATA", values, which, keyArgs.toArray(new String[0]));
                              MLog.e(TAG, "更新Condition数据库:" + info.getPackage_id() + " 对应的数据:" + info.toString());
                        }
                  }
            } catch (Exception e) {
                  MLog.e(TAG, "插入失败：" + e.toString());
                  e.printStackTrace();
            } finally {
                  if (cursor != null) {
                        cursor.close();
                  }
                  // The database is closed after every call, whether the insert or update
                  // succeeded or threw.
                  disconnectDatabase(dataBase);
            }
            // Returns -1 for null input, an exception or several time matches; otherwise the new
            // row id after an insert or the changed-row count after an update.
            return rowid;
      }

      /**
       * 单项条件模糊查询
       *
       * @param which 条件项id
       * @return 对应条件项的值（去重）
       */
      public ArrayList<String> getDataInfoByPackageID(String mPackage_id, int function_type, int which, String fuzzy) {
            // The text is wrapped for a substring LIKE match, so "ab" becomes "%ab%".
            fuzzy = "%" + fuzzy + "%";
            // The column name is built from the number, so which 2 reads CONDITION2; it is
            // concatenated into the SQL while the values stay bound.
            String condition = CONDITION + which;
            ArrayList<String> array = new ArrayList<>();
            if (mHelper == null) {
                  return array;
            }
            SQLiteDatabase dataBase = null;
            Cursor cursor = null;
            try {
                  dataBase = mHelper.getWritableDatabase();
                  cursor = dataBase.rawQuery("select * from CONDITION_DATA"
                          + " where PACKAGE_ID=? and FUNCTION_TYPE=? and "
                          + condition
                          + " like ? order by ID desc", new String[]{mPackage_id, function_type + "", fuzzy});
                  // Rows come newest ID first and contains() keeps only the first copy of each
                  // value, so the list holds distinct values in order of most recent use.
                  while (cursor.moveToNext()) {
                        String data_info = cursor
                                .getString(cursor
                                        .getColumnIndex(condition));
                        if (!array.contains(data_info))
                              array.add(data_info);
                  }
            } catch (Exception e) {
                  MLog.e("ConditionDataDao", "查询失败：" + e.toString());
                  e.printStackTrace();
            } finally {
                  if (cursor != null) {
                        cursor.close();
                  }
                  disconnectDatabase(dataBase);
            }
            return array;
      }

      @SuppressLint("Range")
      public ArrayList<ConditionDataInfo> getDataInfoByPackageID(String mPackage_id, int function_type, ArrayList<ConditionDataBean> conditionDataList) {
            ArrayList<ConditionDataInfo> mInfoList = new ArrayList<ConditionDataInfo>();
            // A null list counts as zero conditions, leaving only the package id and function type
            // filters.
            int inputNumber = conditionDataList == null ? 0 : conditionDataList.size();
            /*排查所有车系+功能项+输入的条件*/
            String[] sqlArgs = new String[2 + inputNumber];
            // The first two slots match the fixed placeholders, and each condition fills the next
            // slot in list order.
            sqlArgs[0] = mPackage_id;
            sqlArgs[1] = function_type + "";
            String queryTail = " and FUNCTION_TYPE=?";
            if (conditionDataList != null && inputNumber > 0) {
                  for (int i = 0; i < inputNumber; i++) {
                        ConditionDataBean conditionDataBean = conditionDataList.get(i);
                        // Example: beans with ids 1 and 3 and values "x" and "y" give " and
                        // FUNCTION_TYPE=? and CONDITION1 like ? and CONDITION3 like ?" with
                        // arguments package id, type, "%x%" and "%y%".
                        queryTail = new StringBuilder().append(queryTail).append(" and CONDITION").append(conditionDataBean.getId()).append(" like ?").toString();
                        sqlArgs[i + 2] = "%" + conditionDataBean.getValue() + "%";
                  }
            }
            String where = queryTail + " order by ID desc";
            String querySql = "select * from CONDITION_DATA where PACKAGE_ID=? " + where;
            // The SQL is built before this check, but nothing is run without a helper and an empty
            // list is returned.
            if (mHelper == null) {
                  return mInfoList;
            }
            SQLiteDatabase dataBase = null;
            Cursor cursor = null;
            try {
                  dataBase = mHelper.getWritableDatabase();
                  cursor = dataBase.rawQuery(querySql, sqlArgs);
                  while (cursor.moveToNext()) {
                        ConditionDataInfo info = new ConditionDataInfo();
                        // VIN, CAR_BRAND, MODEL, YEAR and ONLINE are not read back, so those
                        // fields stay at their defaults in the returned records.
                        info.setData_type(cursor.getString(cursor
                                .getColumnIndex("DATA_TYPE")));
                        info.setData_info(cursor.getString(cursor
                                .getColumnIndex("DATA_INFO")));
                        info.setRemark(cursor.getString(cursor
                                .getColumnIndex("REMARK")));
                        info.setCreate_time(cursor.getString(cursor
                                .getColumnIndex("CREATE_TIME")));
                        info.setPackage_id(cursor.getString(cursor
                                .getColumnIndex("PACKAGE_ID")));
                        info.setFunction_type(cursor.getString(cursor
                                .getColumnIndex("FUNCTION_TYPE")));
                        info.setTimes(cursor.getInt(cursor.getColumnIndex("TIMES")));
                        info.setCondition1(cursor.getString(cursor
                                .getColumnIndex("CONDITION1")));
                        info.setCondition2(cursor.getString(cursor
                                .getColumnIndex("CONDITION2")));
                        info.setCondition3(cursor.getString(cursor
                                .getColumnIndex("CONDITION3")));
                        info.setCondition4(cursor.getString(cursor
                                .getColumnIndex("CONDITION4")));
                        info.setCondition5(cursor.getString(cursor
                                .getColumnIndex("CONDITION5")));
                        info.setCondition6(cursor.getString(cursor
                                .getColumnIndex("CONDITION6")));
                        info.setCondition7(cursor.getString(cursor
                                .getColumnIndex("CONDITION7")));
                        info.setCondition8(cursor.getString(cursor
                                .getColumnIndex("CONDITION8")));
                        // For records that isCmdFile reports as file-backed, the file at
                        // getDataInfoFilePath(true) must still exist; otherwise the row is logged
                        // and skipped, so the list can be shorter than the query result.
                        if (info.isCmdFile()) {    //处理cmd文件的情况

                              final String filePath = info.getDataInfoFilePath(true);
                              File fl = new File(filePath);
                              if (!fl.exists()) {
                                    MLog.e(TAG, "err：当前文件路径的文件已经不存在,不返回此记录:" + filePath);
                                    continue;
                              }
                        }

                        mInfoList.add(info);
                  }
            } catch (Exception e) {
                  // A failure partway through is only logged, and the records gathered before it
                  // are still returned.
                  MLog.e(TAG, "查询失败：" + e.toString());
                  e.printStackTrace();
            } finally {
                  if (cursor != null) {
                        cursor.close();
                  }
                  disconnectDatabase(dataBase);
            }
            return mInfoList;
      }

      /**
       * Builds the per-VIN folder under the local or online root, so VIN "V1" with isLocal true
       * gives DB_PATH + "ConditionFile/V1/" using the platform separator.
       */
      public static String getConditionFilePath(String vin, boolean isLocal) {
            return (isLocal ? CONDITION_FILE_PATH : CONDITION_FILE_PATH_ONLINE) + vin + File.separator;
      }
}
