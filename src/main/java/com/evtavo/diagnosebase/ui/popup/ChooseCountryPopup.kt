package com.evtavo.diagnosebase.ui.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.evtavo.diagnosebase.utils.AreaUtils
import com.evtavo.diagnosebase.utils.extend.dp2px
import com.evtavo.diagnosebase.utils.getLanguage
import com.evtavo.diagnosebase.view.OnTouchingLetterChangedListener
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagPopupChooseCountryBinding
import java.util.Locale

/**
 * A full-screen popup view that allows users to select a country from a list.
 * It includes features like search and an alphabetical index.
 *
 * @param context The context in which this popup is created.
 */
class ChooseCountryPopup(context: Context) : FullScreenPopupView(context) {

    /**
     * Bound in onCreate; the listeners and the data callback all read it, so nothing may touch it
     * before onCreate runs.
     */
    private lateinit var vb: DiagPopupChooseCountryBinding

    /**
     * Returns the layout resource ID for this popup view implementation.
     * @return The layout resource ID.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.diag_popup_choose_country
    }

    /**
     * Callback invoked when the popup is created.
     * This is where the view binding is initialized and the adapter is set up.
     */
    override fun onCreate() {
        super.onCreate()
        LogUtils.dTag("ChooseCountryPopup", "onCreate")
        vb = DiagPopupChooseCountryBinding.bind(popupImplView)
        
        vb.ivBack.setOnClickListener {
            dismiss()
        }
        
        vb.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // An empty query shows the full list again instead of an empty filter result.
                if (s.isNullOrEmpty()){
                    vb.rvCountry.setModels(countryList)
                }else{
                    val list = mutableListOf<String>()
                    countryList.forEach {
                        // Case-insensitive substring match with Locale.ROOT, so "ger" matches
                        // "Germany" whatever the device locale is.
                        if (it.lowercase(Locale.ROOT).contains(s.toString().lowercase(Locale.ROOT))){
                            list.add(it)
                        }
                    }
                    vb.rvCountry.setModels(list)
                }
            }

        })

        // The letter overlay stays visible while a letter is touched and is hidden on cancel.
        vb.letterIndexView.setTouchingLetterChangedListener(object : OnTouchingLetterChangedListener{
            override fun onCancel() {
                vb.tvLetter.visibility = View.GONE
            }

            override fun onHit(letter: String) {
                vb.tvLetter.visibility = View.VISIBLE
                vb.tvLetter.text = letter
                var index = 0
                for (i in countryList.indices){
                    index++
                    if (countryList[i].first().toString().equals(letter)){
                        break
                    }
                }
                vb.rvCountry.scrollToPosition(index)
            }

        })
        
        // Load country data based on current language
        AreaUtils.getCountryList(getLanguage()){
            // countryList holds the same list object that is sorted in place below, so countryList
            // ends up sorted too.
            countryList = it
            it.sort()
            vb.rvCountry
                .linear()
                .divider {
                    setDrawable(R.drawable.diag_divider_table)
                    setDivider(this@ChooseCountryPopup.dp2px(2f))
                }
                .setup {
                    // Each row is a plain country-name String, and the same type is used for the
                    // filtered lists.
                    addType<String>(R.layout.diag_item_country)
                    onBind {
                        val messageData = getModel<String>()
                        findView<TextView>(R.id.tv_country).text = messageData
                        itemView.setOnClickListener {
                            // With no listener set, tapping a country only dismisses the popup.
                            this@ChooseCountryPopup.listener?.invoke(messageData)
                            dismiss()
                        }
                    }
                }
                .models = countryList
        }
    }

    /**
     * Receives the chosen country name, and stays null until setConfirmListener is called.
     */
    private var listener :((String) -> Unit)? = null

    // List of all available countries
    private var countryList: List<String> = ArrayList()

    /**
     * Sets a listener to be notified when a country is selected.
     * @param body The lambda function that takes the selected country name.
     */
    fun setConfirmListener(body : (String)-> Unit) {
        // Replaces any earlier listener, because only one is kept.
        this.listener = body
    }
}
