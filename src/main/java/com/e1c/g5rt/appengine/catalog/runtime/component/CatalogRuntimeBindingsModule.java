/*
 * Dagger module that exposes the single runtime-scoped CatalogManager in two roles: as the
 * CatalogRuntime interface, and as the EntityRuntime entry stored in a map multibinding under the
 * CatalogType class key.
 */
package com.e1c.g5rt.appengine.catalog.runtime.component;

import com.e1c.g5rt.appengine.catalog.common.types.CatalogType;
import com.e1c.g5rt.appengine.catalog.runtime.CatalogManager;
import com.e1c.g5rt.appengine.catalog.runtime.CatalogRuntime;
import com.e1c.g5rt.appengine.core.entity.runtime.EntityRuntime;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * {@link CatalogManager} runtime bindings
 */
@Module
public interface CatalogRuntimeBindingsModule {

    /**
     * Binds instead of providing, so no new object is built; anyone who injects CatalogRuntime
     * receives the scoped CatalogManager itself.
     */
    @RuntimeScope
    @Binds
    CatalogRuntime bindCatalogRuntime(CatalogManager manager);

    /**
     * Lookups in the EntityRuntime map by CatalogType.class return this same manager.
     */
    @RuntimeScope
    @Binds
    @IntoMap
    @ClassKey(CatalogType.class)
    EntityRuntime<?, ?> bindEntityRuntime(CatalogManager manager);

}
