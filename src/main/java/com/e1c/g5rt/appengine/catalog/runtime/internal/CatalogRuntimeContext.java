/*
 * Bundles fourteen runtime services into one runtime-scoped object, so catalog code needs a single
 * injected dependency for all of them. Dagger builds it through the @Inject constructor, which
 * only copies each argument into a public final field. The fields are set once and are never
 * reassigned, so every reader of a given context sees the same service instances.
 */
package com.e1c.g5rt.appengine.catalog.runtime.internal;

import com.e1c.g5rt.appengine.catalog.runtime.spi.CatalogOperations;
import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessControl;
import com.e1c.g5rt.appengine.core.appliedcontexts.runtime.AppliedContexts;
import com.e1c.g5rt.appengine.core.entity.runtime.EntityFactory;
import com.e1c.g5rt.appengine.core.entity.runtime.EntityMetadataRegistry;
import com.e1c.g5rt.appengine.core.entity.runtime.owner.OwnerService;
import com.e1c.g5rt.appengine.core.entity.runtime.persistence.EntityPersistence;
import com.e1c.g5rt.appengine.core.entitylocking.runtime.EntityLockService;
import com.e1c.g5rt.appengine.core.entitylocking.runtime.LockManager;
import com.e1c.g5rt.appengine.core.eventbus.AppEventBus;
import com.e1c.g5rt.appengine.core.numbering.runtime.NumberingService;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionService;
import com.e1c.g5rt.appengine.fts.runtime.FullTextSearch;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;

import javax.inject.Inject;

/**
 * Injectable holder of the services used by catalog runtime
 */
@RuntimeScope
public final class CatalogRuntimeContext {

    /**
     * Services are exposed as plain public final fields, so callers read them directly; there are
     * no getters to intercept or replace them.
     */
    public final EntityPersistence persistence;

    public final TransactionService transaction;

    public final EntityLockService entityLocking;

    public final LockManager lockManager;

    /**
     * Catalog-specific operations, held next to the generic entity services that the other fields
     * supply.
     */
    public final CatalogOperations catalogSpi;

    public final FullTextSearch fts;

    public final AccessControl accessControl;

    public final NumberingService numbering;

    public final OwnerService entityOwners;

    public final AppEventBus eventBus;

    public final EntityMetadataRegistry entityMetadata;

    public final IStructureLayoutExProvider layoutProvider;

    public final AppliedContexts appliedContexts;

    public final EntityFactory entityFactory;

    /**
     * Parameter order differs from field order: appliedContexts comes before layoutProvider here,
     * while the fields declare layoutProvider first. Positional callers such as
     * CatalogRuntimeContextFactory.newContext must follow this constructor order, not the field
     * order.
     */
    @Inject
    public CatalogRuntimeContext(
            EntityPersistence persistence,
            TransactionService transaction,
            EntityLockService entityLocking,
            LockManager lockManager,
            CatalogOperations catalogSpi,
            FullTextSearch fts,
            AccessControl accessControl,
            NumberingService numbering,
            OwnerService entityOwners,
            AppEventBus eventBus,
            EntityMetadataRegistry entityMetadata,
            AppliedContexts appliedContexts,
            IStructureLayoutExProvider layoutProvider,
            EntityFactory entityFactory) {
        // Arguments are stored as given, with no null checks, so a null service would only show up
        // when a caller uses that field.
        this.persistence = persistence;
        this.transaction = transaction;
        this.entityLocking = entityLocking;
        this.lockManager = lockManager;
        this.catalogSpi = catalogSpi;
        this.fts = fts;
        this.accessControl = accessControl;
        this.numbering = numbering;
        this.entityOwners = entityOwners;
        this.eventBus = eventBus;
        this.entityMetadata = entityMetadata;
        this.layoutProvider = layoutProvider;
        this.appliedContexts = appliedContexts;
        this.entityFactory = entityFactory;
    }

}
