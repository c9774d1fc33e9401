/*
 * Mutable holder for one extended manifest attribute: the jar it came from, a name/value pair and
 * an extended attribute id/value pair, all plain strings. Fields stay null until set by the
 * all-arguments constructor or the setters, and toString prints all five for logging.
 */
package com.daltania.bean;

public class ManifestExtAttr {
    
    private String jarName;
    private String name;
    private String value;
    private String extAttrId;
    private String extAttrValue;
    
    public ManifestExtAttr() {
        super();
    }

    
    public String getExtAttrId() {
        return extAttrId;
    }
    
    public String getExtAttrValue() {
        return extAttrValue;
    }
    
    public String getJarName() {
        return jarName;
    }
    
    public String getName() {
        return name;
    }
    
    public String getValue() {
        return value;
    }
    
    public void setExtAttrId(String extAttrId) {
        this.extAttrId = extAttrId;
    }
    
    public void setExtAttrValue(String extAttrValue) {
        this.extAttrValue = extAttrValue;
    }
    
    public void setJarName(String jarName) {
        this.jarName = jarName;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setValue(String value) {
        this.value = value;
    }
    
    
    @Override
    public String toString() {
        return "ManifestExtAttr [jarName=" + jarName + ", name=" + name + ", value=" + value + ", extAttrId="
                + extAttrId + ", extAttrValue=" + extAttrValue + "]";
    }


    /**
     * Takes the five values in field order: jar name, name, value, extended id, extended value.
     * Nothing is checked, so nulls are kept as given.
     */
    public ManifestExtAttr(String jarName, String name, String value, String extAttrId, String extAttrValue) {
        super();
        this.jarName = jarName;
        this.name = name;
        this.value = value;
        this.extAttrId = extAttrId;
        this.extAttrValue = extAttrValue;
    }
    
    
    
    
}
