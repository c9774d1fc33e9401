/*
 * Shared string key constants, named in groups for menu, active test, data stream, level,
 * first/second list, title, limit and report entries. Each value is the literal key string, so
 * renaming a value breaks data stored under the old string.
 */
package com.evtavo.diagnosebase.utils.extend

const val KEY_MENU_LIST="MenuList"
const val KEY_MENU_TYPE="MenuType"
const val KEY_ACTIVITY_TEST_LIST="ActiveTestList"
const val KEY_ACTIVITY_TEST_BUTTON="ActiveTestButton"
const val KEY_ACTIVITY_TITLE="ActiveTitle"
const val KEY_DATA_STREAM_SHOW="DataStreamShow"
/**
 * These keys reuse the DataStreamShow value as a prefix, followed by an underscore and a suffix.
 */
const val KEY_DATA_STREAM_SHOW_HAVE_VALUE_STATUS="DataStreamShow_HaveValueStatus"
const val KEY_DATA_STREAM_SHOW_TYPE="DataStreamShow_Type"
const val KEY_DATA_STREAM_SHOW_COUNT="DataStreamShow_Count"
const val KEY_DATA_STREAM_COUNT="DataStreamCount"
const val KEY_DATA_STREAM_MASK="DataStreamMask"
const val KEY_DATA_STREAM_CURRENT_PAGE="DataStreamCurPage"
const val KEY_LEVEL="Level"
const val KEY_FIRST_ITEM="FirstItem"
const val KEY_FIRST_ITEM_FOR_DIAG="FirstItemForDiag"
const val KEY_FIRST_COUNT="FirstCount"
const val KEY_FIRST_LIST="FirstList"
const val KEY_FIRST_MIN="FirstMin"
const val KEY_FIRST_MAX="FirstMax"
const val KEY_SECOND_COUNT="SecondCount"
const val KEY_SECOND_LIST="SecondList"
const val KEY_TITLE="Title"
const val KEY_LIMIT="Limit"
const val KEY_SAMPLE_DATA_STREAM_FILE_INFO="SampleDSFileInfo"
const val KEY_HISTORY_MENU_LIST="HistoryMenuList"

/**
 * The report keys use lowercase snake_case, unlike the CamelCase values above.
 */
const val KEY_REPORT_PATH = "report_path"
const val KEY_REPORT_ID = "report_id"
const val KEY_DATA = "data"
