// Stand-in for the platform's tree-SQL executor: runs a SELECT over the rows that the table views
// hold; without FROM it reads one empty row, where a reference's attribute is read from the row
// that any view keeps under that reference.
package com.e1c.g5.treesql.execution;

import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.ast.statements.SelectStatement;
import com.e1c.g5.treesql.dsl.SelectList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class TreeSqlExecutor implements ITreeSqlExecutor {

    private final Collection<? extends ITableView> views;

    public TreeSqlExecutor(Collection<? extends ITableView> views) {
        this.views = views;
    }

    @Override
    public ITreeSqlRowSet executeQuery(SelectStatement statement, TreeSqlExecuteOptions options) {
        Collection<Map<String, Object>> source = statement.from() == null ? List.of(Map.of())
                : views.stream().filter(view -> view.getName().equals(statement.from())).findFirst().orElseThrow().rows().values();
        List<ITreeSqlRow> result = new ArrayList<>();
        for (Map<String, Object> row : source) {
            if (statement.top() != null && result.size() >= statement.top()) {
                break;
            }
            IExpression.Scope scope = new IExpression.Scope() {
                @Override
                public Object field(String name) {
                    return row.get(name);
                }

                @Override
                public Object attribute(Object value, String name) {
                    return views.stream().map(view -> view.rows().get(value)).filter(found -> found != null)
                            .findFirst().map(found -> found.get(name)).orElse(null);
                }
            };
            if (statement.where() == null || Boolean.TRUE.equals(statement.where().evaluate(scope))) {
                result.add(project(statement.select(), scope));
            }
        }
        return new ITreeSqlRowSet() {
            @Override
            public Iterator<ITreeSqlRow> iterator() {
                return result.iterator();
            }

            @Override
            public void close() {
            }
        };
    }

    private static ITreeSqlRow project(SelectList select, IExpression.Scope scope) {
        List<String> aliases = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (IExpression item : select.items()) {
            aliases.add(item instanceof SelectList.Aliased ? ((SelectList.Aliased) item).alias() : null);
            values.add(item.evaluate(scope));
        }
        return new ITreeSqlRow() {
            @Override
            public Object get(String alias) {
                return values.get(aliases.indexOf(alias));
            }

            @Override
            public String getString(int index) {
                return Objects.toString(values.get(index), null);
            }
        };
    }
}
