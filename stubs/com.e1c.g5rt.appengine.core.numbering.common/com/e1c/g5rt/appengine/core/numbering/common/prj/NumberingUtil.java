// Stand-in for the platform's numbering helpers.
package com.e1c.g5rt.appengine.core.numbering.common.prj;

import java.math.BigDecimal;

public final class NumberingUtil {

    private NumberingUtil() {
    }

    public static long toLong(BigDecimal number) {
        return number.longValue();
    }
}
