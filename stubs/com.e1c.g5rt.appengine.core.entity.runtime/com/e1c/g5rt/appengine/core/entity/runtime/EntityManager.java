// Stand-in for the platform's entity manager.
package com.e1c.g5rt.appengine.core.entity.runtime;

public interface EntityManager<T, R> extends EntityRuntime<T, R> {

    T wrap(R ref);

    T setDeletionMark(R ref, boolean marked);

    String getCode(R ref);
}
