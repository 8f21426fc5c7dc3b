// Stand-in for the platform's numbering context: the prefix, the postfix and the owner values
// whose numbers are counted apart.
package com.e1c.g5rt.appengine.core.numbering.runtime;

import com.e1c.g5.datalayer.misc.ShortName;

import java.util.Map;

public interface NumberingContext extends Map<ShortName, NumberingValue> {

    String prefix();

    String postfix();
}
