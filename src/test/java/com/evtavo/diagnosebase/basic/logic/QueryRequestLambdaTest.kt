package com.evtavo.diagnosebase.basic.logic

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.evtavo.diagnosebase.bean.DiagnoseRunningInfo
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.net.LocalBackEnd
import java.lang.reflect.Proxy

/** The engine's table query: the gateway's answer is written for the engine, which is told (2800) in every case. */
@RunWith(RobolectricTestRunner::class)
class QueryRequestLambdaTest {

    /** The gateway fails the query (500): the engine is still told, not left waiting. */
    @Test
    fun aFailedQueryStillAnswersTheEngine() {
        val server = LocalBackEnd().on("/api/api/zyOnline/queryBenzCarDataJson") { 500 to "" }.start(pathFrom = "/api/api/zyOnline")
        val sent = mutableListOf<Any?>()
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DiagnoseCallback::class.java)) { _, method, args ->
            if (method.name == "SendByteDataFeedbackMessage") sent += args[0]
            if (method.name == "getDiagnoseRunningInfo") DiagnoseRunningInfo().apply { serialNum = "989890000001" } else null
        } as DiagnoseCallback
        val request = DiagnoseNetDataRequest(Robolectric.buildActivity(ComponentActivity::class.java).setup().get().lifecycle)
        try {
            runBlocking { QueryRequestLambda(Bundle(), listener, request).invoke(this) }
        } finally {
            server.stop()
        }
        assertEquals(listOf("2800"), sent)
    }
}
