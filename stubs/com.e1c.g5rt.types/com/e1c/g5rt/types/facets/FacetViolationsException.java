// Stand-in for the platform's facet check failure of one value.
package com.e1c.g5rt.types.facets;

import java.util.List;

public class FacetViolationsException extends RuntimeException {

    public final List<String> violations;

    public FacetViolationsException(List<String> violations) {
        super(String.join("; ", violations));
        this.violations = violations;
    }
}
