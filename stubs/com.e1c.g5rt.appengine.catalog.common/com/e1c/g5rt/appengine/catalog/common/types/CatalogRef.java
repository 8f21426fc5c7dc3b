// Stand-in for the platform's reference to a catalog item.
package com.e1c.g5rt.appengine.catalog.common.types;

import com.e1c.g5rt.appengine.core.entity.common.EntityRef;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;

public final class CatalogRef extends EntityRef {

    public CatalogRef(IStructureLayoutEx layout, Object[] values) {
        super(layout, values);
    }
}
