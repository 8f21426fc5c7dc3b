// Stand-in for the platform's key of one kind of runtime metadata, for all types or for one.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

public record RtMetadataKey<T>(String kind, Object type) {

    public RtMetadataKey<T> forType(Object valueType) {
        return new RtMetadataKey<>(kind, valueType);
    }
}
