// Stand-in for the platform's boolean value type.
package com.e1c.g5rt.types.base;

public final class BooleanG5Type implements IG5Type {

    public static final BooleanG5Type INSTANCE = new BooleanG5Type();

    private BooleanG5Type() {
    }

    @Override
    public Object defaultValue() {
        return Boolean.FALSE;
    }
}
