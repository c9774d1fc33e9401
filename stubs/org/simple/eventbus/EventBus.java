// Stand-in for AndroidEventBus (org.simple:androideventbus, served by no registry here): posts an event under a tag to
// the objects registered for it. Nothing in the tree registers a subscriber, so only posting is written.
package org.simple.eventbus;

public final class EventBus {
    private static final EventBus instance = new EventBus();

    public static EventBus getDefault() {
        return instance;
    }

    /** Delivers event to the subscribers of tag: none is registered in this app. */
    public void post(Object event, String tag) {
    }
}
