// Stand-in for the platform's builder of the runtime instances of one structural type.
package com.e1c.g5rt.types.struct.layout;

import com.e1c.g5rt.types.struct.G5Structure;

public interface IStructuralTypeRuntimeSupport {

    G5Structure createInstance(IStructureLayoutEx layout, Object[] values);
}
