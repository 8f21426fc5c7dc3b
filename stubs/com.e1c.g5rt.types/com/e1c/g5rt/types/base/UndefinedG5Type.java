// Stand-in for the platform's Undefined type and its single value.
package com.e1c.g5rt.types.base;

public final class UndefinedG5Type {

    private UndefinedG5Type() {
    }

    public static final class UndefinedValue {

        public static final UndefinedValue INSTANCE = new UndefinedValue();

        private UndefinedValue() {
        }
    }
}
