// Stand-in for the platform's application event bus.
module com.e1c.g5rt.appengine.core.eventbus {
    requires com.google.common;

    exports com.e1c.g5rt.appengine.core.eventbus;
}
