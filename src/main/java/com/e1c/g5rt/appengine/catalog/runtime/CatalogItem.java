/*
 * Wraps a layout-backed value array as a catalog entity object and tracks whether it is new, plus
 * an optional pending code prefix and suffix. The constructor reads the runtime metadata once to
 * decide whether the code is a single string type and whether an owner attribute exists. Those two
 * flags control the prefix and suffix setters and the owner entry added to numbering parameters.
 * The code-change, numberability and code-check tests compare the current code with the saved
 * original. reset returns the item to a fresh state between uses.
 */
package com.e1c.g5rt.appengine.catalog.runtime;

import com.e1c.annotations.Nonnull;
import com.e1c.g5.datalayer.types.misc.ShortNameUtil;
import com.e1c.g5rt.appengine.catalog.common.CatalogAttributes;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogRef;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogType;
import com.e1c.g5rt.appengine.core.entity.common.EntityAttributes;
import com.e1c.g5rt.appengine.core.entity.common.EntityObject;
import com.e1c.g5rt.appengine.core.entity.common.EntityRef;
import com.e1c.g5rt.appengine.core.entity.common.EntityType;
import com.e1c.g5rt.appengine.core.entity.common.EntityView;
import com.e1c.g5rt.appengine.core.entity.common.ObjectRef;
import com.e1c.g5rt.appengine.core.entity.common.model.EntityMetadata;
import com.e1c.g5rt.appengine.core.entity.common.model.EntityProperty;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.CodeAttributeMetadata;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.OwnerAttributeMetadata;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.RuntimeEntityMetadata;
import com.e1c.g5rt.appengine.core.entity.runtime.AbstractEntityObject;
import com.e1c.g5rt.appengine.core.entity.runtime.numbering.EntityRefNumberingValue;
import com.e1c.g5rt.appengine.core.numbering.runtime.NumberingParameters;
import com.e1c.g5rt.appengine.core.numbering.runtime.NumberingValue;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

import java.util.UUID;

public class CatalogItem extends AbstractEntityObject implements EntityObject, IG5TypeHolder {

    private final RuntimeEntityMetadata metadata;
    private final CatalogType catalogType;
    /**
     * Set only through setNew and cleared by reset; it controls all code-change and numbering
     * decisions below.
     */
    private boolean newItem = false;
    /**
     * Both flags are fixed at construction, so later metadata changes do not affect this item.
     */
    final boolean codeIsString;
    final boolean hasOwner;

    /**
     * A null prefix or suffix means no pending value; hasPendingNumber is true if either one is
     * set.
     */
    String numberPrefix;
    String numberSuffix;

    public CatalogItem(CatalogType catalogType, IStructureLayoutEx layout, RuntimeEntityMetadata metadata, Object[] values) {
        super(layout, values);
        this.catalogType = catalogType;
        this.metadata = metadata;
        // These calls read metadata, so they must run after it is assigned on the line above.
        this.codeIsString = codeIsString();
        this.hasOwner = hasOwnerAttribute();
    }

    @Nonnull
    public CatalogType getCatalogType() {
        return catalogType;
    }

    public void setNumberSuffix(String numberSuffix) {
        // The type check comes before checkModifiable, so an item whose code is not a string
        // throws even when it is modifiable. Passing null clears the pending suffix.
        if (!codeIsString) {
            throw new IllegalStateException();
        }
        checkModifiable();
        this.numberSuffix = numberSuffix;
    }

    public void setNumberPrefix(String numberPrefix) {
        // Same rule as setNumberSuffix: the code must be a string before the modifiable check
        // runs.
        if (!codeIsString) {
            throw new IllegalStateException();
        }
        checkModifiable();
        this.numberPrefix = numberPrefix;
    }

    /**
     * Returns the item to a fresh state: the new flag is cleared and any pending prefix and suffix
     * are dropped.
     */
    void reset() {
        this.newItem = false;
        resetState();
        numberSuffix = null;
        numberPrefix = null;
    }

    public boolean isNew() {
        return newItem;
    }

    void setNew(boolean newItem){
        this.newItem = newItem;
    }

    public boolean isPersisted() {
        // Depends only on a saved original existing, not on the new flag.
        return hasOriginal();
    }

    public final CatalogRef getItem() {
        return (CatalogRef) getField(EntityAttributes.REF_ATTR);
    }

    public UUID getCatalogUuid() {
        // The catalog reference field must hold a non-null CatalogRef.
        return ((CatalogRef) getFieldValue(CatalogAttributes.CATALOG_REF_ATTR)).getUuid();
    }

    void validateField(IStructureLayoutEx.Field field) {
        super.validate(field);
    }

    @Override
    public EntityView getEntityView() {
        return getItem();
    }

    public CatalogRef getCatalogItem() {
        return getItem();
    }

    @Override
    public EntityMetadata getMetadata() {
        return metadata;
    }

    /**
     * Код отличается от кода в сохранённом состоянии.
     */
    boolean isCodeChanged() {
        // A new item never counts as changed. An item with no saved original also yields
        // false.
        if (newItem) {
            return false;
        }
        // The current code must be non-null. Example: original "001" and current "002" on a
        // non-new item gives true.
        return hasOriginal() && !getFieldValue(CodeAttributeMetadata.CODE_ATTR_NAME).equals(getOriginal().getFieldValue(CodeAttributeMetadata.CODE_ATTR_NAME));
    }

    private boolean hasOwnerAttribute() {
        return metadata.getProperty(OwnerAttributeMetadata.OWNER_ATTR_UUID) != null;
    }

    boolean hasPendingNumber() {
        return numberSuffix != null || numberPrefix != null;
    }

    private boolean codeIsString() {
        EntityProperty property = metadata.getProperty(CodeAttributeMetadata.CODE_ATTR_NAME.inDefault());
        // A missing code property gives false; otherwise the type set's single type must equal
        // StringG5Type.
        return property != null && property.getTypeSet().getSingleType().equals(StringG5Type.INSTANCE);
    }

    /**
     * The owner is taken from the saved original, not the current values. When new or
     * without an owner, the parameters are empty.
     */
    NumberingParameters buildNumbering() {
        NumberingParameters numbering = new NumberingParameters();
        if (!newItem) {
            if (hasOwner) {
                // Reads getOriginal() without checking hasOriginal(), so a non-new item with an
                // owner is expected to have a saved original.
                NumberingValue numberingValue = toNumbering(getOriginal());
                numbering.put(ShortNameUtil.fromQNames(OwnerAttributeMetadata.ATTR_NAME), numberingValue);
            }
        }
        return numbering;
    }

    /**
     * Unlike buildNumbering, this ignores the new flag and reads the owner from the current values.
     */
    NumberingParameters buildNumberingWithCode() {
        // The prefix and suffix may be null here when nothing is pending.
        NumberingParameters numbering = NumberingParameters.of(numberPrefix, numberSuffix);

        if (hasOwner) {
            NumberingValue numberingValue = toNumbering(this);
            numbering.put(ShortNameUtil.fromQNames(OwnerAttributeMetadata.ATTR_NAME), numberingValue);
        }

        return numbering;
    }

    private static NumberingValue toNumbering(AbstractEntityObject entity) {
        Object fieldValue = entity.getFieldValue(OwnerAttributeMetadata.ATTR_NAME);
        // An ObjectRef owner is wrapped as an entity-ref value. Null or any other value becomes
        // Undefined, so the owner key is still present whenever hasOwner is true.
        return fieldValue instanceof ObjectRef ? new EntityRefNumberingValue((ObjectRef) fieldValue) : new NumberingValue(UndefinedG5Type.UndefinedValue.INSTANCE);
    }

    /**
     * Numbering applies only to items that are not new and whose code matches the saved
     * one.
     */
    boolean isNumberable() {
        // Example: a new item gives false. A saved item whose code "A" is unchanged gives true.
        // The same item changed to "B" gives false.
        return !newItem && !isCodeChanged();
    }

    boolean needsCodeCheck(String code) {
        // An empty code disables the check. code must not be null.
        return (newItem || isCodeChanged()) && !code.isEmpty();
    }

    @Override
    public Object getField(QName key) {
        return getFieldValue(key);
    }

    @Override
    public Object getFieldByProperty(EntityProperty keyProperty) {
        return getFieldValue(keyProperty.getQNames());
    }

    @Override
    public void setField(QName key, Object value) {
        setFieldValue(key, value);
    }

    @Override
    public UUID getUuid() {
        // Assumes the UUID attribute holds a UUID instance.
        return (UUID) getField(EntityAttributes.UUID_ATTR);
    }

    @Nonnull
    @Override
    public IG5StructuralType getG5Type() {
        // getG5Type and getStructure both return the same catalog type object.
        return getCatalogType();
    }

    @Nonnull
    @Override
    public EntityType getStructure() {
        return getCatalogType();
    }

    @Override
    public Object getIdentifier() {
        // The identifier is the item's UUID.
        return getUuid();
    }

    @Override
    public EntityRef getCatalogItemRef() {
        return getCatalogItem();
    }

}
