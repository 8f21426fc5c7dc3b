// Stand-in for the platform's type of references to entities.
package com.e1c.g5rt.appengine.core.entity.common;

import com.e1c.g5rt.types.struct.IG5StructuralType;

public interface EntityRefType extends IG5StructuralType {

    EntityTypeSet getTypeSet();
}
