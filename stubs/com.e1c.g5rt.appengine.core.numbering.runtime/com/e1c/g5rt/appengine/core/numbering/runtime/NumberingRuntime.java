// Stand-in for the platform's numbering API.
package com.e1c.g5rt.appengine.core.numbering.runtime;

public interface NumberingRuntime {

    /**
     * A code and its parts; a code only has no number in it.
     */
    final class NumberingResult {

        public final String prefix;
        public final long number;
        public final String postfix;
        public final String code;
        public final boolean codeOnly;

        public NumberingResult(String prefix, long number, String postfix, String code, boolean codeOnly) {
            this.prefix = prefix;
            this.number = number;
            this.postfix = postfix;
            this.code = code;
            this.codeOnly = codeOnly;
        }
    }
}
