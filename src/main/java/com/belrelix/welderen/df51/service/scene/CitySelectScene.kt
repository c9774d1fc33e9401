/*
 * Lets the user pick a city of one country and hands it back to the previous scene. initArguments
 * stores the bundle so that initData can read the country id. initData then wires the list, the
 * search box, the side letter bar and the back button, and calls requestCity to load every city
 * into mOriginList. Typing filters that cached list, and tapping a row sets it as the navigation
 * result and pops this scene.
 */
package com.belrelix.welderen.df51.service.scene

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.scene.ktx.requireNavigationScene
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.service.R
import com.belrelix.welderen.df51.service.databinding.ServiceSceneCitySelectBinding
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.CityListItemBean
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import java.util.Locale
import unnamed.MiscHelpers

class CitySelectScene : MvvmScene<ServiceSceneCitySelectBinding>() {

    /**
     * Read from the "countryId" argument in initData and sent as the countryId request parameter;
     * null when the bundle lacks it.
     */
    private var mCountryId: String? = ""
    private lateinit var mCityAdapter: SelectCityAdapter
    /**
     * Full city list from the last successful request; every search filter starts from it, so the
     * adapter's data may be only a subset of it.
     */
    private var mOriginList: MutableList<CityListItemBean> = mutableListOf()
    private var bundle: Bundle? = null

    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.service_scene_city_select)

    override fun getSceneClassName(): String = "CitySelectScene"

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        this.bundle = bundle
    }

    override fun initViewModel() {

    }

    override fun isShowToolbar(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val window = requireActivity().window
        // Pans the window instead of resizing it when the keyboard opens for the search box.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun initData() {
        super.initData()
        mCountryId = bundle?.getString("countryId")

        binding?.let { binding ->
            val lm = LinearLayoutManager(requireActivity())
            lm.orientation = LinearLayoutManager.VERTICAL

            binding.cityListV.layoutManager = lm
            mCityAdapter = SelectCityAdapter(R.layout.service_item_city_select)
            binding.cityListV.adapter = mCityAdapter
            // Hands the tapped CityListItemBean back as the navigation scene result, then closes
            // this scene.
            mCityAdapter.setOnItemClickListener { adapter, _, position ->
                logEvent("oil_location_click")
                requireNavigationScene().setResult(this, adapter.getItem(position) as CityListItemBean)
                requireNavigationScene().pop()
            }

            binding.apply {
                searchEt.addTextChangedListener(object : TextWatcher {
                    // Case-insensitive substring match of cityEnName against mOriginList: typing
                    // "par" keeps "Paris" because "PARIS" contains "PAR", and an empty query
                    // matches every city, which restores the full list.
                    override fun afterTextChanged(s: Editable) {
                        val tmp = mutableListOf<CityListItemBean>()
                        mOriginList.forEach { bean ->

                            if (bean.cityEnName.uppercase(Locale.getDefault())
                                    .contains(s.toString().uppercase(Locale.getDefault()))) {
                                tmp.add(bean)
                            }
                        }
                        mCityAdapter.setList(tmp)
                        // Returns to the top and clears the stackFromEnd that a side bar jump
                        // sets; an empty result leaves the layout state as it was.
                        if (tmp.isNotEmpty()) {
                            lm.scrollToPositionWithOffset(0, 0)
                            lm.stackFromEnd = false
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                })
                backImg.setOnClickListener {
                    requireNavigationScene().pop()
                }

                // Jump to the first city whose English name starts with the picked letter
                sideBarLayout.setSideBarLayout { letter ->
                    mCityAdapter.data.forEachIndexed { index, cityListItemBean ->
                        if (cityListItemBean.cityEnName.startsWith(letter!!)) {
                            // Indexes come from mCityAdapter.data, so the jump targets positions
                            // in the currently filtered list, and the return stops at the first
                            // match.
                            lm.scrollToPositionWithOffset(index, 0)
                            lm.stackFromEnd = true
                            return@setSideBarLayout
                        }
                    }
                }
            }
        }

        // Runs after mCityAdapter is assigned, because requestCity fills that lateinit adapter.
        requestCity()
    }

    class SelectCityAdapter(layoutResId: Int) : BaseQuickAdapter<CityListItemBean, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: CityListItemBean) {
            holder.getView<TextView>(R.id.name_t).apply {
                text = item.cityEnName ?: ""
            }
        }

    }

    private fun requestCity() {
        showLoading()
        // The request coroutine is tied to this scene's lifecycle, and finally hides the loading
        // indicator whether the request succeeds or fails.
        scopeNetLife {
            val result = Get<List<CityListItemBean>>("") {
                setClient { MiscHelpers.addRetryInterceptor(2, this) }
                param("method", "usercenter.country.allCity")
                param("countryId", mCountryId)
            }.await()
            // Replaces the cached list instead of appending to it, so a repeated request leaves no
            // duplicates; the whole list is shown even if search text is already typed.
            mOriginList.clear()
            mOriginList.addAll(result)
            mCityAdapter.setList(mOriginList)
        }.finally {
            hideLoading()
        }
    }

}
