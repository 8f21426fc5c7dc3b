// Stand-in for the platform annotation of the same name.
package com.e1c.g5rt.appengine.core.commons.di;

public @interface RuntimeContribution {
}
