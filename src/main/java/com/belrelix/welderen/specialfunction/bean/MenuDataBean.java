/*
 * Holds the data for a menu screen, parsed from JSON: a title, a message, two type codes, a list
 * of MenuItemBean entries and up to two CommonButtonBean buttons. Both parsing constructors read
 * the same keys. The String constructor also accepts list entries that are themselves JSON text,
 * which is the form toString writes each item in. toString turns the bean back into JSON text
 * holding the four text fields and the menu list. The list is created lazily by getMenuList, and
 * each constructor fills it through that getter.
 */
package com.belrelix.welderen.specialfunction.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuDataBean implements Serializable {
    /**
     * Has no initial value, so it is null after the no-argument constructor or a null input;
     * getParentDataType turns that null into an empty string.
     */
    private String parentDataType;
    private String subDataType = "";
    private String menuTitle = "";
    private String menuMessage = "";
    private CommonButtonBean button01 = null;
    private CommonButtonBean button02 = null;
    /**
     * Created on the first call to getMenuList; there is no setter, so callers add to the returned
     * list directly.
     */
    private List<MenuItemBean> menuList;

    public MenuDataBean() {

    }

    /**
     * A null object leaves every field at its initial value. menuList is read with optString, so
     * either a real array or a string holding array text works. Text that is not an array throws
     * and is caught; the four text fields are already set by then, but the buttons are not read.
     */
    public MenuDataBean(JSONObject jsonObject) {
        if(jsonObject != null) {
            try {
                parentDataType = jsonObject.optString("parentDataType", "");
                subDataType = jsonObject.optString("subDataType", "");
                menuTitle = jsonObject.optString("menuTitle", "");
                menuMessage = jsonObject.optString("menuMessage", "");

                String menuListJson = jsonObject.optString("menuList", "");
                if(!TextUtils.isEmpty(menuListJson)) {
                    JSONArray dataArray = new JSONArray(menuListJson);
                    if(dataArray.length() > 0) {
                        for (int i=0;i<dataArray.length();i++) {
                            // optJSONObject gives null for an entry that is not an object, such as
                            // the string form toString writes. MenuItemBean then keeps its empty
                            // defaults, so the list still gets one item per entry.
                            JSONObject itemJson = dataArray.optJSONObject(i);
                            MenuItemBean menuItemBean = new MenuItemBean(itemJson);
                            getMenuList().add(menuItemBean);
                        }
                    }
                }

                // Buttons are read here only when given as nested objects; a button sent as JSON
                // text gives null and the field stays null.
                JSONObject btn1Json = jsonObject.optJSONObject("button01");
                JSONObject btn2Json = jsonObject.optJSONObject("button02");

                if(btn1Json != null) {
                    button01 = new CommonButtonBean(btn1Json);
                }
                if(btn2Json != null) {
                    button02 = new CommonButtonBean(btn2Json);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Null or empty text leaves the defaults. Malformed text throws at the JSONObject parse and is
     * caught, so no field is set.
     */
    public MenuDataBean(String dataJson) {
        if(!TextUtils.isEmpty(dataJson)) {
            try {
                JSONObject jsonObject = new JSONObject(dataJson);

                parentDataType = jsonObject.optString("parentDataType", "");
                subDataType = jsonObject.optString("subDataType", "");
                menuTitle = jsonObject.optString("menuTitle", "");
                menuMessage = jsonObject.optString("menuMessage", "");

                String menuListJson = jsonObject.optString("menuList", "");
                if(!TextUtils.isEmpty(menuListJson)) {
                    JSONArray dataArray = new JSONArray(menuListJson);
                    if(dataArray.length() > 0) {
                        for (int i=0;i<dataArray.length();i++) {
                            JSONObject itemJson = dataArray.optJSONObject(i);
                            // Entries written by toString are strings holding an item's JSON
                            // object, and they are parsed here so their fields survive a round
                            // trip. A string that is not valid object JSON falls back to null and
                            // yields an item with empty fields.
                            if(itemJson == null && dataArray.opt(i) instanceof String) {
                                try {
                                    itemJson = new JSONObject(dataArray.getString(i));
                                } catch (JSONException ignored) {
                                    itemJson = null;
                                }
                            }
                            MenuItemBean menuItemBean = new MenuItemBean(itemJson);
                            getMenuList().add(menuItemBean);
                        }
                    }
                }

                JSONObject btn1Json = jsonObject.optJSONObject("button01");
                JSONObject btn2Json = jsonObject.optJSONObject("button02");

                if(btn1Json != null) {
                    button01 = new CommonButtonBean(btn1Json);
                }
                if(btn2Json != null) {
                    button02 = new CommonButtonBean(btn2Json);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getParentDataType() {
        return parentDataType == null ? "" : parentDataType;
    }

    public String getSubDataType() {
        return subDataType == null ? "" : subDataType;
    }

    public String getMenuTitle() {
        return menuTitle == null ? "" : menuTitle;
    }

    public String getMenuMessage() {
        return menuMessage == null ? "" : menuMessage;
    }

    public CommonButtonBean getButton01() {
        return button01;
    }

    public CommonButtonBean getButton02() {
        return button02;
    }

    /**
     * Lazily creates the list, so this never returns null and both constructors can add to it.
     */
    public List<MenuItemBean> getMenuList() {
        if(menuList == null) {
            menuList = new ArrayList<>();
        }
        return menuList;
    }

    public void setParentDataType(String parentDataType) {
        this.parentDataType = parentDataType;
    }

    public void setSubDataType(String subDataType) {
        this.subDataType = subDataType;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public void setMenuMessage(String menuMessage) {
        this.menuMessage = menuMessage;
    }

    public void setButton01(CommonButtonBean button01) {
        this.button01 = button01;
    }

    public void setButton02(CommonButtonBean button02) {
        this.button02 = button02;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {

            jsonObject.accumulate("parentDataType", parentDataType);
            jsonObject.accumulate("subDataType", subDataType);
            jsonObject.accumulate("menuTitle", menuTitle);
            jsonObject.accumulate("menuMessage", menuMessage);

            // Each item is stored as its own JSON text rather than as a nested object, which is
            // why the String constructor parses string entries back. An empty list still writes an
            // empty menuList array.
            if(!getMenuList().isEmpty()) {
                List<MenuItemBean> itemBeanList = getMenuList();
                for (int i=0;i<itemBeanList.size();i++) {
                    MenuItemBean menuItemBean = itemBeanList.get(i);
                    jsonArray.put(menuItemBean.toString());
                }
            }
            jsonObject.accumulate("menuList", jsonArray);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }
}
