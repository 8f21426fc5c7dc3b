// Stand-in for the platform's entity model and runtime metadata.
module com.e1c.g5rt.appengine.core.entity.common {
    requires transitive com.e1c.g5rt.types;
    requires transitive com.e1c.g5rt.appengine.core.rtmetadata.api;
    requires streamsupport;

    exports com.e1c.g5rt.appengine.core.entity.common;
    exports com.e1c.g5rt.appengine.core.entity.common.model;
    exports com.e1c.g5rt.appengine.core.entity.common.rtmetadata;
}
