// Stand-in for the platform's view registry.
package com.e1c.g5.datalayer.views;

public interface IViewProvider {

    ITableView getView(String viewId);
}
