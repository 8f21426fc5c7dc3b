// Stand-in for the platform's runtime metadata resolver.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

public interface IRtMetadataResolver {

    IRtMetadataProvider createProvider(RtMetadataSnapshot snapshot);
}
