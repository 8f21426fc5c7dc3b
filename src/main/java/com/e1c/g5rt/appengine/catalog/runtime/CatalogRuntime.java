package com.e1c.g5rt.appengine.catalog.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogRef;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogType;
import com.e1c.g5rt.appengine.core.entity.common.Entity;
import com.e1c.g5rt.appengine.core.entity.runtime.EntityManager;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.types.struct.G5Structure;

import java8.util.function.Consumer;

/**
 * Runtime catalog interface
 * <p>
 * Provides runtime operations with catalogs
 */
@RuntimeScope
public interface CatalogRuntime extends EntityManager<CatalogItem, CatalogRef> {

    /**
     * Converts the specified {@code code} to {@code valueType}.
     *
     * @param valueType conversion target value type
     * @param code      code of the item to find
     * @param owner     owner of the item, applied where the catalog has owners
     * @return conversion result, or null
     */
    @Nullable
    CatalogRef toValue(CatalogType valueType, Object code, @Nullable CatalogRef owner);

    /**
     * Converts the specified {@code code} to {@code valueType} without an owner.
     *
     * @param valueType conversion target value type
     * @param code      code of the item to find
     * @return conversion result, or null
     */
    @Nullable
    default CatalogRef toValue(CatalogType valueType, Object code) {
        // Delegates to the three-argument overload with a null owner, which that overload accepts
        // because its owner parameter is @Nullable.
        return toValue(valueType, code, null);
    }

    /**
     * Restated from EntityManager so that the catalog item and catalog reference types are fixed
     * in this interface's signature.
     */
    @Override
    CatalogItem wrap(CatalogRef ref);

    /**
     * Returns catalog item for the given entity
     *
     * @param entity underlying entity
     */
    CatalogItem fromEntity(Entity entity);

    /**
     * Edits the catalog item referenced by {@code ref} with {@code customizer}.
     *
     * @param ref        object to edit
     * @param customizer catalog item values modification {@link Consumer}
     * @return {@link CatalogItem}
     */
    CatalogItem edit(CatalogRef ref, Consumer<CatalogItemValues> customizer);

    /**
     * Marks for deletion or unmarks catalog item
     *
     * @param ref    object identity
     * @param marked if true object will be marked for deletion, else object will be unmarked
     * @return CatalogItem or null
     */
    @Override
    @Nullable
    CatalogItem setDeletionMark(CatalogRef ref, boolean marked);

    /**
     * Returns table view of the given catalog type
     *
     * @param catalogType catalog type
     * @return {@link ITableView}
     */
    ITableView getTableView(CatalogType catalogType);

    /**
     * Writes the catalog item, passing the arguments to its write handlers
     *
     * @param item catalog item
     * @param args write handler arguments
     */
    void setValues(CatalogItem item, Object[] args);

    /**
     * Deletes the catalog item, passing the arguments to its delete handlers
     *
     * @param item catalog item
     * @param args delete handler arguments
     */
    void resetValues(CatalogItem item, Object[] args);

    /**
     * Returns the catalog item built by fromEntity as a structure. This compiles only while
     * CatalogItem is a G5Structure, so changing CatalogItem's supertype breaks this default.
     */
    default G5Structure toStructure(Entity entity) {
        return fromEntity(entity);
    }

}
