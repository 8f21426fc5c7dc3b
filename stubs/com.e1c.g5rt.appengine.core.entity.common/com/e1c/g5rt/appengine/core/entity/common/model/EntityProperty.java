// Stand-in for the platform's entity property.
package com.e1c.g5rt.appengine.core.entity.common.model;

import com.e1c.g5rt.types.base.G5TypeSet;
import com.e1c.g5rt.types.utils.QNames;

public interface EntityProperty {

    QNames getQNames();

    G5TypeSet getTypeSet();
}
