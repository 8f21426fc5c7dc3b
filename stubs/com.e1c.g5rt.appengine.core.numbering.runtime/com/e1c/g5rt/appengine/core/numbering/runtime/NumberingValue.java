// Stand-in for the platform's value that numbers are counted apart by.
package com.e1c.g5rt.appengine.core.numbering.runtime;

import java.util.Objects;

public class NumberingValue {

    private final Object value;

    public NumberingValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof NumberingValue && Objects.equals(((NumberingValue) other).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
