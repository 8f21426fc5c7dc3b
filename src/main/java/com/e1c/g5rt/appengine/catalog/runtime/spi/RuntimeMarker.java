/*
 * Declares an empty, package-private interface annotated so parameters default to non-null.
 */
package com.e1c.g5rt.appengine.catalog.runtime.spi;

import com.e1c.annotations.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
interface RuntimeMarker {
}
