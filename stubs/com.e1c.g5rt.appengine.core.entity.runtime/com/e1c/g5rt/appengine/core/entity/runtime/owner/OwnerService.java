// Stand-in for the platform's owners: an owned entity must have an owner; deleted owners are
// recorded.
package com.e1c.g5rt.appengine.core.entity.runtime.owner;

import com.e1c.g5rt.appengine.core.entity.common.EntityRef;
import com.e1c.g5rt.appengine.core.entity.common.EntityRefType;
import com.e1c.g5rt.appengine.core.entity.common.OwnerValue;
import com.e1c.g5rt.types.facets.FacetViolationsException;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;

import java.util.ArrayList;
import java.util.List;

public final class OwnerService {

    public final List<EntityRef> deletedOwners = new ArrayList<>();

    public void checkOwner(IStructureLayoutEx.Field field, OwnerValue owner) {
        if (owner == null) {
            throw new FacetViolationsException(List.of(field.names() + " is not set"));
        }
    }

    public void onOwnerDeleted(EntityRefType type, EntityRef owner) {
        deletedOwners.add(owner);
    }
}
