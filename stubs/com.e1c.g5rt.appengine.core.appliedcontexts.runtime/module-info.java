// Stand-in for the platform's applied contexts.
module com.e1c.g5rt.appengine.core.appliedcontexts.runtime {
    exports com.e1c.g5rt.appengine.core.appliedcontexts.runtime;
}
