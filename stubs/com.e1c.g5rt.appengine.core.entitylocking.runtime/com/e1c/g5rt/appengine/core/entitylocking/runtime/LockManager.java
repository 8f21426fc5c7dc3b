// Stand-in for the platform's write and delete locks: it only records the items locked.
package com.e1c.g5rt.appengine.core.entitylocking.runtime;

import java.util.ArrayList;
import java.util.List;

public final class LockManager {

    public final List<Object> lockedForWrite = new ArrayList<>();
    public final List<Object> lockedForDelete = new ArrayList<>();

    public void lockForWrite(String kind, Object original, Object item) {
        lockedForWrite.add(item);
    }

    public void lockForDelete(String kind, Object original, Object item) {
        lockedForDelete.add(item);
    }
}
