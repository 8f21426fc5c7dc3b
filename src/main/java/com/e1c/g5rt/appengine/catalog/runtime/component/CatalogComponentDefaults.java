package com.e1c.g5rt.appengine.catalog.runtime.component;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Declares non-null parameters as the default
 */
@ParametersAreNonnullByDefault
interface CatalogComponentDefaults {

}
