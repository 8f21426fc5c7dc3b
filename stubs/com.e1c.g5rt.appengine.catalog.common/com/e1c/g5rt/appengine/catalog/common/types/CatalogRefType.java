// Stand-in for the platform's type of references to one catalog's items.
package com.e1c.g5rt.appengine.catalog.common.types;

import com.e1c.g5rt.appengine.core.entity.common.EntityRefType;
import com.e1c.g5rt.appengine.core.entity.common.EntityTypeSet;

public final class CatalogRefType implements EntityRefType {

    private final CatalogType catalog;

    CatalogRefType(CatalogType catalog) {
        this.catalog = catalog;
    }

    @Override
    public EntityTypeSet getTypeSet() {
        return catalog.getTypeSet();
    }
}
