// Stand-in for the platform's tree-SQL expression DSL.
package com.e1c.g5.treesql.dsl;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.treesql.ast.expressions.IExpression;

import java.util.List;

public final class Expressions {

    private Expressions() {
    }

    public static Constant constant(Object value) {
        return new Constant(value);
    }

    public static IExpression and(List<IExpression> conditions) {
        return scope -> conditions.stream().allMatch(condition -> Boolean.TRUE.equals(condition.evaluate(scope)));
    }

    public record Constant(Object value) implements IExpression {

        @Override
        public Object evaluate(Scope scope) {
            return value;
        }

        public IExpression attribute(ShortName name) {
            return scope -> scope.attribute(value, name.name());
        }
    }
}
