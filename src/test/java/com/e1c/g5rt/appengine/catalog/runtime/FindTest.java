/*
 * Checks lookups by code: toValue finds a saved item's ref by its code alone or by code and owner,
 * and getCode reads a ref's code back as a string. getTableView is checked to expose the stored
 * rows keyed by ref. The save helper writes every item through the host first, so each lookup runs
 * against stored data.
 */
package com.e1c.g5rt.appengine.catalog.runtime;

import static com.e1c.g5rt.appengine.catalog.runtime.host.CatalogHost.PARTS;
import static com.e1c.g5rt.appengine.catalog.runtime.host.CatalogHost.PRODUCTS;
import static com.e1c.g5rt.appengine.catalog.runtime.host.CatalogHost.UNITS;
import static com.e1c.g5rt.appengine.core.entity.common.rtmetadata.CodeAttributeMetadata.CODE_ATTR_NAME;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.catalog.common.types.CatalogRef;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogType;
import com.e1c.g5rt.appengine.catalog.runtime.host.CatalogHost;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.OwnerAttributeMetadata;
import com.e1c.g5rt.appengine.core.entity.runtime.exceptions.EntitySearchException;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class FindTest {

    private final CatalogHost host = new CatalogHost();
    private final CatalogRuntime catalogs = host.catalogs;

    /**
     * Sets the code, and the owner only when one is given, before saving; returns the ref that the
     * lookups are compared against.
     */
    private CatalogRef save(CatalogType type, Object code, CatalogRef owner) {
        CatalogItem item = catalogs.wrap(host.newRef(type));
        item.setField(CODE_ATTR_NAME, code);
        if (owner != null) {
            item.setField(OwnerAttributeMetadata.ATTR_NAME, owner);
        }
        host.save(item);
        return item.getItem();
    }

    @Test
    void toValueFindsTheItemByItsCode() {
        CatalogRef ref = save(PRODUCTS, "P-100", null);
        save(PRODUCTS, "P-200", null);

        assertEquals(ref, catalogs.toValue(PRODUCTS, "P-100"));
        assertNull(catalogs.toValue(PRODUCTS, "P-300"));
    }

    @Test
    void anAmbiguousCodeIsRefusedUnlessTheOwnerTellsTheItemsApart() {
        // Empty codes are numbered, so the two owners get distinct codes and only the two parts
        // share a code.
        CatalogRef ownerA = save(PRODUCTS, "", null);
        CatalogRef ownerB = save(PRODUCTS, "", null);
        save(PARTS, "BOLT", ownerA);
        CatalogRef boltOfB = save(PARTS, "BOLT", ownerB);

        // Both parts carry "BOLT", so a lookup without an owner matches two items and throws, with
        // the code in quotes in the message; passing ownerB narrows the match to one.
        EntitySearchException error = assertThrows(EntitySearchException.class, () -> catalogs.toValue(PARTS, "BOLT"));
        assertTrue(error.getMessage().contains("'BOLT'"));
        assertEquals(boltOfB, catalogs.toValue(PARTS, "BOLT", ownerB));
    }

    @Test
    void getCodeReadsTheCodeOfTheRef() {
        assertEquals("P-100", catalogs.getCode(save(PRODUCTS, "P-100", null)));
        // UNITS has numeric codes: the stored BigDecimal 15 is read back as the string "15".
        assertEquals("15", catalogs.getCode(save(UNITS, BigDecimal.valueOf(15), null)));
    }

    @Test
    void getTableViewGivesTheViewTheItemsAreStoredIn() {
        CatalogRef ref = save(PRODUCTS, "", null);

        assertTrue(catalogs.getTableView(PRODUCTS).rows().containsKey(ref));
    }
}
