/*
 * Collects the string and int constants shared by the special-function code, each group in its own
 * nested class. The groups cover key names for storing and looking up data, two-character codes
 * for the parent data type and for the sub types under some parents, message button codes, button
 * labels with their click values, native library file names and relative resource paths. Nothing
 * here holds state; the values matter only where other code compares against them, so changing one
 * has to match whatever produces or reads it.
 */
package com.belrelix.welderen.specialfunction.constants;

public class SpecialFunctionData {
    /**
     * Key names for storing and looking up values; FUNCTION_DIAGNOSE_COMMAND_FILE_NAME is the bare
     * key "fileName", unlike the snake_case keys around it.
     */
    public static class ConstantsKey {
        public static final String PARENT_DATA_TYPE = "parentDataType";
        public static final String SUB_DATA_TYPE = "subDataType";
        public static final String FUNCTION_ITEM_BEAN = "function_item_bean";
        public static final String FUNCTION_AND_BRAND_BEAN = "function_and_brand_bean";
        public static final String ACTION_TEST_MENU_BEAN = "action_test_menu_bean";
        public static final String ACTION_TEST_DATA_BEAN = "action_test_data_bean";

        public static final String FUNCTION_VEHICLE_INFO_MENU_TOTAL_BEAN = "function_vehicle_info_menu_total_bean";
        public static final String FUNCTION_TURN_VEHICLE_INFO_FROM = "function_turn_vehicle_info_from";
        public static final String FUNCTION_DIAGNOSE_COMMAND_FILE_NAME = "fileName";
        public static final String LETTER_SN = "letter_sn";
    }

    /**
     * Codes "01" to "10" are strings, so the leading zero is part of the value and "1" does not
     * match DATA_TYPE_MESSAGE.
     */
    public static class ParentDataType {
        public static final String DATA_TYPE_MESSAGE = "01";
        public static final String DATA_TYPE_DIALOG_MENU = "02";
        public static final String DATA_TYPE_INPUT = "03";
        public static final String DATA_TYPE_ACTION_TEST_DATA = "04";
        public static final String DATA_TYPE_VERSION_INFO = "05";
        public static final String DATA_TYPE_EXIT_FUNCTION = "06";
        public static final String DATA_TYPE_VEHICLE_INFO_MENU = "07";
        public static final String DATA_TYPE_DOWNLOAD_COMMAND_FILE_NAME = "08";
        public static final String DATA_TYPE_ACTION_TEST_MENU = "09";
        public static final String DATA_TYPE_COMMAND = "10";
    }

    /**
     * Integer codes; DATA_TYPE_OK_EXIT and DATA_TYPE_NEXT_EXIT are listed out of numeric order, so
     * do not infer a code from its neighbours in the list.
     */
    public static class MsgSubDataType {
        public static final int DATA_TYPE_OK = 0xFE01;
        public static final int DATA_TYPE_OK_EXIT = 0xFE05;
        public static final int DATA_TYPE_CANCEL = 0xFE02;
        public static final int DATA_TYPE_EXIT = 0xFE03;
        public static final int DATA_TYPE_OK_CANCEL = 0xFE04;
        public static final int DATA_TYPE_NEXT = 0xFE07;
        public static final int DATA_TYPE_NEXT_EXIT = 0xFE06;
        public static final int DATA_TYPE_YES_NO = 0xFE08;
        public static final int DATA_TYPE_NO_BUTTON = 0xFE09;
        public static final int DATA_TYPE_EXIT_LOOP = 0xFE0A;
        public static final int DATA_TYPE_NEXT_AND_EXIT_LOOP = 0xFE0B;

        /**
         * Lies outside the 0xFE01 to 0xFE0B range used by the other codes in this group.
         */
        public static final int DATA_TYPE_AB_NORMAL = 0xFFFF;
    }

    /**
     * The "02" string here also appears in DialogMenuSubDtaType and ActionTestMenuSubDtaType, so a
     * sub type code only has meaning together with its parent type.
     */
    public static class VersionInfoSubDtaType {
        public static final String DATA_TYPE_ITEM_CAN_NOT_BE_CLICKED_LINE_CAN_BE_CLICKED = "01";
        public static final String DATA_TYPE_ITEM_CAN_BE_CLICKED_LINE_CAN_NOT_BE_CLICKED = "02";
        //item 和 line都不能被点击
        public static final String DATA_TYPE_ITEM_AND_LINE_CAN_NOT_BE_CLICKED = "03";
    }

    public static class DialogMenuSubDtaType {
        public static final String DATA_TYPE_ITEM_CAN_BE_CLICKED_LINE_CAN_NOT_BE_CLICKED = "02";
        public static final String DATA_TYPE_ITEM_SELECT_SINGLE = "01";
    }

    /**
     * Holds both two-character and one-character forms of the select codes; a string compare
     * against "01" will not match "1", so code that may receive either form has to check both.
     */
    public static class ActionTestMenuSubDtaType {
        public static final String DATA_TYPE_ITEM_CAN_NOT_SELECT = "00";
        public static final String DATA_TYPE_ITEM_SELECT_SINGLE = "01";
        /**
         * "1" and "0" are the same strings as VersionInfoSubItemBean.TYPE_CAN_CLICKED and
         * TYPE_CAN_NOT_CLICKED.
         */
        public static final String DATA_TYPE_ITEM_SELECT_SINGLE_OTHER = "1";
        public static final String DATA_TYPE_ITEM_CAN_NOT_SELECT_OTHER = "0";
        public static final String DATA_TYPE_ITEM_CAN_BE_CLICKED_LINE_CAN_NOT_BE_CLICKED = "02";
    }

    public static class ActionTestSubDtaType {
        public static final String DATA_TYPE_BLOCK = "01";
        public static final String DATA_TYPE_UNBLOCK = "02";
        public static final String DATA_TYPE_CONDITION_DATA_STREAM = "03";
    }

    /**
     * Pairs each label with its click value; the values are hex-looking strings, not numbers, so
     * they match only as exact text, including the "0x" prefix and the upper-case digits.
     */
    public static class CommonButtonInfo {
        public static final String OK_TEXT = "OK";
        public static final String OK_VALUE = "0xFF0100";
        public static final String CANCEL_TEXT = "CANCEL";
        public static final String CANCEL_VALUE = "0xFF0101";
        public static final String NEXT_TEXT = "NEXT";
        public static final String NEXT_VALUE = "0xFF0102";
        public static final String YES_TEXT = "YES";
        public static final String YES_VALUE = "0xFF0104";
        public static final String NO_TEXT = "NO";
        public static final String NO_VALUE = "0xFF0105";
        public static final String ABNORMAL_TEXT = "ABNORMAL";
        public static final String ABNORMAL_VALUE = "0xFF0106";
        public static final String PREV_TEXT = "PREV";
        public static final String PREV_VALUE = "0xFF0107";
        public static final String EXIT_TEXT = "EXIT";
        public static final String EXIT_VALUE = "0xFF0103";
    }

    /**
     * Key names for the fields of a message object; BUTTON_TEXT_KEY is "text", the same name
     * VersionInfoSubItemBean reads from JSON.
     */
    public static class MsgToDiagnoseKey {
        public static final String MESSAGE_TYPE_KEY = "messageType";
        public static final String BUTTON_TEXT_KEY = "text";
        public static final String BUTTON_VALUE_KEY = "clickValue";
        public static final String INPUT_TEXT_KEY = "inputText";
    }

    /**
     * Repeats three values from CommonButtonInfo: BUTTON_EXIT_FUNCTION equals EXIT_VALUE,
     * BUTTON_NEXT equals NEXT_VALUE and BUTTON_PREVIOUS equals PREV_VALUE, so a change to one must
     * be made to both.
     */
    public static class ButtonValue {
        public static final String BUTTON_EXIT_FUNCTION = "0xFF0103";
        public static final String BUTTON_NEXT = "0xFF0102";
        public static final String BUTTON_PREVIOUS = "0xFF0107";
    }

    public static class DiagnoseCommKey {
        public final static String FUNCTION_AND_BRAND_INFO_BEAN = "function_and_brand_info_bean";

        public final static String DIAGNOSE_LOG_TAG = "DiagnoseLogTag";
        public final static String DATA_FROM_DIAGNOSE = "data_from_diagnose";
        public final static String DATA_TO_DIAGNOSE_STRING = "data_to_diagnose_string";
        public final static String DATA_TO_DIAGNOSE_BACK_BEAN = "data_to_diagnose_back_bean";

        public final static String FUNCTION_EVTAVO_PATH = "function_evtavo_path";
        public final static String SDCARD_PATH = "sdcard_path";
    }

    public static class TurnToVehicleInfoFrom {
        public static final String FROM_ACTION_TEST_DATA = "from_action_test_data";
        public static final String FUNCTION_ACTION_TEST_MENU = "from_action_test_menu";
        public static final String FROM_BRAND = "fromBrand";
    }

    /**
     * File names for the native diagnose library: a plain name and the same name with _32 and _64
     * suffixes.
     */
    public static class LocalSoFileName {
        public static final String SPECIAL_FUNCTION_DIAGNOSE = "libDIAG.so";
        public static final String SPECIAL_FUNCTION_DIAGNOSE_32 = "libDIAG_32.so";
        public static final String SPECIAL_FUNCTION_DIAGNOSE_64 = "libDIAG_64.so";
    }

    public static class Path {
        public static final String SPECIAL_FUNCTION_PATH = "SpecialFunction/";
        /**
         * Built from SPECIAL_FUNCTION_PATH, giving
         * "SpecialFunction/Resource/DIAGNOSTIC/VEHICLES/"; both paths are relative and end in a
         * slash, so a file name can be appended directly.
         */
        public static final String SPECIAL_FUNCTION_RESOURCE_DIR_NAME = SPECIAL_FUNCTION_PATH + "Resource/DIAGNOSTIC/VEHICLES/";
        public static final String SPECIAL_FUNCTION_FUNCTION_MENU_FILE_NAME = "FunctionMainMenu.txt";
    }

    public static class Flag {
        public static final String FLAG_CMD_RESOURCE = "_CMD";
    }
}
