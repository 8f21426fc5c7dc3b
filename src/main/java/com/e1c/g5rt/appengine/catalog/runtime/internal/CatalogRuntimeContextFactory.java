/*
 * Dagger Factory that builds CatalogRuntimeContext from fourteen Provider instances, one for each
 * constructor argument of the context. The constructor and the static create only store the
 * providers, and nothing is resolved at that point. On each get(), every provider is asked once,
 * in newContext's parameter order, and the results go straight to newContext, which calls the
 * context's constructor. The class itself keeps no context between calls, so each get() returns a
 * newly built CatalogRuntimeContext.
 */
package com.e1c.g5rt.appengine.catalog.runtime.internal;

import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessControl;
import com.e1c.g5rt.appengine.core.entity.runtime.EntityMetadataRegistry;
import com.e1c.g5rt.appengine.core.entitylocking.runtime.LockManager;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which extends Provider, so an instance can be used wherever a
 * Provider<CatalogRuntimeContext> is expected.
 */
@DaggerGenerated
public final class CatalogRuntimeContextFactory implements Factory<CatalogRuntimeContext> {
  /**
   * One provider field per context dependency, declared in the order of the CatalogRuntimeContext
   * constructor, with appliedContexts before layoutProvider.
   */
  private final Provider<com.e1c.g5rt.appengine.core.entity.runtime.persistence.EntityPersistence> persistenceProvider;

  private final Provider<com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionService> transactionProvider;

  private final Provider<com.e1c.g5rt.appengine.core.entitylocking.runtime.EntityLockService> entityLockingProvider;

  private final Provider<LockManager> lockManagerProvider;

  private final Provider<com.e1c.g5rt.appengine.catalog.runtime.spi.CatalogOperations> catalogSpiProvider;

  private final Provider<com.e1c.g5rt.appengine.fts.runtime.FullTextSearch> ftsProvider;

  private final Provider<AccessControl> accessControlProvider;

  private final Provider<com.e1c.g5rt.appengine.core.numbering.runtime.NumberingService> numberingProvider;

  private final Provider<com.e1c.g5rt.appengine.core.entity.runtime.owner.OwnerService> entityOwnersProvider;

  private final Provider<com.e1c.g5rt.appengine.core.eventbus.AppEventBus> eventBusProvider;

  private final Provider<EntityMetadataRegistry> entityMetadataProvider;

  private final Provider<com.e1c.g5rt.appengine.core.appliedcontexts.runtime.AppliedContexts> appliedContextsProvider;

  private final Provider<IStructureLayoutExProvider> layoutProviderProvider;

  private final Provider<com.e1c.g5rt.appengine.core.entity.runtime.EntityFactory> entityFactoryProvider;

  /**
   * Only stores the providers without calling any of them, so building the factory creates no
   * dependency. A provider that fails therefore fails at get(), not here.
   */
  public CatalogRuntimeContextFactory(
      Provider<com.e1c.g5rt.appengine.core.entity.runtime.persistence.EntityPersistence> persistenceProvider,
      Provider<com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionService> transactionProvider,
      Provider<com.e1c.g5rt.appengine.core.entitylocking.runtime.EntityLockService> entityLockingProvider,
      Provider<LockManager> lockManagerProvider,
      Provider<com.e1c.g5rt.appengine.catalog.runtime.spi.CatalogOperations> catalogSpiProvider,
      Provider<com.e1c.g5rt.appengine.fts.runtime.FullTextSearch> ftsProvider,
      Provider<AccessControl> accessControlProvider,
      Provider<com.e1c.g5rt.appengine.core.numbering.runtime.NumberingService> numberingProvider,
      Provider<com.e1c.g5rt.appengine.core.entity.runtime.owner.OwnerService> entityOwnersProvider,
      Provider<com.e1c.g5rt.appengine.core.eventbus.AppEventBus> eventBusProvider,
      Provider<EntityMetadataRegistry> entityMetadataProvider,
      Provider<com.e1c.g5rt.appengine.core.appliedcontexts.runtime.AppliedContexts> appliedContextsProvider,
      Provider<IStructureLayoutExProvider> layoutProviderProvider,
      Provider<com.e1c.g5rt.appengine.core.entity.runtime.EntityFactory> entityFactoryProvider) {
    // No null checks are made; a null provider causes a NullPointerException on the first get(),
    // when its get() method is called.
    this.persistenceProvider = persistenceProvider;
    this.transactionProvider = transactionProvider;
    this.entityLockingProvider = entityLockingProvider;
    this.lockManagerProvider = lockManagerProvider;
    this.catalogSpiProvider = catalogSpiProvider;
    this.ftsProvider = ftsProvider;
    this.accessControlProvider = accessControlProvider;
    this.numberingProvider = numberingProvider;
    this.entityOwnersProvider = entityOwnersProvider;
    this.eventBusProvider = eventBusProvider;
    this.entityMetadataProvider = entityMetadataProvider;
    this.appliedContextsProvider = appliedContextsProvider;
    this.layoutProviderProvider = layoutProviderProvider;
    this.entityFactoryProvider = entityFactoryProvider;
  }

  /**
   * Resolves all fourteen dependencies on every call. Whether a dependency is a fresh or a shared
   * instance depends on how its own provider is bound, not on this factory.
   */
  @Override
  public CatalogRuntimeContext get() {
    // Java evaluates arguments left to right, so the providers are called in exactly this order.
    // If one of them throws, the providers after it are not called and no context is built. The
    // order must match newContext, with appliedContextsProvider before layoutProviderProvider.
    return newContext(persistenceProvider.get(), transactionProvider.get(), entityLockingProvider.get(), lockManagerProvider.get(), catalogSpiProvider.get(), ftsProvider.get(), accessControlProvider.get(), numberingProvider.get(), entityOwnersProvider.get(), eventBusProvider.get(), entityMetadataProvider.get(), appliedContextsProvider.get(), layoutProviderProvider.get(), entityFactoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It takes the same fourteen providers in the
   * same order and resolves none of them.
   */
  public static CatalogRuntimeContextFactory create(
      Provider<com.e1c.g5rt.appengine.core.entity.runtime.persistence.EntityPersistence> persistenceProvider,
      Provider<com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionService> transactionProvider,
      Provider<com.e1c.g5rt.appengine.core.entitylocking.runtime.EntityLockService> entityLockingProvider,
      Provider<LockManager> lockManagerProvider,
      Provider<com.e1c.g5rt.appengine.catalog.runtime.spi.CatalogOperations> catalogSpiProvider,
      Provider<com.e1c.g5rt.appengine.fts.runtime.FullTextSearch> ftsProvider,
      Provider<AccessControl> accessControlProvider,
      Provider<com.e1c.g5rt.appengine.core.numbering.runtime.NumberingService> numberingProvider,
      Provider<com.e1c.g5rt.appengine.core.entity.runtime.owner.OwnerService> entityOwnersProvider,
      Provider<com.e1c.g5rt.appengine.core.eventbus.AppEventBus> eventBusProvider,
      Provider<EntityMetadataRegistry> entityMetadataProvider,
      Provider<com.e1c.g5rt.appengine.core.appliedcontexts.runtime.AppliedContexts> appliedContextsProvider,
      Provider<IStructureLayoutExProvider> layoutProviderProvider,
      Provider<com.e1c.g5rt.appengine.core.entity.runtime.EntityFactory> entityFactoryProvider) {
    return new CatalogRuntimeContextFactory(persistenceProvider, transactionProvider, entityLockingProvider, lockManagerProvider, catalogSpiProvider, ftsProvider, accessControlProvider, numberingProvider, entityOwnersProvider, eventBusProvider, entityMetadataProvider, appliedContextsProvider, layoutProviderProvider, entityFactoryProvider);
  }

  /**
   * Builds a context directly from already resolved dependencies, bypassing the providers
   * entirely. Its parameter order mirrors the CatalogRuntimeContext constructor, not the field
   * declarations of that class, so appliedContexts precedes layoutProvider.
   */
  public static CatalogRuntimeContext newContext(
      com.e1c.g5rt.appengine.core.entity.runtime.persistence.EntityPersistence persistence,
      com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionService transaction,
      com.e1c.g5rt.appengine.core.entitylocking.runtime.EntityLockService entityLocking,
      LockManager lockManager, com.e1c.g5rt.appengine.catalog.runtime.spi.CatalogOperations catalogSpi,
      com.e1c.g5rt.appengine.fts.runtime.FullTextSearch fts, AccessControl accessControl,
      com.e1c.g5rt.appengine.core.numbering.runtime.NumberingService numbering,
      com.e1c.g5rt.appengine.core.entity.runtime.owner.OwnerService entityOwners,
      com.e1c.g5rt.appengine.core.eventbus.AppEventBus eventBus, EntityMetadataRegistry entityMetadata,
      com.e1c.g5rt.appengine.core.appliedcontexts.runtime.AppliedContexts appliedContexts,
      IStructureLayoutExProvider layoutProvider,
      com.e1c.g5rt.appengine.core.entity.runtime.EntityFactory entityFactory) {
    // Passes each argument through unchanged in the same position; nothing is checked or wrapped
    // on the way.
    return new CatalogRuntimeContext(persistence, transaction, entityLocking, lockManager, catalogSpi, fts, accessControl, numbering, entityOwners, eventBus, entityMetadata, appliedContexts, layoutProvider, entityFactory);
  }
}
