/*
 * Converts objects to and from UTF-8 JSON bytes with kotlinx.serialization, looking up the
 * serializer at run time from a Class or a KType.
 */
package com.evtavo.baisc.config

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.KType

class JsonHook {
    /**
     * Unknown JSON fields are skipped instead of throwing, and nulls or unknown enum values fall
     * back to the property's default where one exists.
     */
    private val json = Json {
        // 忽略未知字段
        ignoreUnknownKeys = true
        // 强制输入值
        coerceInputValues = true
    }

    fun <T> deserialize(kType: Class<T>, byteArray: ByteArray): T {
        val decodeFromString =
            json.decodeFromString(Json.serializersModule.serializer(kType), byteArray.decodeToString())
        return decodeFromString as T
    }

    fun <T> serialize(kType: KType, data: T): ByteArray {
        return json.encodeToString(
            Json.serializersModule.serializer(type = kType) as SerializationStrategy<T>,
            data
        ).toByteArray()
    }
}
