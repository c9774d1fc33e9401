package com.evtavo.connect.physics.utils;

/** Checks the diagnosis session makes on the commands that pass through the link. */
public interface DiagnoseCommandIService {
    boolean isDLicenseCheck();

    void setDLicenseCheck(boolean isCheck);

    int getTc001Count();

    void setTc001Count(int count);

    void tc001Back();

    void dLicenseFail();
}
