// Stand-in for the platform's table view: a named table whose rows, field name to value, are kept
// in memory under each row's reference.
package com.e1c.g5.datalayer.views;

import java.util.LinkedHashMap;
import java.util.Map;

public interface ITableView {

    String getName();

    Map<Object, Map<String, Object>> rows();

    record Of(String name, Map<Object, Map<String, Object>> rows) implements ITableView {

        public Of(String name) {
            this(name, new LinkedHashMap<>());
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
