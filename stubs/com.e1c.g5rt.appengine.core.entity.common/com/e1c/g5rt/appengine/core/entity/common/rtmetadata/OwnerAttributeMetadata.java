// Stand-in for the platform's metadata of the owner attribute.
package com.e1c.g5rt.appengine.core.entity.common.rtmetadata;

import com.e1c.g5rt.types.base.IG5Type;
import com.e1c.g5rt.types.utils.QNames;

import java.util.UUID;

public final class OwnerAttributeMetadata extends AttributeMetadata {

    public static final QNames ATTR_NAME = new QNames("Owner");
    public static final UUID OWNER_ATTR_UUID = UUID.nameUUIDFromBytes(ATTR_NAME.getName().getBytes());

    public OwnerAttributeMetadata(IG5Type ownerType) {
        super(ATTR_NAME, OWNER_ATTR_UUID, ownerType, 0);
    }
}
