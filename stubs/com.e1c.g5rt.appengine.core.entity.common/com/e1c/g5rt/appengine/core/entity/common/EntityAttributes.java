// Stand-in for the platform's names of the fields every entity has.
package com.e1c.g5rt.appengine.core.entity.common;

import com.e1c.g5rt.types.utils.QNames;

public final class EntityAttributes {

    public static final QNames REF = new QNames("Ref");
    public static final QNames REF_ATTR = REF;
    /** The version, a fresh random UUID at each write. */
    public static final QNames UUID = new QNames("Version");
    public static final QNames UUID_ATTR = UUID;
    public static final QNames DELETION_MARK = new QNames("DeletionMark");

    private EntityAttributes() {
    }
}
