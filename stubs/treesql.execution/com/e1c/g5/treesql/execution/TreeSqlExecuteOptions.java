// Stand-in for the platform's tree-SQL execution options.
package com.e1c.g5.treesql.execution;

public enum TreeSqlExecuteOptions {
    NO_CURSOR
}
