/*
 * Declares a service interface of hooks around a catalog item's creation, checking, writing and
 * deletion, each method receiving the item as sender.
 */
package com.e1c.g5rt.appengine.catalog.runtime.spi;

import com.e1c.g5rt.appengine.catalog.runtime.CatalogItem;
import com.e1c.g5rt.appengine.catalog.runtime.CatalogItemStructure;
import com.e1c.g5rt.appengine.core.runtime.api.ServiceInterface;

import java.util.List;

@ServiceInterface
public interface CatalogOperations {

    /**
     * Shared zero-length array for callers that have no extra arguments to pass.
     */
    Object[] EMPTY_ARGS = new Object[0];

    void onCreated(CatalogItem sender, Object[] args);

    void beforeCheck(CatalogItem sender, List<String> properties);

    void beforeWrite(CatalogItem sender, CatalogItemStructure item, Object[] args);

    void afterWrite(CatalogItem sender, CatalogItemStructure item, Object[] args);

    void beforeDelete(CatalogItem sender, Object[] args);

    void afterDelete(CatalogItem sender, Object[] args);
}
