/*
 * Binds entity values to a CatalogItem and exposes their raw array inside the package.
 */
package com.e1c.g5rt.appengine.catalog.runtime;

import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.RuntimeEntityMetadata;
import com.e1c.g5rt.appengine.core.entity.runtime.EntityValues;
import com.e1c.g5rt.types.utils.QName;

import java.util.List;

public class CatalogItemValues extends EntityValues<CatalogItem> {

    CatalogItemValues(CatalogItem catalogItem, RuntimeEntityMetadata metadata,
                             List<QName> handlers) {
        super(catalogItem, metadata, handlers);
    }

    Object[] getValues() {
        // Returns the inherited array itself, so changes through it affect these values.
        return values;
    }

}
