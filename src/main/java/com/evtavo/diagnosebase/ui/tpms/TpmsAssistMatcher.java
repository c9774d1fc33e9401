/*
 * Byte matcher for the physics layer: isMatch passes the buffer and both ints unchanged to
 * connectDriverMatch when selector is 0, and to TpmsGunUtil.deviceAddMatch for any other selector.
 */
package com.evtavo.diagnosebase.ui.tpms;

import com.evtavo.connect.physics.impl.IAssitsPhysicsMatcher;

public final class TpmsAssistMatcher implements IAssitsPhysicsMatcher {
    public final int selector;

    public TpmsAssistMatcher(int i) {
        this.selector = i;
    }

    @Override
    public final boolean isMatch(byte[] bArr, int i, int i2) {
        switch (this.selector) {
            case 0:
                return TpmsUtil$Companion$tpmsDiagnoseConnectDriver$1.connectDriverMatch(bArr, i, i2);
            default:
                return TpmsGunUtil.deviceAddMatch(bArr, i, i2);
        }
    }
}
