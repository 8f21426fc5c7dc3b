// Stand-in for the platform's metadata of the code attribute.
package com.e1c.g5rt.appengine.core.entity.common.rtmetadata;

import com.e1c.g5rt.types.base.IG5Type;
import com.e1c.g5rt.types.utils.QNames;

import java.util.UUID;

public final class CodeAttributeMetadata extends AttributeMetadata {

    public static final QNames CODE_ATTR_NAME = new QNames("Code");

    private final boolean unique;
    private final boolean ownerMatters;
    private final AutoNumberingMetadata autoNumbering;

    public CodeAttributeMetadata(IG5Type type, int length, boolean unique, boolean ownerMatters,
                                 AutoNumberingMetadata autoNumbering) {
        super(CODE_ATTR_NAME, UUID.randomUUID(), type, length);
        this.unique = unique;
        this.ownerMatters = ownerMatters;
        this.autoNumbering = autoNumbering;
    }

    public boolean isUnique() {
        return unique;
    }

    public boolean ownerMatters() {
        return ownerMatters;
    }

    public AutoNumberingMetadata getAutoNumberingMetadata() {
        return autoNumbering;
    }
}
