// Stand-in for the platform's request to write an entity.
package com.e1c.g5rt.appengine.core.entity.runtime.persistence;

import com.e1c.g5rt.appengine.core.entity.runtime.AbstractEntityObject;

import java.util.UUID;

public record PersistenceRequest(AbstractEntityObject item, boolean isNew, UUID oldUuid) {

    public PersistenceRequest(AbstractEntityObject item, boolean isNew) {
        this(item, isNew, null);
    }
}
