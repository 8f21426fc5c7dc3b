// Stand-in for the platform: what is known of an entity kind at run time.
package com.e1c.g5rt.appengine.core.entity.common.model;

public interface EntityMetadata {
}
