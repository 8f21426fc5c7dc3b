// Stand-in for the platform's types of one entity kind: the object, its reference, its structure,
// the view that stores it and the kind's name.
package com.e1c.g5rt.appengine.core.entity.common;

import com.e1c.g5rt.types.struct.IG5StructuralType;

public final class EntityTypeSet {

    private final EntityType objectType;
    private final EntityRefType refType;
    private final IG5StructuralType structureType;
    private final String viewId;
    private final String kind;

    public EntityTypeSet(EntityType objectType, EntityRefType refType, IG5StructuralType structureType,
                         String viewId, String kind) {
        this.objectType = objectType;
        this.refType = refType;
        this.structureType = structureType;
        this.viewId = viewId;
        this.kind = kind;
    }

    public EntityType getObjectType() {
        return objectType;
    }

    public EntityRefType getRefType() {
        return refType;
    }

    public IG5StructuralType getStructureType() {
        return structureType;
    }

    public String getViewId() {
        return viewId;
    }

    public String getKind() {
        return kind;
    }
}
