/*
 * Keeps a two-level tree of PIDV entries for one PID and tracks whether the group is selected.
 * Parents are keyed by parent id, and children sit inside each parent. Callers create parents and
 * children with the init methods, or let the set methods create them on demand. setEcu chooses
 * which ECU value the set methods read and whether they publish changes. When lastEcu is true,
 * each set call notifies the entry and the optional resolver hub; otherwise it only updates titles
 * and passes the current value to the callback.
 */
package com.belrelix.welderen.elm327.bean

import android.content.Context
import app.sensor.PidDataHub
import app.util.SynchronizedIntList

class PIDW(
    private val pid: PID,
    private var selected: Boolean = false,
    val mid: String? = null,
    val extra: String? = null,
) {
    /**
     * Parents by parent id; mutableMapOf keeps insertion order, so pidvs() walks parents in the
     * order they were created.
     */
    private val map: MutableMap<String, PIDV> = mutableMapOf()
    private var ecuId: String? = null
    private var lastEcu: Boolean = false
    var param: SynchronizedIntList? = null
        private set
    /**
     * Changed only inside the listener, which is attached to parents only, so it counts selected
     * parents.
     */
    private var pidvSelectedCount: Int
    private lateinit var onSelectedChangeListener: PIDV.OnSelectedChangeListener
    var resolver: PidDataHub? = null

    init {
        // Runs while the map is still empty, so it only stores the constructor flag, which
        // initParentPIDV later copies onto each new parent.
        setSelected(selected)
        this.pidvSelectedCount = 0
        // Recounts the selected children; this wrapper is selected while any child is.
        this.onSelectedChangeListener =
            object : PIDV.OnSelectedChangeListener() {
                override fun onSelectedStateChange(selected: Boolean) {
                    pidvSelectedCount = 0
                    for (pidv in pidvs()) {
                        if (pidv.isSelected) {
                            pidvSelectedCount++
                        }
                    }
                    this@PIDW.selected = pidvSelectedCount > 0
                }
            }
    }

    fun clearPIDV() {
        map.clear()
    }

    fun getPIDV(
        eidParent: String?,
        eidSon: String? = null,
    ): PIDV? {
        val pidv = map[eidParent]
        // A null or empty child id returns the parent itself: getPIDV("a") yields parent a,
        // getPIDV("a", "b") yields its child b, and an unknown parent yields null.
        return if (pidv == null) null else if (eidSon == null || eidSon.isEmpty()) pidv else pidv.getPIDV(
            eidSon,
        )
    }

    val isSelected: Boolean
        get() = selected

    fun initParentPIDV(
        eidParent: String,
        titleResId: Int,
        context: Context,
        supportCombine: Boolean = false,
    ) {
        val title = context.getString(titleResId)
        initParentPIDV(eidParent, title, supportCombine)
    }

    fun initParentPIDV(
        eidParent: String,
        title: String,
        supportCombine: Boolean = false,
    ) {
        // An existing parent is left untouched, so a repeat call cannot change its title or
        // combine support.
        var pidv = map[eidParent]
        if (pidv == null) {
            pidv = PIDV(null, pid.pid, mid, eidParent, null, null, title)
            map[eidParent] = pidv
            // The listener is attached before the selection is applied, so any notification from
            // the setSelected below reaches the recount.
            pidv.addOnSelectedChangeListener(onSelectedChangeListener)
            pidv.setSupportCombine(supportCombine)
            pidv.setSelected(selected)
        }
    }

    fun pid(): String = pid.pid

    fun pidvs(): MutableCollection<PIDV> = map.values

    /**
     * Call this before the set methods: ecuId picks the value getIVal returns, and lastEcu decides
     * whether they notify.
     */
    fun setEcu(
        ecuId: String?,
        lastEcu: Boolean,
    ) {
        this.ecuId = ecuId
        this.lastEcu = lastEcu
    }

    fun setParam(
        values: List<Int>,
        @Suppress("UNUSED_PARAMETER") obdMode: String,
    ): PIDW {
        // Created on first use and then reused, so anyone holding the list sees later
        // replacements.
        if (param == null) {
            param = SynchronizedIntList()
        }
        val objLock = param
        if (objLock != null) {
            // Clear and addAll run under the list's own lock, so a reader that synchronizes on it
            // never sees a half-replaced list.
            synchronized(objLock) {
                objLock.items.clear()
                objLock.items.addAll(values)
            }
            return this
        }
        return this
    }

    fun setParentPIDV(
        eidParent: String,
        titleResId: Int,
        context: Context,
        callback: ((IVal) -> Unit)? = null,
    ) {
        val title = context.getString(titleResId)
        setParentPIDV(eidParent, title, callback)
    }

    fun setParentPIDV(
        eidParent: String,
        title: String,
        callback: ((IVal) -> Unit)? = null,
    ) {
        var pidv = map[eidParent]
        if (pidv == null) {
            // A parent created here always gets supportCombine false.
            initParentPIDV(eidParent, title)
            pidv = map[eidParent]
        }
        if (pidv != null) {
            // The title is rewritten on every call, even for an existing parent.
            pidv.setTitle(title)
            if (callback != null) {
                val value = pidv.getIVal(ecuId)
                callback(value)
            }
            if (lastEcu) {
                pidv.notifyPIDVChange()
                resolver?.notifyWatchers(eidParent, null, pidv)
            }
        }
    }

    fun setSelected(selected: Boolean) {
        val pidvs = map.values
        // With parents present, the flag is pushed to each parent and the wrapper's own flag is
        // left to the recount listener; with none, it is stored directly.
        if (!pidvs.isEmpty()) {
            val it = map.values
            for (pidv in it) {
                pidv.setSelected(selected)
            }
            return
        }
        this.selected = selected
    }

    fun initSonPIDV(
        eidParent: String,
        eidSon: String,
        titleResId: Int,
        context: Context,
    ) {
        val title = context.getString(titleResId)
        initSonPIDV(eidParent, eidSon, title)
    }

    fun initSonPIDV(
        eidParent: String,
        eidSon: String,
        title: String,
    ) {
        // Does nothing when the parent is missing or already has this child; a new child gets no
        // selection listener or selected state here.
        map[eidParent]?.let {
            if (it.getPIDV(eidSon) == null) {
                val pidv = PIDV(eidParent, pid.pid, mid, eidSon, null, null, title)
                it.addPIDV(pidv)
            }
        }
    }

    fun setSonPIDV(
        eidParent: String,
        eidSon: String,
        titleResId: Int,
        context: Context,
        callback: ((IVal) -> Unit)? = null,
    ) {
        val title = context.getString(titleResId)
        setSonPIDV(eidParent, eidSon, title, callback)
    }

    /**
     * Differs from the overload above only in callback type, so a three-parameter lambda selects
     * this one.
     */
    fun setSonPIDV(
        eidParent: String,
        eidSon: String,
        titleResId: Int,
        context: Context,
        callback: ((IVal, PIDV, Boolean) -> Unit)? = null,
    ) {
        val title = context.getString(titleResId)
        setSonPIDV(eidParent, eidSon, title, callback)
    }

    fun setSonPIDV(
        eidParent: String,
        eidSon: String,
        title: String,
        callback: ((IVal) -> Unit)? = null,
    ) {
        // Adapts a value-only callback to the three-argument form, dropping the child and lastEcu.
        setSonPIDV(eidParent, eidSon, title) { value: IVal, _: PIDV, _: Boolean ->
            callback?.invoke(value)
        }
    }

    fun setSonPIDV(
        eidParent: String,
        eidSon: String,
        title: String,
        callback: ((IVal, PIDV, Boolean) -> Unit)? = null,
    ) {
        // Unlike setParentPIDV, a missing parent is not created; the call returns without invoking
        // the callback.
        val pidv = map[eidParent] ?: return
        var son = pidv.getPIDV(eidSon)
        var notifyParent = false
        if (son == null) {
            initSonPIDV(eidParent, eidSon, title)
            son = pidv.getPIDV(eidSon)
            // A new child changes the parent's contents, so the parent is notified at the end even
            // when lastEcu is false.
            notifyParent = true
        }
        if (son != null) {
            son.setTitle(title)
            if (callback != null) {
                val value = son.getIVal(ecuId)
                callback(value, son, lastEcu)
            }
            if (lastEcu) {
                son.notifyPIDVChange()
                resolver?.notifyWatchers(eidParent, eidSon, son)
            }
        }
        if (notifyParent) {
            pidv.notifyPIDVChange()
        }
    }
}
