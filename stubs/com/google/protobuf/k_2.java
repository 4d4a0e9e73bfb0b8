// Declares a library type that pasted library code names.
package com.google.protobuf;

public class k_2 extends internal.InstanceCreator {
    public k_2(int a0, java.lang.Object a1) {}
}
