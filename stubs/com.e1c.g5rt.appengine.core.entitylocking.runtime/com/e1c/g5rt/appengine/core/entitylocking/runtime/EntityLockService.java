// Stand-in for the platform's entity locks: it only records what is locked.
package com.e1c.g5rt.appengine.core.entitylocking.runtime;

import java.util.ArrayList;
import java.util.List;

public final class EntityLockService {

    public final List<Object> locked = new ArrayList<>();

    public void lock(Object ref) {
        locked.add(ref);
    }
}
