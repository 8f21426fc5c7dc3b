// Stand-in for the platform's string value type.
package com.e1c.g5rt.types.base;

public final class StringG5Type implements IG5Type {

    public static final StringG5Type INSTANCE = new StringG5Type();

    private StringG5Type() {
    }

    @Override
    public Object defaultValue() {
        return "";
    }
}
