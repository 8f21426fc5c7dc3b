// Stand-in for the platform's full-text search: it records what it is told to index.
package com.e1c.g5rt.appengine.fts.runtime;

import java.util.ArrayList;
import java.util.List;

public final class FullTextSearch {

    public final List<Object> indexed = new ArrayList<>();

    public void index(Object ref) {
        indexed.add(ref);
    }
}
