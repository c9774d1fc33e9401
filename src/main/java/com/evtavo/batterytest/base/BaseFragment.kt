package com.evtavo.batterytest.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The battery tester's fragment base: inflates getLayoutId() into contentView, runs initView() once the
 * view exists and lazyLoad() the first time the page is shown.
 */
abstract class BaseFragment : Fragment() {
    var contentView: View? = null
    lateinit var mActivity: Activity
    private var hasLoadData = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun lazyLoad()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(getLayoutId(), container, false)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!hasLoadData) {
            hasLoadData = true
            lazyLoad()
        }
    }
}
