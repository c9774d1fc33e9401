/*
 * Maps BatteryResult to the table BATTERY_RESULT in the way greenDAO's AbstractDao expects. The
 * Properties ordinals, the column order in createTable, the TEXT_COLUMNS and texts() slots and the
 * cursor offsets in readEntity all use the same 0..19 positions. Binding sets the five primitive
 * columns directly and fills the string columns by walking the two parallel arrays. After an
 * insert the new row id is written back into the entity.
 */
package com.evtavo.baselib.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evtavo.baselib.bean.BatteryResult;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BATTERY_RESULT", in greenDAO's generated form.
 */
public class BatteryResultDao extends AbstractDao<BatteryResult, Long> {

    public static final String TABLENAME = "BATTERY_RESULT";

    /** Properties of entity BatteryResult; can be used for QueryBuilder and for referencing column names. */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and its cursor offset in
         * readEntity. Only Id is flagged as the primary key, and its column is "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property TestTime = new Property(2, long.class, "testTime", false, "TEST_TIME");
        public final static Property State = new Property(3, String.class, "state", false, "STATE");
        public final static Property Voltage = new Property(4, String.class, "voltage", false, "VOLTAGE");
        public final static Property InputCCA = new Property(5, String.class, "InputCCA", false, "INPUT_CCA");
        public final static Property Cca = new Property(6, String.class, "cca", false, "CCA");
        public final static Property Resistance = new Property(7, String.class, "resistance", false, "RESISTANCE");
        public final static Property Soc = new Property(8, String.class, "soc", false, "SOC");
        public final static Property Soh = new Property(9, String.class, "soh", false, "SOH");
        public final static Property Standard = new Property(10, String.class, "standard", false, "STANDARD");
        public final static Property Unit = new Property(11, String.class, "unit", false, "UNIT");
        public final static Property StartTime = new Property(12, String.class, "startTime", false, "START_TIME");
        public final static Property StartVoltage = new Property(13, String.class, "startVoltage", false, "START_VOLTAGE");
        public final static Property IsStartVoltageLow = new Property(14, boolean.class, "isStartVoltageLow", false, "IS_START_VOLTAGE_LOW");
        public final static Property OnLoadVoltage = new Property(15, String.class, "onLoadVoltage", false, "ON_LOAD_VOLTAGE");
        public final static Property NoLoadVoltage = new Property(16, String.class, "noLoadVoltage", false, "NO_LOAD_VOLTAGE");
        public final static Property NoLoadVoltageState = new Property(17, int.class, "noLoadVoltageState", false, "NO_LOAD_VOLTAGE_STATE");
        public final static Property Ripple = new Property(18, String.class, "ripple", false, "RIPPLE");
        public final static Property RippleState = new Property(19, boolean.class, "rippleState", false, "RIPPLE_STATE");
    }

    /**
     * There are 20 slots, one per column. A slot is null where the column is numeric (0, 1, 2, 14,
     * 17, 19), and slot i binds to statement position i + 1.
     */
    private static final String[] TEXT_COLUMNS = {null, null, null, "STATE", "VOLTAGE", "INPUT_CCA", "CCA",
            "RESISTANCE", "SOC", "SOH", "STANDARD", "UNIT", "START_TIME", "START_VOLTAGE", null,
            "ON_LOAD_VOLTAGE", "NO_LOAD_VOLTAGE", null, "RIPPLE", null};

    public BatteryResultDao(DaoConfig config) {
        super(config);
    }

    public BatteryResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists = true yields CREATE TABLE IF NOT EXISTS "BATTERY_RESULT"
        // (...).
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the primitive fields get NOT NULL. The TEXT columns accept NULL, which matches the
        // nullable String fields.
        db.execSQL("CREATE TABLE " + constraint + "\"BATTERY_RESULT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"TEST_TIME\" INTEGER NOT NULL ," +
                "\"STATE\" TEXT," +
                "\"VOLTAGE\" TEXT," +
                "\"INPUT_CCA\" TEXT," +
                "\"CCA\" TEXT," +
                "\"RESISTANCE\" TEXT," +
                "\"SOC\" TEXT," +
                "\"SOH\" TEXT," +
                "\"STANDARD\" TEXT," +
                "\"UNIT\" TEXT," +
                "\"START_TIME\" TEXT," +
                "\"START_VOLTAGE\" TEXT," +
                "\"IS_START_VOLTAGE_LOW\" INTEGER NOT NULL ," +
                "\"ON_LOAD_VOLTAGE\" TEXT," +
                "\"NO_LOAD_VOLTAGE\" TEXT," +
                "\"NO_LOAD_VOLTAGE_STATE\" INTEGER NOT NULL ," +
                "\"RIPPLE\" TEXT," +
                "\"RIPPLE_STATE\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BATTERY_RESULT\"";
        db.execSQL(sql);
    }

    /**
     * The strings are placed at the same indexes as TEXT_COLUMNS. For example, state is slot 3, so
     * it binds to position 4, the STATE column.
     */
    private static String[] texts(BatteryResult entity) {
        return new String[]{null, null, null, entity.getState(), entity.getVoltage(), entity.getInputCCA(),
                entity.getCca(), entity.getResistance(), entity.getSoc(), entity.getSoh(), entity.getStandard(),
                entity.getUnit(), entity.getStartTime(), entity.getStartVoltage(), null, entity.getOnLoadVoltage(),
                entity.getNoLoadVoltage(), null, entity.getRipple(), null};
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BatteryResult entity) {
        // The statement is reused between entities. Clearing it leaves every position this call
        // does not bind as NULL, including a null id and null strings.
        stmt.clearBindings();
        Long id = entity.getId();
        // With a null id, position 1 stays unbound, so the INTEGER PRIMARY KEY AUTOINCREMENT
        // column gets a new value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTestTime());
        // The booleans are written as 1 or 0. readEntity turns them back with != 0.
        stmt.bindLong(15, entity.getIsStartVoltageLow() ? 1L : 0L);
        stmt.bindLong(18, entity.getNoLoadVoltageState());
        stmt.bindLong(20, entity.getRippleState() ? 1L : 0L);
        String[] texts = texts(entity);
        for (int i = 0; i < texts.length; i++) {
            // Numeric slots are skipped because they were bound above. Null strings are skipped so
            // that they stay NULL.
            if (TEXT_COLUMNS[i] != null && texts[i] != null) {
                stmt.bindString(i + 1, texts[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BatteryResult entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTestTime());
        stmt.bindLong(15, entity.getIsStartVoltageLow() ? 1L : 0L);
        stmt.bindLong(18, entity.getNoLoadVoltageState());
        stmt.bindLong(20, entity.getRippleState() ? 1L : 0L);
        String[] texts = texts(entity);
        for (int i = 0; i < texts.length; i++) {
            if (TEXT_COLUMNS[i] != null && texts[i] != null) {
                stmt.bindString(i + 1, texts[i]);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of the row, at offset, and is null when that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    private static String text(Cursor cursor, int index) {
        // This helper keeps a NULL TEXT column as null instead of reading it as a string.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public BatteryResult readEntity(Cursor cursor, int offset) {
        // A new entity is built empty and then filled by the overload below.
        BatteryResult entity = new BatteryResult();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BatteryResult entity, int offset) {
        // The offset lets a row start further along a wider cursor. Column k of this table is read
        // at offset + k.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTestTime(cursor.getLong(offset + 2));
        entity.setState(text(cursor, offset + 3));
        entity.setVoltage(text(cursor, offset + 4));
        entity.setInputCCA(text(cursor, offset + 5));
        entity.setCca(text(cursor, offset + 6));
        entity.setResistance(text(cursor, offset + 7));
        entity.setSoc(text(cursor, offset + 8));
        entity.setSoh(text(cursor, offset + 9));
        entity.setStandard(text(cursor, offset + 10));
        entity.setUnit(text(cursor, offset + 11));
        entity.setStartTime(text(cursor, offset + 12));
        entity.setStartVoltage(text(cursor, offset + 13));
        // The stored 1 or 0 is read back as a boolean.
        entity.setIsStartVoltageLow(cursor.getShort(offset + 14) != 0);
        entity.setOnLoadVoltage(text(cursor, offset + 15));
        entity.setNoLoadVoltage(text(cursor, offset + 16));
        entity.setNoLoadVoltageState(cursor.getInt(offset + 17));
        entity.setRipple(text(cursor, offset + 18));
        entity.setRippleState(cursor.getShort(offset + 19) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(BatteryResult entity, long rowId) {
        // The rowId comes from the insert. Since _id is an INTEGER PRIMARY KEY, it is the row's
        // _id, so the entity then has a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BatteryResult entity) {
        // A null entity gives a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BatteryResult entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets stored rows be changed with update calls.
        return true;
    }
}
