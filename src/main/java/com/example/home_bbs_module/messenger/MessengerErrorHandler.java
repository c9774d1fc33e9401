/*
 * Maps a code set at construction to one of fifteen static error handlers across
 * CommunalMessenger, DynamicMessenger and PublishMessenger. Each handler gets the scope and
 * Throwable received here, and its result is returned. Unlike the per-messenger handlers, this one
 * carries no messenger instance, so only handlers that work from the scope and error alone are
 * reachable.
 */
package com.example.home_bbs_module.messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

/**
* Error handler for the messenger operations.
*/
public final class MessengerErrorHandler implements Function2 {
    /**
     * Codes 0 and 1 go to CommunalMessenger, 2 to 12 to DynamicMessenger, and 13 to
     * PublishMessenger. Code 14 and every unlisted value, such as 15 or -3, reach
     * onCreateTopicError.
     */
    public final int type;

    public MessengerErrorHandler(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object scopeObject, Object errorObject) {
        int i = this.type;
        // A first argument that is not an AndroidScope, or a second that is not a Throwable,
        // throws ClassCastException before dispatch.
        AndroidScope androidScope = (AndroidScope) scopeObject;
        Throwable error = (Throwable) errorObject;
        switch (i) {
            case 0:
                return CommunalMessenger.handleUpdateCommunityError(androidScope, error);
            case 1:
                return CommunalMessenger.handleAddFollowOrNotError(androidScope, error);
            case 2:
                return DynamicMessenger.handleDynamicCommentListError(androidScope, error);
            case 3:
                return DynamicMessenger.handleClickFollowForOtherError(androidScope, error);
            case 4:
                return DynamicMessenger.handleUserBlockedStateError(androidScope, error);
            case 5:
                return DynamicMessenger.handleSearchUserListError(androidScope, error);
            case 6:
                return DynamicMessenger.handleDynamicDetailError(androidScope, error);
            case 7:
                return DynamicMessenger.handleDelCommentError(androidScope, error);
            case 8:
                return DynamicMessenger.handleAddCommentError(androidScope, error);
            case 9:
                return DynamicMessenger.handleTopUpDynamicError(androidScope, error);
            case 10:
                return DynamicMessenger.handleLuckDrawCountError(androidScope, error);
            case 11:
                return DynamicMessenger.handleDynamicListError(androidScope, error);
            case 12:
                return DynamicMessenger.handleExecuteUserTaskError(androidScope, error);
            case 13:
                return PublishMessenger.onUserOperationCheckError(androidScope, error);
            default:
                return PublishMessenger.onCreateTopicError(androidScope, error);
        }
    }
}
