// Stand-in for the platform annotation of the same name.
package com.e1c.g5rt.appengine.core.runtime.api;

public @interface ServiceInterface {
}
