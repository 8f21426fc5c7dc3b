// Stand-in for the platform's runtime API.
module com.e1c.g5rt.appengine.core.runtime.api {
    requires transitive com.e1c.g5rt.types;
    requires transitive com.e1c.g5rt.appengine.core.rtmetadata.api;

    exports com.e1c.g5rt.appengine.core.runtime.api;
    exports com.e1c.g5rt.appengine.core.runtime.api.transaction;
}
