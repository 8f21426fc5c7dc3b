// Stand-in for the platform's structure layout: the type and its fields in order.
package com.e1c.g5rt.types.struct.layout;

import com.e1c.g5rt.types.base.IG5Type;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.types.utils.QNames;

import java.util.List;

public interface IStructureLayoutEx {

    IG5StructuralType type();

    List<Field> fields();

    default Field getField(QName name) {
        return fields().stream().filter(field -> field.names().equals(name)).findFirst().orElse(null);
    }

    /**
     * A field; a length above zero limits its string values.
     */
    record Field(int order, QNames names, IG5Type type, int length) {
    }

    record Of(IG5StructuralType type, List<Field> fields) implements IStructureLayoutEx {
    }
}
