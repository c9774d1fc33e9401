/*
 * Declares six callbacks for an automatic search; getVinByAutoSearch and readIMStatus pass the
 * same three nullable strings.
 */
package com.evtavo.diagnosebase.listenter

interface IAutoDiagnoseListener {
    fun startAutoSearch()
    fun connectDevice(isConnect:Boolean)
    fun getVinByAutoSearch(vin:String?, ecuSoftCode:String?, ecuHardCode:String?)
    fun showMessage(message:String?)
    fun getResultByAutoSearchInTypeModel(result:String?)
    /**
     * Adds a non-null Boolean to the three strings.
     */
    fun readIMStatus(vin:String?, ecuSoftCode:String?, ecuHardCode:String?, isIMStatus:Boolean)
}
