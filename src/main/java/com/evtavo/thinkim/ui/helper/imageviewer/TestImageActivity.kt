/*
 * Loads three remote pictures into three thumbnails and, when one is tapped, opens a full-screen
 * viewer that starts at that picture. onCreate binds the views, registers them with
 * ViewerTransitionHelper, fills them through Glide and wires the click listeners. show then builds
 * the viewer from the shared data list. The thumbnails must be bound before any click, because the
 * transformer reads them.
 */
package com.evtavo.thinkim.ui.helper.imageviewer

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.github.iielse.imageviewer.ImageViewerBuilder
import com.github.iielse.imageviewer.core.SimpleDataProvider
import com.github.iielse.imageviewer.core.Transformer
import com.evtavo.thinkim.R

class TestImageActivity : AppCompatActivity() {
    private lateinit var iv1: ImageView
    private lateinit var iv2: ImageView
    private lateinit var iv3: ImageView
    val data1: List<MyData1> by lazy {
        mutableListOf(
            MyData1(
                0,
                "https://imgkepu.gmw.cn/attachement/jpg/site2/20200417/94c69122e51c2003c2e220.jpg"
            ),
            MyData1(
                1,
                "https://images.unsplash.com/photo-1484406566174-9da000fda645?ixlib=rb-1.2.1&auto=format&fit=crop&w=635&q=80"
            ),
            MyData1(
                2,
                "https://images.unsplash.com/photo-1494256997604-768d1f608cac?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60"
            )
        ).toList()
    }
    /**
     * This list is built when the activity is created and is read by both onCreate and show. Its
     * entry ids 0, 1 and 2 are the keys the viewer and the transformer use.
     */
    val data: List<MyData1> = mutableListOf(
        MyData1(
            0,
            "https://imgkepu.gmw.cn/attachement/jpg/site2/20200417/94c69122e51c2003c2e220.jpg"
        ),
        MyData1(
            1,
            "https://images.unsplash.com/photo-1484406566174-9da000fda645?ixlib=rb-1.2.1&auto=format&fit=crop&w=635&q=80"
        ),
        MyData1(
            2,
            "https://images.unsplash.com/photo-1494256997604-768d1f608cac?ixlib=rb-1.2.1&auto=format&fit=crop&w=500&q=60"
        )
    ).toList()

    /**
     * id picks the entry the viewer opens on; for example, tapping the second thumbnail passes 1.
     */
    private fun show(id: Long) {
        val provider = SimpleDataProvider(data)
        val loader = SimpleImageLoader()
        val transformer = object : Transformer {
            // Maps a viewer key back to its on-screen thumbnail by comparing it with the list ids.
            // A key outside the three ids throws IllegalStateException through error.
            override fun getView(key: Long): ImageView? {
                return when (key) {
                    data[0].id -> iv1
                    data[1].id -> iv2
                    data[2].id -> iv3
                    else -> error("unreachable")
                }
            }
        }

        // Each call creates a new provider, loader and transformer, so nothing carries over
        // between taps.
        ImageViewerBuilder(this, loader, provider, transformer, id).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_image)

        iv1 = findViewById(R.id.iv_1)
        iv2 = findViewById(R.id.iv_2)
        iv3 = findViewById(R.id.iv_3)

        ViewerTransitionHelper.put(1, iv1)
        ViewerTransitionHelper.put(2, iv2)
        ViewerTransitionHelper.put(3, iv3)

        // Each thumbnail is filled from the same entry whose id its click listener later passes to
        // show, so index 0 stays paired with iv1 throughout.
        Glide.with(this).load(data[0].url).into(iv1)
        Glide.with(this).load(data[1].url).into(iv2)
        Glide.with(this).load(data[2].url).into(iv3)

        iv1.setOnClickListener { show(data[0].id) }
        iv2.setOnClickListener { show(data[1].id) }
        iv3.setOnClickListener { show(data[2].id) }

    }
}
