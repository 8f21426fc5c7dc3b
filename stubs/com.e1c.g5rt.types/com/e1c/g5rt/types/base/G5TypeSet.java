// Stand-in for the platform's set of value types that a property may take.
package com.e1c.g5rt.types.base;

public interface G5TypeSet {

    /**
     * The only type of the set, or null when it has several.
     */
    IG5Type getSingleType();
}
