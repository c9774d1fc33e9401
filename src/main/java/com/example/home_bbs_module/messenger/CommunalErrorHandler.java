/*
 * Routes a scope and a Throwable to one of seven static CommunalMessenger handlers, passing along
 * the stored messenger. The handler is picked by a code fixed at construction, and whatever it
 * returns becomes the result of invoke.
 */
package com.example.home_bbs_module.messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

/**
* Error handler for the communal messenger operations.
*/
public final class CommunalErrorHandler implements Function2 {
    public final CommunalMessenger messenger;
    /**
     * Codes 0 to 5 each select their own handler; any other value, such as 6, 7 or -1, reaches the
     * default branch.
     */
    public final int type;

    public CommunalErrorHandler(CommunalMessenger messenger, int type) {
        this.type = type;
        this.messenger = messenger;
    }

    @Override
    public final Object invoke(Object scopeObject, Object errorObject) {
        int i = this.type;
        // Both casts run before the switch, so a wrong argument type throws ClassCastException
        // whatever the code; a null passes through to the handler.
        AndroidScope androidScope = (AndroidScope) scopeObject;
        Throwable error = (Throwable) errorObject;
        switch (i) {
            case 0:
                return CommunalMessenger.handleSecedeCommunityEnd(this.messenger, androidScope, error);
            case 1:
                return CommunalMessenger.handleQueryHashtagsEnd(this.messenger, androidScope, error);
            case 2:
                return CommunalMessenger.handleJoinCommunityEnd(this.messenger, androidScope, error);
            case 3:
                return CommunalMessenger.handleAddCommunityError(this.messenger, androidScope, error);
            case 4:
                return CommunalMessenger.handleAddCommunityEnd(this.messenger, androidScope, error);
            case 5:
                return CommunalMessenger.handleQueryCommunityListEnd(this.messenger, androidScope, error);
            default:
                return CommunalMessenger.handleGetCommunityTaskListEnd(this.messenger, androidScope, error);
        }
    }
}
