// Declares a library type that pasted library code names.
package org.chromium.net;

public interface SelectionValidator {
    boolean isAllowed(int a0);
}
