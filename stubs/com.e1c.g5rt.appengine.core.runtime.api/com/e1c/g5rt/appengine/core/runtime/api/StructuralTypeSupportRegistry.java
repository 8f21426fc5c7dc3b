// Stand-in for the platform's registry of structural type supports: the first contributor that
// supports a layout's type builds its instances.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructuralTypeRuntimeSupport;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;

import java.util.ArrayList;
import java.util.List;

public final class StructuralTypeSupportRegistry {

    private final List<Contributor> contributors = new ArrayList<>();
    private final RtMetadataSnapshot metadata;

    public StructuralTypeSupportRegistry(RtMetadataSnapshot metadata) {
        this.metadata = metadata;
    }

    public void register(Contributor contributor) {
        contributors.add(contributor);
    }

    public G5Structure createInstance(IStructureLayoutEx layout, Object[] values) {
        for (Contributor contributor : contributors) {
            IStructuralTypeRuntimeSupport support = contributor.createRuntimeSupport(layout.type(), metadata);
            if (support != null) {
                return support.createInstance(layout, values);
            }
        }
        throw new IllegalStateException("No support for " + layout.type());
    }

    public interface Contributor {

        IStructuralTypeRuntimeSupport createRuntimeSupport(IG5StructuralType valueType, RtMetadataSnapshot metadata);
    }
}
