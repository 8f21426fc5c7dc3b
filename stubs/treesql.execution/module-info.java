// Stand-in for the platform's tree-SQL executor.
module treesql.execution {
    requires transitive treesql.model;
    requires transitive datalayer.views;

    exports com.e1c.g5.treesql.execution;
}
