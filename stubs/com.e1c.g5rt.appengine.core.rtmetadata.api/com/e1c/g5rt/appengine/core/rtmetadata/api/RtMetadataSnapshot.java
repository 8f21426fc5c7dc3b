// Stand-in for the platform's runtime metadata at one moment, held in memory by key.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import java.util.HashMap;
import java.util.Map;

public final class RtMetadataSnapshot implements IRtMetadataProvider {

    private final Map<RtMetadataKey<?>, Object> metadata = new HashMap<>();

    public <T> void put(RtMetadataKey<T> key, T value) {
        metadata.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getRtMetadata(RtMetadataKey<T> key) {
        return (T) metadata.get(key);
    }
}
