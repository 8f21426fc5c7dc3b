/*
 * Chooses how instances of catalog structural types are built from a layout and an array of
 * values. createRuntimeSupport tests the requested type against CatalogRefType, then
 * CatalogItemStructureType, then CatalogType, and returns the matching support object; for any
 * other type it returns null. The first two supports are stateless shared singletons. The entity
 * support is created on each call and holds a metadata provider resolved from the snapshot passed
 * in, so the CatalogItem instances it builds take their metadata from that snapshot.
 */
package com.e1c.g5rt.appengine.catalog.runtime.internal;

import com.e1c.g5rt.appengine.catalog.common.types.CatalogItemStructureType;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogRef;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogRefType;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogType;
import com.e1c.g5rt.appengine.catalog.runtime.CatalogItem;
import com.e1c.g5rt.appengine.catalog.runtime.CatalogItemStructure;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.RuntimeEntityMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.StructuralTypeSupportRegistry;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructuralTypeRuntimeSupport;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

/**
 * Supplies runtime support for catalog structural types; returns null for other types
 */
public final class CatalogStructuralTypeSupportFactory implements StructuralTypeSupportRegistry.Contributor {

    /**
     * Turns a metadata snapshot into a provider; it is used only for the CatalogType case.
     */
    private final IRtMetadataResolver metadataResolver;

    @Inject
    public CatalogStructuralTypeSupportFactory(IRtMetadataResolver metadataResolver) {
        this.metadataResolver = metadataResolver;
    }

    @Override
    public IStructuralTypeRuntimeSupport createRuntimeSupport(IG5StructuralType valueType,
                                                              RtMetadataSnapshot metadata) {
        // The checks run in this order, so a type that matched more than one of them would get the
        // support of the earliest matching check.
        if (valueType instanceof CatalogRefType) {
            return CatalogObjectSupport.INSTANCE;
        }
        if (valueType instanceof CatalogItemStructureType) {
            return CatalogRuntimeObjectSupport.INSTANCE;
        }
        if (valueType instanceof CatalogType) {
            // A new provider is created on every CatalogType request and is bound to this call's
            // snapshot; nothing is cached across snapshots.
            IRtMetadataProvider metadataProvider = metadataResolver.createProvider(metadata);
            return new CatalogEntitySupport(metadataProvider);
        }
        // Null tells the caller that this contributor has no support for the given type.
        return null;
    }

    private static final class CatalogObjectSupport implements IStructuralTypeRuntimeSupport {

        /**
         * Holds no state, so one shared instance serves every CatalogRefType request.
         */
        public static final CatalogObjectSupport INSTANCE = new CatalogObjectSupport();

        public CatalogRef createObject(IStructureLayoutEx layout, Object[] values) {
            // Guava's checkState throws IllegalStateException when the layout belongs to another
            // type, instead of building a CatalogRef around a layout from elsewhere.
            Preconditions.checkState(layout.type() instanceof CatalogRefType);
            return new CatalogRef(layout, values);
        }

        @Override
        public G5Structure createInstance(IStructureLayoutEx layout, Object[] values) {
            return createObject(layout, values);
        }

    }

    private static final class CatalogRuntimeObjectSupport implements IStructuralTypeRuntimeSupport {

        public static final CatalogRuntimeObjectSupport INSTANCE = new CatalogRuntimeObjectSupport();

        public CatalogItemStructure createRuntimeObject(IStructureLayoutEx layout, Object[] values) {
            // Same guard as for CatalogRef: a layout whose type is not CatalogItemStructureType
            // throws IllegalStateException.
            Preconditions.checkState(layout.type() instanceof CatalogItemStructureType);
            return new CatalogItemStructure(layout, values);
        }

        @Override
        public G5Structure createInstance(IStructureLayoutEx layout, Object[] values) {
            return createRuntimeObject(layout, values);
        }

    }

    private static final class CatalogEntitySupport implements IStructuralTypeRuntimeSupport {

        private final IRtMetadataProvider metadataProvider;

        public CatalogEntitySupport(IRtMetadataProvider metadataProvider) {
            this.metadataProvider = metadataProvider;
        }

        public CatalogItem createEntity(IStructureLayoutEx layout, Object[] values) {
            // The cast relies on this support being handed out only for CatalogType; a layout of
            // any other type throws ClassCastException here.
            CatalogType catalogType = (CatalogType) layout.type();
            // Metadata comes from the snapshot bound when this support was created, keyed by the
            // catalog type.
            RuntimeEntityMetadata metadata = metadataProvider.getRtMetadata(RuntimeEntityMetadata.MD_KEY.forType(catalogType));
            return new CatalogItem(catalogType, layout, metadata, values);
        }

        @Override
        public G5Structure createInstance(IStructureLayoutEx layout, Object[] values) {
            return createEntity(layout, values);
        }

    }

}
