// Stand-in for the platform's names of the catalog handler events.
package com.e1c.g5rt.appengine.catalog.common.handlers;

import com.e1c.g5rt.types.utils.QNames;

public final class CatalogHandlerNames {

    public static final QNames ON_CREATE = new QNames("OnCreate");
    public static final QNames ON_WRITE = new QNames("OnWrite");
    public static final QNames ON_DELETE = new QNames("OnDelete");

    private CatalogHandlerNames() {
    }
}
