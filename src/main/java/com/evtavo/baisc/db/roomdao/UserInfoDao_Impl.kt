/*
 * Implements UserInfoDao over the userInfo table of a RoomDatabase, and runs each operation as a
 * blocking call through performBlocking. Writes pass isReadOnly false and inTransaction true,
 * while the single read passes true and false. Inserts go through one EntityInsertAdapter, built
 * once in init, which binds the entity's eleven fields by position. The read turns each result row
 * back into a UserInfoEntity by looking up column indexes by name. The three setters and the
 * delete have no WHERE clause, so each one acts on every row in the table.
 */
package com.evtavo.baisc.db.roomdao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.evtavo.baisc.db.entity.UserInfoEntity

import kotlin.reflect.KClass

@Suppress("WARNING", "UNCHECKED_CAST")
class UserInfoDao_Impl(
    __db: RoomDatabase,
) : UserInfoDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfUserInfoEntity: EntityInsertAdapter<UserInfoEntity>

    init {
        this.__db = __db
        // INSERT OR REPLACE deletes any existing row that clashes on a primary or unique key and
        // then writes the new one, so inserting the same key twice leaves a single row.
        this.__insertAdapterOfUserInfoEntity = object : EntityInsertAdapter<UserInfoEntity>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `userInfo` (`email`,`accessToken`,`avatar`,`bg`,`cc`,`ccToken`,`expireTime`,`username`,`id`,`isLogin`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

            // Placeholder indexes start at 1 and must follow the column list in createQuery. For
            // example, goloToken is bound at index 6, which is the ccToken column.
            protected override fun bind(statement: SQLiteStatement, entity: UserInfoEntity) {
                statement.bindText(1, entity.email)
                statement.bindText(2, entity.access_token)
                statement.bindText(3, entity.avatar)
                statement.bindText(4, entity.bg)
                statement.bindText(5, entity.cc)
                statement.bindText(6, entity.goloToken)
                statement.bindText(7, entity.expireTime)
                statement.bindText(8, entity.name)
                statement.bindText(9, entity.id)
                // SQLite has no boolean type, so isLogin is stored as 1 or 0. getUserInfo reads
                // any nonzero value back as true.
                val _tmp: Int = if (entity.isLogin) 1 else 0
                statement.bindLong(10, _tmp.toLong())
                statement.bindLong(11, entity.user_id)
            }
        }
    }

    /**
     * Runs the adapter's insert on a writable connection inside a transaction.
     */
    public override fun insertSerialEntity(userInfoEntity: UserInfoEntity): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfUserInfoEntity.insert(_connection, userInfoEntity)
    }

    public override fun getUserInfo(): List<UserInfoEntity> {
        // DISTINCT only merges rows that are equal in every column, so two rows that differ in
        // even one field are both returned.
        val _sql: String = "select DISTINCT * from userInfo"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Each index is resolved once, by column name, before the row loop, so the loop
                // does not depend on the table's column order. getColumnIndexOrThrow throws if a
                // named column is missing from the result.
                val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
                val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_stmt, "avatar")
                val _columnIndexOfBg: Int = getColumnIndexOrThrow(_stmt, "bg")
                val _columnIndexOfCc: Int = getColumnIndexOrThrow(_stmt, "cc")
                // The ccToken column fills the entity's goloToken field.
                val _columnIndexOfGoloToken: Int = getColumnIndexOrThrow(_stmt, "ccToken")
                val _columnIndexOfExpireTime: Int = getColumnIndexOrThrow(_stmt, "expireTime")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "username")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfIsLogin: Int = getColumnIndexOrThrow(_stmt, "isLogin")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
                val _result: MutableList<UserInfoEntity> = mutableListOf()
                // step() moves to the next row and returns false once the rows run out. An empty
                // table therefore yields an empty list, not null.
                while (_stmt.step()) {
                    val _item: UserInfoEntity
                    val _tmpEmail: String
                    _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                    val _tmpAccess_token: String
                    _tmpAccess_token = _stmt.getText(_columnIndexOfAccessToken)
                    val _tmpAvatar: String
                    _tmpAvatar = _stmt.getText(_columnIndexOfAvatar)
                    val _tmpBg: String
                    _tmpBg = _stmt.getText(_columnIndexOfBg)
                    val _tmpCc: String
                    _tmpCc = _stmt.getText(_columnIndexOfCc)
                    val _tmpGoloToken: String
                    _tmpGoloToken = _stmt.getText(_columnIndexOfGoloToken)
                    val _tmpExpireTime: String
                    _tmpExpireTime = _stmt.getText(_columnIndexOfExpireTime)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpIsLogin: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsLogin).toInt()
                    _tmpIsLogin = _tmp != 0
                    val _tmpUser_id: Long
                    _tmpUser_id = _stmt.getLong(_columnIndexOfUserId)
                    // The arguments are positional, so their order must match the order of
                    // UserInfoEntity's constructor parameters.
                    _item = UserInfoEntity(_tmpEmail,_tmpAccess_token,_tmpAvatar,_tmpBg,_tmpCc,_tmpGoloToken,_tmpExpireTime,_tmpName,_tmpId,_tmpIsLogin,_tmpUser_id)
                    _result.add(_item)
                }
                return@performBlocking _result
            } finally {
                // Closing the statement in finally releases it even when a column lookup or a read
                // throws.
                _stmt.close()
            }
        }
    }

    public override fun setUserName(userName: String) {
        // With no WHERE clause, every stored row receives the new username.
        val _sql: String = "UPDATE userInfo SET username = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, userName)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun setUserIcon(url: String) {
        // Like setUserName, this overwrites the avatar of every row.
        val _sql: String = "UPDATE userInfo SET avatar = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, url)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun setUserBg(url: String) {
        // Overwrites bg on every row, with no filter.
        val _sql: String = "UPDATE userInfo SET bg = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, url)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun deleteUserInfoEntity() {
        // Removes all rows, so a later getUserInfo returns an empty list until something is
        // inserted again.
        val _sql: String = "DELETE FROM userInfo"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * The list is empty because every field here is bound and read directly as text or an
         * integer.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
