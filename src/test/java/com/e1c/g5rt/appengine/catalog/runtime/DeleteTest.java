/*
 * Checks deleting catalog items and setting their deletion mark through a CatalogHost. The
 * assertions read the host's recorders of handler calls, bus events, deleted owners and full-text
 * indexing. JUnit builds a new test instance for each test method, and with it a new host, so
 * numbering starts afresh in every test. Deletion goes through resetValues with an empty values
 * array. The test expects the deleted item's code to be released for reuse and the item to become
 * new again.
 */
package com.e1c.g5rt.appengine.catalog.runtime;

import static com.e1c.g5rt.appengine.catalog.runtime.host.CatalogHost.PRODUCTS;
import static com.e1c.g5rt.appengine.core.entity.common.rtmetadata.CodeAttributeMetadata.CODE_ATTR_NAME;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.catalog.runtime.host.CatalogHost;
import com.e1c.g5rt.appengine.catalog.runtime.host.RecordingCatalogOperations.Call;
import com.e1c.g5rt.appengine.core.entity.common.EntityAttributes;
import com.e1c.g5rt.appengine.core.entity.runtime.events.ItemDeletedEvent;
import com.e1c.g5rt.appengine.core.entity.runtime.events.ItemDeletingEvent;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class DeleteTest {

    private final CatalogHost host = new CatalogHost();
    private final CatalogRuntime catalogs = host.catalogs;

    /**
     * Saves a new PRODUCTS item without setting a code, so the code is numbered: in a fresh host
     * the first call gives "1" and the second "2".
     */
    private CatalogItem saved() {
        CatalogItem item = catalogs.wrap(host.newRef(PRODUCTS));
        host.save(item);
        return item;
    }

    @Test
    void deletingRemovesTheItemAndReleasesItsCode() {
        saved();
        CatalogItem item = saved();
        // The recorder is registered and the recorded calls are cleared only after both saves, so
        // the assertions below see the deletion alone.
        EventRecorder recorder = new EventRecorder();
        host.events.register(recorder);
        host.handlers.calls.clear();

        catalogs.resetValues(item, new Object[0]);

        assertEquals(List.of("beforeDelete", "afterDelete"),
                host.handlers.calls.stream().map(Call::name).collect(Collectors.toList()));
        assertEquals(List.of(new ItemDeletingEvent(item), new ItemDeletedEvent(item)), recorder.events);
        assertNull(catalogs.toValue(PRODUCTS, "2"));
        assertEquals(List.of(item.getItem()), host.owners.deletedOwners);
        // Two saves and the deletion each add one entry, which gives 3.
        assertEquals(3, host.fullTextSearch.indexed.size());
        // The deleted item held "2", so the next fresh save takes that freed code rather than "3".
        assertEquals("2", saved().getField(CODE_ATTR_NAME));

        // The deleted item is new again: saving it stores it again.
        assertTrue(item.isNew());
        // An empty code is numbered again; "1" and "2" are taken, so the item gets "3".
        item.setField(CODE_ATTR_NAME, "");
        host.save(item);
        assertEquals(item.getItem(), catalogs.toValue(PRODUCTS, "3"));
    }

    @Test
    void anUnsavedItemCannotBeDeleted() {
        CatalogItemNotPersistedException error = assertThrows(CatalogItemNotPersistedException.class,
                () -> catalogs.resetValues(catalogs.wrap(host.newRef(PRODUCTS)), new Object[0]));
        assertFalse(error.getMessage().isBlank());
    }

    @Test
    void theDeletionMarkIsAppliedAndWritten() {
        CatalogItem item = saved();

        assertTrue((Boolean) catalogs.setDeletionMark(item.getItem(), true).getField(EntityAttributes.DELETION_MARK));
        assertTrue((Boolean) host.load(item.getItem()).getField(EntityAttributes.DELETION_MARK));
        catalogs.setDeletionMark(item.getItem(), false);
        assertFalse((Boolean) host.load(item.getItem()).getField(EntityAttributes.DELETION_MARK));
        // For a ref that was never saved, setDeletionMark returns null instead of an item.
        assertNull(catalogs.setDeletionMark(host.newRef(PRODUCTS), true));
    }
}
