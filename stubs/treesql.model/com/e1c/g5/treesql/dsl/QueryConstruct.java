// Stand-in for the platform's tree-SQL query DSL.
package com.e1c.g5.treesql.dsl;

import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.ast.statements.SelectStatement;
import com.e1c.g5rt.types.utils.QName;

import java.util.List;
import java.util.Objects;

public final class QueryConstruct {

    private QueryConstruct() {
    }

    public static Field field(QName name) {
        return new Field(name.getName());
    }

    public static String from(String viewName) {
        return viewName;
    }

    public static IExpression where(IExpression condition) {
        return condition;
    }

    public static Long top(long count) {
        return count;
    }

    public static SelectStatement selectQuery(SelectList select) {
        return new SelectStatement(select, null, null, null);
    }

    /**
     * This stub ignores groupBy and orderBy, which in SQL group and order rows.
     */
    public static SelectStatement selectQuery(SelectList select, String from, IExpression where,
                                              List<IExpression> groupBy, List<IExpression> orderBy, Long top) {
        return new SelectStatement(select, from, where, top);
    }

    public record Field(String name) implements IExpression {

        @Override
        public Object evaluate(Scope scope) {
            return scope.field(name);
        }

        /**
         * Compares with an expression, or with a value taken as a constant.
         */
        public IExpression eq(Object other) {
            IExpression right = other instanceof IExpression ? (IExpression) other : Expressions.constant(other);
            // Null equals null here, unlike SQL, where comparing with NULL is never true.
            return scope -> Objects.equals(evaluate(scope), right.evaluate(scope));
        }

        public IExpression as(String alias) {
            return new SelectList.Aliased(this, alias);
        }
    }
}
