/*
 * Compound view that inflates a three-text layout into itself and shows a currency label, the
 * integer part of a price and its fractional part. Every constructor calls initView, which fills
 * the lateinit views, so setText and setTextColor work only after construction finishes.
 */
package com.evtavo.baisc.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.evtavo.baisc.R

class PriceTextView : LinearLayout {
    private lateinit var mContext: Context
    private lateinit var mTvMoney: TextView
    private lateinit var mTvPriceOne: TextView
    private lateinit var mTvPriceTwo: TextView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        mContext = context
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, which is why findViewById below can find them on this view.
        LayoutInflater.from(context).inflate(R.layout.base_price_layout, this)
        mTvMoney = findViewById(R.id.tv_money)
        mTvPriceOne = findViewById(R.id.tv_price_one)
        mTvPriceTwo = findViewById(R.id.tv_price_two)
    }

    @SuppressLint("SetTextI18n")
    fun setText(money: String, price: String) {
        mTvMoney.text = money
        // The text is split at dots and only the first two parts are shown, with one fractional
        // digit padded to two: "12.5" gives "12" and ".50", "12" gives "12" and ".00", "12.345"
        // gives ".345".
        val list = price.split(".")
        if (list.size > 1) {
            mTvPriceOne.text = list[0]
            if (list[1].length == 1) {
                mTvPriceTwo.text = ".${list[1]}0"
            } else {
                mTvPriceTwo.text = ".${list[1]}"
            }
        } else {
            mTvPriceOne.text = list[0]
            mTvPriceTwo.text = ".00"
        }
    }

    /**
     * The color is a color resource id, not a color value; each view resolves it through getColor.
     */
    fun setTextColor(color: Int) {
        mTvMoney.setTextColor(mContext.getColor(color))
        mTvPriceOne.setTextColor(mContext.getColor(color))
        mTvPriceTwo.setTextColor(mContext.getColor(color))
    }
}
