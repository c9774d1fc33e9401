/*
 * Converts one stored metric value into the unit chosen in the MeasuresEntity found by its metric
 * unit, then formats it. Callers store data with setValue, then either pull a result with getValue
 * or call listen. After listen, the entity pushes each selection through onMeasureChange to
 * onValueChange, and unlisten detaches from the entity recorded at listen time. Values whose unit
 * has no entity pass through unconverted.
 */
package com.belrelix.welderen.basic.metric2imperial.util

import app.obd.pid2.PidFormatter
import com.belrelix.welderen.basic.metric2imperial.unit.Metric2ImperialUnits

abstract class Metric2ImperialUtil : MeasureChangeWatcher {
    private var value = 0f
    private var unit: String? = null
    private var format: String? = null
    /**
     * When true, the output pattern is the longer of the caller's and the entity's. When false, it
     * is only the caller's pattern or "0.#".
     */
    private var dym = true
    private var imperialUnit: String? = null
    private var listenedUnit: String? = null

    fun listen(){
        val mse = Metric2ImperialUnits.getMeasuresEntity(unit)
        if(mse == null){
            onValueChange(PidFormatter.formatFloat(value, format?: "0.#"), unit?: "")
            return
        }
        // Kept so that unlisten detaches from this entity even if setValue later changes unit.
        listenedUnit = unit
        // Registering immediately calls onMeasureChange with the current selection.
        mse.addWatcher(this)
    }
    fun unlisten(){
        Metric2ImperialUnits.getMeasuresEntity(listenedUnit)?.removeWatcher(this)
    }
    fun setValue(value: Float, unit: String, format: String?, imperialUnit: String?, dym:Boolean = true, callback: ((String, String) ->Unit)? = null){
        this.value = value
        this.unit = unit
        this.format = format
        this.dym = dym
        this.imperialUnit = imperialUnit
        callback?.apply{
            getValue(this)
        }
    }
    fun reverse(value: Float, unit: String, metricUnit: String, format: String? = null, callback: ((String, String) ->Unit)){
        val mse = Metric2ImperialUnits.getMeasuresEntity(metricUnit)
        if(mse == null){
            callback(PidFormatter.formatFloat(value, format ?: "0.#"), unit)
            return
        }
        val f = mse.getReverseFunc(unit)
        var v = 0f
        if(f==null){
            // Without a reverse function the ratio is divided out. For example, 10 with ratio 2
            // gives 5.
            v=value /mse.getRatio(unit)
        }else v= f(value)
        callback(PidFormatter.formatFloat(v, format ?: mse.getFormat(unit)),unit )

    }

    fun getValue(callback: ((String, String) ->Unit)){
        val ent = Metric2ImperialUnits.getMeasuresEntity(unit)
        if(ent == null){
            callback(PidFormatter.formatFloat(value, format?: "0.#"), unit?: "")
            return
        }
        val f = ent.getConvertFunc(imperialUnit)
        var v:Float = 0f
        if(f == null){
            v = value * ent.getSelectedRatio(imperialUnit)
        }else{
            v = f(value)
        }
        val format = if(!dym) (this.format ?: "0.#")
        else {
            if (this.format.isNullOrEmpty()) (ent.getSelectedFormat(imperialUnit))
            else {
                // The longer pattern wins. For example, the caller's "0.#" against the entity's
                // "0.###" picks "0.###".
                if(this.format!!.length >= ent.getSelectedFormat(imperialUnit).length) this.format!!
                else ent.getSelectedFormat(imperialUnit)
            }
        }
        callback(PidFormatter.formatFloat(v, format), ent.getSelectedUnit(imperialUnit))
    }

    open fun onValueChange(value: String, unit: String){

    }
    override fun onMeasureChange(unit: String, ratio: Float, convertFunc: ((Float) -> Float)?, iformat: String){
        // Uses the pushed ratio and converter, so results follow the entity's selection and ignore
        // imperialUnit.
        val v =  if(convertFunc == null) value * ratio
        else convertFunc(value)
        val format = if(!dym) (this.format ?: "0.#")
        else{
            if(this.format.isNullOrEmpty()) iformat
            else{
                if(this.format!!.length >= iformat.length) this.format!!
                else iformat
            }
        }
        onValueChange(PidFormatter.formatFloat(v, format), unit)
    }
}
