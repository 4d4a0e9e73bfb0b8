// Declares a library type that pasted library code names.
package com.google.protobuf;

public class CollectionCreator extends internal.ObjectConstructor {
    public CollectionCreator(int a0, java.lang.Object a1) {}
}
