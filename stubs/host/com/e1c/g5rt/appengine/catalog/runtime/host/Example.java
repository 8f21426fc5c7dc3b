// Example: starts the catalog runtime in the platform stand-in and runs its jobs on a few items.
package com.e1c.g5rt.appengine.catalog.runtime.host;

import com.e1c.g5rt.appengine.catalog.common.types.CatalogRef;
import com.e1c.g5rt.appengine.catalog.runtime.CatalogItem;
import com.e1c.g5rt.appengine.catalog.runtime.CatalogRuntime;
import com.e1c.g5rt.appengine.core.entity.common.EntityAttributes;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.CodeAttributeMetadata;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.OwnerAttributeMetadata;

import java.math.BigDecimal;

public final class Example {

    public static void main(String[] args) {
        CatalogHost host = new CatalogHost();
        CatalogRuntime catalogs = host.catalogs;

        CatalogItem first = catalogs.wrap(host.newRef(CatalogHost.PRODUCTS));
        host.save(first);
        CatalogItem prefixed = catalogs.wrap(host.newRef(CatalogHost.PRODUCTS));
        prefixed.setNumberPrefix("A");
        host.save(prefixed);
        CatalogItem explicit = catalogs.edit(host.newRef(CatalogHost.PRODUCTS),
                values -> values.set(0, "created by the example"));
        explicit.setField(CodeAttributeMetadata.CODE_ATTR_NAME, "P-100");
        host.save(explicit);
        System.out.println("Product codes: " + code(first) + ", " + code(prefixed) + ", " + code(explicit));

        CatalogItem unit = catalogs.wrap(host.newRef(CatalogHost.UNITS));
        host.save(unit);
        System.out.println("Unit code: " + code(unit));

        CatalogItem part = catalogs.wrap(host.newRef(CatalogHost.PARTS));
        part.setField(CodeAttributeMetadata.CODE_ATTR_NAME, "BOLT");
        part.setField(OwnerAttributeMetadata.ATTR_NAME, first.getItem());
        host.save(part);
        System.out.println("Part BOLT found: " + part.getItem().equals(catalogs.toValue(CatalogHost.PARTS, "BOLT")));

        CatalogRef ref = explicit.getItem();
        System.out.println("toValue(P-100) = " + catalogs.toValue(CatalogHost.PRODUCTS, "P-100").equals(ref)
                + ", getCode = " + catalogs.getCode(ref)
                + ", table view = " + catalogs.getTableView(CatalogHost.PRODUCTS).getName());

        catalogs.setDeletionMark(ref, true);
        System.out.println("Deletion mark after setDeletionMark: " + host.load(ref).getField(EntityAttributes.DELETION_MARK));

        catalogs.resetValues(explicit, new Object[0]);
        System.out.println("After delete, toValue(P-100) = " + catalogs.toValue(CatalogHost.PRODUCTS, "P-100"));
        System.out.println("Handler calls: " + host.handlers.calls.stream().map(RecordingCatalogOperations.Call::name).toList());
    }

    private static Object code(CatalogItem item) {
        Object code = item.getField(CodeAttributeMetadata.CODE_ATTR_NAME);
        return code instanceof BigDecimal ? ((BigDecimal) code).toPlainString() : code;
    }
}
