// Stand-in for the platform's names of catalog item fields.
package com.e1c.g5rt.appengine.catalog.common;

import com.e1c.g5rt.appengine.core.entity.common.EntityAttributes;
import com.e1c.g5rt.types.utils.QNames;

public final class CatalogAttributes {

    public static final QNames SELF_REF = EntityAttributes.REF;
    public static final QNames CATALOG_REF_ATTR = EntityAttributes.REF;

    private CatalogAttributes() {
    }
}
