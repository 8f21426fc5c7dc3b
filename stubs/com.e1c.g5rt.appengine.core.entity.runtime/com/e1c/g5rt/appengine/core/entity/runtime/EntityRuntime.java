// Stand-in for the platform's runtime of one entity kind.
package com.e1c.g5rt.appengine.core.entity.runtime;

public interface EntityRuntime<T, R> {
}
