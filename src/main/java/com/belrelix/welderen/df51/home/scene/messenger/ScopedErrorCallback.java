/*
 * Implements Function2 and captures a target object and an int index as well as the selector.
 * Selectors 0 and 1 read the two arguments as an AndroidScope and a Throwable and pass them, with
 * the index, to a soft-package error handler on CarInfoAllMessenger or CarInfoMessenger. Any other
 * selector reads them as a RecordType and a File and reports a finished sample recording to a
 * BaseDataStreamScene.
 */
package com.belrelix.welderen.df51.home.scene.messenger;

import com.drake.net.scope.AndroidScope;
import com.evtavo.diagnosebase.bean.RecordType;
import com.evtavo.diagnosebase.ui.datastream.BaseDataStreamScene;

import java.io.File;

import kotlin.jvm.functions.Function2;

// Forwards both arguments with the captured target and index, by selector.
public final class ScopedErrorCallback implements Function2 {
    public final int index;
    public final Object target;
    public final int selector;

    public ScopedErrorCallback(Object object, int n, int n2) {
        // The constructor takes the index second and the selector third. For example, new
        // ScopedErrorCallback(m, 3, 1) gives index 3 and selector 1.
        this.selector = n2;
        this.target = object;
        this.index = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.selector) {
            case 0: {
                CarInfoAllMessenger carInfoAllMessenger = (CarInfoAllMessenger) this.target;
                int n = this.index;
                AndroidScope androidScope = (AndroidScope) object;
                Throwable throwable = (Throwable) object2;
                return CarInfoAllMessenger.onInitDiagSoftPackageError(carInfoAllMessenger, n, androidScope, throwable);
            }
            case 1: {
                CarInfoMessenger carInfoMessenger = (CarInfoMessenger) this.target;
                int n = this.index;
                AndroidScope androidScope = (AndroidScope) object;
                Throwable throwable = (Throwable) object2;
                return CarInfoMessenger.onDiagSoftPackageError(carInfoMessenger, n, androidScope, throwable);
            }
        }
        // Every selector other than 0 and 1 ends here, so the target must be a BaseDataStreamScene
        // and the arguments a RecordType and a File.
        BaseDataStreamScene baseDataStreamScene = (BaseDataStreamScene) this.target;
        int n = this.index;
        RecordType recordType = (RecordType) object;
        File file = (File) object2;
        return BaseDataStreamScene.onSampleRecordFinished(baseDataStreamScene, n, recordType, file);
    }
}
