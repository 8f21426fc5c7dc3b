// Stand-in for the platform's structured value: a layout and one value per field, empty slots
// taking the field type's default.
package com.e1c.g5rt.types.struct;

import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.types.utils.QName;

public class G5Structure {

    private final IStructureLayoutEx layout;
    protected Object[] values;

    public G5Structure(IStructureLayoutEx layout, Object[] values) {
        this.layout = layout;
        this.values = values;
        for (IStructureLayoutEx.Field field : layout.fields()) {
            if (values[field.order()] == null && field.type() != null) {
                values[field.order()] = field.type().defaultValue();
            }
        }
    }

    public IStructureLayoutEx getLayout() {
        return layout;
    }

    public Object getFieldValue(QName name) {
        return getFieldValue(layout.getField(name));
    }

    public Object getFieldValue(IStructureLayoutEx.Field field) {
        return values[field.order()];
    }

    public void setFieldValue(QName name, Object value) {
        values[layout.getField(name).order()] = value;
    }

    /**
     * A copy of the values, in field order.
     */
    public Object[] copyValues() {
        return values.clone();
    }
}
