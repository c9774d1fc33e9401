/*
 * Routes a message-list click value to a static handler whose body is empty, so dispatch does
 * nothing with either argument.
 */
package app.message;

import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener;

public abstract class MessageClickDispatcher {
    // Default behaviour: nothing to do
    public static void handle(MessageListItemClickListener listener, int value) {
    }

    public static void dispatch(MessageListItemClickListener listener, int value) {
        handle(listener, value);
    }
}
