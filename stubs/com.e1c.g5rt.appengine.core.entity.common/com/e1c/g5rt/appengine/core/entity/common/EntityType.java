// Stand-in for the platform's entity type.
package com.e1c.g5rt.appengine.core.entity.common;

import com.e1c.g5rt.types.struct.IG5StructuralType;

public interface EntityType extends IG5StructuralType {

    EntityTypeSet getTypeSet();
}
