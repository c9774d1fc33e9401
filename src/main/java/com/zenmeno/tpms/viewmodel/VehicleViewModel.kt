/*
 * Keeps vehicle lists in LiveData and filters them by a search word for the pages that observe
 * them. getVehicleListByAPI stores a loaded list in vehicleList and vehicleListCar. filterData
 * then searches either a passed list or that stored vehicleList, while filterSearch searches only
 * the list it is given. Both filters run in viewModelScope and apply the same matching rules to OE
 * and TPMS entries. filterData always posts to filterVehicleList, while filterSearch posts history
 * searches to vehicleListHistory and all others to filterVehicleList.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.repository.TpmsMenuAllRepository
import com.evtavo.baseres.base.mvvm.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class VehicleViewModel @Inject constructor(
    var commonRepository: TpmsMenuAllRepository
) : BaseViewModel() {
    /**
     * Holds the last list passed to getVehicleListByAPI. filterData falls back to it when called
     * without data, so before it is loaded such a call finds nothing to search and posts an empty
     * result.
     */
    val vehicleList = MutableLiveData<ArrayList<TpmsOrOE>>()

    /**
     * Holds the same list paired with a flag, and getVehicleListByAPI always posts the flag as
     * false.
     */
    val vehicleListCar = MutableLiveData<Pair<Boolean, ArrayList<TpmsOrOE>>>()

    //历史车型
    val vehicleListHistory = MutableLiveData<ArrayList<TpmsOrOE>>()

    /**
     * Holds the filter output paired with the isHistory argument the search was called with, so
     * observers can tell history results from car-list results.
     */
    val filterVehicleList = UnPeekLiveData<Pair<Boolean, ArrayList<TpmsOrOE>>>()


    /**
     * The vehicle list of the car area as loaded: the pages show it in place of the old one (the flag
     * false), and it is what filterData searches when given no list.
     */
    fun getVehicleListByAPI(results: Collection<TpmsOrOE>) {
        // Copies results into one new ArrayList that both LiveData fields then share, so later
        // changes to the caller's collection do not reach them.
        val list = ArrayList(results)
        // postValue delivers on the main thread later, so vehicleList.value may still hold the
        // previous list right after this call returns.
        vehicleList.postValue(list)
        vehicleListCar.postValue(Pair(false, list))
    }

    /**
     * Searches data, or vehicleList when data is empty, and posts Pair(isHistory, matches) to
     * filterVehicleList. With justFilterName true only brand-level fields can match; with false,
     * model-level fields can match too.
     */
    fun filterData(
        searchWord: String? = null,
        justFilterName: Boolean = true,
        isHistory: Boolean = false,
        data: ArrayList<TpmsOrOE> = arrayListOf()
    ) {

        // viewModelScope launches on the main dispatcher by default, so the loop below runs on the
        // main thread, and the result still arrives through postValue.
        viewModelScope.launch {

            // Normalises the word, so "  Abc " becomes "abc". Null, empty or blank input becomes
            // "", which turns filtering off below.
            val searchString =
                searchWord?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }
                    ?: ""

            val sourceList: ArrayList<TpmsOrOE> = ArrayList()
            //没有传入数据时使用当前车型列表
            if (data.isNotEmpty()) {
                sourceList.addAll(data)
            } else {
                vehicleList.value?.let { sourceList.addAll(it) }
            }

            val result = arrayListOf<TpmsOrOE>()
            // With no search word, every source item is returned, including entries whose oe or
            // tpmsMenuAll is null, which the matching loop would drop.
            if (searchString.isEmpty()) {
                result.addAll(sourceList)
            } else {
                for (itemCar in sourceList) {
                    // isOE decides which sub-object is matched, and an entry whose chosen
                    // sub-object is null never matches a non-empty word.
                    if (itemCar.isOE) {
                        //OE
                        val oe = itemCar.oe
                        oe?.let {
                            val area = it.area.lowercase(Locale.ROOT)//国家
                            val brandId = it.mfrsCode.lowercase(Locale.ROOT)//品牌Id
                            val brand = it.mfrsName.lowercase(Locale.ROOT)//品牌名称
                            val pinyin = it.pinyin.lowercase(Locale.ROOT)
                            val oeCode = it.code.lowercase(Locale.ROOT)//oe短码
                            // These are substring matches on lowercased fields: searching "ab"
                            // finds an OE entry whose mfrsName is "Abc", whatever justFilterName
                            // is.
                            if (brand.contains(searchString) || oeCode.contains(searchString) || pinyin.contains(
                                    searchString
                                )

                            ) {
                                //品牌，拼音和oe短码的搜索是直接满足的
                                //车型的搜索是要按条件判断下的
                                result.add(itemCar)
                            }
                            else if (!justFilterName) {
                                // This runs only when the direct fields missed and justFilterName
                                // is false, and it adds area and mfrsCode as fields that can
                                // match.
                                if (area.contains(searchString) || brandId.contains(
                                        searchString
                                    )
                                    || brand.contains(
                                        searchString
                                    )
                                ) {
                                    //非直接搜索
                                    result.add(itemCar)
                                }
                            }
                        }

                    } else {
                        //TPMS
                        val tpmsMenuAll = itemCar.tpmsMenuAll
                        tpmsMenuAll?.let {
                            val make = it.make.lowercase(Locale.ROOT)//品牌Id
                            val makeCn = it.make_cn.lowercase(Locale.ROOT) //品牌名称
                            val pinyin = it.pinyin.lowercase(Locale.ROOT)
                            val model = it.model.lowercase(Locale.ROOT)
                            val modelCn = it.model_cn.lowercase(Locale.ROOT)
                            val pinyinModel = it.pinyinModel.lowercase(Locale.ROOT)
                            val year = it.year.lowercase(Locale.ROOT)
                            val frequency = it.frequency.lowercase(Locale.ROOT)

                            // A brand-level TPMS match on make, make_cn or pinyin applies whatever
                            // justFilterName is. Each item is added at most once because the
                            // else-if stops after the first hit.
                            if (make.contains(searchString) || makeCn.contains(searchString) || pinyin.contains(
                                    searchString
                                )

                            ) {
                                //品牌，拼音直接搜索
                                //车型的搜索是要按条件判断下的
                                result.add(itemCar)
                            } else if (!justFilterName) {
                                // With justFilterName false, model names, model pinyin, year and
                                // frequency can also match; for example "2018" finds an entry
                                // whose year field contains 2018.
                                if (model.contains(searchString) || modelCn.contains(searchString)
                                    || pinyinModel.contains(searchString)
                                    || year.contains(searchString)
                                    || frequency.contains(searchString)
                                ) {
                                    //非按品牌名称，车型英文名称，车型中文名称，年款，频率搜索
                                    result.add(itemCar)
                                }
                            }
                        }
                    }
                }
            }
            // Posts even when result is empty, so observers see a cleared list for a word that
            // matches nothing.
            filterVehicleList.postValue(Pair(isHistory,result))
        }
    }

    /**
     * Uses the same matching as filterData, but always searches list with no fallback to
     * vehicleList, and sends history searches to vehicleListHistory instead of filterVehicleList.
     */
    fun filterSearch(
        searchWord: String? = null,
        justFilterName: Boolean = true,
        isHistory: Boolean = false,
        list: java.util.ArrayList<TpmsOrOE>
    ) {

        viewModelScope.launch {

            val searchString =
                searchWord?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }
                    ?: ""

            val sourceList: ArrayList<TpmsOrOE> = ArrayList()
            // The copy gives the loop a snapshot of the caller's list as it was when the coroutine
            // ran.
            sourceList.addAll(list)

            val result = arrayListOf<TpmsOrOE>()
            if (searchString.isEmpty()) {
                result.addAll(sourceList)
            } else {
                for (itemCar in sourceList) {
                    if (itemCar.isOE) {
                        //OE
                        val oe = itemCar.oe
                        oe?.let {
                            val area = it.area.lowercase(Locale.ROOT)//国家
                            val brandId = it.mfrsCode.lowercase(Locale.ROOT)//品牌Id
                            val brand = it.mfrsName.lowercase(Locale.ROOT)//品牌名称
                            val pinyin = it.pinyin.lowercase(Locale.ROOT)
                            val oeCode = it.code.lowercase(Locale.ROOT)//oe短码
                            if (brand.contains(searchString) || oeCode.contains(searchString) || pinyin.contains(
                                    searchString
                                )

                            ) {
                                //品牌，拼音和oe短码的搜索是直接满足的
                                //车型的搜索是要按条件判断下的
                                result.add(itemCar)
                            }
                            else if (!justFilterName) {
                                if (area.contains(searchString) || brandId.contains(
                                        searchString
                                    )
                                    || brand.contains(
                                        searchString
                                    )
                                ) {
                                    //非直接搜索
                                    result.add(itemCar)
                                }
                            }
                        }

                    } else {
                        //TPMS
                        val tpmsMenuAll = itemCar.tpmsMenuAll
                        tpmsMenuAll?.let {
                            val make = it.make.lowercase(Locale.ROOT)//品牌Id
                            val makeCn = it.make_cn.lowercase(Locale.ROOT) //品牌名称
                            val pinyin = it.pinyin.lowercase(Locale.ROOT)
                            val model = it.model.lowercase(Locale.ROOT)
                            val modelCn = it.model_cn.lowercase(Locale.ROOT)
                            val pinyinModel = it.pinyinModel.lowercase(Locale.ROOT)
                            val year = it.year.lowercase(Locale.ROOT)
                            val frequency = it.frequency.lowercase(Locale.ROOT)

                            if (make.contains(searchString) || makeCn.contains(searchString) || pinyin.contains(
                                    searchString
                                )

                            ) {
                                //品牌，拼音直接搜索
                                //车型的搜索是要按条件判断下的
                                result.add(itemCar)
                            } else if (!justFilterName) {
                                if (model.contains(searchString) || modelCn.contains(searchString)
                                    || pinyinModel.contains(searchString)
                                    || year.contains(searchString)
                                    || frequency.contains(searchString)
                                ) {
                                    //非按品牌名称，车型英文名称，车型中文名称，年款，频率搜索
                                    result.add(itemCar)
                                }
                            }
                        }
                    }
                }
            }
            // History results are posted alone to vehicleListHistory, and every other search goes
            // to filterVehicleList with the flag, which on that path is always false.
            if (isHistory){
                vehicleListHistory.postValue(result)
            }else{
                filterVehicleList.postValue(Pair(isHistory,result))
            }
        }
    }
}
