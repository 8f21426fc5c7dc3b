// Stand-in for the platform's type of structured values; an empty slot of it holds null.
package com.e1c.g5rt.types.struct;

import com.e1c.g5rt.types.base.IG5Type;

public interface IG5StructuralType extends IG5Type {

    @Override
    default Object defaultValue() {
        return null;
    }
}
