// Stand-in for the platform's tree-SQL result row.
package com.e1c.g5.treesql.execution;

public interface ITreeSqlRow {

    Object get(String alias);

    String getString(int index);
}
