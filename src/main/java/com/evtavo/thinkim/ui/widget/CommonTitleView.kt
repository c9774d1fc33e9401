/*
 * Title bar built from XML attributes: a back button, a title and an optional right-side element.
 * The right element is a text, an image with a badge, or any layout, inflated into a ViewStub
 * according to right_state. getAttrs must run before initView, because initView reads every field
 * it fills. Click handlers read the listener fields when a click happens, so listeners can be set
 * after construction. A back click without a listener finishes the host Activity.
 */
package com.evtavo.thinkim.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtavo.thinkim.R

/**
 * <pre>
 *     desc   :公共标题
 * </pre>
 */
class CommonTitleView : LinearLayout {


    /**
     * String resource for the title; -1 means keep whatever the layout shows.
     */
    private var mTitle: Int = -1

    /**
     * Meaning depends on mRightState: a string for text, a drawable for image, a layout for view;
     * -1 means no right element is inflated.
     */
    private var mRightResourcesId = -1

    /**
     * One of the RIGHT_STATE constants; any other value inflates nothing on the right.
     */
    private var mRightState: Int = 0

    private var mBackVisible: Boolean = true

    /**
     * Defaults to R.color.black when right_textColor is absent.
     */
    private var mRightColor: Int = 0



    private val mAttributeSet: AttributeSet

    /**
     * The order matters: initView depends on the fields that getAttrs fills.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.mAttributeSet = attributeSet
        //获取自定义属性
        getAttrs()
        //加载布局
        initView()
    }

    /**
     * Values compared against the integer read from the right_state attribute.
     */
    companion object {
        const val RIGHT_STATE_NONE = 0x00
        const val RIGHT_STATE_TEXT = 0x01
        const val RIGHT_STATE_IMG = 0x02
        const val RIGHT_STATE_VIEW = 0x03
    }

    private lateinit var tvTitle: TextView

    private lateinit var ivBack: ImageView

    /**
     * A ViewStub can be inflated only once; initView inflates it at most once.
     */
    private lateinit var vs: ViewStub

    /**
     * Assigned only in image mode; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvRightImage: ImageView

    /**
     * Assigned only in text mode with a resource; setRightText depends on it.
     */
    private lateinit var tvRightText: TextView

    /**
     * Assigned only in image mode, alongside tvRightImage.
     */
    private lateinit var tvBadge : TextView

    //定义回调接口
    private var mBackClickListener: (() -> Unit)? = null

    /**
     * 回调接口
     */
    private var mRightClickListener: (() -> Unit)? = null

    /**
     * 获取相关属性
     */
    @SuppressLint("CustomViewStyleable")
    private fun getAttrs() {
        val typeArray = resources.obtainAttributes(mAttributeSet, R.styleable.CommonTitleView)
        mTitle = typeArray.getResourceId(R.styleable.CommonTitleView_common_title, -1)
        mRightResourcesId = typeArray.getResourceId(R.styleable.CommonTitleView_right_resources, -1)
        mRightState = typeArray.getInt(R.styleable.CommonTitleView_right_state, RIGHT_STATE_NONE)
        mBackVisible = typeArray.getBoolean(R.styleable.CommonTitleView_back_visible, true)
        mRightColor = typeArray.getColor(R.styleable.CommonTitleView_right_textColor, ContextCompat.getColor(context, R.color.black))
        typeArray.recycle()
    }


    /**
     * 加载视图布局
     */
    @SuppressLint("InflateParams")
    private fun initView() {
        //填充视图
        val root = inflate(context!!, R.layout.view_common_title_layout, this)
        tvTitle = root.findViewById(R.id.tv_title)
        ivBack = root.findViewById(R.id.iv_back)
        //找到ViewStub
        vs = root.findViewById(R.id.vs)
        setOrientation(VERTICAL)
        if (mBackVisible) {
            ivBack.visibility = View.VISIBLE
        } else {
            ivBack.visibility = View.GONE
        }
        if (mTitle != -1) {
            tvTitle.setText(mTitle)
        }

        //根据右侧状态加载对应布局
        when (mRightState) {
            RIGHT_STATE_TEXT -> {
                if (mRightResourcesId != -1) {
                    vs.layoutResource = R.layout.view_common_title_right_text_layout
                    // inflate replaces the stub with the chosen layout and returns its root view.
                    val inflate = vs.inflate()
                    tvRightText = inflate.findViewById(R.id.tv_right_text)
                    tvRightText.setText(mRightResourcesId)
                    tvRightText.setTextColor(mRightColor)
                    tvRightText.setOnClickListener {
                        mRightClickListener?.invoke()
                    }
                }
            }
            RIGHT_STATE_IMG -> {
                if (mRightResourcesId != -1) {
                    vs.layoutResource = R.layout.view_common_title_right_img_layout
                    val inflate = vs.inflate()
                    tvRightImage = inflate.findViewById(R.id.tv_right_img)
                    tvBadge = inflate.findViewById(R.id.tv_badge)
                    // The listener sits on the whole inflated container, so taps on the badge also
                    // count as right clicks.
                    inflate.setOnClickListener {
                        mRightClickListener?.invoke()
                    }
                    tvRightImage.setImageResource(mRightResourcesId)
                }
            }
            RIGHT_STATE_VIEW -> {
                if (mRightResourcesId != -1) {
                    // In view mode the resource id is used directly as the layout to inflate.
                    vs.layoutResource = mRightResourcesId
                    val inflate = vs.inflate()
                    inflate.setOnClickListener {
                        mRightClickListener?.invoke()
                    }
                }
            }
        }
        // The listener is looked up on each click, so setbackClickListener works at any time. If
        // the context is not an Activity and no listener is set, nothing happens.
        ivBack.setOnClickListener {
            //未设置返回回调时关闭当前Activity
            val backClickListener = mBackClickListener
            if (backClickListener != null) {
                backClickListener.invoke()
            } else {
                (context as? Activity)?.finish()
            }
        }
    }

    /**
     * A count of zero or less hides the badge; for example, 3 shows "3". This works only in image
     * mode, where tvBadge is assigned.
     */
    fun setBadge(num : Int){
        if (num <= 0) {
            tvBadge.visibility = GONE
        }else {
            tvBadge.visibility = VISIBLE
            tvBadge.text = num.toString()
        }
    }

    /**
     * 设置右则的点击事件
     */
    fun setRightClickListener(clickListener: () -> Unit) {
        this.mRightClickListener = clickListener
    }

    /**
     * 设置右边的文字
     */
    fun setRightText(title: String) {
        // Works only when the text-mode right element was inflated.
        tvRightText.text = title
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String) {
        tvTitle.text = title
    }

    /**
     * Replaces the default finish-the-Activity behavior of the back button.
     */
    fun setbackClickListener(clickListener: () -> Unit) {
        this.mBackClickListener = clickListener
    }


}
