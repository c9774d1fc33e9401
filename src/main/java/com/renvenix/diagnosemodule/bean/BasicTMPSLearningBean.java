package com.renvenix.diagnosemodule.bean;

/**
 * The TPMS relearn screen: as the programming screen, with the tips shown above and below the car.
 */
public class BasicTMPSLearningBean extends BasicTMPSProgrammingBeam {
    private String strTopShow;
    private String strBottomShow;

    public String getStrTopShow() {
        return strTopShow;
    }

    public void setStrTopShow(String strTopShow) {
        this.strTopShow = strTopShow;
    }

    public String getStrBottomShow() {
        return strBottomShow;
    }

    public void setStrBottomShow(String strBottomShow) {
        this.strBottomShow = strBottomShow;
    }
}
