// Stand-in for the platform's tree-SQL executor.
package com.e1c.g5.treesql.execution;

import com.e1c.g5.treesql.ast.statements.SelectStatement;

public interface ITreeSqlExecutor {

    ITreeSqlRowSet executeQuery(SelectStatement statement, TreeSqlExecuteOptions options);
}
