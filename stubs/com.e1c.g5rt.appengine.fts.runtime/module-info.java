// Stand-in for the platform's full-text search.
module com.e1c.g5rt.appengine.fts.runtime {
    exports com.e1c.g5rt.appengine.fts.runtime;
}
