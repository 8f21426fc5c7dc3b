// Stand-in for the platform's metadata of the application's handlers: handler names per event.
package com.e1c.g5rt.appengine.core.entity.common.rtmetadata;

import com.e1c.g5rt.appengine.core.entity.common.EntityType;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.types.utils.QName;

import java.util.List;
import java.util.Map;

public interface ICustomHandlersMetadata {

    Map<String, List<QName>> getHandlers();

    static ICustomHandlersMetadata getHandlersMetadata(IRtMetadataProvider provider, EntityType type) {
        return provider.getRtMetadata(RuntimeEntityMetadata.MD_KEY.forType(type));
    }
}
