// Stand-in for the platform's fields in which a numbered code's parts are stored.
package com.e1c.g5rt.appengine.core.numbering.common;

import com.e1c.g5.datalayer.misc.ShortName;

public final class NumberingAttributes {

    public static final ShortName PREFIX = new ShortName("Prefix");
    public static final ShortName POSTFIX = new ShortName("Postfix");
    public static final ShortName NUMBER = new ShortName("Number");

    private NumberingAttributes() {
    }
}
