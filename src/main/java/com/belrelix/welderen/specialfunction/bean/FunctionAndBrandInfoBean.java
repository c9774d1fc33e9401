/*
 * Describes which function and brand to start and where its resources sit in storage. The
 * constructor stores the ids and version and derives the resource directory from them once.
 * getFunctionStartParam packs the function id, the child brand id, the version, that directory and
 * a language code into JSON text, while toString writes every stored field. The setters change
 * only the stored ids and version, so the directory keeps the values given at construction.
 */
package com.belrelix.welderen.specialfunction.bean;

import androidx.annotation.NonNull;

import com.evtavo.baisc.utils.PathUtils;
import com.evtavo.baisc.utils.lang.LangManager;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class FunctionAndBrandInfoBean implements Serializable {
    private String functionMainId;
    private String parentBrandId;
    private String childBrandId;
    private String version;
    /**
     * Built from the function id and the parent brand id, never from the child brand id.
     */
    private String resourceDirectoryPath;

    public FunctionAndBrandInfoBean(String functionMainId, String parentBrandId, String childBrandId, String version) {
        this.functionMainId = functionMainId;
        this.parentBrandId = parentBrandId;
        this.childBrandId = childBrandId;
        this.version = version;
        // Example: ids "OILRESET" and "12" with version "V1.0" give the getEvtaVoPath result
        // followed by SpecialFunction/Resource/DIAGNOSTIC/VEHICLES/OILRESET_12/V1.0. Null ids
        // become "" through the getters, but a null version is concatenated as "null".
        this.resourceDirectoryPath = PathUtils.INSTANCE.getEvtaVoPath(PathUtils.INSTANCE.getSDCardPath()) +
                "SpecialFunction/Resource/DIAGNOSTIC/VEHICLES/" + getFunctionMainId() + "_" + getParentBrandId() +
                "/" + version;
    }

    public String getChildBrandId() {
        return childBrandId == null ? "" : childBrandId;
    }

    public String getFunctionMainId() {
        return functionMainId == null ? "" : functionMainId;
    }

    /**
     * The language code is the LangManager country when the language is "zh", and "en" for any
     * other language; for example, language "fr" sends "en" whatever the country is.
     */
    public String getFunctionStartParam() {
        LangManager langManager = LangManager.INSTANCE;
        langManager.getLanguage();
        String country = langManager.getCountry();
        if (!langManager.getLanguage().equals("zh")) {
            country = "en";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Writes raw fields, so a null id or version leaves its key out. brandId carries the
            // child brand id, while the directory was built from the parent brand id.
            jsonObject.accumulate("functionMainId", functionMainId);
            jsonObject.accumulate("brandId", childBrandId);
            jsonObject.accumulate("version", version);
            jsonObject.accumulate("resourceDirectoryPath", resourceDirectoryPath);
            jsonObject.accumulate("language", country);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObject.toString();
    }

    public String getParentBrandId() {
        return parentBrandId == null ? "" : parentBrandId;
    }

    public String getResourceDirectoryPath() {
        return resourceDirectoryPath == null ? "" : resourceDirectoryPath;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    /**
     * Changing an id or the version through these setters leaves resourceDirectoryPath as the
     * constructor computed it.
     */
    public void setChildBrandId(String childBrandId) {
        this.childBrandId = childBrandId;
    }

    public void setFunctionMainId(String functionMainId) {
        this.functionMainId = functionMainId;
    }

    public void setParentBrandId(String parentBrandId) {
        this.parentBrandId = parentBrandId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @NonNull
    @Override
    public String toString() {
        // Unlike getFunctionStartParam, lists both brand ids under their own keys and adds no
        // language.
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.accumulate("functionMainId", functionMainId);
            dataObject.accumulate("parentBrandId", parentBrandId);
            dataObject.accumulate("childBrandId", childBrandId);
            dataObject.accumulate("version", version);
            dataObject.accumulate("resourceDirectoryPath", resourceDirectoryPath);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return dataObject.toString();
    }
}
