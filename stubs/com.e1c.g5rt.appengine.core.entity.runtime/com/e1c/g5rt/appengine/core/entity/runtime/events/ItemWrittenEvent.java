// Stand-in for the platform event of the same name.
package com.e1c.g5rt.appengine.core.entity.runtime.events;

public record ItemWrittenEvent(Object item, Object original) {
}
