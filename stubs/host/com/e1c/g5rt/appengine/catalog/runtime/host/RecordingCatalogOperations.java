// Stand-in for the application's catalog handlers, which the platform hands in: it records each
// call with its arguments.
package com.e1c.g5rt.appengine.catalog.runtime.host;

import com.e1c.g5rt.appengine.catalog.runtime.CatalogItem;
import com.e1c.g5rt.appengine.catalog.runtime.CatalogItemStructure;
import com.e1c.g5rt.appengine.catalog.runtime.spi.CatalogOperations;

import java.util.ArrayList;
import java.util.List;

public final class RecordingCatalogOperations implements CatalogOperations {

    public final List<Call> calls = new ArrayList<>();

    @Override
    public void onCreated(CatalogItem sender, Object[] args) {
        calls.add(new Call("onCreated", sender, (Object) args));
    }

    @Override
    public void beforeCheck(CatalogItem sender, List<String> properties) {
        calls.add(new Call("beforeCheck", sender, properties));
    }

    @Override
    public void beforeWrite(CatalogItem sender, CatalogItemStructure item, Object[] args) {
        calls.add(new Call("beforeWrite", sender, item, args));
    }

    @Override
    public void afterWrite(CatalogItem sender, CatalogItemStructure item, Object[] args) {
        calls.add(new Call("afterWrite", sender, item, args));
    }

    @Override
    public void beforeDelete(CatalogItem sender, Object[] args) {
        calls.add(new Call("beforeDelete", sender, (Object) args));
    }

    @Override
    public void afterDelete(CatalogItem sender, Object[] args) {
        calls.add(new Call("afterDelete", sender, (Object) args));
    }

    public record Call(String name, CatalogItem sender, Object... args) {
    }
}
