// Stand-in for the platform's tree-SQL select list.
package com.e1c.g5.treesql.dsl;

import com.e1c.g5.treesql.ast.expressions.IExpression;

import java.util.List;

public record SelectList(List<IExpression> items) {

    public static SelectList select(IExpression... items) {
        return new SelectList(List.of(items));
    }

    /**
     * A selected expression under its alias.
     */
    public record Aliased(IExpression expression, String alias) implements IExpression {

        @Override
        public Object evaluate(Scope scope) {
            return expression.evaluate(scope);
        }
    }
}
