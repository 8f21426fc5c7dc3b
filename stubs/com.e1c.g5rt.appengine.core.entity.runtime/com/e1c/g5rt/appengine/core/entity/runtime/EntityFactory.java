// Stand-in for the platform's entity factory: builds an entity's structure, with its values,
// through the structural type support registry.
package com.e1c.g5rt.appengine.core.entity.runtime;

import com.e1c.g5rt.appengine.core.entity.common.EntityType;
import com.e1c.g5rt.appengine.core.runtime.api.StructuralTypeSupportRegistry;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;

public final class EntityFactory {

    private final StructuralTypeSupportRegistry registry;
    private final IStructureLayoutExProvider layouts;

    public EntityFactory(StructuralTypeSupportRegistry registry, IStructureLayoutExProvider layouts) {
        this.registry = registry;
        this.layouts = layouts;
    }

    public G5Structure createStructure(AbstractEntityObject entity) {
        EntityType type = (EntityType) entity.getLayout().type();
        return registry.createInstance(layouts.getLayout(type.getTypeSet().getStructureType()), entity.copyValues());
    }
}
