package com.evtavo.baisc.db.roomdao

import android.app.Application
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import com.evtavo.baisc.db.entity.SoftDetailEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shop_cart table as EvtaVoDatabase_Impl creates it, for the DAO under test. */
abstract class CartTestDb : RoomDatabase()

class CartTestDb_Impl : CartTestDb() {
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, "t", "t") {
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL("CREATE TABLE IF NOT EXISTS `shop_cart` (`daoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `soft_id` INTEGER NOT NULL, `price` REAL NOT NULL, `price_unit` TEXT, `soft_name` TEXT NOT NULL, `soft_size` INTEGER NOT NULL, `version_no` TEXT NOT NULL, `shop_type` INTEGER NOT NULL, `shop_num` INTEGER NOT NULL, `sn` TEXT, `user_id` TEXT, `soft_package_id` TEXT, `icon` TEXT, `is_select` INTEGER NOT NULL)")
        }
        override fun dropAllTables(connection: SQLiteConnection) {}
        override fun onCreate(connection: SQLiteConnection) {}
        override fun onOpen(connection: SQLiteConnection) {}
        override fun onPreMigrate(connection: SQLiteConnection) {}
        override fun onPostMigrate(connection: SQLiteConnection) {}
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }
    override fun createInvalidationTracker() = InvalidationTracker(this, "shop_cart")
    override fun clearAllTables() {}
}

@RunWith(RobolectricTestRunner::class)
class ShoppingCartDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), CartTestDb::class.java)
        .allowMainThreadQueries().build()
    private val cart = ShoppingCartDao_Impl(db)

    @After
    fun close() = db.close()

    @Test
    fun aSoftwareInTheCartIsFoundAndOneNotInItIsNull() = runBlocking {
        cart.insertShopCarEntity(SoftDetailEntity().apply {
            softId = 12; softName = "BENZ"; shopType = 1; shopNum = 1; sn = "98919001"; userId = "u1"
        })
        assertEquals("BENZ", cart.getShopCartDevice("u1", 1, "12")?.softName)
        assertEquals("BENZ", cart.getShopCarEntityBySoftId("98919001", "12")?.softName)
        assertNull(cart.getShopCartDevice("u1", 1, "13"))
        assertNull(cart.getShopCartDevice("u1", 2, "12"))
        assertNull(cart.getShopCarEntityBySoftId("98919001", "13"))
    }
}
