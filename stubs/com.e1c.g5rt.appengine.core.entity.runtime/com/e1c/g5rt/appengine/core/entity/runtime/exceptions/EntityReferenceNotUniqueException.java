// Stand-in for the platform's error for a new entity whose reference is stored already.
package com.e1c.g5rt.appengine.core.entity.runtime.exceptions;

public class EntityReferenceNotUniqueException extends RuntimeException {

    public EntityReferenceNotUniqueException(Object id) {
        super(String.valueOf(id));
    }
}
