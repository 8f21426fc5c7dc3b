/*
 * Reports a duplicate catalog code as a facet violation tied to the code field, carrying one
 * localized message.
 */
package com.e1c.g5rt.appengine.catalog.runtime;

import com.e1c.g5rt.types.struct.exceptions.FieldFacetsViolationsException;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;

import java8.util.Lists;
import java8.util.Maps;

public final class CatalogItemCodeNotUniqueException extends FieldFacetsViolationsException {

    CatalogItemCodeNotUniqueException(IStructureLayoutEx.Field codeField, Object code) {
        // Builds a one-entry map from the code field to a one-element message list.
        super(Maps.of(codeField, Lists.of(IMessageList.Messages.code_not_unique(code))));
    }

}
