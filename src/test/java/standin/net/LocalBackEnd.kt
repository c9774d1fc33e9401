// Test helper: a local HTTP server on 127.0.0.1 as the app's back end, with drake Net pointed at it.
package standin.net

import android.os.Looper
import androidx.activity.ComponentActivity
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.okhttp.setConverter
import com.evtavo.baisc.base.mvvm.common.MviDispatcher
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

class LocalBackEnd {
    val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}"

    /** Answers [path] (and the paths below it) with the status and body (text or bytes) that [answer] gives. */
    fun on(path: String, answer: (HttpExchange) -> Pair<Int, Any>): LocalBackEnd {
        server.createContext(path) { ex ->
            val (status, body) = answer(ex)
            ex.sendResponseHeaders(status, 0)
            ex.responseBody.use { it.write(if (body is ByteArray) body else body.toString().toByteArray()) }
        }
        return this
    }

    /** Starts the server as drake Net's host, with no app-wide request interceptor left over. With [pathFrom], every
     *  host of the app (whatever its base path) is answered here too, its path cut to begin at [pathFrom]. */
    fun start(pathFrom: String? = null, converter: NetConverter? = null): LocalBackEnd {
        server.start()
        val port = server.address.port
        NetConfig.requestInterceptor = null
        NetConfig.initialize(url, RuntimeEnvironment.getApplication()) {
            converter?.let { setConverter(it) }
            if (pathFrom != null) addInterceptor { chain ->
                val path = chain.request().url.encodedPath
                val url = chain.request().url.newBuilder().scheme("http").host("127.0.0.1").port(port)
                    .encodedPath(path.substring(path.indexOf(pathFrom))).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
        return this
    }

    fun stop() = server.stop(0)
}

/** Sends what [messenger] answers into [results], observed by a new activity. */
fun <E> collect(messenger: MviDispatcher<E>, results: MutableList<Any>) =
    messenger.output(Robolectric.buildActivity(ComponentActivity::class.java).setup().get()) { results.add(it as Any) }

/** Runs the main looper until [done] holds or [millis] have passed (a loaded CI machine is slow: wait long, fail late). */
fun idleUntil(millis: Long = 20000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
