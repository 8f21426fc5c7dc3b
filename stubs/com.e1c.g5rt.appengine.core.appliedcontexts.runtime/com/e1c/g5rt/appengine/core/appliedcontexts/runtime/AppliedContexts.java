// Stand-in for the platform's applied contexts: holds the contexts applied to it, by class.
package com.e1c.g5rt.appengine.core.appliedcontexts.runtime;

import java.util.HashMap;
import java.util.Map;

public final class AppliedContexts {

    private final Map<Class<?>, Object> contexts = new HashMap<>();

    public void apply(Object context) {
        contexts.put(context.getClass(), context);
    }

    public Object get(Class<?> contextClass) {
        return contexts.get(contextClass);
    }
}
