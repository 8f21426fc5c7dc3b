// Stand-in for the platform's qualified name; names are equal when their texts are.
package com.e1c.g5rt.types.utils;

public class QName {

    private final String name;

    public QName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QName && ((QName) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
