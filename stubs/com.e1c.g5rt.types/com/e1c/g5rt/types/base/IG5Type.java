// Stand-in for the platform's value type; a single type is also the type set that holds only it.
package com.e1c.g5rt.types.base;

public interface IG5Type extends G5TypeSet {

    /**
     * The value an empty slot of this type takes.
     */
    Object defaultValue();

    @Override
    default IG5Type getSingleType() {
        return this;
    }
}
