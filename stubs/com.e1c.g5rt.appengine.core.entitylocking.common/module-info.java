// Stand-in for a platform module that this module requires but takes no type from.
module com.e1c.g5rt.appengine.core.entitylocking.common {
}
