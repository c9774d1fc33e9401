/*
 * Mutable value object describing one XML tag: the key of the key/value set it belongs to, a
 * template alias, a node type, its XPath, tag name, text value and a map of attributes. It holds
 * no logic beyond accessors and a toString that prints every field.
 */
package com.daltania.bean;

import java.util.Map;

public class XmlTagAttr {

  // key/value pairs
  private String kvpsKey;

  private String templateAliasName;

  /**
   * Boxed Short, so an unset node type is null rather than 0.
   */
  private Short nodeType;

  private String xpath;

  private String tagName;

  private String tagValue;

  /**
   * Kept by reference from the setter or constructor, so later changes the caller makes to that
   * map show through here.
   */
  private Map<String, String> attrMap;



  public XmlTagAttr() {
    super();
  }



  public Map<String, String> getAttrMap() {
    return attrMap;
  }

  public String getKvpsKey() {
    return kvpsKey;
  }

  public Short getNodeType() {
    return nodeType;
  }


  public String getTagName() {
    return tagName;
  }

  public String getTagValue() {
    return tagValue;
  }

  public String getTemplateAliasName() {
    return templateAliasName;
  }


  public String getXpath() {
    return xpath;
  }


  public void setAttrMap(Map<String, String> attrMap) {
    this.attrMap = attrMap;
  }

  public void setKvpsKey(String kvpsKey) {
    this.kvpsKey = kvpsKey;
  }

  public void setNodeType(Short nodeType) {
    this.nodeType = nodeType;
  }

  public void setTagName(String tagName) {
    this.tagName = tagName;
  }

  public void setTagValue(String tagValue) {
    this.tagValue = tagValue;
  }

  public void setTemplateAliasName(String templateAliasName) {
    this.templateAliasName = templateAliasName;
  }

  public void setXpath(String xpath) {
    this.xpath = xpath;
  }



  @Override
  public String toString() {
    return "XmlTagAttr [kvpsKey=" + kvpsKey + ", templateAliasName=" + templateAliasName
        + ", nodeType=" + nodeType + ", xpath=" + xpath + ", tagName=" + tagName + ", tagValue="
        + tagValue + ", attrMap=" + attrMap + "]";
  }



  /**
   * Arguments follow field order from kvpsKey to attrMap, and none is checked, so any may be null.
   */
  public XmlTagAttr(String kvpsKey, String templateAliasName, Short nodeType, String xpath,
      String tagName, String tagValue, Map<String, String> attrMap) {
    super();
    this.kvpsKey = kvpsKey;
    this.templateAliasName = templateAliasName;
    this.nodeType = nodeType;
    this.xpath = xpath;
    this.tagName = tagName;
    this.tagValue = tagValue;
    this.attrMap = attrMap;
  }



}
