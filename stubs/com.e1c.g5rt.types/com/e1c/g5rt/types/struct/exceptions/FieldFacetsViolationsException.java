// Stand-in for the platform's facet check failures of a structure, keyed by field.
package com.e1c.g5rt.types.struct.exceptions;

import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;

import java.util.List;
import java.util.Map;

public class FieldFacetsViolationsException extends RuntimeException {

    public final Map<IStructureLayoutEx.Field, List<String>> violations;

    public FieldFacetsViolationsException(Map<IStructureLayoutEx.Field, List<String>> violations) {
        super(violations.toString());
        this.violations = violations;
    }
}
