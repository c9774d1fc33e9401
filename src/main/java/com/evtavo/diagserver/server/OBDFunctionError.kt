package com.evtavo.diagserver.server

enum class OBDFunctionError(code : Int) {
    NONE(0),                    //无异常
    GOX_GOX_ERRO(101),          //GOX检测异常
    SMART_BOX_ERROR(102),       //Smart_box检测异常
    CONNECT_CANCEL(103),        //连接取消
    AUTOSEARCH_CANCEL(104),     //Autosearch被取消
    ECU_FAIL(105),              //ECU未就绪
    // The session's failures DiagEnterLogic.mObdFunctionError reads back (as DiagnoseCreate's values of them); the
    // engine's error codes (getFunctionError) name none of them.
    VEHICLE_ANALYSIS(106),      //the vehicle analysis (OCL) gave no result
    NO_ERROR_RESPONSE(107),     //the OBD request had no answer
    CONNECT_FAIL(108),          //the VCI did not connect
    CONNECT_ERROR(109);         //the VCI (the physical equipment) failed


    /**
     * The code is a constructor parameter, not a property, so entries cannot report it. Unknown
     * numbers, 0 included, give NONE; the receiver entry is ignored.
     */
    fun getFunctionError(type : Int): OBDFunctionError {
        var obdFunctionError = NONE
        when(type){
            101->obdFunctionError = GOX_GOX_ERRO
            102->obdFunctionError = SMART_BOX_ERROR
            103->obdFunctionError = CONNECT_CANCEL
            104->obdFunctionError = AUTOSEARCH_CANCEL
            105->obdFunctionError = ECU_FAIL
        }
        return obdFunctionError
    }
}
