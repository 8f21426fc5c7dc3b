package com.e1c.g5rt.appengine.catalog.runtime;

/**
 * Режиме проверки уникальности кода на уровни справочника.
 */
public enum CodeUniqueness {

    /**
     * Код уникален в границах всего справочника
     */
    ENTIRE_CATALOG,

    /**
     * Код не проверяется.
     */
    NOT_CHECKED,

}
