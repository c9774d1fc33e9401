/*
 * Groups a manifest's main attributes and extended attributes as lists, plus a name-to-value map.
 * Both lists start as shared immutable empty lists, so a caller must set its own list before
 * adding entries.
 */
package com.daltania.bean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManifestMf {

  private List<ManifestMainAttr> mainAttrs = Collections.EMPTY_LIST;

  /**
   * Unlike the lists, this is a fresh HashMap per instance. Its getter returns it directly so
   * callers fill it in place, and neither constructor fills it.
   */
  private Map<String, String> mainAttrsMap = new HashMap<String, String>();

  private List<ManifestExtAttr> extAttrs = Collections.emptyList();



  public ManifestMf() {
    super();
  }


  public List<ManifestExtAttr> getExtAttrs() {
    return extAttrs;
  }

  public List<ManifestMainAttr> getMainAttrs() {
    return mainAttrs;
  }


  public Map<String, String> getMainAttrsMap() {
    return mainAttrsMap;
  }


  public void setExtAttrs(List<ManifestExtAttr> extAttrs) {
    this.extAttrs = extAttrs;
  }


  public void setMainAttrs(List<ManifestMainAttr> mainAttrs) {
    this.mainAttrs = mainAttrs;
  }



  @Override
  public String toString() {
    return "ManifestMf [mainAttrs=" + mainAttrs + ", mainAttrsMap=" + mainAttrsMap
        + ", extAttrs=" + extAttrs + "]";
  }


  public ManifestMf(List<ManifestMainAttr> mainAttrs, List<ManifestExtAttr> extAttrs) {
    super();
    this.mainAttrs = mainAttrs;
    this.extAttrs = extAttrs;
  }



}
