// Stand-in for the platform's entity object.
package com.e1c.g5rt.appengine.core.entity.common;

import com.e1c.g5rt.appengine.core.entity.common.model.EntityMetadata;
import com.e1c.g5rt.appengine.core.entity.common.model.EntityProperty;
import com.e1c.g5rt.types.utils.QName;

import java.util.UUID;

public interface EntityObject {

    EntityView getEntityView();

    EntityMetadata getMetadata();

    Object getField(QName key);

    Object getFieldByProperty(EntityProperty property);

    void setField(QName key, Object value);

    UUID getUuid();

    EntityType getStructure();

    Object getIdentifier();

    EntityRef getCatalogItemRef();
}
