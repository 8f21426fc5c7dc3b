/*
 * Checks that a new CatalogHost exposes a CatalogManager as its catalog runtime, registers that
 * same instance under CatalogType.class and can wrap a new ref into a CatalogItem.
 */
package com.e1c.g5rt.appengine.catalog.runtime;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.e1c.g5rt.appengine.catalog.common.types.CatalogType;
import com.e1c.g5rt.appengine.catalog.runtime.host.CatalogHost;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void hostRegistersTheRuntimeThatTheModulesFactoriesBuilt() {
        CatalogHost host = new CatalogHost();

        assertInstanceOf(CatalogManager.class, host.catalogs);
        assertSame(host.catalogs, host.entityRuntimes.get(CatalogType.class));
        // References are built by the registered structural type support contributor.
        assertInstanceOf(CatalogItem.class, host.catalogs.wrap(host.newRef(CatalogHost.PRODUCTS)));
    }
}
