// Stand-in for the platform's numbering service.
module com.e1c.g5rt.appengine.core.numbering.runtime {
    requires transitive datalayer.misc;

    exports com.e1c.g5rt.appengine.core.numbering.runtime;
}
