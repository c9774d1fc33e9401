package com.renvenix.diagnosemodule.utils;

import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicSelectDSWithClsBean;

import java.util.ArrayList;
import java.util.Locale;

/**
 * State and codes the diagnosis engine link and the session screens share: the running package (library path,
 * language, input type, VIN, plate, odometer), OBD (EOBD) session state and the keys it keeps in SPUtils, refresh
 * flags of the session screens, adapter link flags, the data-stream UI type codes and the BMW companion app names.
 * ResetAllDiagnoseConstantsData puts the session state back when a session ends.
 */
public class DiagnoseConstants {

    /** UI type of a data-stream list the new engine frame sends with all item info. */
    public static final String UI_TYPE_DATA_STREAM_ALL_INFO_NEW = "94";
    /** UI type of the new engine frame's data-stream select list. */
    public static final String UI_TYPE_DATA_STREAM_SELECT_NEW = "95";
    /** UI type of the new engine frame's data-stream select list grouped by class. */
    public static final String UI_TYPE_DATA_STREAM_SELECT_NEW_WITH_CLS = "96";

    /** SPUtils keys of the offline OBD (EOBD) session. */
    public static final String EOBD_OFFLINE_VIN = "eobd_offline_vin";
    public static final String EOBD_OFFLINE_MAKE = "eobd_offline_make";
    public static final String EOBD_OFFLINE_MODEL = "eobd_offline_model";
    public static final String EOBD_OFFLINE_YEAR = "eobd_offline_year";
    public static final String EOBD_OFFLINE_O2 = "eobd_offline_o2";
    public static final String EOBD_PROTOCOL_TYPE = "eobd_protocol_type";

    /** ADAS calibration file set: 0 cars (adasinfo), 1 heavy duty (adasinfo_hd). */
    public static int ADAS_TYPE = 0;
    public static final String APP_VEHICLE_VERSION_PATH = "/vehicles/version";

    /** The BMW companion app's service the session binds over AIDL. */
    public static final String BMW_PACK_NAEM = "com.bmw.diagnose";
    public static final String BMW_CLASS_NAEM = "com.bmw.diagnose.service.DiagnoseService";
    public static final String BMW_SERVER_NAEM = "com.bmw.diagnose.action.DIAGNOSE";

    /** Data-stream items per page. */
    public static int DATASTREAM_PAGE = 10;

    public static boolean API_CONFIG_CN = false;
    public static Locale LOCAL_LANGUAGE = Locale.getDefault();
    public static String DIAGNOSE_LIB_PATH = "";
    public static String DIAGNOSE_LANGUAGE = "";
    public static String SOFTWARE_VERSION = "";
    public static int DiagnoseLanSetValue = 0;
    public static String CurrentDEVICE_DISTRICT = "";
    public static String CurrentVehicleVoltage = "";

    public static boolean IS_DIAGNOSE = false;
    public static String DIAG_INPUT_TYPE = "";
    public static String DIAG_AutoSearchSetArgs = "";
    public static boolean START_RESET_AUTO_SEARCH = false;
    public static boolean isAutoDiagnose = false;
    public static String VIN_CODE = "";
    public static String INPUT_VIN = "";
    public static String LICENSEPLATE = "";
    public static String DIAG_ODO_DATA = "";
    public static String CAR_BRAND = "";
    public static String RESET_SOFT_PACKAGE_ID = "";
    public static String RESET_CAR_SOFT_PACKAGE_ID = "";
    public static String RECORD_CVN = "";
    public static String RECORD_ENGINESPEED = "";
    public static String obdCheckProtocal = "";

    public static String EOBD_UI_TYPE = "";
    public static int EOBD_FUNCTION_TYPE = -1;
    public static boolean EOBD_HAS_SENSOR = false;

    /** The session screens may be (re)shown for the engine's messages (off while a screen holds its data, e.g. recording). */
    public static boolean FAULTCODE_REFRESH = true;
    public static boolean ACTIVE_TEST_REFRESH = true;
    public static boolean SPECIAFUNCTIONCODE_REFRESH = true;
    public static boolean DATASTREAM_REFRESH_CONTROL = true;
    public static boolean DATASTREAM_HAVE_ID = false;
    public static boolean IS_DATA_STREAM_AUTO_SELECT_BACK_OPEN = false;
    public static ArrayList<BasicSelectMenuBean> LAST_DATA_STREAM_LIST = null;
    public static ArrayList<BasicSelectDSWithClsBean> LAST_DATA_STREAM_LIST_WITH_CLS = null;
    public static boolean IS_MENU_SHOW_GRIDVIEW = false;
    public static boolean IS_QUICK_CHECK_PRINT = false;
    public static boolean IS_SET_NO_DTC = false;
    public static boolean IS_SORT = true;
    public static boolean IS_SYS_QUICKTEST_SHOW_PROCESS = false;
    public static boolean IS_SetSecondTOPVIEW = false;
    public static boolean SF_IS_SHOW_REPORT = false;
    public static int MulitInputSelection = 0;
    public static boolean isDiagInputVIN = false;
    public static boolean isDiagInputHEX = false;
    public static boolean isDiagInputDiaglog2UI = false;
    public static boolean isVoltageShow = false;

    /** Adapter link state and the reconnect / rename flags of the Bluetooth link. */
    public static boolean driviceConnStatus = false;
    public static boolean deviceReconnect = false;
    public static boolean deviceFrkReconnect = false;
    public static boolean bleReconnect = true;
    public static boolean bleRename = false;

    /** Puts the per-session state back to its start values (the link flags and settings stay). */
    public static void ResetAllDiagnoseConstantsData() {
        IS_DIAGNOSE = false;
        DIAG_INPUT_TYPE = "";
        DIAG_AutoSearchSetArgs = "";
        START_RESET_AUTO_SEARCH = false;
        isAutoDiagnose = false;
        VIN_CODE = "";
        INPUT_VIN = "";
        LICENSEPLATE = "";
        DIAG_ODO_DATA = "";
        CAR_BRAND = "";
        RESET_SOFT_PACKAGE_ID = "";
        RESET_CAR_SOFT_PACKAGE_ID = "";
        RECORD_CVN = "";
        RECORD_ENGINESPEED = "";
        obdCheckProtocal = "";
        EOBD_UI_TYPE = "";
        EOBD_FUNCTION_TYPE = -1;
        EOBD_HAS_SENSOR = false;
        FAULTCODE_REFRESH = true;
        ACTIVE_TEST_REFRESH = true;
        SPECIAFUNCTIONCODE_REFRESH = true;
        DATASTREAM_REFRESH_CONTROL = true;
        DATASTREAM_HAVE_ID = false;
        IS_DATA_STREAM_AUTO_SELECT_BACK_OPEN = false;
        LAST_DATA_STREAM_LIST = null;
        LAST_DATA_STREAM_LIST_WITH_CLS = null;
        IS_MENU_SHOW_GRIDVIEW = false;
        IS_QUICK_CHECK_PRINT = false;
        IS_SET_NO_DTC = false;
        IS_SYS_QUICKTEST_SHOW_PROCESS = false;
        IS_SetSecondTOPVIEW = false;
        SF_IS_SHOW_REPORT = false;
        MulitInputSelection = 0;
        isDiagInputVIN = false;
        isDiagInputHEX = false;
        isDiagInputDiaglog2UI = false;
        isVoltageShow = false;
        CurrentVehicleVoltage = "";
    }
}
