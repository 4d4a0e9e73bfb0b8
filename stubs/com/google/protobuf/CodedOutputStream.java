// Declares a library type that pasted library code names.
package com.google.protobuf;

public abstract class CodedOutputStream {
    public java.lang.Object wrapper;
    public abstract void writeMessage(int a0, com.google.protobuf.AbstractMessageLite a1, com.google.protobuf.Schema a2);
    /**
     * Protobuf declares these write methods as throwing IOException; this stub declares none.
     */
    public abstract void writeTag(int a0, int a1);
    public abstract void writeUInt32(int a0, int a1);
    public abstract void writeUInt64(int a0, long a1);
    public abstract void writeBool(int a0, boolean a1);
    public abstract void writeBytes(int a0, com.google.protobuf.ByteString a1);
    public abstract void writeFixed32(int a0, int a1);
    public abstract void writeFixed64(int a0, long a1);
    public abstract void writeInt32(int a0, int a1);
}
