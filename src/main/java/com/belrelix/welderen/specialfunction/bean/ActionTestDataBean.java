/*
 * Holds one action test payload parsed from JSON: type strings, title, message, a line lock value,
 * integer row widths, and lists of state, data item and button beans. Both parsing constructors
 * read the same keys and build each list element through its bean's JSONObject constructor. They
 * skip array entries that aren't objects, then sort all three lists. toString writes the fields
 * back as a JSON string, leaving out a null rowPercent and empty lists. List getters create empty
 * lists on first use, so callers never get null for them.
 */
package com.belrelix.welderen.specialfunction.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 描述：动作测试返回数据的类
 */
public class ActionTestDataBean implements Serializable {

  /**
   * 上一级的dataType
   */
  private String parentDataType;

  /**
   * 动作测试数据的dataType
   */
  private String subDataType = "";

  /**
   * 动作测试的标题
   */
  private String title = "";

  /**
   * 动作测试的消息文本
   */
  private String message = "";

  /**
   * 动作测试的行锁定参数
   */
  private String lineLock;

  /**
   * 行宽度自定义参数
   */
  private int[] rowPercent;

  /**
   * 状态列表
   */
  private List<ActionTestStateBean> stateList;

  /**
   * 数据列表
   */
  private List<ActionTestDataItemBean> dataList;

  /**
   * 动作测试按钮列表
   */
  private List<CommonButtonBean> buttonList;

  /**
   * Leaves parentDataType, lineLock and rowPercent null, and the three lists unset until their
   * getters create them.
   */
  public ActionTestDataBean() {
  }

  public ActionTestDataBean(String value) {
    // Null or empty text skips parsing, leaving only the field defaults, but the lists are still
    // sorted below. If the text isn't valid JSON, the JSONObject constructor throws before any
    // field is set, so the same defaults remain.
    if (!TextUtils.isEmpty(value)) {
      try {
        JSONObject jsonObject = new JSONObject(value);
        this.parentDataType = jsonObject.optString("parentDataType", "");
        this.subDataType = jsonObject.optString("subDataType", "");
        this.title = jsonObject.optString("title", "");
        this.message = jsonObject.optString("message", "");
        this.lineLock = jsonObject.optString("lineLock", "");

        // rowPercent stays null when the key is missing or the array is empty. Entries that can't
        // be read as numbers become 0, so [30, "x", 40] gives {30, 0, 40}.
        JSONArray rowPercentArray = jsonObject.optJSONArray("rowPercent");
        if (rowPercentArray != null && rowPercentArray.length() > 0) {
          rowPercent = new int[rowPercentArray.length()];
          for (int i = 0; i < rowPercentArray.length(); i++) {
            rowPercent[i] = rowPercentArray.optInt(i, 0);
          }
        }

        // Entries are appended through getStateList, which creates the list on first use.
        // Non-object entries are skipped, so a three-entry array with one string yields two
        // states.
        JSONArray stateJSONArray = jsonObject.optJSONArray("stateList");
        if (stateJSONArray != null && stateJSONArray.length() > 0) {
          for (int i = 0; i < stateJSONArray.length(); i++) {
            JSONObject stateItemJsonObject = stateJSONArray.optJSONObject(i);
            if (stateItemJsonObject != null) {
              ActionTestStateBean stateBean = new ActionTestStateBean(stateItemJsonObject);
              getStateList().add(stateBean);
            }
          }
        }

        JSONArray dataJSONArray = jsonObject.optJSONArray("dataList");
        if (dataJSONArray != null && dataJSONArray.length() > 0) {
          for (int i = 0; i < dataJSONArray.length(); i++) {
            JSONObject dataItemJsonObject = dataJSONArray.optJSONObject(i);
            if (dataItemJsonObject != null) {
              ActionTestDataItemBean dataBean = new ActionTestDataItemBean(dataItemJsonObject);
              getDataList().add(dataBean);
            }
          }
        }

        JSONArray buttonJSONArray = jsonObject.optJSONArray("buttonList");
        if (buttonJSONArray != null && buttonJSONArray.length() > 0) {
          for (int i = 0; i < buttonJSONArray.length(); i++) {
            JSONObject buttonItemJsonObject = buttonJSONArray.optJSONObject(i);
            if (buttonItemJsonObject != null) {
              CommonButtonBean buttonBean = new CommonButtonBean(buttonItemJsonObject);
              getButtonList().add(buttonBean);
            }
          }
        }
      } catch (JSONException e) {
        // Parsing errors are only printed. The object keeps whatever was set before the failure,
        // and construction continues to the sorting.
        e.printStackTrace();
      }
    }

    // Sorting runs after every parse, including the empty and failed cases, so the lists always
    // follow the comparators below.
    sortStateList();
    sortDataList();
    sortButtonList();
  }

  /**
   * Same parsing as the string constructor, for an already parsed object. A null object leaves the
   * defaults and still sorts.
   */
  public ActionTestDataBean(JSONObject jsonObject) {
    if (jsonObject != null) {
      this.parentDataType = jsonObject.optString("parentDataType", "");
      this.subDataType = jsonObject.optString("subDataType", "");
      this.title = jsonObject.optString("title", "");
      this.message = jsonObject.optString("message", "");
      this.lineLock = jsonObject.optString("lineLock", "");

      JSONArray rowPercentArray = jsonObject.optJSONArray("rowPercent");
      if (rowPercentArray != null && rowPercentArray.length() > 0) {
        rowPercent = new int[rowPercentArray.length()];
        for (int i = 0; i < rowPercentArray.length(); i++) {
          rowPercent[i] = rowPercentArray.optInt(i, 0);
        }
      }

      JSONArray stateJSONArray = jsonObject.optJSONArray("stateList");
      if (stateJSONArray != null && stateJSONArray.length() > 0) {
        for (int i = 0; i < stateJSONArray.length(); i++) {
          JSONObject stateItemJsonObject = stateJSONArray.optJSONObject(i);
          if (stateItemJsonObject != null) {
            ActionTestStateBean stateBean = new ActionTestStateBean(stateItemJsonObject);
            getStateList().add(stateBean);
          }
        }
      }

      JSONArray dataJSONArray = jsonObject.optJSONArray("dataList");
      if (dataJSONArray != null && dataJSONArray.length() > 0) {
        for (int i = 0; i < dataJSONArray.length(); i++) {
          JSONObject dataItemJsonObject = dataJSONArray.optJSONObject(i);
          if (dataItemJsonObject != null) {
            ActionTestDataItemBean dataBean = new ActionTestDataItemBean(dataItemJsonObject);
            getDataList().add(dataBean);
          }
        }
      }

      JSONArray buttonJSONArray = jsonObject.optJSONArray("buttonList");
      if (buttonJSONArray != null && buttonJSONArray.length() > 0) {
        for (int i = 0; i < buttonJSONArray.length(); i++) {
          JSONObject buttonItemJsonObject = buttonJSONArray.optJSONObject(i);
          if (buttonItemJsonObject != null) {
            CommonButtonBean buttonBean = new CommonButtonBean(buttonItemJsonObject);
            getButtonList().add(buttonBean);
          }
        }
      }
    }

    sortStateList();
    sortDataList();
    sortButtonList();
  }

  @NonNull
  @Override
  public String toString() {
    // accumulate is called on a fresh object, so each key is written once here.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.accumulate("parentDataType", parentDataType);
      jsonObject.accumulate("subDataType", subDataType);
      jsonObject.accumulate("title", title);
      jsonObject.accumulate("message", message);
      jsonObject.accumulate("lineLock", lineLock);
      // A null rowPercent is left out. Because parsing never stores an empty array, an input with
      // an empty rowPercent array is written back without the key.
      if (rowPercent != null) {
        JSONArray rowPercentArray = new JSONArray();
        for (int i = 0; i < rowPercent.length; i++) {
          rowPercentArray.put(rowPercent[i]);
        }
        jsonObject.accumulate("rowPercent", rowPercentArray);
      }
      // Lists are written only when non-empty. Calling the getters here also creates any missing
      // list.
      if (!getStateList().isEmpty()) {
        JSONArray stateJSONArray = new JSONArray();
        for (ActionTestStateBean stateBean : getStateList()) {
          stateJSONArray.put(stateBean.toJSONObject());
        }
        jsonObject.accumulate("stateList", stateJSONArray);
      }
      if (!getDataList().isEmpty()) {
        JSONArray dataJSONArray = new JSONArray();
        for (ActionTestDataItemBean dataBean : getDataList()) {
          dataJSONArray.put(dataBean.toJSONObject());
        }
        jsonObject.accumulate("dataList", dataJSONArray);
      }
      if (!getButtonList().isEmpty()) {
        JSONArray buttonJSONArray = new JSONArray();
        for (CommonButtonBean buttonBean : getButtonList()) {
          // Button entries are rebuilt by parsing each button's toString output. If that text
          // isn't valid JSON, the JSONException is rethrown below as a RuntimeException.
          buttonJSONArray.put(new JSONObject(buttonBean.toString()));
        }
        jsonObject.accumulate("buttonList", buttonJSONArray);
      }
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
    return jsonObject.toString();
  }

  private void sortButtonList() {
    Collections.sort(getButtonList(), new Comparator<CommonButtonBean>() {
      @Override
      public int compare(CommonButtonBean d1, CommonButtonBean d2) {
        // Each comparator passes d2 before d1, so the list is sorted by text in descending
        // case-insensitive order: texts "a", "B", "c" end up as "c", "B", "a". Collections.sort is
        // stable, so equal texts keep their parsed order.
        return String.CASE_INSENSITIVE_ORDER.compare(d2.getText(), d1.getText());
      }
    });
  }

  private void sortDataList() {
    Collections.sort(getDataList(), new Comparator<ActionTestDataItemBean>() {
      @Override
      public int compare(ActionTestDataItemBean d1, ActionTestDataItemBean d2) {
        return String.CASE_INSENSITIVE_ORDER.compare(d2.getText(), d1.getText());
      }
    });
  }

  private void sortStateList() {
    Collections.sort(getStateList(), new Comparator<ActionTestStateBean>() {
      @Override
      public int compare(ActionTestStateBean d1, ActionTestStateBean d2) {
        return String.CASE_INSENSITIVE_ORDER.compare(d2.getText(), d1.getText());
      }
    });
  }

  /**
   * Unlike the other string getters, this one returns the raw field, which is null after the
   * no-argument constructor.
   */
  public String getParentDataType() {
    return parentDataType;
  }

  public void setParentDataType(String parentDataType) {
    this.parentDataType = parentDataType;
  }

  /**
   * Returns an empty string instead of null, so callers can call equals on the result directly.
   */
  public String getSubDataType() {
    if (subDataType == null) {
      return "";
    } else {
      return subDataType;
    }
  }

  public void setSubDataType(String subDataType) {
    this.subDataType = subDataType;
  }

  public String getTitle() {
    if (title == null) {
      return "";
    } else {
      return title;
    }
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getMessage() {
    if (message == null) {
      return "";
    } else {
      return message;
    }
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getLineLock() {
    if (lineLock == null) {
      return "";
    } else {
      return lineLock;
    }
  }

  public void setLineLock(String lineLock) {
    this.lineLock = lineLock;
  }

  public int[] getRowPercent() {
    return rowPercent;
  }

  public void setRowPercent(int[] rowPercent) {
    this.rowPercent = rowPercent;
  }

  /**
   * Creates and keeps the list on first call, so the constructors and toString can add to it or
   * read it without null checks. The stored list itself is returned, so changes made through it
   * affect this object.
   */
  public List<ActionTestStateBean> getStateList() {
    if (stateList == null) {
      stateList = new ArrayList<>();
    }
    return stateList;
  }

  public List<ActionTestDataItemBean> getDataList() {
    if (dataList == null) {
      dataList = new ArrayList<>();
    }
    return dataList;
  }

  public List<CommonButtonBean> getButtonList() {
    if (buttonList == null) {
      buttonList = new ArrayList<>();
    }
    return buttonList;
  }
}
