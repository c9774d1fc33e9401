/*
 * Kotlin callback that gives UserInfoActivity either a Boolean update flag or an avatar URL
 * String, depending on the type code set at construction.
 */
package com.zenmeno.tpms.activity;

import kotlin.jvm.functions.Function1;

public final class UserInfoCallback implements Function1 {
    public final int type;
    public final UserInfoActivity activity;

    public UserInfoCallback(UserInfoActivity userInfoActivity, int i) {
        this.type = i;
        this.activity = userInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Code 0 casts to Boolean for onUserUpdated; every other value casts to String for
        // onAvatarUrlChanged.
        switch (this.type) {
            case 0:
                return UserInfoActivity.onUserUpdated(this.activity, (Boolean) obj);
            default:
                return UserInfoActivity.onAvatarUrlChanged(this.activity, (String) obj);
        }
    }
}
