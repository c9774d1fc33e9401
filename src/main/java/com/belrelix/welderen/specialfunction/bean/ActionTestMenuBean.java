/*
 * Holds one action-test menu read from a JSONObject: four text fields, a list of menu items and a
 * list of buttons. The constructor copies the text fields, builds each list from its JSON array,
 * then sorts both lists once, so callers always see the items and buttons in descending
 * case-insensitive text order. The list getters create empty lists on first use and hand back the
 * live lists. toString writes the same keys the constructor reads, so its output can be parsed
 * back into an equal menu, apart from the selection flag.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionTestMenuBean implements Serializable {
    /**
     * Unlike the other text fields this has no initializer, so it stays null when the constructor
     * gets a null JSONObject; getParentDataType still returns "" in that case.
     */
    private String parentDataType;
    private String subDataType = "";
    private String title = "";
    private String message = "";
    /**
     * Not read by the constructor and not written by toString, so a selection is lost when the
     * menu goes through its JSON form.
     */
    private boolean isSelected;
    private List<ActionTestMenuItemBean> dataList;
    private List<CommonButtonBean> buttonList;

    public ActionTestMenuBean(JSONObject jsonObject) {
        if (jsonObject != null) {
            parentDataType = jsonObject.optString("parentDataType", "");
            subDataType = jsonObject.optString("subDataType", "");
            title = jsonObject.optString("title", "");
            message = jsonObject.optString("message", "");
            //JSON => dataList
            JSONArray dataListJsonArray = jsonObject.optJSONArray("dataList");
            if (dataListJsonArray != null && dataListJsonArray.length() > 0) {
                for (int i = 0; i < dataListJsonArray.length(); i++) {
                    JSONObject dataListJsonData = dataListJsonArray.optJSONObject(i);
                    // optJSONObject returns null for entries that are not objects, such as
                    // numbers, strings or JSON null, so those entries are skipped and leave no gap
                    // in the list.
                    if (dataListJsonData != null) {
                        ActionTestMenuItemBean item = new ActionTestMenuItemBean(dataListJsonData);
                        // Goes through getDataList so the list is created on the first item; with
                        // no usable entries the field stays null until a getter is called.
                        getDataList().add(item);
                    }
                }
            }
            //JSON => buttonList
            JSONArray buttonListJsonArray = jsonObject.optJSONArray("buttonList");
            if (buttonListJsonArray != null && buttonListJsonArray.length() > 0) {
                for (int i = 0; i < buttonListJsonArray.length(); i++) {
                    JSONObject buttonListJsonData = buttonListJsonArray.optJSONObject(i);
                    if (buttonListJsonData != null) {
                        CommonButtonBean item = new CommonButtonBean(buttonListJsonData);
                        getButtonList().add(item);
                    }
                }
            }
        }
        // Runs even when jsonObject is null; the getters then create empty lists and sorting them
        // does nothing.
        sort();
    }

    //sort both lists by their text
    private void sort() {
        sortDataList();
        sortButtonList();
    }

    private void sortButtonList() {
        //descending by button text, ignoring case
        Collections.sort(getButtonList(), new Comparator<CommonButtonBean>() {
            @Override
            public int compare(CommonButtonBean o1, CommonButtonBean o2) {
                // The arguments are swapped to get descending order. For button texts "b", "A" and
                // "c", case is ignored and the result is "c", "b", "A". Collections.sort is
                // stable, so texts that differ only in case keep their JSON order.
                return String.CASE_INSENSITIVE_ORDER.compare(o2.getText(), o1.getText());
            }
        });
    }

    private void sortDataList() {
        //descending by menu text, ignoring case
        Collections.sort(getDataList(), new Comparator<ActionTestMenuItemBean>() {
            @Override
            public int compare(ActionTestMenuItemBean o1, ActionTestMenuItemBean o2) {
                // Same descending order on menu text. For "Fan", "abs" and "Pump" the list becomes
                // "Pump", "Fan", "abs". getMenuText returns "" for null text, so such items sort
                // last.
                return String.CASE_INSENSITIVE_ORDER.compare(o2.getMenuText(), o1.getMenuText());
            }
        });
    }

    /**
     * Never returns null. The returned list is the field itself, so changes made by a caller show
     * up in toString, but nothing re-sorts the list after the constructor.
     */
    public List<CommonButtonBean> getButtonList() {
        if (buttonList == null){
            buttonList = new ArrayList<>();
        }
        return buttonList;
    }

    /**
     * Lazily created like getButtonList; adding items here after construction leaves them
     * unsorted.
     */
    public List<ActionTestMenuItemBean> getDataList() {
        if (dataList == null){
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getParentDataType() {
        return parentDataType == null ? "" : parentDataType;
    }

    public String getSubDataType() {
        return subDataType == null ? "" : subDataType;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @NonNull
    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            // Each key is added once, so accumulate behaves like put here; a second accumulate on
            // the same key would turn the value into an array.
            object.accumulate("parentDataType", parentDataType);
            object.accumulate("subDataType", subDataType);
            object.accumulate("title", title);
            object.accumulate("message", message);

            //dataList
            if (!getDataList().isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (ActionTestMenuItemBean item : getDataList()) {
                    JSONObject itemObject = item.toJSONObject();
                    jsonArray.put(itemObject);
                }
                object.accumulate("dataList", jsonArray);
            }

            //buttonList
            if (!getButtonList().isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (CommonButtonBean item : getButtonList()) {
                    // Each button is stored by parsing its own toString output back into an
                    // object; if that text is not valid JSON, the JSONException is rethrown below
                    // as a RuntimeException.
                    jsonArray.put(new JSONObject(item.toString()));
                }
                object.accumulate("buttonList", jsonArray);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return object.toString();
    }
}
