// Stand-in for the platform's entity, described by its type.
package com.e1c.g5rt.appengine.core.entity.common;

import com.e1c.g5rt.types.struct.IG5StructuralType;

public interface Entity {

    Descriptor getDescriptor();

    record Descriptor(IG5StructuralType type) {

        public IG5StructuralType getType() {
            return type;
        }
    }
}
