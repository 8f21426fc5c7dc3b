// Stand-in for the platform's entity reference: a structure holding the entity's UUID; references
// with equal UUIDs are equal.
package com.e1c.g5rt.appengine.core.entity.common;

import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;

import java.util.UUID;

public abstract class EntityRef extends G5Structure implements ObjectRef, EntityView, OwnerValue {

    protected EntityRef(IStructureLayoutEx layout, Object[] values) {
        super(layout, values);
    }

    public UUID getUuid() {
        return (UUID) values[0];
    }

    public Object getId() {
        return getUuid();
    }

    public EntityRefType getRefType() {
        return (EntityRefType) getLayout().type();
    }

    public EntityType getEntityType() {
        return getRefType().getTypeSet().getObjectType();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EntityRef && ((EntityRef) other).getUuid().equals(getUuid());
    }

    @Override
    public int hashCode() {
        return getUuid().hashCode();
    }

    @Override
    public String toString() {
        return getEntityType() + "/" + getUuid();
    }
}
