// Stand-in for the platform's name parsing.
package com.e1c.g5rt.types.utils;

public final class NamespaceUtils {

    private NamespaceUtils() {
    }

    public static QName parseQName(String fullName) {
        return new QName(fullName);
    }
}
