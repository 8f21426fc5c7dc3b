// Stand-in for the platform's tree-SQL model and DSL.
module treesql.model {
    requires transitive com.e1c.g5rt.types;
    requires transitive datalayer.misc;

    exports com.e1c.g5.treesql.ast.expressions;
    exports com.e1c.g5.treesql.ast.statements;
    exports com.e1c.g5.treesql.dsl;
}
