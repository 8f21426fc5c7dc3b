// Stand-in for the platform's catalog type, with its reference and structure types.
package com.e1c.g5rt.appengine.catalog.common.types;

import com.e1c.g5rt.appengine.core.entity.common.EntityType;
import com.e1c.g5rt.appengine.core.entity.common.EntityTypeSet;

public final class CatalogType implements EntityType {

    private final String name;
    private final EntityTypeSet typeSet;

    public CatalogType(String name) {
        this.name = name;
        this.typeSet = new EntityTypeSet(this, new CatalogRefType(this), new CatalogItemStructureType(),
                "Catalog." + name, "Catalog");
    }

    @Override
    public EntityTypeSet getTypeSet() {
        return typeSet;
    }

    @Override
    public String toString() {
        return "Catalog." + name;
    }
}
