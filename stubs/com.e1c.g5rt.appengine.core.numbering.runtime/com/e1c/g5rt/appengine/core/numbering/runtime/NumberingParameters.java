// Stand-in for the platform's numbering parameters.
package com.e1c.g5rt.appengine.core.numbering.runtime;

import com.e1c.g5.datalayer.misc.ShortName;

import java.util.LinkedHashMap;

public final class NumberingParameters extends LinkedHashMap<ShortName, NumberingValue> implements NumberingContext {

    private String prefix;
    private String postfix;

    public static NumberingParameters of(String prefix, String postfix) {
        NumberingParameters parameters = new NumberingParameters();
        parameters.prefix = prefix;
        parameters.postfix = postfix;
        return parameters;
    }

    @Override
    public String prefix() {
        return prefix;
    }

    @Override
    public String postfix() {
        return postfix;
    }
}
