// Stand-in for the platform's type of one catalog's item structures.
package com.e1c.g5rt.appengine.catalog.common.types;

import com.e1c.g5rt.types.struct.IG5StructuralType;

public final class CatalogItemStructureType implements IG5StructuralType {

    CatalogItemStructureType() {
    }
}
