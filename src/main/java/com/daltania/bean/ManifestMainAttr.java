/*
 * Mutable holder that pairs a jar name with one main manifest attribute id and value. Its fields
 * start null and are filled by the three-argument constructor or the setters.
 */
package com.daltania.bean;

public class ManifestMainAttr {
    
    private String jarName;
    private String attrId;
    private String attrValue;
    
    public ManifestMainAttr() {
        super();
    }

    public String getAttrId() {
        return attrId;
    }
    
    public String getAttrValue() {
        return attrValue;
    }
    
    public String getJarName() {
        return jarName;
    }
    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }
    
    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }
    
    public void setJarName(String jarName) {
        this.jarName = jarName;
    }
    
    
    @Override
    public String toString() {
        return "ManifestMainAttr [jarName=" + jarName + ", attrId=" + attrId + ", attrValue=" + attrValue + "]";
    }


    /**
     * Arguments follow field order: jar name, attribute id, attribute value. None are validated,
     * so nulls are kept.
     */
    public ManifestMainAttr(String jarName, String attrId, String attrValue) {
        super();
        this.jarName = jarName;
        this.attrId = attrId;
        this.attrValue = attrValue;
    }
    
    

}
