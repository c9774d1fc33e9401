/*
 * A TabLayout that selects the tab given by the tabSelectedIndex XML attribute, default 0, once
 * inflation has added its tabs; the one-argument constructor skips reading attributes.
 */
package com.evtavo.baisc.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.evtavo.baisc.R

class DefaultPositionTabLayout : TabLayout {
    private var selectedIndex = 0

    var selectedTabIndex: Int
        get() = selectedIndex
        set(index) {
            selectedIndex = index
            // getTabAt returns null for an index out of range, so nothing is selected but the
            // index is still stored.
            getTabAt(index)?.select()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.DefaultTabLayout)
            .apply {
                selectedIndex = getInt(R.styleable.DefaultTabLayout_tabSelectedIndex, 0)
                recycle()
            }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Tabs declared in XML exist only after inflation finishes, so selection waits until here.
        getTabAt(selectedIndex)?.select()
    }
}
