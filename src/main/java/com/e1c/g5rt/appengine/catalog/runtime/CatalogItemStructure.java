/*
 * A structural value built directly from a layout and its value array.
 */
package com.e1c.g5rt.appengine.catalog.runtime;

import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;

public final class CatalogItemStructure extends G5Structure {

    public CatalogItemStructure(IStructureLayoutEx layout, Object[] values) {
        super(layout, values);
    }

}
