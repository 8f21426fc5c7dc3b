// Stand-in for the platform's data layer names.
module datalayer.misc {
    exports com.e1c.g5.datalayer.misc;
}
