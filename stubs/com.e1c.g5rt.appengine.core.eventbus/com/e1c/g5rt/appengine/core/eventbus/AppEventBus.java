// Stand-in for the platform's application event bus: hands each event on to Guava's EventBus.
package com.e1c.g5rt.appengine.core.eventbus;

import com.google.common.eventbus.EventBus;

public final class AppEventBus {

    private final EventBus bus;

    public AppEventBus(EventBus bus) {
        this.bus = bus;
    }

    public void post(Object event) {
        bus.post(event);
    }
}
