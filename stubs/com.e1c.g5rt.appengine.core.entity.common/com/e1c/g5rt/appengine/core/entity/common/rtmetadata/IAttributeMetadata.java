// Stand-in for the platform's attribute metadata.
package com.e1c.g5rt.appengine.core.entity.common.rtmetadata;

import com.e1c.g5rt.appengine.core.entity.common.model.EntityProperty;

import java.util.UUID;

public interface IAttributeMetadata extends EntityProperty {

    UUID getUuid();

    /**
     * The longest string value, or 0 for no limit.
     */
    int getLength();
}
