// Stand-in for the platform's tree-SQL SELECT; from, where and top may be null.
package com.e1c.g5.treesql.ast.statements;

import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.dsl.SelectList;

public record SelectStatement(SelectList select, String from, IExpression where, Long top) {
}
