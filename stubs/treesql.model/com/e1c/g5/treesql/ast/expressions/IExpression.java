// Stand-in for the platform's tree-SQL expression, evaluated against one row.
package com.e1c.g5.treesql.ast.expressions;

public interface IExpression {

    Object evaluate(Scope scope);

    /**
     * What an expression reads: the current row's fields and the attributes of a reference.
     */
    interface Scope {

        Object field(String name);

        Object attribute(Object value, String name);
    }
}
