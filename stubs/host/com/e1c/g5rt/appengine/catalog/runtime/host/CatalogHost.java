// Stand-in for the platform host: it builds the platform services, then the catalog runtime
// through this module's own factories, and registers what the runtime's two Dagger modules
// declare. It defines three catalogs in code.
package com.e1c.g5rt.appengine.catalog.runtime.host;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5.datalayer.views.IViewProvider;
import com.e1c.g5.treesql.execution.TreeSqlExecutor;
import com.e1c.g5rt.appengine.catalog.common.handlers.CatalogHandlerNames;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogRef;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogType;
import com.e1c.g5rt.appengine.catalog.runtime.CatalogItem;
import com.e1c.g5rt.appengine.catalog.runtime.CatalogManager;
import com.e1c.g5rt.appengine.catalog.runtime.CatalogManagerFactory;
import com.e1c.g5rt.appengine.catalog.runtime.CatalogRuntime;
import com.e1c.g5rt.appengine.catalog.runtime.internal.CatalogRuntimeContextFactory;
import com.e1c.g5rt.appengine.catalog.runtime.internal.CatalogStructuralTypeSupportProviderFactory;
import com.e1c.g5rt.appengine.catalog.runtime.spi.CatalogOperations;
import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessControl;
import com.e1c.g5rt.appengine.core.appliedcontexts.runtime.AppliedContexts;
import com.e1c.g5rt.appengine.core.entity.common.EntityAttributes;
import com.e1c.g5rt.appengine.core.entity.common.EntityTypeSet;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.AutoNumberingMetadata;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.AutoNumberingMetadata.NumberingPartUsage;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.CodeAttributeMetadata;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.IAttributeMetadata;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.OwnerAttributeMetadata;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.RuntimeEntityMetadata;
import com.e1c.g5rt.appengine.core.entity.runtime.EntityFactory;
import com.e1c.g5rt.appengine.core.entity.runtime.EntityMetadataRegistry;
import com.e1c.g5rt.appengine.core.entity.runtime.EntityRuntime;
import com.e1c.g5rt.appengine.core.entity.runtime.owner.OwnerService;
import com.e1c.g5rt.appengine.core.entity.runtime.persistence.EntityPersistence;
import com.e1c.g5rt.appengine.core.entitylocking.runtime.EntityLockService;
import com.e1c.g5rt.appengine.core.entitylocking.runtime.LockManager;
import com.e1c.g5rt.appengine.core.eventbus.AppEventBus;
import com.e1c.g5rt.appengine.core.numbering.common.NumberingAttributes;
import com.e1c.g5rt.appengine.core.numbering.runtime.NumberingService;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.StructuralTypeSupportRegistry;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionService;
import com.e1c.g5rt.appengine.fts.runtime.FullTextSearch;
import com.e1c.g5rt.types.base.BooleanG5Type;
import com.e1c.g5rt.types.base.IG5Type;
import com.e1c.g5rt.types.base.NumberG5Type;
import com.e1c.g5rt.types.base.StringG5Type;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.utils.common.UuidUtil;
import com.google.common.eventbus.EventBus;

import dagger.internal.DoubleCheck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class CatalogHost {

    /** Auto-numbered string code of up to 9 characters, unique by number and prefix; full-text indexed. */
    public static final CatalogType PRODUCTS = new CatalogType("Products");
    /** Auto-numbered numeric code, unique. */
    public static final CatalogType UNITS = new CatalogType("Units");
    /** Owned by Products; a string code of 5 characters, unique under its owner. */
    public static final CatalogType PARTS = new CatalogType("Parts");

    private final Map<IG5StructuralType, IStructureLayoutEx> layouts = new HashMap<>();
    private final Map<String, ITableView> views = new HashMap<>();
    private final IStructureLayoutExProvider layoutProvider = layouts::get;

    public final RtMetadataSnapshot metadata = new RtMetadataSnapshot();
    public final StructuralTypeSupportRegistry supports = new StructuralTypeSupportRegistry(metadata);
    public final EntityPersistence persistence = new EntityPersistence(supports, layoutProvider);
    public final TransactionService transactions = new TransactionService();
    public final EntityLockService entityLocks = new EntityLockService();
    public final LockManager locks = new LockManager();
    public final RecordingCatalogOperations handlers = new RecordingCatalogOperations();
    public final FullTextSearch fullTextSearch = new FullTextSearch();
    public final AccessControl accessControl = new AccessControl();
    public final NumberingService numbering = new NumberingService();
    public final OwnerService owners = new OwnerService();
    public final EventBus events = new EventBus();
    public final AppliedContexts appliedContexts = new AppliedContexts();
    public final EntityMetadataRegistry entityMetadata = new EntityMetadataRegistry(supports, layoutProvider);
    public final EntityFactory entityFactory = new EntityFactory(supports, layoutProvider);

    /** What CatalogRuntimeBindingsModule binds. */
    public final CatalogRuntime catalogs;
    public final Map<Class<?>, EntityRuntime<?, ?>> entityRuntimes = new HashMap<>();

    public CatalogHost() {
        define(PRODUCTS, new RuntimeEntityMetadata(
                List.of(new CodeAttributeMetadata(StringG5Type.INSTANCE, 9, true, false,
                        new AutoNumberingMetadata("Products", NumberingPartUsage.MATTERS, NumberingPartUsage.NONE))),
                true, Map.of(
                        CatalogHandlerNames.ON_CREATE.getName(), List.of(new QName("Products.OnCreate")),
                        CatalogHandlerNames.ON_WRITE.getName(), List.of(new QName("Products.OnWrite"), new QName("Products.Audit")),
                        CatalogHandlerNames.ON_DELETE.getName(), List.of(new QName("Products.OnDelete")))));
        define(UNITS, new RuntimeEntityMetadata(
                List.of(new CodeAttributeMetadata(NumberG5Type.INSTANCE, 0, true, false,
                        new AutoNumberingMetadata("Units", NumberingPartUsage.NONE, NumberingPartUsage.NONE))),
                false, Map.of()));
        define(PARTS, new RuntimeEntityMetadata(
                List.of(new CodeAttributeMetadata(StringG5Type.INSTANCE, 5, true, true, null),
                        new OwnerAttributeMetadata(PRODUCTS.getTypeSet().getRefType())),
                false, Map.of()));

        AppEventBus eventBus = new AppEventBus(events);
        // @RuntimeScope bindings are cached once, as a Dagger component does.
        Provider<CatalogManager> manager = DoubleCheck.provider(CatalogManagerFactory.create(
                DoubleCheck.provider(CatalogRuntimeContextFactory.create(
                        () -> persistence, () -> transactions, () -> entityLocks, () -> locks, () -> (CatalogOperations) handlers,
                        () -> fullTextSearch, () -> accessControl, () -> numbering, () -> owners, () -> eventBus,
                        () -> entityMetadata, () -> appliedContexts, () -> layoutProvider, () -> entityFactory)),
                () -> metadata, () -> (IViewProvider) views::get, () -> new TreeSqlExecutor(views.values())));
        catalogs = manager.get();
        entityRuntimes.put(CatalogType.class, manager.get());
        supports.register(CatalogStructuralTypeSupportProviderFactory.create(() -> snapshot -> snapshot).get());
    }

    public CatalogRef newRef(CatalogType type) {
        return (CatalogRef) entityMetadata.createRef(type, UuidUtil.createRandomUUID());
    }

    public CatalogItem load(CatalogRef ref) {
        return (CatalogItem) persistence.load(ref, catalogs.getTableView((CatalogType) ref.getEntityType()), false);
    }

    public void save(CatalogItem item) {
        catalogs.setValues(item, CatalogOperations.EMPTY_ARGS);
    }

    private void define(CatalogType type, RuntimeEntityMetadata md) {
        EntityTypeSet types = type.getTypeSet();
        metadata.put(RuntimeEntityMetadata.MD_KEY.forType(type), md);
        List<IStructureLayoutEx.Field> fields = new ArrayList<>();
        addField(fields, EntityAttributes.REF, types.getRefType(), 0);
        addField(fields, EntityAttributes.UUID, null, 0);
        addField(fields, EntityAttributes.DELETION_MARK, BooleanG5Type.INSTANCE, 0);
        for (ShortName part : List.of(NumberingAttributes.PREFIX, NumberingAttributes.POSTFIX)) {
            addField(fields, new QNames(part.name()), StringG5Type.INSTANCE, 0);
        }
        addField(fields, new QNames(NumberingAttributes.NUMBER.name()), NumberG5Type.INSTANCE, 0);
        for (IAttributeMetadata property : md.properties()) {
            addField(fields, property.getQNames(), property.getTypeSet().getSingleType(), property.getLength());
        }
        layouts.put(type, new IStructureLayoutEx.Of(type, fields));
        layouts.put(types.getStructureType(), new IStructureLayoutEx.Of(types.getStructureType(), fields));
        layouts.put(types.getRefType(), new IStructureLayoutEx.Of(types.getRefType(),
                List.of(new IStructureLayoutEx.Field(0, new QNames("Uuid"), null, 0))));
        views.put(types.getViewId(), new ITableView.Of(types.getViewId()));
    }

    private static void addField(List<IStructureLayoutEx.Field> fields, QNames names, IG5Type type, int length) {
        fields.add(new IStructureLayoutEx.Field(fields.size(), names, type, length));
    }
}
