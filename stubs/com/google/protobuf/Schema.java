// Declares a library type that pasted library code names.
package com.google.protobuf;

public abstract class Schema {
    /**
     * Protobuf's writeTo throws IOException; this stub declares no exception.
     */
    public abstract void writeTo(com.google.protobuf.AbstractMessageLite a0, java.lang.Object a1);
}
