// Declares a library type that pasted library code names.
package org.chromium.net;

public interface c_2 {
    boolean isAllowed(int a0);
}
