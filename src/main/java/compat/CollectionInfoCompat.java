/*
 * Wraps one object and returns it from both A() and b(); the interface role in use decides what
 * that object must be. In the connection role, a() checks a ConnectionResult's status and either
 * asks the wrapped client for its remote service or passes the failure to a listener. That
 * listener is held inside another instance's wrapped object. In the accessibility-provider role,
 * the no-argument constructor wraps a version-specific provider built around this instance. The
 * three provider methods at the end return defaults that a subclass can override.
 */
package compat;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import k5.DataRewinder;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import n0.AccessibilityNodeProviderApi19;
import n0.AccessibilityNodeProviderApi26;

import o8.OnConnectionFailedListener;

/**
 * Holds a single wrapped object: a collection info, a version specific
 * implementation, or a client whose binding result is reported here.
 */
public class CollectionInfoCompat implements p8.b_2, n6.b_2, DataRewinder {

    /**
     * Wraps a new collection info that is not hierarchical.
     *
     * @param rowCount      The number of rows.
     * @param columnCount   The number of columns.
     * @param selectionMode The collection's selection mode.
     * @return The wrapping instance.
     */
    public static CollectionInfoCompat obtain(int rowCount, int columnCount,
                        int selectionMode) {
        // The collection info is always created as not hierarchical.
        return new CollectionInfoCompat(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false,
                        selectionMode));
    }

    /**
     * This one field serves every role of the class, so A() and b() return the same object.
     */
    public final Object wrapped;

    /**
     * Wraps the given object.
     */
    public CollectionInfoCompat(final Object wrapped) {
        // The object is stored as given, with no type check, so a wrong object only shows up later
        // as a failed cast in a().
        this.wrapped = wrapped;
    }

    /**
     * Chooses the wrapped implementation by platform version.
     */
    public CollectionInfoCompat() {
        // Platform version 26 and later get AccessibilityNodeProviderApi26; older versions get AccessibilityNodeProviderApi19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The provider gets this instance, so its calls can reach the overridable provider
            // methods below; wrapped is final, so each branch assigns it exactly once.
            wrapped = new AccessibilityNodeProviderApi26(this);
        } else {
            wrapped = new AccessibilityNodeProviderApi19(this);
        }
    }

    @Override
    public Object A() {
        return wrapped;
    }

    /**
     * Has no body, so a call to h() changes nothing in any role.
     */
    @Override
    public void h() {
    }

    @Override
    public void a(m8.ConnectionResult result) {
        // A status of 0 counts as success. In this role wrapped must be the client, or the cast below
        // fails.
        boolean success = result.statusCode == 0;
        com.google.android.gms.common.internal.BaseClient gmsClient = (com.google.android.gms.common.internal.BaseClient) wrapped;
        if (success) {
            // The first argument is null, and the client's own scopes field is passed as the
            // scopes to request.
            gmsClient.getRemoteService(null, gmsClient.scopes);
            return;
        }
        // Any other status goes to the client's listener, if one is set.
        CollectionInfoCompat collectionInfoCompat = gmsClient.onConnectionFailedListener;
        // The listener field is itself a CollectionInfoCompat, so the real
        // OnConnectionFailedListener is its wrapped object; with no listener set, the failure is
        // dropped without any report.
        if (collectionInfoCompat != null) {
            ((OnConnectionFailedListener) collectionInfoCompat.wrapped).onConnectionFailed(result);
        }
    }

    @Override
    public Object b() {
        return wrapped;
    }

    /**
     * Returns null by default.
     */
    public AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    /**
     * Returns null, so no focused virtual view is reported unless a subclass overrides it.
     */
    public AccessibilityNodeInfoCompat findFocus(int focus) {
        return null;
    }

    /**
     * Returns false by default, so no action is handled.
     */
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }
}
