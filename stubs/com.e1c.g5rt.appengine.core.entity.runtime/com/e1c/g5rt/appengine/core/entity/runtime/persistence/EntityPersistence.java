// Stand-in for the platform's persistence, in memory: a row, field name to value, per reference in
// the entity's table view. Loaded entities are built through the structural type support registry.
package com.e1c.g5rt.appengine.core.entity.runtime.persistence;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.appengine.core.entity.common.EntityAttributes;
import com.e1c.g5rt.appengine.core.entity.common.EntityRef;
import com.e1c.g5rt.appengine.core.entity.runtime.AbstractEntityObject;
import com.e1c.g5rt.appengine.core.runtime.api.StructuralTypeSupportRegistry;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class EntityPersistence {

    private static final String REF = EntityAttributes.REF.getName();

    private final StructuralTypeSupportRegistry registry;
    private final IStructureLayoutExProvider layouts;

    public EntityPersistence(StructuralTypeSupportRegistry registry, IStructureLayoutExProvider layouts) {
        this.registry = registry;
        this.layouts = layouts;
    }

    public void write(PersistenceRequest request, ITableView view) {
        Map<String, Object> row = toRow(request.item());
        view.rows().put(row.get(REF), row);
    }

    public G5Structure load(EntityRef ref, ITableView view, boolean forUpdate) {
        Map<String, Object> row = view.rows().get(ref);
        if (row == null) {
            return null;
        }
        IStructureLayoutEx layout = layouts.getLayout(ref.getEntityType());
        Object[] values = new Object[layout.fields().size()];
        for (IStructureLayoutEx.Field field : layout.fields()) {
            values[field.order()] = row.get(field.names().getName());
        }
        AbstractEntityObject entity = (AbstractEntityObject) registry.createInstance(layout, values);
        entity.resetState();
        return entity;
    }

    public void delete(EntityRef ref, ITableView view, UUID version) {
        view.rows().remove(ref);
    }

    /**
     * Whether no other stored row has the entity's values in all the key fields; the entity's own
     * row counts only for a new entity.
     */
    public boolean isUnique(PersistenceRequest request, ITableView view, List<ShortName> keys) {
        Map<String, Object> values = toRow(request.item());
        return view.rows().values().stream()
                .filter(row -> request.isNew() || !row.get(REF).equals(values.get(REF)))
                .noneMatch(row -> keys.stream().allMatch(key -> Objects.equals(row.get(key.name()), values.get(key.name()))));
    }

    private static Map<String, Object> toRow(G5Structure entity) {
        Map<String, Object> row = new HashMap<>();
        for (IStructureLayoutEx.Field field : entity.getLayout().fields()) {
            row.put(field.names().getName(), entity.getFieldValue(field));
        }
        return row;
    }
}
