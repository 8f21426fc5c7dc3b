// Stand-in for the platform's value that knows its type.
package com.e1c.g5rt.types.vals;

import com.e1c.g5rt.types.struct.IG5StructuralType;

public interface IG5TypeHolder {

    IG5StructuralType getG5Type();
}
