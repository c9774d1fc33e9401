/*
 * Tests ShoppingCartDao_Impl on an in-memory database built from DeviceTestDb_Impl, whose
 * shop_cart table the cart uses. One entry is stored, and each lookup must find it only when its
 * own keys all match.
 */
package com.evtavo.baisc.db.roomdao

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.evtavo.baisc.db.entity.SoftDetailEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShoppingCartDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), DeviceTestDb::class.java)
        .allowMainThreadQueries().build()
    private val cart = ShoppingCartDao_Impl(db)

    @After
    fun close() = db.close()

    @Test
    fun aSoftwareInTheCartIsFoundAndOneNotInItIsNull() = runBlocking {
        cart.insertShopCarEntity(SoftDetailEntity().apply {
            softId = 12; softName = "BENZ"; shopType = 1; shopNum = 1; sn = "98919001"; userId = "u1"
        })
        // softId is stored as the integer 12 but looked up with the string "12", and the query
        // still matches it.
        assertEquals("BENZ", cart.getShopCartDevice("u1", 1, "12")?.softName)
        assertEquals("BENZ", cart.getShopCarEntityBySoftId("98919001", "12")?.softName)
        assertNull(cart.getShopCartDevice("u1", 1, "13"))
        // With the right account and software but a different shop type, there is no match.
        assertNull(cart.getShopCartDevice("u1", 2, "12"))
        assertNull(cart.getShopCarEntityBySoftId("98919001", "13"))
    }
}
