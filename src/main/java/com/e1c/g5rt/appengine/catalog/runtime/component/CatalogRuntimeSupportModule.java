/*
 * Dagger module that adds CatalogStructuralTypeSupportFactory to the set of
 * StructuralTypeSupportRegistry.Contributor bindings, so catalog structural types can get runtime
 * support through that set.
 */
package com.e1c.g5rt.appengine.catalog.runtime.component;

import com.e1c.g5rt.appengine.catalog.runtime.internal.CatalogStructuralTypeSupportFactory;
import com.e1c.g5rt.appengine.core.commons.di.RuntimeContribution;
import com.e1c.g5rt.appengine.core.runtime.api.StructuralTypeSupportRegistry;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

/**
 * Provides {@link StructuralTypeSupportRegistry.Contributor} implementation for Catalog
 */
@Module
public interface CatalogRuntimeSupportModule {

    @RuntimeContribution
    @Binds
    @IntoSet
    StructuralTypeSupportRegistry.Contributor provideRuntimeSupport(CatalogStructuralTypeSupportFactory factory);

}
