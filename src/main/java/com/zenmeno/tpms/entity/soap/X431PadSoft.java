/*
 * Holds one software entry read from an x431PadSoft element. It has fifteen optional child
 * elements, each kept as raw text with no parsing into numbers or dates. The serializer creates
 * instances as items of X431PadSoftList and exposes them through plain getters and setters, and
 * toString renders every field for logging.
 */
package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Because the root is not strict, extra children sent by the server are skipped instead of failing
 * the parse. This matters because the class declares only fifteen names.
 */
@Root(name = "x431PadSoft",strict = false)
@Default
@Order( elements = {"diagVehicleType","fileSize","freeEndTime","freeUseEndTime","lanId","refType","serverCurrentTime","softApplicableArea" ,"softConfId","softId","softName","softPackageID","softUpdateTime","versionDetailId","versionNo"})
public class X431PadSoft {

    @Element(name = "diagVehicleType",required = false)
    String diagVehicleType ;
    // fileSize is a string, so any size arithmetic needs the caller to parse it. A missing element
    // gives null rather than zero.
    @Element(name = "fileSize",required = false)
    String fileSize;
    // Both end times and serverCurrentTime are stored exactly as the server formats them, so
    // comparing them needs parsing in that format.
    @Element(name = "freeEndTime",required = false)
    String freeEndTime;
    @Element(name = "freeUseEndTime",required = false)
    String freeUseEndTime;
    @Element(name = "lanId",required = false)
    String lanId;
    @Element(name = "refType",required = false)
    String refType;
    @Element(name = "serverCurrentTime",required = false)
    String serverCurrentTime;
    @Element(name = "softApplicableArea",required = false)
    String softApplicableArea;
    @Element(name = "softConfId",required = false)
    String softConfId;
    @Element(name = "softId",required = false)
    String softId;
    @Element(name = "softName",required = false)
    String softName;
    // The element name softPackageID uses an upper-case ID, unlike softConfId and softId. The XML
    // must match this spelling exactly, since XML element names are case-sensitive.
    @Element(name = "softPackageID",required = false)
    String softPackageID;
    @Element(name = "softUpdateTime",required = false)
    String softUpdateTime;
    @Element(name = "versionDetailId",required = false)
    String versionDetailId;
    @Element(name = "versionNo",required = false)
    String versionNo;

    public String getDiagVehicleType() {
        return diagVehicleType;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFreeEndTime() {
        return freeEndTime;
    }

    public String getFreeUseEndTime() {
        return freeUseEndTime;
    }

    public String getLanId() {
        return lanId;
    }

    public String getRefType() {
        return refType;
    }

    public String getServerCurrentTime() {
        return serverCurrentTime;
    }

    public String getSoftApplicableArea() {
        return softApplicableArea;
    }

    public String getSoftConfId() {
        return softConfId;
    }

    public String getSoftId() {
        return softId;
    }

    public String getSoftName() {
        return softName;
    }

    public String getSoftPackageID() {
        return softPackageID;
    }

    public String getSoftUpdateTime() {
        return softUpdateTime;
    }

    public String getVersionDetailId() {
        return versionDetailId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setDiagVehicleType(String diagVehicleType) {
        this.diagVehicleType = diagVehicleType;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFreeEndTime(String freeEndTime) {
        this.freeEndTime = freeEndTime;
    }

    public void setFreeUseEndTime(String freeUseEndTime) {
        this.freeUseEndTime = freeUseEndTime;
    }

    public void setLanId(String lanId) {
        this.lanId = lanId;
    }

    public void setRefType(String refType) {
        this.refType = refType;
    }

    public void setServerCurrentTime(String serverCurrentTime) {
        this.serverCurrentTime = serverCurrentTime;
    }

    public void setSoftApplicableArea(String softApplicableArea) {
        this.softApplicableArea = softApplicableArea;
    }

    public void setSoftConfId(String softConfId) {
        this.softConfId = softConfId;
    }

    public void setSoftId(String softId) {
        this.softId = softId;
    }

    public void setSoftName(String softName) {
        this.softName = softName;
    }

    public void setSoftPackageID(String softPackageID) {
        this.softPackageID = softPackageID;
    }

    public void setSoftUpdateTime(String softUpdateTime) {
        this.softUpdateTime = softUpdateTime;
    }

    public void setVersionDetailId(String versionDetailId) {
        this.versionDetailId = versionDetailId;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    // Concatenation turns a null field into the text null, so an absent element appears as 'null'
    // inside the quotes.
    @Override
    public String toString() {
        return "X431PadSoft{" +
                "diagVehicleType='" + diagVehicleType + '\'' +
                ", fileSize='" + fileSize + '\'' +
                ", freeEndTime='" + freeEndTime + '\'' +
                ", freeUseEndTime='" + freeUseEndTime + '\'' +
                ", lanId='" + lanId + '\'' +
                ", refType='" + refType + '\'' +
                ", serverCurrentTime='" + serverCurrentTime + '\'' +
                ", softApplicableArea='" + softApplicableArea + '\'' +
                ", softConfId='" + softConfId + '\'' +
                ", softId='" + softId + '\'' +
                ", softName='" + softName + '\'' +
                ", softPackageID='" + softPackageID + '\'' +
                ", softUpdateTime='" + softUpdateTime + '\'' +
                ", versionDetailId='" + versionDetailId + '\'' +
                ", versionNo='" + versionNo + '\'' +
                '}';
    }
}
