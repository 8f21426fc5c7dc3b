// Stand-in for the platform's entity metadata registry: builds references through the structural
// type support registry.
package com.e1c.g5rt.appengine.core.entity.runtime;

import com.e1c.g5rt.appengine.core.entity.common.EntityType;
import com.e1c.g5rt.appengine.core.runtime.api.StructuralTypeSupportRegistry;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;

import java.util.UUID;

public final class EntityMetadataRegistry {

    private final StructuralTypeSupportRegistry registry;
    private final IStructureLayoutExProvider layouts;

    public EntityMetadataRegistry(StructuralTypeSupportRegistry registry, IStructureLayoutExProvider layouts) {
        this.registry = registry;
        this.layouts = layouts;
    }

    public G5Structure createRef(EntityType type, UUID uuid) {
        return registry.createInstance(layouts.getLayout(type.getTypeSet().getRefType()), new Object[] {uuid});
    }
}
