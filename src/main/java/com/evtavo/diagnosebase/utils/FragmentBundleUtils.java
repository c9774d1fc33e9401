/*
 * Builds the argument Bundles handed to the diagnosis screens, with one static method per screen
 * type. Each method copies its parameters into a new Bundle under fixed string keys and stores
 * lists through putSerializable, so these keys must match the ones the receiving screen reads.
 * Most methods only copy values. getFaultCodeBundle also copies two global flags at the moment of
 * the call, and getDataStreamBundle derives a value-status flag from the list it is given.
 */
package com.evtavo.diagnosebase.utils;

import android.os.Bundle;

import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicCombineMenuBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpecMenuBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;

import java.util.ArrayList;

public class FragmentBundleUtils {

    /**
     * 方法说明：获取传个主动测试界面的bundle <br/>
     */
    public static Bundle getActiveTestBundle(String type, String title, ArrayList<BasicDataStreamBean> list,
                                             ArrayList<BasicButtonBean> buttonList) {
        Bundle args = new Bundle();
        // Lists are stored as Serializable objects; when the bundle is parceled, every element
        // must be serializable as well.
        args.putSerializable("ActiveTestList", list);
        args.putSerializable("ActiveTestButton", buttonList);
        args.putString("ActiveTestType", type);
        args.putString("ActiveTitle", title);
        return args;

    }

    /**
     * 方法说明：获取传个等待升级小弹窗界面的bundle <br/>
     */
    public static Bundle getArgingWindowBundle(String content) {
        Bundle args = new Bundle();
        args.putString("ArgingContent", content);
        return args;
    }

    /**
     * 方法说明：获取传个联合菜单的bundle <br/>
     */
    public static Bundle getCombineMenuBundle(String title, int menuType, ArrayList<BasicCombineMenuBean> list,
                                              int showConfirmType) {
        Bundle args = new Bundle();
        args.putSerializable("CombineMenuList", list);
        args.putString("CombineMenuTitle", title);
        // menuType is stored as an int under FirstItem and showConfirmType under ConfirmBtnState.
        args.putInt("FirstItem", menuType);
        args.putInt("ConfirmBtnState", showConfirmType);
        return args;
    }

    /**
     * 方法说明：获取传个数据流的bundle <br/>
     */
    public static Bundle getDataStreamBundle(String section_id, ArrayList<BasicDataStreamBean> list, String title, String id, String count) {
        Bundle args = new Bundle();
        // The flag is "1" only when the list is non-empty and its first element has a non-empty
        // value status; later elements are not checked. The list must be non-null, and the first
        // element's status must be non-null.
        if (list.size() > 0 && !list.get(0).getValuestatus().isEmpty()) {
            args.putString("DataStreamShow_HaveValueStatus", "1");
        } else {
            args.putString("DataStreamShow_HaveValueStatus", "0");
        }
        args.putSerializable("DataStreamShow", list);
        args.putString("DataStreamShow_Type", section_id);
        args.putString("DataStreamShow_Title", title);
        // The id parameter is stored as the page count string, next to the count string.
        args.putString("DataStreamShow_PageCount", id);
        args.putString("DataStreamShow_Count", count);
        return args;
    }

    /**
     * 方法说明：获取传个菜单选择的bundle <br/>
     */
    public static Bundle getDataStreamSelectBundle(ArrayList<BasicSelectMenuBean> list, boolean isAll) {
        Bundle args = new Bundle();
        args.putSerializable("DataStreamSelect", list);
        args.putBoolean("CheckAll", isAll);
        return args;
    }

    /**
     * 方法说明：获取传个故障码的bundle <br/>
     */
    public static Bundle getFaultCodeBundle(String type, ArrayList<BasicFaultCodeBean> list,
                                            ArrayList<BasicButtonBean> buttonList, String area_id) {
        Bundle args = new Bundle();
        args.putSerializable("FaultCode", list);
        args.putSerializable("FaultCode_button", buttonList);
        // Both flags are read when the bundle is built, so later changes to
        // DiagnoseConstants.IS_SET_NO_DTC or to the SysListTopViewUtils state do not reach this
        // bundle.
        args.putBoolean("isNoDTC", DiagnoseConstants.IS_SET_NO_DTC);
        args.putBoolean("DtcFromType115", SysListTopViewUtils.getInstance().isDtcFromType115());
        args.putString("FaultCode_Type", type);
        args.putString("area_id", area_id);
        return args;
    }

    /**
     * 方法说明：获取传个菜单的bundle <br/>
     */
    public static Bundle getMenuBundle(String menuType, String title, String help, int check, int firstItem,
                                       ArrayList<BasicMenuBean> list) {

        Bundle args = new Bundle();
        args.putSerializable("MenuList", list);
        args.putString("MenuType", menuType);
        // check is stored under FirstItem and firstItem under FirstItemForDiag, so callers must
        // pass the two ints in the parameter order, not by name.
        args.putInt("FirstItem", check);
        args.putInt("FirstItemForDiag", firstItem);
        args.putString("MenuTitle", title);
        args.putString("MenuHelp", help);
        return args;
    }

    /**
     * 方法说明：获取传个文本信息的bundle <br/>
     */
    public static Bundle getMessageBoxBundle(String contentType, String title, String content, int contentRatio) {
        Bundle args = new Bundle();
        args.putString("MessageTitle", title);
        args.putString("MessageContent", content);
        args.putInt("MessageRatio", contentRatio);
        return args;
    }

    /**
     * 方法说明：获取传个联机的bundle <br/>
     */
    public static Bundle getParallelMenuBundle(String type, String title, String startHelp, String iconType,
                                               int check, ArrayList<BasicMenuBean> carIconsLists) {

        Bundle args = new Bundle();
        // The car icon list reuses the MenuList key of getMenuBundle, and iconType, not type, goes
        // under MenuType; type goes under Type and startHelp under MenuNormal.
        args.putSerializable("MenuList", carIconsLists);
        args.putString("Type", type);
        args.putString("MenuType", iconType);
        args.putInt("FirstItem", check);
        args.putString("MenuTitle", title);
        args.putString("MenuNormal", startHelp);
        return args;
    }

    /**
     * 方法说明：获取传个车系图标的bundle <br/>
     */
    public static Bundle getResetCarIconBundle(String title, String help, int check, ArrayList<BasicMenuBean> list) {
        Bundle args = new Bundle();
        // This screen reads Title and Help, not the MenuTitle and MenuHelp keys that the menu
        // bundles use.
        args.putString("Title", title);
        args.putString("Help", help);
        args.putInt("FirstItem", check);
        args.putSerializable("CarIconList", list);

        return args;
    }

    /**
     * 方法说明：获取传个特殊菜单的bundle <br/>
     */
    public static Bundle getSpecMenuBundle(String menuType, String title, int level, int check, int firstItem,
                                           ArrayList<BasicMenuBean> list, ArrayList<BasicSpecMenuBean> historyList) {
        Bundle args = new Bundle();
        args.putSerializable("MenuList", list);
        // The history list goes under HistoryMenuList beside the current menu list, and level is
        // stored as an int under Level.
        args.putSerializable("HistoryMenuList", historyList);
        args.putString("MenuType", menuType);
        args.putInt("FirstItem", check);
        args.putInt("FirstItemForDiag", firstItem);
        args.putString("MenuTitle", title);
        args.putInt("Level", level);
        return args;
    }

    /**
     * 方法说明：获取传个特殊数据流界面的bundle <br/>
     */
    public static Bundle getSpeciaDatastreamBundle(String title, boolean firstIsMin, int count1, int count2, int min, int max,
                                                   ArrayList<BasicDataStreamBean> list1, ArrayList<BasicDataStreamBean> list2) {
        Bundle args = new Bundle();
        args.putString("Title", title);
        // firstIsMin is stored under Limit, and the two counts and the min and max values are
        // stored as separate ints.
        args.putBoolean("Limit", firstIsMin);
        args.putInt("FirstCount", count1);
        args.putInt("SecondCount", count2);
        args.putInt("FirstMin", min);
        args.putInt("FirstMax", max);
        args.putSerializable("FirstList", list1);
        args.putSerializable("SecondList", list2);
        return args;
    }

    /**
     * 方法说明：获取传个特殊功能的bundle <br/>
     */
    public static Bundle getSpeciaFuntionBundle(String type, ArrayList<BasicSpeciaFunctionBean> titleList, ArrayList<ArrayList<BasicSpeciaFunctionBean>> valueList,
                                                ArrayList<BasicButtonBean> buttonList, String title, int colums) {
        Bundle args = new Bundle();
        args.putSerializable("SpeciaTitle", titleList);
        // valueList is stored as a nested list, one inner list per row, and colums is stored as an
        // int under Specia_colums.
        args.putSerializable("SpeciaValue", valueList);
        args.putSerializable("SpeciaButton", buttonList);
        args.putString("Specia_Type", type);
        args.putString("Specia_Title", title);
        args.putInt("Specia_colums", colums);
        return args;

    }

    /**
     * 方法说明：获取传个系统状态的bundle <br/>
     */
    public static Bundle getSystemStatusBundle(String code_id, String code_type, ArrayList<BasicSystemStatusBean> list) {
        Bundle args = new Bundle();
        args.putSerializable("SystemStatus", list);
        // code_id is stored under Code_Type and code_type under DataType, so the parameter names
        // and keys do not line up one to one.
        args.putString("Code_Type", code_id);
        args.putString("DataType", code_type);
        return args;
    }
}
