// Stand-in for the platform's validation context.
package com.e1c.g5rt.appengine.core.entity.runtime;

public final class ValidationContext {

    private final boolean validationDisabled;

    public ValidationContext(boolean validationDisabled) {
        this.validationDisabled = validationDisabled;
    }

    public boolean isValidationDisabled() {
        return validationDisabled;
    }
}
