// Stand-in for the platform type of the same name; an entity reference is one.
package com.e1c.g5rt.appengine.core.entity.common;

public interface EntityView {
}
