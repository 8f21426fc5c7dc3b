// Stand-in for the platform's entity runtime.
module com.e1c.g5rt.appengine.core.entity.runtime {
    requires transitive com.e1c.g5rt.appengine.core.entity.common;
    requires transitive com.e1c.g5rt.appengine.core.runtime.api;
    requires transitive com.e1c.g5rt.appengine.core.numbering.runtime;
    requires transitive datalayer.views;

    exports com.e1c.g5rt.appengine.core.entity.runtime;
    exports com.e1c.g5rt.appengine.core.entity.runtime.events;
    exports com.e1c.g5rt.appengine.core.entity.runtime.exceptions;
    exports com.e1c.g5rt.appengine.core.entity.runtime.numbering;
    exports com.e1c.g5rt.appengine.core.entity.runtime.owner;
    exports com.e1c.g5rt.appengine.core.entity.runtime.persistence;
}
