// Declares a library type that pasted library code names.
package com.google.protobuf;

public abstract class Schema {
    public abstract void c(com.google.protobuf.b_2 a0, java.lang.Object a1);
}
