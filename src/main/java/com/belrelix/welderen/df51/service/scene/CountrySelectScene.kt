/*
 * Lets the user choose a continent, then a country, then a city, and hands the chosen city back to
 * the scene that pushed this one. The continent list, with each continent's countries, is fetched
 * over the network. The first continent is preselected and its countries fill the second list.
 * Tapping a country pushes CitySelectScene. A non-null city coming back from it becomes this
 * scene's result, and the scene then pops. The toolbar button tagged REQUEST_CODE returns whatever
 * result is held at that moment.
 */
package com.belrelix.welderen.df51.service.scene

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.requireNavigationScene
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.service.R
import com.belrelix.welderen.df51.service.databinding.ServiceSceneCountrySelectBinding
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.CityListItemBean
import com.evtavo.baisc.db.entity.ContinentsListBean
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.toolbar.bar.CommonBtn

class CountrySelectScene : MvvmScene<ServiceSceneCountrySelectBinding>() {

    /**
     * Holds the city returned by CitySelectScene; it stays null until a city comes back or
     * getResult creates an empty one.
     */
    private var mCityBean: CityListItemBean? = null

    private lateinit var mContinentAdapter: ContinentAdapter
    private lateinit var mCountryAdapter: CountryAdapter

    /**
     * The caller always receives a non-null bean. If the confirm button is tapped before any city
     * was picked, the result is a freshly created, empty CityListItemBean.
     */
    private fun getResult(): CityListItemBean {
        if (null == mCityBean) {
            mCityBean = CityListItemBean()
        }
        return mCityBean!!
    }

    private fun requestContinents() {
        showLoading()
        // The loading indicator shown above is hidden in finally, so it closes whether the request
        // succeeds or fails.
        scopeNetLife {
            val data = Get<ContinentsListBean>(""){
                setClient {
                }
                param("method", "usercenter.country.continentsInfo")
            }.await()
            val continentBeans = data.list
            // This assumes the response holds at least one continent. Index 0 is marked checked so
            // its row is highlighted and its countries are shown by default.
            continentBeans[0].isCheck = true
            mContinentAdapter.setList(continentBeans)
            mCountryAdapter.setList(continentBeans[0].country)
        }.finally {
            hideLoading()
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.service_scene_country_select)
    }

    override fun initViewModel() {}

    override fun getSceneClassName(): String {
        return "CountrySelectScene"
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.select_country)

        // Both lateinit adapters must be assigned here before requestContinents runs below,
        // because the request's completion code calls setList on both of them.
        binding?.apply {
            val layoutManager = LinearLayoutManager(requireActivity())
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            val layoutManager2 = LinearLayoutManager(requireActivity())
            layoutManager2.orientation = LinearLayoutManager.VERTICAL

            regionListV.layoutManager = layoutManager
            mContinentAdapter = ContinentAdapter(R.layout.service_item_continent_select)
            regionListV.adapter = mContinentAdapter
            mContinentAdapter.setOnItemClickListener { _, _, position ->
                onContinentClick(mContinentAdapter, position)
            }

            countryListV.layoutManager = layoutManager2
            mCountryAdapter = CountryAdapter(R.layout.service_item_country_select)
            countryListV.adapter = mCountryAdapter
            mCountryAdapter.setOnItemClickListener { _, _, position ->
                onCountryClick(mCountryAdapter, position)
            }
        }

        requestContinents()
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Only the button whose tag equals REQUEST_CODE confirms the selection; any other toolbar
        // button falls through to the base handling.
        if (REQUEST_CODE == btn.tag) {
            requireNavigationScene().setResult(this, getResult())
            requireNavigationScene().pop()
        } else {
            super.onCommonClick(res, btn)
        }
    }

    class ContinentAdapter(layoutResId: Int) :
        BaseQuickAdapter<ContinentsListBean.ContinentBean, BaseViewHolder>(layoutResId) {

        override fun convert(
            holder: BaseViewHolder,
            item: ContinentsListBean.ContinentBean
        ) {
            // The activated state drives the row's highlighted look. The name is drawn dark when
            // the continent is checked and grey otherwise.
            holder.getView<LinearLayout>(R.id.root_ll).isActivated = item.isCheck
            if (item.isCheck) {
                holder.getView<TextView>(R.id.name_t)
                    .setTextColor(context.resources.getColor(com.evtavo.baseres.R.color.color_FF333333))
            } else {
                holder.getView<TextView>(R.id.name_t)
                    .setTextColor(context.resources.getColor(com.evtavo.baseres.R.color.color_FF999999))
            }
            holder.getView<TextView>(R.id.name_t).text = item.name ?: ""
        }
    }

    class CountryAdapter(layoutResId: Int) :
        BaseQuickAdapter<ContinentsListBean.ContinentBean.CountryBean, BaseViewHolder>(
            layoutResId
        ) {
        override fun convert(
            holder: BaseViewHolder,
            item: ContinentsListBean.ContinentBean.CountryBean
        ) {
            holder.getView<TextView>(R.id.name_t).text = item.countryEnName ?: ""
        }
    }

    /**
     * Keeps single selection: the tapped continent is set checked and its countries replace the
     * country list, while every other continent is unchecked.
     */
    private fun onContinentClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        for (item in adapter.data) {
            if (item == adapter.data[position]) {
                (item as ContinentsListBean.ContinentBean).isCheck = true
                mCountryAdapter.setList(item.country)
            } else {
                (item as ContinentsListBean.ContinentBean).isCheck = false
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun onCountryClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val bundle = Bundle()
        bundle.putString(
            "countryId",
            (adapter.data[position] as ContinentsListBean.ContinentBean.CountryBean).countryId
        )
        // When CitySelectScene returns a non-null city, it is stored and immediately forwarded as
        // this scene's result before popping, so the original caller gets the city in one step. A
        // null result leaves this scene open and mCityBean unchanged.
        val pushOptions: PushOptions = PushOptions.Builder()
            .setPushResultCallback {
                if (null != it) {
                    mCityBean = it as CityListItemBean
                    requireNavigationScene().setResult(this@CountrySelectScene, getResult())
                    pop()
                }
            }
            .build()
        pushScene(CitySelectScene::class.java, bundle, pushOptions)
    }

    companion object {

        /**
         * Tag value that identifies the confirm button in onCommonClick.
         */
        const val REQUEST_CODE = 1000
    }

}
