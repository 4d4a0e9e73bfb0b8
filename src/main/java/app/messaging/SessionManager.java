/*
 * A multipurpose holder whose four untyped slots mean different things depending on which method
 * is used, so each instance must be built for one role. The numbered constructor fills the slots
 * for endpoint selection or dependency sorting. The four-argument constructor supplies providers
 * for get or the sign-up objects for onResponse. The shared instance from getInstance caches
 * permission checks in slots that start out null. Every method casts the slots it reads, so a slot
 * of the wrong type fails with ClassCastException.
 */
package app.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import in.soltetor.nfa.R;
import in.soltetor.nfa.s3transferutility.AuthenticationFragmentWrapperActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import backends.BackendLookup;
import collect.ReadOnlyList;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.collection.LongSparseArray;
import endpoints.EndpointUrl;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import javax.inject.Provider;
import navigation.NavHelper;
import com.android.volley.Response;
import persistence.EventStorage;
import pools.BoundedPool;
import scheduling.EventScheduler;
import scheduling.UploadScheduler;
import sorting.VariantComparator;
import app.azan.util.AzanUtils;

public final class SessionManager implements Factory, Response.Listener {
    public static SessionManager instance;

    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * Variant 1 prepares visit, with the dependency map in secondary. Variant 2 prepares
     * pickWeighted with two expiry maps, a pick cache and a Random. Variant 3 fills array-based
     * maps, and 7 leaves every slot null. Any other value leaves the first three null and puts an
     * ArrayDeque in quaternary.
     */
    public SessionManager(int variant) {
        if (variant != 1) {
            if (variant != 2) {
                if (variant != 3) {
                    if (variant != 7) {
                        primary = null;
                        secondary = null;
                        tertiary = null;
                        quaternary = new ArrayDeque();
                    }
                } else {
                    primary = new ArrayMap();
                    secondary = new SparseArray();
                    tertiary = new LongSparseArray();
                    quaternary = new ArrayMap();
                }
            } else {
                Random random = new Random();
                tertiary = new HashMap();
                quaternary = random;
                primary = new HashMap();
                secondary = new HashMap();
            }
        } else {
            primary = new BoundedPool(10, 1);
            secondary = new SimpleArrayMap();
            tertiary = new ArrayList();
            quaternary = new HashSet();
        }
    }

    public SessionManager(Object primary, Object secondary, Object tertiary, Object quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    public SessionManager() {}

    /**
     * Uses variant 0, so secondary and tertiary start null and the permission checks can fill them
     * on first use.
     */
    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager(0);
        }
        return instance;
    }

    /**
     * Values are expiry times, and an entry is dropped when its time is at or before now. Keys are
     * collected first and removed afterwards, so the entry set is not changed while it is being
     * iterated. Example: now 100 with {a:50, b:100, c:150} leaves only c.
     */
    public static void evictExpired(long now, Map map) {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((Long) entry.getValue()).longValue() <= now) {
                arrayList.add(entry.getKey());
            }
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            map.remove(arrayList.get(i));
        }
    }

    /**
     * An endpoint is excluded while its location has an unexpired entry in primary or its priority
     * has one in secondary. Both maps are checked against elapsedRealtime, so the times stored in
     * them must use that clock.
     */
    public final ArrayList filterAvailable(ReadOnlyList urls) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        evictExpired(elapsedRealtime, (Map) primary);
        evictExpired(elapsedRealtime, (Map) secondary);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < urls.size(); i++) {
            EndpointUrl url = (EndpointUrl) urls.get(i);
            if (!((Map) primary).containsKey(url.location) && !((Map) secondary).containsKey(url.priority)) {
                arrayList.add(url);
            }
        }
        return arrayList;
    }

    @Override
    public final Object get() {
        Executor executor = (Executor) ((Provider) primary).get();
        BackendLookup backendLookup = (BackendLookup) ((Provider) secondary).get();
        UploadScheduler uploadScheduler = (UploadScheduler) ((Provider) tertiary).get();
        EventStorage eventStorage = (EventStorage) ((Provider) quaternary).get();
        return new EventScheduler(executor, backendLookup, uploadScheduler, eventStorage);
    }

    /**
     * Depth-first topological sort that adds a node's dependencies from secondary to sorted before
     * the node itself. A node already in sorted is skipped, so shared dependencies appear once.
     * Meeting a node still in visiting means a cycle. Example: A needs B and B needs C gives C, B,
     * A.
     */
    public final void visit(Object node, ArrayList sorted, HashSet visiting) {
        if (sorted.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        ArrayList dependencies = (ArrayList) ((SimpleArrayMap) secondary).getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                visit(dependencies.get(i), sorted, visiting);
            }
        }
        visiting.remove(node);
        sorted.add(node);
    }

    /**
     * The first result is cached in tertiary for the life of this instance, so later calls ignore
     * their context. The debug log repeats on every call while the permission is missing.
     */
    public final boolean hasNetworkStatePermission(Context context) {
        if (tertiary == null) {
            tertiary = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
        }
        if (!((Boolean) tertiary).booleanValue() && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) tertiary).booleanValue();
    }

    public final boolean hasWakeLockPermission(Context context) {
        if (secondary == null) {
            secondary = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED;
        }
        if (!((Boolean) secondary).booleanValue() && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) secondary).booleanValue();
    }

    public final EndpointUrl pickWeighted(ReadOnlyList urls) {
        ArrayList filtered = filterAvailable(urls);
        // With no endpoints left this returns null, and with one it returns that endpoint without
        // touching the cache or the Random.
        if (filtered.size() < 2) {
            return (EndpointUrl) NavHelper.firstOrDefault(filtered, null);
        }
        Collections.sort(filtered, new VariantComparator(1));
        // collect the entries sharing the first entry's priority
        ArrayList topGroup = new ArrayList();
        int candidateIndex = 0;
        int topPriority = ((EndpointUrl) filtered.get(0)).priority;
        int index = 0;
        // Walks the sorted list from the front while entries share the first entry's priority, so
        // only a leading run counts. If the first entry stands alone it is returned at once; if
        // every entry shares the priority, the loop stops at the end of the list.
        while (true) {
            if (index >= filtered.size()) {
                break;
            }
            EndpointUrl url = (EndpointUrl) filtered.get(index);
            if (topPriority == url.priority) {
                topGroup.add(new Pair(url.location, url.weight));
                index++;
            } else if (topGroup.size() == 1) {
                return (EndpointUrl) filtered.get(0);
            } else {
                break;
            }
        }
        // The list of (location, weight) pairs is the cache key, so the same leading entries in
        // the same order get back the earlier pick.
        EndpointUrl picked = (EndpointUrl) ((Map) tertiary).get(topGroup);
        if (picked == null) {
            // weighted random choice among those entries, remembered per group
            List sublist = filtered.subList(0, topGroup.size());
            int sum = 0;
            for (int n = 0; n < sublist.size(); n++) {
                sum += ((EndpointUrl) sublist.get(n)).weight;
            }
            // Random.nextInt needs a positive bound, so the group's weights must add up to more
            // than zero. Example: weights 1 and 3 give sum 4; target 0 picks the first entry, and
            // 1 to 3 pick the second.
            int target = ((Random) quaternary).nextInt(sum);
            int cumulativeWeight = 0;
            while (true) {
                if (candidateIndex >= sublist.size()) {
                    picked = (EndpointUrl) NavHelper.last(sublist);
                    break;
                }
                EndpointUrl candidate = (EndpointUrl) sublist.get(candidateIndex);
                cumulativeWeight += candidate.weight;
                if (target < cumulativeWeight) {
                    picked = candidate;
                    break;
                }
                candidateIndex++;
            }
            ((Map) tertiary).put(topGroup, picked);
            return picked;
        }
        return picked;
    }

    @Override
    public final void onResponse(Object response) {
        // Expects primary to hold the user name, secondary an
        // AuthenticationFragmentWrapperActivity, tertiary the SharedPreferences and quaternary a
        // View inside the navigation host.
        String password = "";
        String userId = password;
        try {
            // The reply is copied through its text form. A missing userName or email key throws
            // JSONException, which shows the error toast and returns before anything is stored.
            JSONObject reply = new JSONObject(((JSONObject)response).toString());
            userId = reply.get("userName").toString();
            password = reply.get("email").toString();
        } catch (JSONException e) {
            e.printStackTrace();
            Activity activity = (Activity) this.secondary;
            AzanUtils.showErrorToast(activity, activity.getString(R.string.res_user_login_aa_786));
            return;
        }
        // All three puts go through one editor, and each apply writes everything put so far, so
        // the last apply stores all three keys.
        SharedPreferences.Editor edit = ((SharedPreferences) this.tertiary).edit();
        edit.putString("BHN_USER_ID", userId);
        edit.apply();
        edit.putString("BHN_USER_PWD", password);
        edit.apply();
        edit.putString("BHN_USER_NAME", (String) this.primary);
        edit.apply();
        Activity activity = (Activity) this.secondary;
        AzanUtils.showSuccessToast(activity, activity.getString(R.string.user_creation_success_786));
        ((AuthenticationFragmentWrapperActivity) ((Activity) this.secondary)).hideLoginProgress();
        androidx.navigation.Navigation.findNavController((View) this.quaternary).navigate(R.id.action_fsignup_to_fUserAddConfirmation, null);
    }
}
