package com.evtavo.thinkim

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.evtavo.thinkim.adapter.BottomViewAdapter

/**
 * The IM module's own test screen: the pages of BottomViewAdapter (the contacts page, which sends a
 * message to a typed user id, and the "mine" page), swiped sideways.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pager = ViewPager2(this)
        pager.id = R.id.view_pager
        pager.adapter = BottomViewAdapter(this)
        setContentView(pager)
    }
}
