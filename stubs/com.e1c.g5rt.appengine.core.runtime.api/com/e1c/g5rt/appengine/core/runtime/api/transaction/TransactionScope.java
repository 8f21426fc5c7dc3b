// Stand-in for the platform's open transaction.
package com.e1c.g5rt.appengine.core.runtime.api.transaction;

public interface TransactionScope extends AutoCloseable {

    void commit();

    @Override
    void close();
}
