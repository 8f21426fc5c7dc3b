/**
 * Declares the catalog runtime module. It exports four packages and opens two of them to the i18n
 * module. It requires the injection, Guava, data layer, type system, exception, platform,
 * numbering, full-text search and catalog common modules that this code depends on. Because only
 * exports are declared for the component, spi and internal packages, other modules can use their
 * public types but cannot reflect into non-public members.
 */
module com.e1c.g5rt.appengine.catalog.runtime {

    exports com.e1c.g5rt.appengine.catalog.runtime;
    exports com.e1c.g5rt.appengine.catalog.runtime.component;
    exports com.e1c.g5rt.appengine.catalog.runtime.spi;
    exports com.e1c.g5rt.appengine.catalog.runtime.internal;

    // opens gives com.e1c.g5i18n reflective access to this package at run time, including
    // package-private types such as IMessageList.
    opens com.e1c.g5rt.appengine.catalog.runtime to com.e1c.g5i18n;
    opens com.e1c.g5rt.appengine.catalog.runtime.internal to com.e1c.g5i18n;

    requires java.compiler;
    // streamsupport supplies the java8.util Lists and Maps used by the code-uniqueness exception.
    requires streamsupport;

    requires javax.inject;
    requires dagger;
    requires com.google.common;

    requires com.e1c.annotations;
    requires com.e1c.g5i18n;

    requires datalayer.types;
    requires datalayer.misc;
    requires datalayer.views;
    requires treesql.model;
    requires treesql.execution;

    // G5/rt types
    requires com.e1c.g5rt.types;

    requires com.e1c.g5rt.exceptions;

    // G5 platform api
    requires com.e1c.g5rt.appengine.core.mdd.model;
    requires com.e1c.g5rt.appengine.core.rtmetadata.api;
    requires com.e1c.g5rt.appengine.core.runtime.api;
    requires com.e1c.g5rt.appengine.core.appliedcontexts.runtime;
    requires com.e1c.g5rt.appengine.core.accesscontrol.common;
    requires com.e1c.g5rt.appengine.core.accesscontrol.runtime;
    requires com.e1c.g5rt.appengine.core.entity.common;
    requires com.e1c.g5rt.appengine.core.entity.runtime;
    requires com.e1c.g5rt.appengine.core.entitylocking.runtime;
    requires com.e1c.g5rt.appengine.core.eventbus;
    requires com.e1c.g5rt.appengine.core.lock.espi;

    requires com.e1c.g5rt.appengine.core.datalayer.common;
    requires com.e1c.g5rt.datalayer.database;
    requires com.e1c.g5rt.appengine.core.mdd.common;
    requires com.e1c.g5rt.appengine.core.numbering.common;
    requires com.e1c.g5rt.appengine.core.numbering.runtime;

    requires com.e1c.g5rt.appengine.fts.runtime;

    // Catalog packages
    requires com.e1c.g5rt.appengine.catalog.common;

    // Utils, etc
    requires com.e1c.g5rt.utils.common;
    requires com.e1c.g5rt.appengine.core.commons;

    requires com.e1c.g5rt.appengine.core.entitylocking.common;
}
