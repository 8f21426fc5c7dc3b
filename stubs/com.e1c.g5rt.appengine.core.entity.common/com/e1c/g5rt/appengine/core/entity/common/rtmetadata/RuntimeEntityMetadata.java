// Stand-in for the platform's runtime metadata of one entity kind.
package com.e1c.g5rt.appengine.core.entity.common.rtmetadata;

import com.e1c.g5rt.appengine.core.entity.common.model.EntityMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataKey;
import com.e1c.g5rt.types.utils.QName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

public final class RuntimeEntityMetadata implements EntityMetadata, ICustomHandlersMetadata {

    public static final RtMetadataKey<RuntimeEntityMetadata> MD_KEY = new RtMetadataKey<>("entity", null);

    private final PropertyList properties = new PropertyList();
    private final boolean useInFullTextSearch;
    private final Map<String, List<QName>> handlers;

    public RuntimeEntityMetadata(List<IAttributeMetadata> properties, boolean useInFullTextSearch,
                                 Map<String, List<QName>> handlers) {
        this.properties.addAll(properties);
        this.useInFullTextSearch = useInFullTextSearch;
        this.handlers = handlers;
    }

    public PropertyList properties() {
        return properties;
    }

    public IAttributeMetadata getProperty(QName name) {
        return properties.stream().filter(property -> property.getQNames().equals(name)).findFirst().orElse(null);
    }

    public IAttributeMetadata getProperty(UUID uuid) {
        return properties.stream().filter(property -> property.getUuid().equals(uuid)).findFirst().orElse(null);
    }

    public boolean useInFullTextSearch() {
        return useInFullTextSearch;
    }

    @Override
    public Map<String, List<QName>> getHandlers() {
        return handlers;
    }

    public static final class PropertyList extends ArrayList<IAttributeMetadata> {

        public Stream<IAttributeMetadata> stream8() {
            return StreamSupport.stream(this);
        }
    }
}
