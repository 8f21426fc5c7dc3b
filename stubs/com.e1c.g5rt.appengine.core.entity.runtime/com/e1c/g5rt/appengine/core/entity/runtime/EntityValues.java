// Stand-in for the platform's arguments of an entity's ON_CREATE handlers, one per handler and
// Undefined until set.
package com.e1c.g5rt.appengine.core.entity.runtime;

import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.RuntimeEntityMetadata;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.utils.QName;

import java.util.Arrays;
import java.util.List;

public class EntityValues<T> {

    protected final Object[] values;

    protected EntityValues(T entity, RuntimeEntityMetadata metadata, List<QName> handlers) {
        values = new Object[handlers.size()];
        Arrays.fill(values, UndefinedG5Type.UndefinedValue.INSTANCE);
    }

    public void set(int handler, Object value) {
        values[handler] = value;
    }
}
