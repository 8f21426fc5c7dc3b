// Stand-in for the platform's access control: it grants everything; privileged scopes nest.
package com.e1c.g5rt.appengine.core.accesscontrol.runtime;

public final class AccessControl {

    private int privilegedDepth;

    public void checkTypeAccess(Object type, Enum<?> privilege) {
    }

    public void checkAccess(Object ref, Enum<?> privilege) {
    }

    public void verifyAccess(Object item, Enum<?> privilege, boolean afterWrite) {
    }

    public AccessScope privilegedScope() {
        privilegedDepth++;
        return () -> privilegedDepth--;
    }

    public boolean isPrivileged() {
        return privilegedDepth > 0;
    }
}
