// Stand-in for the platform's name in its languages; the default language holds the name itself.
package com.e1c.g5rt.types.utils;

import com.e1c.g5rt.utils.common.LangAlias;

import java.util.EnumMap;
import java.util.Map;

public class QNames extends QName {

    private final Map<LangAlias, QName> names = new EnumMap<>(LangAlias.class);

    public QNames(String name) {
        super(name);
        names.put(LangAlias.DEFAULT, this);
    }

    public QName inLang(LangAlias lang) {
        return names.get(lang);
    }

    public QName inDefault() {
        return inLang(LangAlias.DEFAULT);
    }

    public String getFullNameInDefault() {
        return inDefault().getName();
    }
}
