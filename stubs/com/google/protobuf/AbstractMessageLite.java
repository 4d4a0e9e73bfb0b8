// Declares a library type that pasted library code names.
package com.google.protobuf;

public abstract class AbstractMessageLite {
}
