// Stand-in for the platform's catalog item privileges.
package com.e1c.g5rt.appengine.catalog.common;

public enum CatalogItemPrivilege {
    READ,
    CREATE,
    UPDATE,
    DELETE
}
