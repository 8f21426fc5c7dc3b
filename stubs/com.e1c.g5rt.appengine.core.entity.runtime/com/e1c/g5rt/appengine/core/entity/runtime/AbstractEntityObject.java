// Stand-in for the platform's entity object: it keeps the saved original as a read-only copy of
// the same class and checks a field's facets (the length of a string).
package com.e1c.g5rt.appengine.core.entity.runtime;

import com.e1c.g5rt.appengine.core.entity.common.Entity;
import com.e1c.g5rt.types.facets.FacetViolationsException;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;

import java.util.List;

public abstract class AbstractEntityObject extends G5Structure implements Entity, Cloneable {

    private AbstractEntityObject original;
    private boolean readOnly;

    protected AbstractEntityObject(IStructureLayoutEx layout, Object[] values) {
        super(layout, values);
    }

    public boolean hasOriginal() {
        return original != null;
    }

    public AbstractEntityObject getOriginal() {
        return original;
    }

    /**
     * The current values become the saved original.
     */
    public void resetState() {
        try {
            AbstractEntityObject copy = (AbstractEntityObject) clone();
            copy.values = values.clone();
            copy.original = null;
            copy.readOnly = true;
            original = copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void checkModifiable() {
        if (readOnly) {
            throw new IllegalStateException("The saved original is read-only");
        }
    }

    protected void validate(IStructureLayoutEx.Field field) {
        Object value = getFieldValue(field);
        if (field.length() > 0 && value instanceof String && ((String) value).length() > field.length()) {
            throw new FacetViolationsException(List.of("Longer than " + field.length() + " characters"));
        }
    }

    @Override
    public Descriptor getDescriptor() {
        return new Descriptor(getLayout().type());
    }
}
