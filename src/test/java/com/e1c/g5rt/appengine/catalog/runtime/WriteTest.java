/*
 * Checks writing catalog items through a CatalogHost. It covers creating and customizing new
 * items, numbering string and numeric codes, fitting handler arguments, and releasing or
 * renumbering codes when they change. It also covers refusing duplicate codes and refs, reporting
 * field violations together, and the contributor that turns layouts into catalog objects. Most
 * tests save through the saved helper, which sets the code first, and lastArgs reads back what the
 * host's recording handlers received. An empty string code or a zero numeric code asks for the
 * next number; the numbers continue past an explicit numeric code (15, then 16).
 */
package com.e1c.g5rt.appengine.catalog.runtime;

import static com.e1c.g5rt.appengine.catalog.runtime.host.CatalogHost.PARTS;
import static com.e1c.g5rt.appengine.catalog.runtime.host.CatalogHost.PRODUCTS;
import static com.e1c.g5rt.appengine.catalog.runtime.host.CatalogHost.UNITS;
import static com.e1c.g5rt.appengine.core.entity.common.rtmetadata.CodeAttributeMetadata.CODE_ATTR_NAME;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.catalog.common.types.CatalogRef;
import com.e1c.g5rt.appengine.catalog.runtime.host.CatalogHost;
import com.e1c.g5rt.appengine.catalog.runtime.host.RecordingCatalogOperations.Call;
import com.e1c.g5rt.appengine.catalog.runtime.internal.CatalogStructuralTypeSupportProviderFactory;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.OwnerAttributeMetadata;
import com.e1c.g5rt.appengine.core.entity.runtime.ValidationContext;
import com.e1c.g5rt.appengine.core.entity.runtime.events.ItemWrittenEvent;
import com.e1c.g5rt.appengine.core.entity.runtime.exceptions.EntityReferenceNotUniqueException;
import com.e1c.g5rt.appengine.core.numbering.runtime.NumberingParameters;
import com.e1c.g5rt.appengine.core.runtime.api.StructuralTypeSupportRegistry;
import com.e1c.g5rt.types.base.UndefinedG5Type.UndefinedValue;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.exceptions.FieldFacetsViolationsException;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.types.utils.QName;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class WriteTest {

    private final CatalogHost host = new CatalogHost();
    private final CatalogRuntime catalogs = host.catalogs;

    /**
     * Sets the code before saving so the host's save sees it; returns the same item so calls can
     * be chained.
     */
    private CatalogItem saved(CatalogItem item, Object code) {
        item.setField(CODE_ATTR_NAME, code);
        host.save(item);
        return item;
    }

    private CatalogItem newItem() {
        return catalogs.wrap(host.newRef(PRODUCTS));
    }

    /**
     * Finds the last recorded call with that name (reduce keeps the later of each pair) and
     * returns its last argument, the values array given to the handler. With no such call,
     * orElseThrow throws NoSuchElementException.
     */
    private Object[] lastArgs(String call) {
        Object[] args = host.handlers.calls.stream().filter(c -> c.name().equals(call)).reduce((a, b) -> b).orElseThrow().args();
        return (Object[]) args[args.length - 1];
    }

    @Test
    void newItemsAreUnsavedAndCustomizedBeforeOnCreated() {
        CatalogRef ref = host.newRef(PRODUCTS);
        CatalogItem wrapped = catalogs.wrap(ref);
        assertFalse(wrapped.isPersisted());
        assertSame(ref, wrapped.getItem());

        // The customizer runs while exactly one handler call is recorded. The value it sets
        // reaches onCreated, and the second recorded call has the returned item as its sender.
        CatalogItem edited = catalogs.edit(host.newRef(PRODUCTS), values -> {
            assertEquals(1, host.handlers.calls.size());
            values.set(0, "customized");
        });
        assertArrayEquals(new Object[] {"customized"}, lastArgs("onCreated"));
        assertSame(edited, host.handlers.calls.get(1).sender());

        // fromEntity and toStructure both keep the source item's catalog type and ref.
        CatalogItem fromEntity = catalogs.fromEntity(wrapped);
        CatalogItem structure = (CatalogItem) catalogs.toStructure(wrapped);
        assertSame(PRODUCTS, fromEntity.getCatalogType());
        assertSame(PRODUCTS, structure.getCatalogType());
        assertEquals(ref, fromEntity.getItem());
        assertEquals(ref, structure.getItem());
    }

    @Test
    void newStringCodesAreNumberedAndWritten() {
        EventRecorder recorder = new EventRecorder();
        host.events.register(recorder);

        // Numbering is kept per prefix: the first two empty codes become "1" and "2", while prefix
        // "A" starts its own count at "A1". The prefix and the number are also stored in separate
        // fields.
        CatalogItem first = saved(newItem(), "");
        assertEquals("2", saved(newItem(), "").getField(CODE_ATTR_NAME));
        CatalogItem prefixed = newItem();
        prefixed.setNumberPrefix("A");
        saved(prefixed, "");
        // An explicit string code is kept as given, and its numeric part, 100 here, is stored in
        // the Number field.
        CatalogItem explicit = saved(newItem(), "P-100");

        assertEquals("1", first.getField(CODE_ATTR_NAME));
        assertEquals("A1", prefixed.getField(CODE_ATTR_NAME));
        assertEquals("A", prefixed.getField(new QName("Prefix")));
        assertEquals(BigDecimal.ONE, prefixed.getField(new QName("Number")));
        assertEquals("P-100", explicit.getField(CODE_ATTR_NAME));
        assertEquals(BigDecimal.valueOf(100), explicit.getField(new QName("Number")));
        assertTrue(explicit.isPersisted());
        assertEquals("P-100", host.load(explicit.getItem()).getField(CODE_ATTR_NAME));

        // The fourth save is of a new item, so its written event carries no original; its ref is
        // also the fourth one sent to full-text indexing.
        ItemWrittenEvent event = assertInstanceOf(ItemWrittenEvent.class, recorder.events.get(3));
        assertSame(explicit, event.item());
        assertNull(event.original());
        assertEquals(explicit.getItem(), host.fullTextSearch.indexed.get(3));
    }

    @Test
    void writeArgumentsFitTheNumberOfHandlers() {
        // Only one value is given. PRODUCTS' beforeWrite takes two, so the missing one is filled
        // with UndefinedValue.INSTANCE, while UNITS' afterWrite gets an empty array.
        catalogs.setValues(newItem(), new Object[] {"given"});
        assertArrayEquals(new Object[] {"given", UndefinedValue.INSTANCE}, lastArgs("beforeWrite"));

        catalogs.setValues(catalogs.wrap(host.newRef(UNITS)), new Object[] {"given"});
        assertArrayEquals(new Object[0], lastArgs("afterWrite"));
    }

    @Test
    void numericCodesAreNumberedOrRegistered() {
        // A zero numeric code is numbered, giving 1. The explicit 15 is then registered, so the
        // next zero becomes 16 rather than 2.
        assertEquals(BigDecimal.ONE, saved(catalogs.wrap(host.newRef(UNITS)), BigDecimal.ZERO).getField(CODE_ATTR_NAME));
        saved(catalogs.wrap(host.newRef(UNITS)), BigDecimal.valueOf(15));
        assertEquals(BigDecimal.valueOf(16), saved(catalogs.wrap(host.newRef(UNITS)), BigDecimal.ZERO).getField(CODE_ATTR_NAME));
    }

    @Test
    void savedItemsReleaseAChangedCodeAndTakeAPrefixThroughChangeCode() {
        EventRecorder recorder = new EventRecorder();
        CatalogItem first = saved(newItem(), "");
        CatalogItem second = saved(newItem(), "");
        // The recorder starts only after both saves, so its first event comes from re-saving the
        // loaded item.
        host.events.register(recorder);

        CatalogItem loaded = host.load(second.getItem());
        saved(loaded, "X-7");
        ItemWrittenEvent event = (ItemWrittenEvent) recorder.events.get(0);
        // The event's original is the stored state before the change, so it still holds code "2".
        assertEquals("2", ((CatalogItem) event.original()).getField(CODE_ATTR_NAME));
        assertEquals("X-7", host.load(second.getItem()).getField(CODE_ATTR_NAME));
        // "2" was released, so a new item takes it again.
        assertEquals("2", saved(newItem(), "").getField(CODE_ATTR_NAME));

        CatalogItem reloaded = host.load(first.getItem());
        // Giving a saved item a prefix renumbers it under that prefix: its "1" becomes "B1".
        reloaded.setNumberPrefix("B");
        host.save(reloaded);
        assertEquals("B1", host.load(first.getItem()).getField(CODE_ATTR_NAME));
    }

    @Test
    void duplicateCodesAreRefusedAndTheirNumberRolledBack() {
        saved(newItem(), "");
        // Its number 1 is new under the postfix X, but the uniqueness key is number and prefix.
        CatalogItemCodeNotUniqueException error = assertThrows(CatalogItemCodeNotUniqueException.class,
                () -> saved(newItem(), "1X"));
        // The first message of the first violated field names the rejected code.
        assertTrue(error.violations.values().iterator().next().get(0).contains("1X"));
        // The next code under postfix X is still "1X", so the number taken for the failed save was
        // given back.
        assertEquals("1X", host.numbering.nextCode("Products", NumberingParameters.of(null, "X")).code);

        CatalogItem ownerA = saved(newItem(), "");
        CatalogItem ownerB = saved(newItem(), "");
        // The same code under two different owners is accepted, but a second BOLT under ownerA is
        // refused, so for PARTS the owner is part of code uniqueness.
        part(ownerA, "BOLT");
        part(ownerB, "BOLT");
        assertThrows(CatalogItemCodeNotUniqueException.class, () -> part(ownerA, "BOLT"));
    }

    private CatalogItem part(CatalogItem owner, String code) {
        CatalogItem part = catalogs.wrap(host.newRef(PARTS));
        // A null owner is stored as null, which the Owner field rejects on save.
        part.setField(OwnerAttributeMetadata.ATTR_NAME, owner == null ? null : owner.getItem());
        return saved(part, code);
    }

    @Test
    void fieldViolationsComeOutTogetherUnlessValidationIsDisabled() {
        // A null owner and an overlong code are reported in one exception, keyed by field in the
        // order Code, then Owner.
        FieldFacetsViolationsException error = assertThrows(FieldFacetsViolationsException.class,
                () -> part(null, "TOO-LONG"));
        assertEquals(List.of("Code", "Owner"),
                error.violations.keySet().stream().map(field -> field.names().getName()).collect(Collectors.toList()));

        // After ValidationContext(true) is applied, the duplicate code "P-1" and the overlong part
        // code both save without error.
        host.appliedContexts.apply(new ValidationContext(true));
        CatalogItem owner = saved(newItem(), "P-1");
        saved(newItem(), "P-1");
        assertTrue(part(owner, "TOO-LONG").isPersisted());
    }

    @Test
    void aNewItemWithAStoredRefIsRefused() {
        CatalogItem item = saved(newItem(), "");
        // Wrapping an already stored ref gives a new item with the same UUID; saving it is refused
        // as a duplicate ref.
        assertThrows(EntityReferenceNotUniqueException.class, () -> host.save(catalogs.wrap(item.getItem())));
    }

    @Test
    void numericCodesTakeNoPrefixOrSuffix() {
        CatalogItem unit = catalogs.wrap(host.newRef(UNITS));
        // UNITS codes are numeric, so both setters throw IllegalStateException, even on an unsaved
        // item.
        assertThrows(IllegalStateException.class, () -> unit.setNumberPrefix("A"));
        assertThrows(IllegalStateException.class, () -> unit.setNumberSuffix("A"));
    }

    @Test
    void theSupportContributorBuildsTheCatalogsThreeTypes() {
        // The factory is given a supplier of an identity metadata transform, and get() yields the
        // contributor.
        StructuralTypeSupportRegistry.Contributor contributor =
                CatalogStructuralTypeSupportProviderFactory.create(() -> snapshot -> snapshot).get();
        CatalogItem item = newItem();
        IStructureLayoutEx refLayout = item.getItem().getLayout();
        IStructureLayoutEx structureLayout = host.entityFactory.createStructure(item).getLayout();
        // A ref's values are only its UUID.
        Object[] refValues = {item.getUuid()};

        assertInstanceOf(CatalogRef.class, contributor.createRuntimeSupport(refLayout.type(), host.metadata)
                .createInstance(refLayout, refValues));
        assertInstanceOf(CatalogItemStructure.class, contributor.createRuntimeSupport(structureLayout.type(), host.metadata)
                .createInstance(structureLayout, item.copyValues()));
        assertInstanceOf(CatalogItem.class, contributor.createRuntimeSupport(PRODUCTS, host.metadata)
                .createInstance(item.getLayout(), item.copyValues()));
        // A structural type that belongs to no catalog gets no support, so the result is null.
        assertNull(contributor.createRuntimeSupport(new IG5StructuralType() { }, host.metadata));
        // Support built for the ref type refuses an item's layout with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> contributor.createRuntimeSupport(refLayout.type(), host.metadata)
                .createInstance(item.getLayout(), item.copyValues()));
    }
}
