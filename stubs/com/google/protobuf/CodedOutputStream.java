// Declares a library type that pasted library code names.
package com.google.protobuf;

public abstract class CodedOutputStream {
    public java.lang.Object c;
    public abstract void B0(int a0, com.google.protobuf.b_2 a1, com.google.protobuf.Schema a2);
    public abstract void F0(int a0, int a1);
    public abstract void G0(int a0, int a1);
    public abstract void I0(int a0, long a1);
    public abstract void r0(int a0, boolean a1);
    public abstract void t0(int a0, com.google.protobuf.ByteString a1);
    public abstract void v0(int a0, int a1);
    public abstract void x0(int a0, long a1);
    public abstract void z0(int a0, int a1);
}
