// Stand-in for the platform's conversions between names and short names.
package com.e1c.g5.datalayer.types.misc;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.types.utils.QNames;

public final class ShortNameUtil {

    private ShortNameUtil() {
    }

    public static ShortName fromQNames(QNames names) {
        return new ShortName(names.getName());
    }

    public static QName getQName(ShortName name) {
        return new QName(name.name());
    }
}
