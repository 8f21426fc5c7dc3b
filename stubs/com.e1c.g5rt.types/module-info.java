// Stand-in for the platform's G5 type system: names, value types, structures and their layouts.
module com.e1c.g5rt.types {
    requires transitive com.e1c.g5rt.utils.common;

    exports com.e1c.g5rt.types.base;
    exports com.e1c.g5rt.types.facets;
    exports com.e1c.g5rt.types.struct;
    exports com.e1c.g5rt.types.struct.exceptions;
    exports com.e1c.g5rt.types.struct.layout;
    exports com.e1c.g5rt.types.utils;
    exports com.e1c.g5rt.types.vals;
}
