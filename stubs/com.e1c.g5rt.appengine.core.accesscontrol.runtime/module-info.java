// Stand-in for the platform's access control.
module com.e1c.g5rt.appengine.core.accesscontrol.runtime {
    exports com.e1c.g5rt.appengine.core.accesscontrol.runtime;
}
