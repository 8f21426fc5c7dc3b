// Stand-in for the platform's data layer type helpers.
module datalayer.types {
    requires transitive datalayer.misc;
    requires transitive com.e1c.g5rt.types;

    exports com.e1c.g5.datalayer.types.misc;
}
