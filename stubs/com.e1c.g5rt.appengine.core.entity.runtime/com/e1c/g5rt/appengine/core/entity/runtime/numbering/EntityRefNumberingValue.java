// Stand-in for the platform's numbering value of a reference.
package com.e1c.g5rt.appengine.core.entity.runtime.numbering;

import com.e1c.g5rt.appengine.core.entity.common.ObjectRef;
import com.e1c.g5rt.appengine.core.numbering.runtime.NumberingValue;

public final class EntityRefNumberingValue extends NumberingValue {

    public EntityRefNumberingValue(ObjectRef ref) {
        super(ref);
    }
}
