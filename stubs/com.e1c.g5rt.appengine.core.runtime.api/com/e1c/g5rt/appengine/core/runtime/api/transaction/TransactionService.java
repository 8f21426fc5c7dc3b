// Stand-in for the platform's transactions: it only counts what is begun and committed.
package com.e1c.g5rt.appengine.core.runtime.api.transaction;

public final class TransactionService {

    public int begun;
    public int committed;

    public TransactionScope begin() {
        begun++;
        return new TransactionScope() {
            @Override
            public void commit() {
                committed++;
            }

            @Override
            public void close() {
            }
        };
    }
}
