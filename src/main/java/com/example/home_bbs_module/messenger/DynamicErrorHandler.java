/*
 * Selects one of eighteen static DynamicMessenger handlers for a scope and a Throwable, using a
 * code fixed when the instance is built, and returns that handler's result. The stored messenger
 * goes to every branch as the first argument. Each operation therefore needs only its own instance
 * carrying its own code, with no other state kept between calls.
 */
package com.example.home_bbs_module.messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

/**
* Error handler for the dynamic messenger operations.
*/
public final class DynamicErrorHandler implements Function2 {
    public final DynamicMessenger messenger;
    /**
     * Codes 0 to 16 have their own branches. 17, 18 or any negative value all land on the tag-list
     * handler, so a mistyped code runs that handler instead of throwing.
     */
    public final int type;

    public DynamicErrorHandler(DynamicMessenger messenger, int type) {
        this.type = type;
        this.messenger = messenger;
    }

    @Override
    public final Object invoke(Object scopeObject, Object errorObject) {
        int i = this.type;
        // Casting before the switch means a first argument that is not an AndroidScope throws
        // ClassCastException even on the default path. A null scope or error is passed through to
        // the handler.
        AndroidScope androidScope = (AndroidScope) scopeObject;
        Throwable error = (Throwable) errorObject;
        switch (i) {
            case 0:
                return DynamicMessenger.handleTopUpDynamicEnd(this.messenger, androidScope, error);
            case 1:
                return DynamicMessenger.handleCancelLikeEnd(this.messenger, androidScope, error);
            case 2:
                return DynamicMessenger.handleCancelFollowEnd(this.messenger, androidScope, error);
            case 3:
                return DynamicMessenger.handleDelDynamicEnd(this.messenger, androidScope, error);
            case 4:
                return DynamicMessenger.handleSignNewsFeedEnd(this.messenger, androidScope, error);
            case 5:
                return DynamicMessenger.handleRecommendUserListEnd(this.messenger, androidScope, error);
            case 6:
                return DynamicMessenger.handleReadDetailTimeEnd(this.messenger, androidScope, error);
            case 7:
                return DynamicMessenger.handleDynamicDetailEnd(this.messenger, androidScope, error);
            case 8:
                return DynamicMessenger.handleClickLikeEnd(this.messenger, androidScope, error);
            case 9:
                return DynamicMessenger.handleDynamicListEnd(this.messenger, androidScope, error);
            case 10:
                return DynamicMessenger.handleClickFollowEnd(this.messenger, androidScope, error);
            case 11:
                return DynamicMessenger.handleDynamicCommentListEnd(this.messenger, androidScope, error);
            case 12:
                return DynamicMessenger.handleSetDynamicStatesEnd(this.messenger, androidScope, error);
            case 13:
                return DynamicMessenger.handleAddChildCommentEnd(this.messenger, androidScope, error);
            case 14:
                return DynamicMessenger.handleDelCommentEnd(this.messenger, androidScope, error);
            case 15:
                return DynamicMessenger.handleDynamicListForYouEnd(this.messenger, androidScope, error);
            case 16:
                return DynamicMessenger.handleAddCommentEnd(this.messenger, androidScope, error);
            default:
                return DynamicMessenger.handleDynamicTagListEnd(this.messenger, androidScope, error);
        }
    }
}
