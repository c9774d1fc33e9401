package com.renvenix.diagnosemodule.listener

/**
 * The vehicle data the engine reads during a session (VIN, odometer, displacement, engine, model, make, year,
 * system name), handed to the app as it is read.
 */
interface IGetVehiclesInfoCallBack {
    fun setVin(content: String)
    fun setODOData(content: String)
    fun setDisplacement(content: String)
    fun setEngine(content: String)
    fun setModel(content: String)
    fun setMake(content: String)
    fun setYear(content: String)
    fun setSysName(sysName: String)
}
