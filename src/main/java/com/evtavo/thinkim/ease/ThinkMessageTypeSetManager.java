/*
 * Adds the chat's seven row delegates to a message adapter, creating each one by reflection from
 * its class.
 */
package com.evtavo.thinkim.ease;

import com.evtavo.thinkim.adapter.chat.ThinkMessageAdapter;
import com.evtavo.thinkim.delegate.ChatFileDelegate;
import com.evtavo.thinkim.delegate.ChatImgDelegate;
import com.evtavo.thinkim.delegate.ChatRecallDelegate;
import com.evtavo.thinkim.delegate.ChatServiceDelegate;
import com.evtavo.thinkim.delegate.ChatTxtDelegate;
import com.evtavo.thinkim.delegate.ChatVideoDelegate;
import com.evtavo.thinkim.delegate.ChatVoiceDelegate;

import java.util.Arrays;
import java.util.List;

/**
 * The chat's row kinds, each put into an adapter as a new delegate instance.
 */
public class ThinkMessageTypeSetManager {
    private static final ThinkMessageTypeSetManager instance = new ThinkMessageTypeSetManager();

    /**
     * The delegates are added to the adapter in this list's order.
     */
    private final List<Class<? extends ThinkMessageAdapterDelegate<?, ?>>> delegates = Arrays.asList(
            ChatTxtDelegate.class, ChatImgDelegate.class, ChatVideoDelegate.class, ChatVoiceDelegate.class,
            ChatFileDelegate.class, ChatRecallDelegate.class, ChatServiceDelegate.class);

    public static ThinkMessageTypeSetManager getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public void registerMessageType(ThinkMessageAdapter adapter) throws InstantiationException, IllegalAccessException {
        for (Class<? extends ThinkMessageAdapterDelegate<?, ?>> delegate : delegates) {
            adapter.addDelegate(delegate.newInstance());
        }
    }
}
