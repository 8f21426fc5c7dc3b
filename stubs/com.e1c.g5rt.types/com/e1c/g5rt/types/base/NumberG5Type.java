// Stand-in for the platform's number value type.
package com.e1c.g5rt.types.base;

public final class NumberG5Type implements IG5Type {

    public static final NumberG5Type INSTANCE = new NumberG5Type();

    private NumberG5Type() {
    }

    @Override
    public Object defaultValue() {
        return java.math.BigDecimal.ZERO;
    }
}
