/*
 * Runtime service for catalog items: it finds references by code, builds items in memory, and
 * saves and deletes them. Saving (setValues) runs in one transaction: facet validation, a fresh
 * UUID, a write lock, a reference-uniqueness check for new items, before-write handlers, code
 * numbering and code-uniqueness, the persistence write, the access check, after-write handlers, a
 * written event, then full-text indexing. Deleting (resetValues) follows the same shape: lock,
 * before-delete handlers and event, release of the item's code number, the delete, after-delete
 * handlers and event, indexing and owner cleanup. The item's flags (isNew, isCodeChanged,
 * codeIsString) decide which numbering calls run.
 */
package com.e1c.g5rt.appengine.catalog.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.types.misc.ShortNameUtil;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5.datalayer.views.IViewProvider;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.ast.statements.SelectStatement;
import com.e1c.g5.treesql.dsl.Expressions;
import com.e1c.g5.treesql.dsl.QueryConstruct;
import com.e1c.g5.treesql.dsl.SelectList;
import com.e1c.g5.treesql.execution.ITreeSqlExecutor;
import com.e1c.g5.treesql.execution.ITreeSqlRow;
import com.e1c.g5.treesql.execution.ITreeSqlRowSet;
import com.e1c.g5.treesql.execution.TreeSqlExecuteOptions;
import com.e1c.g5rt.appengine.catalog.common.CatalogAttributes;
import com.e1c.g5rt.appengine.catalog.common.CatalogItemPrivilege;
import com.e1c.g5rt.appengine.catalog.common.handlers.CatalogHandlerNames;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogRef;
import com.e1c.g5rt.appengine.catalog.common.types.CatalogType;
import com.e1c.g5rt.appengine.catalog.runtime.internal.CatalogRuntimeContext;
import com.e1c.g5rt.appengine.catalog.runtime.spi.CatalogOperations;
import com.e1c.g5rt.appengine.core.accesscontrol.runtime.AccessScope;
import com.e1c.g5rt.appengine.core.entity.common.EntityAttributes;
import com.e1c.g5rt.appengine.core.entity.common.Entity;
import com.e1c.g5rt.appengine.core.entity.common.EntityObject;
import com.e1c.g5rt.appengine.core.entity.common.EntityType;
import com.e1c.g5rt.appengine.core.entity.common.OwnerValue;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.AutoNumberingMetadata;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.CodeAttributeMetadata;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.IAttributeMetadata;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.ICustomHandlersMetadata;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.OwnerAttributeMetadata;
import com.e1c.g5rt.appengine.core.entity.common.rtmetadata.RuntimeEntityMetadata;
import com.e1c.g5rt.appengine.core.entity.runtime.ValidationContext;
import com.e1c.g5rt.appengine.core.entity.runtime.events.ItemDeletedEvent;
import com.e1c.g5rt.appengine.core.entity.runtime.events.ItemDeletingEvent;
import com.e1c.g5rt.appengine.core.entity.runtime.events.ItemWrittenEvent;
import com.e1c.g5rt.appengine.core.entity.runtime.exceptions.EntityReferenceNotUniqueException;
import com.e1c.g5rt.appengine.core.entity.runtime.exceptions.EntitySearchException;
import com.e1c.g5rt.appengine.core.entity.runtime.persistence.PersistenceRequest;
import com.e1c.g5rt.appengine.core.numbering.common.NumberingAttributes;
import com.e1c.g5rt.appengine.core.numbering.common.prj.NumberingUtil;
import com.e1c.g5rt.appengine.core.numbering.runtime.NumberingContext;
import com.e1c.g5rt.appengine.core.numbering.runtime.NumberingRuntime.NumberingResult;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeService;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionScope;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.facets.FacetViolationsException;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.exceptions.FieldFacetsViolationsException;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.types.utils.NamespaceUtils;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.utils.common.LangAlias;
import com.e1c.g5rt.utils.common.UuidUtil;
import com.google.common.collect.Iterables;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import java8.util.function.Consumer;
import java8.util.stream.Collectors;

import javax.inject.Inject;

/**
 * All four fields are final and set once by the constructor, so per-item state lives only in the
 * CatalogItem objects passed in.
 */
@RuntimeService
public final class CatalogManager implements CatalogRuntime {

	/**
	 * Bundles the collaborators used below: access control, persistence, locking, numbering,
	 * events, handler SPI, owner checks and full-text indexing.
	 */
	private final CatalogRuntimeContext context;
	private final IRtMetadataProvider metadataProvider;
	private final IViewProvider viewProvider;
	/**
	 * Runs the TreeSQL statements built in toValue and getCode.
	 */
	private final ITreeSqlExecutor executor;

	@Inject
	CatalogManager(CatalogRuntimeContext context, IRtMetadataProvider metadataProvider,
			IViewProvider viewProvider, ITreeSqlExecutor executor) {
		this.context = context;
		this.metadataProvider = metadataProvider;
		this.viewProvider = viewProvider;
		this.executor = executor;
	}

	/**
	 * Needs READ on the type and returns null when no row matches. The owner filter is applied
	 * only if the catalog declares an owner attribute; otherwise a given owner is ignored.
	 */
	@Override
	public CatalogRef toValue(CatalogType type, Object code, @Nullable CatalogRef owner) {
		context.accessControl.checkTypeAccess(type, CatalogItemPrivilege.READ);

		ITableView view = getTableView(type);

		// Column alias for the selected reference; it is read back by the same name from the
		// result row.
		String refField = "ref";

		List<IExpression> conditions = new ArrayList<>();
		conditions.add(QueryConstruct.field(CodeAttributeMetadata.CODE_ATTR_NAME).eq(Expressions.constant(code)));
		if (owner != null) {
			RuntimeEntityMetadata md = metadataProvider.getRtMetadata(RuntimeEntityMetadata.MD_KEY.forType(type));
			if (md.getProperty(OwnerAttributeMetadata.OWNER_ATTR_UUID) != null) {
				conditions.add(QueryConstruct.field(OwnerAttributeMetadata.ATTR_NAME).eq(owner));
			}
		}

		// One condition is used as is; code plus owner gives an AND of the two.
		IExpression topCondition =
				(conditions.size() == 1) ? conditions.get(0) : Expressions.and(conditions);

		// two rows are enough to detect an ambiguous code
		SelectStatement stmt = QueryConstruct.selectQuery(
				SelectList.select(QueryConstruct.field(EntityAttributes.REF).as(refField)),
				QueryConstruct.from(view.getName()),
				QueryConstruct.where(topCondition),
				null,
				null,
				QueryConstruct.top(2L)
		);

		CatalogRef single = null;

		// The try-with-resources closes the row set even when the ambiguity exception below is
		// thrown.
		try (ITreeSqlRowSet rs = executor.executeQuery(stmt, TreeSqlExecuteOptions.NO_CURSOR)) {
			Iterator<ITreeSqlRow> it = rs.iterator();
			if (it.hasNext()) {
				ITreeSqlRow row = it.next();
				single = (CatalogRef) row.get(refField);
			}
			// A second row means the code is shared, e.g. two items with code "001" under no owner
			// filter.
			if (it.hasNext()) {
				throw new EntitySearchException(IMessageList.Messages.multiple_entities_found_for_code__0(code));
			}
		}

		return single;
	}

	/**
	 * The result is a fresh in-memory item built through wrap, so ON_CREATE handlers and onCreated
	 * still run for it.
	 */
	@Override
	public CatalogItem fromEntity(Entity entity) {
		// The reference keeps the entity's UUID, so the item refers to the given entity.
		UUID uuid = ((EntityObject) entity).getCatalogItemRef().getUuid();

		return wrap((CatalogRef) context.entityMetadata.createRef((EntityType) entity.getDescriptor().getType(), uuid));
	}

	/**
	 * Same as edit with a customizer that changes nothing.
	 */
	@Override
	public CatalogItem wrap(CatalogRef ref) {
		return edit(ref, values -> {});
	}

	/**
	 * Nothing is read from or written to storage here. Values start as nulls except the
	 * self-reference and a random UUID, then the customizer and catalogSpi.onCreated fill them in
	 * that order.
	 */
	@Override
	public CatalogItem edit(CatalogRef ref, Consumer<CatalogItemValues> customizer) {
		CatalogType catalogType = (CatalogType) ref.getEntityType();
		RuntimeEntityMetadata md = metadataProvider
				.getRtMetadata(RuntimeEntityMetadata.MD_KEY.forType(catalogType));
		IStructureLayoutEx layout = context.layoutProvider
				.getLayout(catalogType.getTypeSet().getObjectType());

		// setValues replaces this UUID on every save and passes the previous one to the
		// persistence write.
		UUID uuid = UuidUtil.createRandomUUID();

		// Slots are indexed by each layout field's order().
		Object[] values = new Object[layout.fields().size()];

		values[layout.getField(CatalogAttributes.SELF_REF).order()] = ref;
		values[layout.getField(EntityAttributes.UUID).order()] = uuid;

		CatalogItem item = new CatalogItem(catalogType, layout, md, values);
		// A new item skips the UPDATE check in setValues, has its reference uniqueness checked
		// and later demands CREATE.
		item.setNew(true);

		// A catalog with no ON_CREATE entry gets an empty handler list instead of null.
		ICustomHandlersMetadata customHandlersMd =
				ICustomHandlersMetadata.getHandlersMetadata(metadataProvider, catalogType);
		List<QName> handlerQNames = customHandlersMd.getHandlers()
				.get(CatalogHandlerNames.ON_CREATE.getName());
		CatalogItemValues itemValues = new CatalogItemValues(item, md,
				handlerQNames == null
						? Collections.emptyList()
						: handlerQNames);

		customizer.accept(itemValues);

		context.catalogSpi.onCreated(item, itemValues.getValues());

		return item;
	}

	/**
	 * Checks type READ first, and per-reference READ only after the item is loaded. Returns null,
	 * writing nothing, when the reference does not load. Otherwise the mark goes through the full
	 * save pipeline.
	 */
	@Override
	public @Nullable CatalogItem setDeletionMark(CatalogRef ref, boolean markedForDeletion) {
		CatalogType type =
				(CatalogType) ref.getRefType().getTypeSet().getObjectType();
		context.accessControl.checkTypeAccess(type, CatalogItemPrivilege.READ);

		ITableView view = getTableView(type);

		if (markedForDeletion) {
			// The lock is taken only when setting the mark, not when clearing it.
			context.entityLocking.lock(ref);
		}

		CatalogItem item = (CatalogItem) context.persistence.load(ref, view, true);

		if (item == null) {
			return null;
		}

		context.accessControl.checkAccess(ref, CatalogItemPrivilege.READ);

		item.setFieldValue(EntityAttributes.DELETION_MARK, markedForDeletion);
		save(item);

		return item;
	}

	/**
	 * Unlike toValue, no access check is made before the query.
	 */
	@Override
	public String getCode(CatalogRef ref) {
		// The select has no FROM; it reads the code attribute straight off the constant reference.
		SelectStatement stmt = QueryConstruct.selectQuery(SelectList.select(
				Expressions.constant(ref).attribute(ShortNameUtil.fromQNames(CodeAttributeMetadata.CODE_ATTR_NAME))
		));

		try (ITreeSqlRowSet rs = executor.executeQuery(stmt, TreeSqlExecuteOptions.NO_CURSOR)) {
			// getOnlyElement throws unless exactly one row comes back. The value read is the
			// code attribute of ref.
			ITreeSqlRow row = Iterables.getOnlyElement(rs);
			return row.getString(0);
		}
	}

	/**
	 * The cast assumes the type set's view is a table view; any other view kind throws
	 * ClassCastException.
	 */
	@Override
	public ITableView getTableView(CatalogType type) {
		return (ITableView) viewProvider.getView(type.getTypeSet().getViewId());
	}

	/**
	 * Saves with no handler arguments; adjustArguments pads them with Undefined when ON_WRITE
	 * handlers exist.
	 */
	public void save(CatalogItem item) {
		setValues(item, CatalogOperations.EMPTY_ARGS);
	}

	@Override
	public void setValues(CatalogItem item, Object[] args) {

		// Only existing items are checked for UPDATE here; new items are verified for CREATE after
		// the write.
		if (!item.isNew()) {
			context.accessControl.checkAccess(item.getCatalogItem(), CatalogItemPrivilege.UPDATE);
		}

		RuntimeEntityMetadata md = metadataProvider.getRtMetadata(RuntimeEntityMetadata.MD_KEY.forType(item.getCatalogType()));

		// Full property names in the default language, passed both to beforeCheck and to the facet
		// check.
		List<String> properties = md.properties().stream8()
				.map(attributeMetadata -> attributeMetadata.getQNames().getFullNameInDefault())
				.collect(Collectors.toList());

		// beforeCheck runs before the transaction opens.
		context.catalogSpi.beforeCheck(item, properties);

		try (TransactionScope tx = context.transaction.begin()) {

			// On facet violations the transaction is committed before the exception propagates; at
			// that point this method has not yet written the item.
			try {
				if (shouldValidate()) {
					checkFieldFacets(item, properties);
				}
			} catch (FieldFacetsViolationsException ex) {
				tx.commit();
				throw ex;
			}

			// The old UUID is kept for the persistence write; the item carries the new one from
			// here on.
			UUID oldUuid = (UUID) item.getFieldValue(EntityAttributes.UUID);
			UUID newUuid = UuidUtil.createRandomUUID();

			item.setFieldValue(EntityAttributes.UUID, newUuid);

			CatalogItem original = (CatalogItem) item.getOriginal();

			// Existing items pass their original to the lock; new items pass null.
			context.lockManager.lockForWrite(
					item.getCatalogType().getTypeSet().getKind(),
					item.isNew() ? null : original,
					item
			);

			if (item.isNew()) {
				checkReferenceUnique(item);
			}

			// Existing items hand the handlers a structure built from the original state, not the
			// edited one.
			CatalogItemStructure structure = item.isNew()
					? (CatalogItemStructure) context.entityFactory.createStructure(item)
					: (CatalogItemStructure) context.entityFactory.createStructure(original);

			// Handler arguments are fitted to the ON_WRITE handler count before beforeWrite and
			// afterWrite receive them.
			args = adjustArguments(item, CatalogHandlerNames.ON_WRITE, args);
			context.catalogSpi.beforeWrite(item, structure, args);

			// Numbering runs after beforeWrite, so a code set by a handler is the one registered
			// and checked.
			assignCode(item, md);

			// The write runs with elevated access; the real privilege is verified right after.
			try (AccessScope scope = context.accessControl.privilegedScope()) {
				context.persistence.write(
						new PersistenceRequest(item, item.isNew(), oldUuid),
						getTableView(item.getCatalogType())
				);
			}

			CatalogItemPrivilege mode =
					item.isNew() ? CatalogItemPrivilege.CREATE : CatalogItemPrivilege.UPDATE;

			// If this check throws, tx.commit is never reached.
			context.accessControl.verifyAccess(item, mode, true);

			try (AccessScope scope = context.accessControl.privilegedScope()) {
				context.catalogSpi.afterWrite(item, structure, args);
			}

			// The event carries the original only for existing items.
			context.eventBus.post(new ItemWrittenEvent(item, item.isNew() ? null : original));

			item.reset();

			updateFullTextIndex(item, md);

			// Commit comes last, after events, reset and indexing.
			tx.commit();
		}
	}

	// Fits the arguments to the number of registered handlers, padding with Undefined
	private Object[] adjustArguments(CatalogItem item, QNames handlerName, Object[] args) {
		// Example: two handlers and one argument give [arg0, Undefined]; three arguments and two
		// handlers keep only the first two. No handlers give EMPTY_ARGS whatever was passed.
		List<QName> handlers = ICustomHandlersMetadata.getHandlersMetadata(metadataProvider, item.getCatalogType())
				.getHandlers().get(handlerName.getName());
		if (handlers == null || handlers.size() == 0) {
			return CatalogOperations.EMPTY_ARGS;
		}

		if (handlers.size() == args.length) {
			return args;
		}

		Object[] adjustedArgs = new Object[handlers.size()];
		for (int i = 0; i < adjustedArgs.length; i++) {
			if (i < args.length) {
				adjustedArgs[i] = args[i];
			} else {
				adjustedArgs[i] = UndefinedG5Type.UndefinedValue.INSTANCE;
			}
		}

		return adjustedArgs;
	}

	/**
	 * Collects violations for every property first, keyed by field in property order, then throws
	 * once with all of them. The owner field is also checked by entityOwners, and its violations
	 * are collected the same way.
	 */
	void checkFieldFacets(CatalogItem item, List<String> properties) {
		Map<IStructureLayoutEx.Field, List<String>> result = new LinkedHashMap<>();

		for (String propertyName : properties) {
			QName qName = NamespaceUtils.parseQName(propertyName);

			IStructureLayoutEx.Field field = item.getLayout().getField(qName);

			try {
				item.validateField(field);
				if (OwnerAttributeMetadata.ATTR_NAME.equals(field.names())) {
					OwnerValue value = (OwnerValue) item.getFieldValue(field);
					context.entityOwners.checkOwner(field, value);
				}
			} catch (FacetViolationsException ex) {
				result.put(field, ex.violations);
			}
		}

		if (!result.isEmpty()) {
			throw new FieldFacetsViolationsException(result);
		}
	}

	/**
	 * Validation runs unless a ValidationContext is applied and disables it; a missing context
	 * means validate.
	 */
	private boolean shouldValidate() {
		ValidationContext vc = (ValidationContext) context.appliedContexts
				.get(ValidationContext.class);
		return (vc == null || !vc.isValidationDisabled());
	}

	/**
	 * Runs with elevated access so the check also sees rows the current user cannot read.
	 */
	private void checkReferenceUnique(CatalogItem item) {
		// validate unique reference
		try (AccessScope scope = context.accessControl.privilegedScope()) {
			if (!context.persistence.isUnique(
					new PersistenceRequest(item, item.isNew()),
					getTableView(item.getCatalogType()),
					Collections.singletonList(ShortNameUtil.fromQNames(EntityAttributes.REF))
			)) {
				throw new EntityReferenceNotUniqueException(item.getItem().getId());
			}
		}
	}

	/**
	 * Does nothing for catalogs without a code attribute. The uniqueness check is skipped when
	 * validation is disabled, but numbering still runs.
	 */
	private void assignCode(CatalogItem item, RuntimeEntityMetadata md) {

		IAttributeMetadata attr = md.getProperty(CodeAttributeMetadata.CODE_ATTR_NAME.inDefault());
		if (attr == null) {
			return;
		}

		CodeAttributeMetadata codeMd = (CodeAttributeMetadata) attr;

		NumberingResult result = assignNumber(item, codeMd);

		if (shouldValidate()) {
			checkCodeUnique(item, codeMd, result);
		}
	}

	/**
	 * Returns null when the code is not auto-numbered or is numeric. When the code changed in
	 * memory, the stored original code is released first with the original's numbering context.
	 * String codes get number, code and any used prefix or postfix written onto the item.
	 */
	private @Nullable NumberingResult assignNumber(CatalogItem item, CodeAttributeMetadata codeAttrMd) {
		AutoNumberingMetadata numberingMd = codeAttrMd.getAutoNumberingMetadata();

		if (numberingMd == null) {
			return null;
		}

		if (item.isCodeChanged()) {
			Object previousCode = item.getOriginal().getFieldValue(CodeAttributeMetadata.CODE_ATTR_NAME);
			releaseNumber(
					item,
					codeAttrMd,
					previousCode,
					item.buildNumbering()
			);
		}

		if (item.codeIsString) {
			NumberingResult result = reserveNumber(item, codeAttrMd);
			if (result == null) {
				return null;
			}

			if (numberingMd.prefixUsage() != AutoNumberingMetadata.NumberingPartUsage.NONE) {
				item.setFieldValue(ShortNameUtil.getQName(NumberingAttributes.PREFIX), result.prefix);
			}

			if (numberingMd.postfixUsage() != AutoNumberingMetadata.NumberingPartUsage.NONE) {
				item.setFieldValue(ShortNameUtil.getQName(NumberingAttributes.POSTFIX), result.postfix);
			}

			item.setFieldValue(ShortNameUtil.getQName(NumberingAttributes.NUMBER),
					BigDecimal.valueOf(result.number));
			item.setFieldValue(CodeAttributeMetadata.CODE_ATTR_NAME, result.code);

			return result;
		}

		assignSpaceNumber(item, numberingMd.spaceId());
		return null;
	}

	/**
	 * Example: a new item with code 42 registers 42 in the space; code 0 gets the next number, say
	 * 7, stored as code 7. An existing item with an unchanged nonzero code is left alone.
	 */
	private void assignSpaceNumber(CatalogItem item, String spaceId) {
		long codeNumber = NumberingUtil.toLong((BigDecimal) item.getField(CodeAttributeMetadata.CODE_ATTR_NAME));

		if ((item.isNew() || item.isCodeChanged()) && codeNumber != 0) {
			context.numbering.registerNumber(spaceId, codeNumber, item.buildNumberingWithCode());
		} else if (codeNumber == 0) {
			long nextNumber = context.numbering.nextNumber(spaceId, item.buildNumberingWithCode());

			item.setFieldValue(CodeAttributeMetadata.CODE_ATTR_NAME,
					BigDecimal.valueOf(nextNumber));
		}
	}

	/**
	 * Branch order matters: a pending number on a numberable item changes the code; otherwise a
	 * code that needs checking is registered; otherwise an empty code or pending number takes the
	 * next code. If none apply, null is returned and the item keeps its code.
	 */
	private @Nullable NumberingResult reserveNumber(CatalogItem item, CodeAttributeMetadata metadata) {
		String spaceId = metadata.getAutoNumberingMetadata().spaceId();

		String code = (String) item.getField(CodeAttributeMetadata.CODE_ATTR_NAME);

		if (item.isNumberable() && item.hasPendingNumber()) {
			return context.numbering.changeCode(spaceId, code, item.buildNumbering(),
					item.buildNumberingWithCode());

		} else if (item.needsCodeCheck(code)) {
			return context.numbering.registerCode(spaceId, code, item.buildNumberingWithCode());

		} else if (code.isEmpty() || item.hasPendingNumber()) {
			return context.numbering.nextCode(spaceId, item.buildNumberingWithCode());

		} else {
			return null;
		}
	}

	/**
	 * The key columns are either the code alone or, for string auto-numbered codes with a
	 * non-code-only result, the number plus any prefix or postfix marked MATTERS. The owner is
	 * added when the item has one and it matters. Example: prefix MATTERS, postfix NONE, owner
	 * matters gives NUMBER, PREFIX, owner.
	 */
	private void checkCodeUnique(CatalogItem item, CodeAttributeMetadata codeAttrMd,
			@Nullable NumberingResult numberingResult) {

		if (!codeAttrMd.isUnique()) {
			return;
		}

		AutoNumberingMetadata autoNumberingMd = codeAttrMd.getAutoNumberingMetadata();
		List<ShortName> codeQNames;

		if (autoNumberingMd != null && item.codeIsString) {
			codeQNames = new ArrayList<>(4);
			// No reservation (null) or a code-only result compares the code column itself.
			if (numberingResult == null || numberingResult.codeOnly) {
				codeQNames.add(ShortNameUtil.fromQNames(CodeAttributeMetadata.CODE_ATTR_NAME));
			} else {
				addNumberingKeys(autoNumberingMd, codeQNames);
			}
		} else {
			codeQNames = new ArrayList<>(2);
			codeQNames.add(ShortNameUtil.fromQNames(CodeAttributeMetadata.CODE_ATTR_NAME));
		}

		if (item.hasOwner && codeAttrMd.ownerMatters()) {
			codeQNames.add(ShortNameUtil.fromQNames(OwnerAttributeMetadata.ATTR_NAME));
		}

		try (AccessScope scope = context.accessControl.privilegedScope()) {
			if (!context.persistence.isUnique(
					new PersistenceRequest(item, item.isNew()),
					getTableView(item.getCatalogType()),
					codeQNames
			)) {
				// The numbering reservation is rolled back before the exception so the number is
				// not left taken.
				if (autoNumberingMd != null) {
					context.numbering.rollback(autoNumberingMd.spaceId(), item.buildNumberingWithCode());
				}
				IStructureLayoutEx.Field field = item.getLayout().getField(codeAttrMd.getQNames());
				throw new CatalogItemCodeNotUniqueException(field, item.getFieldByProperty(codeAttrMd));
			}
		}
	}

	/**
	 * Only MATTERS adds a prefix or postfix column; other non-NONE usages only affect
	 * assignNumber.
	 */
	private void addNumberingKeys(AutoNumberingMetadata autoNumberingMd, List<ShortName> codeQNames) {
		codeQNames.add(NumberingAttributes.NUMBER);

		if (autoNumberingMd.prefixUsage() == AutoNumberingMetadata.NumberingPartUsage.MATTERS) {
			codeQNames.add(NumberingAttributes.PREFIX);
		}
		if (autoNumberingMd.postfixUsage() == AutoNumberingMetadata.NumberingPartUsage.MATTERS) {
			codeQNames.add(NumberingAttributes.POSTFIX);
		}
	}

	/**
	 * Deletes with no handler arguments.
	 */
	public void delete(CatalogItem item) {
		resetValues(item, CatalogOperations.EMPTY_ARGS);
	}

	/**
	 * Unsaved items are rejected, and DELETE is checked before the transaction opens. After commit
	 * the item is reset and flagged new, so a later save goes through the new-item path with
	 * reference uniqueness and a CREATE check.
	 */
	@Override
	public void resetValues(CatalogItem item, Object[] args) {

		if (item.isNew()) {
			throw new CatalogItemNotPersistedException();
		}

		context.accessControl.checkAccess(item.getCatalogItem(), CatalogItemPrivilege.DELETE);

		try (TransactionScope tx = context.transaction.begin()) {
			// The item cannot be new here, so the original is always passed.
			context.lockManager.lockForDelete(
					item.getCatalogType().getTypeSet().getKind(),
					item.isNew() ? null : item.getOriginal(),
					item
			);

			args = adjustArguments(item, CatalogHandlerNames.ON_DELETE, args);
			context.catalogSpi.beforeDelete(item, args);
			context.eventBus.post(new ItemDeletingEvent(item));

			RuntimeEntityMetadata md = metadataProvider.getRtMetadata(RuntimeEntityMetadata.MD_KEY.forType(item.getCatalogType()));
			IAttributeMetadata codeAttr = md.getProperty(
					CodeAttributeMetadata.CODE_ATTR_NAME.inLang(LangAlias.DEFAULT));

			// A code changed in memory releases the stored original code with the original's
			// context; otherwise the current code is released with the current one.
			if (codeAttr != null) {

				if (item.isCodeChanged()) {
					Object previousCode = item.getOriginal().getFieldValue(CodeAttributeMetadata.CODE_ATTR_NAME);

					releaseNumber(
							item,
							(CodeAttributeMetadata) codeAttr,
							previousCode,
							item.buildNumbering()
					);
				} else {
					Object code = item.getFieldByProperty(codeAttr);
					releaseNumber(
							item,
							(CodeAttributeMetadata) codeAttr,
							code,
							item.buildNumberingWithCode()
					);
				}
			}

			// Deletes using the item's current UUID.
			context.persistence.delete(item.getItem(), getTableView(item.getCatalogType()),
					(UUID) item.getFieldValue(EntityAttributes.UUID));

			context.catalogSpi.afterDelete(item, args);
			context.eventBus.post(new ItemDeletedEvent(item));
			updateFullTextIndex(item, md);

			context.entityOwners.onOwnerDeleted(item.getItem().getRefType(), item.getItem());

			tx.commit();
		}

		// Runs after the transaction scope has closed.
		item.reset();
		item.setNew(true);
	}

	/**
	 * Does nothing without auto-numbering. Numeric codes use longValueExact, which throws
	 * ArithmeticException for a fractional code or one outside the long range.
	 */
	private void releaseNumber(CatalogItem item, CodeAttributeMetadata codeAttr,
			Object code, NumberingContext numberingContext) {

		AutoNumberingMetadata autoNumberingMd = codeAttr.getAutoNumberingMetadata();

		if (autoNumberingMd == null) {
			return;
		}

		if (item.codeIsString) {
			context.numbering.releaseCode(autoNumberingMd.spaceId(), (String) code, numberingContext);
		} else {
			long longCode = ((BigDecimal) code).longValueExact();
			context.numbering.releaseNumber(autoNumberingMd.spaceId(), longCode, numberingContext);
		}

	}

	/**
	 * Also called after a delete, so the index is told about the removed item.
	 */
	void updateFullTextIndex(CatalogItem item, RuntimeEntityMetadata md) {
		if (md.useInFullTextSearch()) {
			context.fts.index(item.getItem());
		}
	}

	/**
	 * Throws ClassCastException unless the structure is a CatalogItem.
	 */
	public void delete(G5Structure object) {
		delete((CatalogItem) object);
	}

	/**
	 * Throws ClassCastException unless the structure is a CatalogItem.
	 */
	public void save(G5Structure object) {
		save((CatalogItem) object);
	}

	/**
	 * Same result as fromEntity.
	 */
	@Override
	public G5Structure toStructure(Entity entity) {
		return fromEntity(entity);
	}
}
