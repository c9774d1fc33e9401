package com.renvenix.diagnosemodule;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Engine-side housekeeping of a session.
 */
public class DiagnoseLogicBusiness {

    /** Deletes the run copies of the engine's native libraries a session leaves in the app's temp_so folder. */
    public static void deleteTempSo() {
        FileUtils.delete(new File(Utils.getApp().getFilesDir(), "temp_so"));
    }
}
