// Stand-in for drake Net (com.drake.net), which no registry serves: what a request carries in its OkHttp tags.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import okhttp3.Request
import kotlin.reflect.KType

/** The converter set on this request, else NetConfig's. */
fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter

fun Request.Builder.converter(converter: NetConverter) = tag(NetConverter::class.java, converter)

val Request.kType: KType?
    get() = tag(NetTag.RequestKType::class.java)?.value

@JvmName("kTypeOf")
fun Request.getKType(): KType? = kType

fun Request.Builder.setKType(type: KType) = tag(NetTag.RequestKType::class.java, NetTag.RequestKType(type))

val Request.id: Any? get() = tag(NetTag.RequestId::class.java)?.value

val Request.group: Any? get() = tag(NetTag.RequestGroup::class.java)?.value

/** All tags of the request, keyed by their class (a plain tag(Any) is under Any::class.java). */
@Suppress("UNCHECKED_CAST")
fun Request.tags(): Map<Class<*>, Any?> {
    val field = Request::class.java.getDeclaredField("tags").apply { isAccessible = true }
    return field.get(this) as Map<Class<*>, Any?>
}

/** The tags this builder holds so far. */
@Suppress("UNCHECKED_CAST")
fun Request.Builder.tags(): MutableMap<Class<*>, Any?>? {
    val field = Request.Builder::class.java.getDeclaredField("tags").apply { isAccessible = true }
    return field.get(this) as MutableMap<Class<*>, Any?>?
}

internal inline fun <reified T : Any> Request.Builder.tagOrPut(make: () -> T): T =
    (tags()?.get(T::class.java) as T?) ?: make().also { tag(T::class.java, it) }
