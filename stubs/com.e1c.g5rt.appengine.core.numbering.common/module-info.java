// Stand-in for the platform's numbering names and helpers.
module com.e1c.g5rt.appengine.core.numbering.common {
    requires transitive datalayer.misc;

    exports com.e1c.g5rt.appengine.core.numbering.common;
    exports com.e1c.g5rt.appengine.core.numbering.common.prj;
}
