package com.zenmeno.tpms.future.mvvm.document

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PathUtils
import com.zenmeno.tpms.activity.PdfViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** The academy (issue 12 job 6): the documents kept on the phone, listed offline and opened in the PDF viewer. */
@RunWith(RobolectricTestRunner::class)
class AcademyActivityTest {
    private val documents by lazy { File(PathUtils.getExternalAppDataPath() + "/document") }
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        documents.deleteRecursively()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun aRepairDocumentOnThePhoneIsListedOfflineAndOpens() {
        val pdf = File(documents, "repair/FORD_TPMS.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4") }

        val home = Robolectric.buildActivity(TpmsAcademyActivity::class.java).also { controllers += it }.setup().get()
        home.mBinding.tvLocal.performClick()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(AcademyActivity::class.java.name, started.component?.className)
        assertFalse(started.getBooleanExtra("online", true))

        val academy = Robolectric.buildActivity(AcademyActivity::class.java, started).also { controllers += it }.setup().get()
        idle()
        val page = academy.supportFragmentManager.fragments.filterIsInstance<RepairDocumentationFragment>().first()
        val list: RecyclerView = page.mBinding.rv
        list.measure(0, 0); list.layout(0, 0, 1080, 2400)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(com.zenmeno.tpms.R.id.tv_name)?.text?.toString() == pdf.name }
        row.performClick()
        val opened = shadowOf(academy).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, opened.component?.className)
        assertEquals(pdf.absolutePath, opened.getStringExtra("name"))
    }
}
