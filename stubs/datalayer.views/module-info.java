// Stand-in for the platform's data layer views.
module datalayer.views {
    exports com.e1c.g5.datalayer.views;
}
