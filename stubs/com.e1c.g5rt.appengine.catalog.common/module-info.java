// Stand-in for the platform's catalog types and names.
module com.e1c.g5rt.appengine.catalog.common {
    requires transitive com.e1c.g5rt.appengine.core.entity.common;

    exports com.e1c.g5rt.appengine.catalog.common;
    exports com.e1c.g5rt.appengine.catalog.common.handlers;
    exports com.e1c.g5rt.appengine.catalog.common.types;
}
