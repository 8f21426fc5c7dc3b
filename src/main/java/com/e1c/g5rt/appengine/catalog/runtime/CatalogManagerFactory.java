/*
 * Dagger Factory for CatalogManager: get() reads each of the four providers and passes the values
 * to the catalog manager's package-private constructor through newInstance. The static create and
 * newInstance methods let code outside the injector build the factory or the manager directly.
 */
package com.e1c.g5rt.appengine.catalog.runtime;

import com.e1c.g5.datalayer.views.IViewProvider;
import com.e1c.g5.treesql.execution.ITreeSqlExecutor;
import com.e1c.g5rt.appengine.catalog.runtime.internal.CatalogRuntimeContext;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CatalogManagerFactory implements Factory<CatalogManager> {
  /**
   * Providers are read on every get call; no value is cached here.
   */
  private final Provider<CatalogRuntimeContext> contextProvider;

  private final Provider<IRtMetadataProvider> metadataProvider;

  private final Provider<IViewProvider> viewProvider;

  private final Provider<ITreeSqlExecutor> executorProvider;

  public CatalogManagerFactory(
      Provider<CatalogRuntimeContext> contextProvider,
      Provider<IRtMetadataProvider> metadataProvider,
      Provider<IViewProvider> viewProvider,
      Provider<ITreeSqlExecutor> executorProvider) {
    this.contextProvider = contextProvider;
    this.metadataProvider = metadataProvider;
    this.viewProvider = viewProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Each call constructs a new CatalogManager from the values the providers return at that moment.
   */
  @Override
  public CatalogManager get() {
    return newInstance(
        contextProvider.get(), metadataProvider.get(), viewProvider.get(), executorProvider.get());
  }

  /**
   * Same as the constructor; it exists as a static entry point.
   */
  public static CatalogManagerFactory create(
      Provider<CatalogRuntimeContext> contextProvider,
      Provider<IRtMetadataProvider> metadataProvider,
      Provider<IViewProvider> viewProvider,
      Provider<ITreeSqlExecutor> executorProvider) {
    return new CatalogManagerFactory(contextProvider, metadataProvider, viewProvider, executorProvider);
  }

  /**
   * Lets callers supply the collaborators directly, since the CatalogManager constructor is
   * package-private.
   */
  public static CatalogManager newInstance(
      CatalogRuntimeContext context,
      IRtMetadataProvider metadataProvider,
      IViewProvider viewProvider,
      ITreeSqlExecutor executor) {
    return new CatalogManager(context, metadataProvider, viewProvider, executor);
  }
}
