package com.e1c.g5rt.appengine.catalog.runtime;

import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the events posted on the host's bus.
 */
public final class EventRecorder {

    public final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(Object event) {
        events.add(event);
    }
}
