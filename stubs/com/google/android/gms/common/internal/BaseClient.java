// Declares a library type that pasted library code names.
package com.google.android.gms.common.internal;

public abstract class BaseClient {
    public compat.CollectionInfoCompat onConnectionFailedListener;
    public java.lang.Object scopes;
    public abstract void getRemoteService(java.lang.Object a0, java.lang.Object a1);
}
