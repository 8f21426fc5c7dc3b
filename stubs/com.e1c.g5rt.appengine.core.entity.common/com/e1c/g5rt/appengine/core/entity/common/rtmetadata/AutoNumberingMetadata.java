// Stand-in for the platform's auto-numbering metadata of a code.
package com.e1c.g5rt.appengine.core.entity.common.rtmetadata;

public record AutoNumberingMetadata(String spaceId, NumberingPartUsage prefixUsage, NumberingPartUsage postfixUsage) {

    public enum NumberingPartUsage {
        NONE,
        /** Stored, and part of the code's uniqueness. */
        MATTERS
    }
}
