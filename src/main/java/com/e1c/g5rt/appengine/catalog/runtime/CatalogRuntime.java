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
     * Converts the specified {@code value} to {@code valueType}.
     *
     * @param valueType conversion target value type
     * @param value     conversion source value
     * @param target    reference that may receive the conversion result
     * @return conversion result, or null
     */
    @Nullable
    CatalogRef toValue(CatalogType valueType, Object value, @Nullable CatalogRef target);

    /**
     * Converts the specified {@code value} to {@code valueType} without a target reference.
     *
     * @param valueType conversion target value type
     * @param value     conversion source value
     * @return conversion result, or null
     */
    @Nullable
    default CatalogRef toValue(CatalogType valueType, Object value) {
        // Delegates to the three-argument overload with a null target, which that overload accepts
        // because its target parameter is @Nullable.
        return toValue(valueType, value, null);
    }

    /**
     * Restated from EntityManager so that the catalog item and catalog reference types are fixed
     * in this interface's signature.
     */
    @Override
    CatalogItem wrap(CatalogRef scalar);

    /**
     * Returns catalog item for the given entity
     *
     * @param entity underlying entity
     */
    CatalogItem fromEntity(Entity entity);

    /**
     * Edits the catalog item referenced by {@code scalar} with {@code action}.
     *
     * @param scalar object to edit
     * @param action catalog item values modification {@link Consumer}
     * @return {@link CatalogItem}
     */
    CatalogItem edit(CatalogRef scalar, Consumer<CatalogItemValues> action);

    /**
     * Marks for deletion or unmarks catalog item
     *
     * @param scalar object identity
     * @param marked if true object will be marked for deletion, else object will be unmarked
     * @return CatalogItem or null
     */
    @Override
    @Nullable
    CatalogItem setDeletionMark(CatalogRef scalar, boolean marked);

    /**
     * Returns table view of the given catalog type
     *
     * @param catalogType catalog type
     * @return {@link ITableView}
     */
    ITableView getTableView(CatalogType catalogType);

    /**
     * Modifies catalog item values following specified expressions
     *
     * @param scalar         catalog item
     * @param expressionSpec value setters
     */
    void setValues(CatalogItem scalar, Object[] expressionSpec);

    /**
     * Resets the specified values of catalog item
     *
     * @param scalar         catalog item
     * @param expressionSpec names of values to reset
     */
    void resetValues(CatalogItem scalar, Object[] expressionSpec);

    /**
     * Returns the catalog item built by fromEntity as a structure. This compiles only while
     * CatalogItem is a G5Structure, so changing CatalogItem's supertype breaks this default.
     */
    default G5Structure toStructure(Entity entity) {
        return fromEntity(entity);
    }

}
