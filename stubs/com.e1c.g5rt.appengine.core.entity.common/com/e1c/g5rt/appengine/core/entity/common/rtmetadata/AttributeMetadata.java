// Stand-in for the platform's metadata of one attribute.
package com.e1c.g5rt.appengine.core.entity.common.rtmetadata;

import com.e1c.g5rt.types.base.G5TypeSet;
import com.e1c.g5rt.types.utils.QNames;

import java.util.UUID;

public class AttributeMetadata implements IAttributeMetadata {

    private final QNames names;
    private final UUID uuid;
    private final G5TypeSet typeSet;
    private final int length;

    public AttributeMetadata(QNames names, UUID uuid, G5TypeSet typeSet, int length) {
        this.names = names;
        this.uuid = uuid;
        this.typeSet = typeSet;
        this.length = length;
    }

    @Override
    public QNames getQNames() {
        return names;
    }

    @Override
    public G5TypeSet getTypeSet() {
        return typeSet;
    }

    @Override
    public UUID getUuid() {
        return uuid;
    }

    @Override
    public int getLength() {
        return length;
    }
}
