// Stand-in for the platform's exception model.
module com.e1c.g5rt.exceptions {
    exports com.e1c.g5rt.exceptions.model;
}
