/*
 * Exposes tyre-sensor and OE lookup queries from TpmsOrOERepository as Flows for the UI to
 * collect. It also runs two writes, click recording and token storage, in viewModelScope, so they
 * stop when the ViewModel is cleared. Each query method forwards straight to the repository. The
 * second getTpmsList overload only unpacks a TpmsMenuAllMinimal into the seven filter fields.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.repository.ActivityRepository
import com.zenmeno.tpms.repository.TpmsMenuAllRepository
import com.zenmeno.tpms.repository.TpmsOrOERepository
import com.evtavo.baseres.util.MmkvUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class TpmsOrOEModel @Inject constructor(
    activityRepository: ActivityRepository,
    private val tpmsOrOERepository: TpmsOrOERepository
) : ViewModel() {

    fun getMfrs(): Flow<List<TpmsOrOE>> = tpmsOrOERepository.getMfrs()
    /**
     * A null mfrsCode is handed to the repository unchanged, so the repository decides what an
     * unfiltered query returns.
     */
    fun getOEList(mfrsCode:String? = null): Flow<List<TpmsOrOE>> = tpmsOrOERepository.getOEList(mfrsCode)
    fun getTpmsList(
        make: String? = null,
        make_cn: String? = null,
        model: String? = null,
        model_cn: String? = null,
        year: String? = null,
        frequency: String? = null,
        type: String? = null
    ): Flow<List<TpmsOrOE>> = tpmsOrOERepository.getTpmsList(make, make_cn, model, model_cn, year, frequency, type)
    /**
     * Arguments must stay in the first overload's parameter order: all seven are Strings, so a
     * swap would still compile.
     */
    fun getTpmsList(tpmsMenuAllMinimal: TpmsMenuAllRepository.TpmsMenuAllMinimal) : Flow<List<TpmsOrOE>> = getTpmsList(
        tpmsMenuAllMinimal.make,
        tpmsMenuAllMinimal.make_cn,
        tpmsMenuAllMinimal.model,
        tpmsMenuAllMinimal.model_cn,
        tpmsMenuAllMinimal.year,
        tpmsMenuAllMinimal.frequency,
        tpmsMenuAllMinimal.type
    )
    fun getTpmsListByOE(oe : String) : Flow<List<TpmsMenuAll>> = tpmsOrOERepository.getTpmsListByOE(oe)

    fun recordClick(tpmsOrOE: TpmsOrOE) {
        // Dispatchers.IO keeps the repository write off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            tpmsOrOERepository.recordClick(tpmsOrOE)
            // Cancels this launched job once recordClick has returned.
            coroutineContext.cancel()
        }
    }

    fun getHistory(phone : String = MmkvUtils.getInstance().loginPhone) : Flow<List<TpmsOrOE>> = tpmsOrOERepository.getHistory()

    fun setToke(token: String) {
        // Unlike recordClick, this runs on viewModelScope's default main dispatcher.
        viewModelScope.launch {
            tpmsOrOERepository.setToke(token)
        }
    }

}
