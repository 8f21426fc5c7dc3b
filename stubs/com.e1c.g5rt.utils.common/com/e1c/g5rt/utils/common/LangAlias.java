// Stand-in for the platform's language aliases.
package com.e1c.g5rt.utils.common;

public enum LangAlias {
    DEFAULT
}
