/*
 * Drives a make, model and year drill-down menu of TPMS entries, plus a list of recorded
 * selections. A single query flow holds the current level: item clicks narrow it, back presses
 * widen it, and the repository re-emits matching rows, which are grouped into a tree under a
 * breadcrumb title. At the last level a click opens a confirmation dialog, and confirming pushes
 * the item into a selection stream. The selection streams call the repository's statistics method
 * for each item, but only while something collects them.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.entity.ItemUiState
import com.zenmeno.tpms.entity.ListUiState
import com.zenmeno.tpms.entity.TreeUiState
import com.zenmeno.tpms.repository.ActivityRepository
import com.zenmeno.tpms.repository.TpmsMenuAllRepository
import com.zenmeno.tpms.repository.TpmsMenuAllRepository.TpmsMenuAllMinimal
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TpmsMenuAllModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    activityRepository: ActivityRepository,
    private val tpmsMenuAllRepository: TpmsMenuAllRepository
) : ViewModel() {

    /**
     * Current filter. Fields left null mean that level is not chosen yet, so an empty
     * TpmsMenuAllMinimal() is the top-level make list.
     */
    private val query = MutableStateFlow(TpmsMenuAllMinimal())

    // Narrows the query one level (make -> model -> year); at the last level asks for confirmation.
    private val onClick: (TpmsMenuAll) -> Unit = { item ->
        query.update {
            // Chinese locales fill only the _cn fields and other locales fill only the plain
            // fields, so each level test below checks the field for the active language.
            val isAppZh = listOf(
                Locale.CHINESE,
                Locale.SIMPLIFIED_CHINESE,
                Locale.TRADITIONAL_CHINESE,
                Locale.CHINA
            ).contains(Locale.getDefault())
            // Branches are tried from the broadest level down. The first level whose field is
            // still null takes the clicked item's value, and the finer fields stay null.
            when {
                (!isAppZh && it.make == null) || (isAppZh && it.make_cn == null) -> TpmsMenuAllMinimal(
                    if (!isAppZh) item.make else null,
                    if (isAppZh) item.make_cn else null
                )
                (!isAppZh && it.model == null) || (isAppZh && it.model_cn == null) -> TpmsMenuAllMinimal(
                    it.make,
                    it.make_cn,
                    if (!isAppZh) item.model else null,
                    if (isAppZh) item.model_cn else null,
                    null,
                    null,
                    item.type
                )
                // When make and model are set and year is unset, the query is returned unchanged
                // and the click only starts the dialog coroutine.
                it.year == null -> it.also {
                    viewModelScope.launch {
                        activityRepository.showDialog(
                            "\u63d0\u793a",
                            item.toString(),
                            arrayOf(0, 1),
                            arrayOf("\u786e\u5b9a", "\u53d6\u6d88")
                        ).collect { i ->
                            when (i) {
                                // Only dialog result 0 emits the item. Any other result is
                                // ignored.
                                0 -> _selected.emit(item)
                                else -> {}
                            }
                        }
                    }
                }
                else -> it
            }
        }
    }

    // Steps the query back one level; returns whether there was a level to leave.
    val onBackPressed = {
        query.getAndUpdate {
            // The finest level that is set is cleared, along with every level below it. The type
            // survives only when the year step is undone.
            when {
                it.year != null -> TpmsMenuAllMinimal(it.make, it.make_cn, it.model, it.model_cn, null, null, it.type)
                it.model != null || it.model_cn != null -> TpmsMenuAllMinimal(it.make, it.make_cn)
                it.make != null || it.make_cn != null -> TpmsMenuAllMinimal()
                else -> it
            }
        }.run {
            // getAndUpdate returns the value from before the change, so this is true whenever any
            // level was set before. For example, a query with only make set becomes empty and
            // yields true, while an empty query yields false and leaves the back press unhandled.
            year != null || model != null || model_cn != null || make != null || make_cn != null
        }
    }

    /**
     * The repository receives the whole query flow, so each change to query produces a new result
     * list.
     */
    val result = tpmsMenuAllRepository.query(query)
        .map { result ->
            val prev = query.value
            val isAppZh = listOf(
                Locale.CHINESE,
                Locale.SIMPLIFIED_CHINESE,
                Locale.TRADITIONAL_CHINESE,
                Locale.CHINA
            ).contains(Locale.getDefault())
            // Null levels are dropped before joining. The transform appends "->" to each part, and
            // the default ", " separator goes between parts. For example, make A and model M with
            // type T gives "A->, M(T)->".
            val title = listOfNotNull(
                prev.make,
                prev.make_cn,
                when {
                    prev.type.isNullOrEmpty() -> prev.model
                    else -> "${prev.model}(${prev.type})"
                },
                when {
                    prev.type.isNullOrEmpty() -> prev.model_cn
                    else -> "${prev.model_cn}(${prev.type})"
                },
                when {
                    prev.frequency.isNullOrEmpty() -> prev.year
                    else -> "${prev.year}(${prev.frequency})"
                }
            ).joinToString { "$it->" }
            // Rows are grouped by the label of the next unset level, and each group becomes a node
            // whose children are the individual rows.
            TreeUiState(
                data = null,
                list = result.groupBy { item ->
                    when {
                        // Top level: rows group by make in the active language.
                        prev.make == null && prev.make_cn == null -> when {
                            !isAppZh -> "%s".format(item.make)
                            else -> "%s".format(item.make_cn)
                        }
                        // Second level: rows group by model, with the type in parentheses when it
                        // is not blank.
                        prev.model == null && prev.model_cn == null -> when {
                            !isAppZh -> item.model
                            else -> item.model_cn
                        }.let { model ->
                            when {
                                item.type.isBlank() -> "%s".format(model)
                                else -> "%s(%s)".format(model, item.type)
                            }
                        }
                        // Third level: rows group by year, with the frequency in parentheses when
                        // it is not empty.
                        prev.year == null -> when {
                            item.frequency.isEmpty() -> "%s".format(item.year)
                            else -> "%s(%s)".format(item.year, item.frequency)
                        }
                        else -> item.toString()
                    }
                }.map { (title, list) ->
                    val children = list.map { item ->
                        TreeUiState(
                            data = item,
                            list = emptyList(),
                            title = item.toString(),
                            onClick = { onClick(item) }
                        )
                    }
                    // Clicking a group header acts like clicking its first row. A group with no
                    // rows does nothing.
                    TreeUiState(
                        data = null,
                        list = children,
                        title = title,
                        onClick = { children.firstOrNull()?.onClick?.invoke() }
                    )
                },
                title = title,
                onClick = {}
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = TreeUiState(data = null, list = emptyList(), title = "", onClick = {})
        )
    /**
     * This flow has no replay or buffer, so an emit waits until a collector takes the item.
     */
    private val _selected = MutableSharedFlow<TpmsMenuAll>()
    /**
     * The statistics call runs once per collected item, and each collector of selected triggers
     * its own call.
     */
    val selected = _selected.asSharedFlow().onEach {
        tpmsMenuAllRepository.statistics(it)
    }

    /**
     * Each stored statistics row becomes a clickable list item.
     */
    val statistics = tpmsMenuAllRepository.queryStatistics()
        .map { list ->
            ListUiState(
                list = list.map {
                    ItemUiState(
                        item = it,
                        onClick = {
                            viewModelScope.launch {
                                // Clicks launch a coroutine because emit suspends until the item
                                // is collected.
                                _statisticsSelected.emit(it)
                            }
                        }
                    )
                },
                onItemClick = {}
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = ListUiState(list = emptyList(), onItemClick = {})
        )

    /**
     * This flow has no replay, so list clicks emitted while nothing collects statisticsSelected
     * wait rather than being kept.
     */
    private val _statisticsSelected = MutableSharedFlow<TpmsMenuAll>()
    /**
     * Picking an entry from the statistics list is recorded through the same repository call as a
     * confirmed menu selection.
     */
    val statisticsSelected = _statisticsSelected.asSharedFlow().onEach {
        tpmsMenuAllRepository.statistics(it)
    }

}
