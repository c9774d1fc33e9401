package com.renvenix.diagnosemodule.utils;

/**
 * Settings of this build of the diagnosis module: new OBD screens, data-stream auto select, online DTC help
 * without sign-in, the ECUAID package filter, menu columns, dialog position, the data root folder and the FCA
 * region. The values are this app's; nothing loads them from a file.
 */
public class ProjectConfigProperties {

    private static ProjectConfigProperties instance;

    public boolean isNewOBD = true;
    public boolean isDataStreamAutoSelect = false;
    public boolean isOnlineDtcNeedNoLogin = false;
    public boolean IS_NEED_ECUAID = false;
    /** Columns of the menu, fault-code and data-stream select lists (1 is a plain list). */
    public int menuSize = 1;
    /** "right" places dialogs at the right side, anything else centres them. */
    public String dialogPosition = "center";
    /** The app's folder in the phone's storage (as MainScene's ".../EvtaVo/ToolPro/<SN>/DIAGNOSTIC/VEHICLES/..."). */
    public String rootPath = "EvtaVo";
    /** FCA region of the sign-in dialog: 1 USA, 2 Europe, 0 not set (the dialog lets the user pick). */
    public int fcaRegion = 0;

    public static synchronized ProjectConfigProperties getInstance() {
        if (instance == null) {
            instance = new ProjectConfigProperties();
        }
        return instance;
    }
}
