// Stand-in for the platform annotation of the same name.
package com.e1c.annotations;

public @interface Nonnull {
}
