// Stand-in for the platform's entity locking.
module com.e1c.g5rt.appengine.core.entitylocking.runtime {
    exports com.e1c.g5rt.appengine.core.entitylocking.runtime;
}
