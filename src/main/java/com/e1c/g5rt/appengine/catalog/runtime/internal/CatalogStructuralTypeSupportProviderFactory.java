/*
 * Dagger Factory for CatalogStructuralTypeSupportFactory. It holds a Provider of
 * IRtMetadataResolver and fetches the resolver only when get() runs, and every get() returns a new
 * support factory.
 */
package com.e1c.g5rt.appengine.catalog.runtime.internal;

import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CatalogStructuralTypeSupportProviderFactory implements Factory<CatalogStructuralTypeSupportFactory> {
  private final Provider<IRtMetadataResolver> resolverProvider;

  public CatalogStructuralTypeSupportProviderFactory(
      Provider<IRtMetadataResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public CatalogStructuralTypeSupportFactory get() {
    return newSupport(resolverProvider.get());
  }

  public static CatalogStructuralTypeSupportProviderFactory create(
      Provider<IRtMetadataResolver> resolverProvider) {
    return new CatalogStructuralTypeSupportProviderFactory(resolverProvider);
  }

  /**
   * Builds the support factory from a resolver that is already resolved, bypassing the provider.
   */
  public static CatalogStructuralTypeSupportFactory newSupport(
      IRtMetadataResolver resolver) {
    return new CatalogStructuralTypeSupportFactory(resolver);
  }
}
