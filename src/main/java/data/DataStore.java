/*
 * Keeps one Volley queue per application context in static fields and hands it to DataStore
 * instances. Those instances are also replaced whenever a different application context is seen.
 * Every queue uses a HurlStack that passes each URL through backendUrl just before connecting, so
 * the property is read again for every request. It is not fixed when the queue is built.
 */
package data;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Holds the app's Volley request queue. The queue is built here, and here the base-URL setting is read:
 * when the system property "nfa.backend" (e.g. "http://127.0.0.1:8123") is set, every request to a
 * http(s)://*.example host goes to that base instead, as base + "/" + host + path. Without it the URLs stand.
 */
public final class DataStore {
    public static final String BACKEND_PROPERTY = "nfa.backend";
    private static Context queueContext;
    private static RequestQueue queue;
    private static DataStore instance;
    private final Context context;

    private DataStore(Context context) {
        this.context = context;
    }

    public static synchronized DataStore getInstance(Context context) {
        // Contexts are compared by identity, and only the application context is kept, so an
        // activity passed in is never held here.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DataStore(context.getApplicationContext());
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue(context).add(request);
    }

    /** The shared queue, one per application. */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        // queueContext is tracked apart from the instance's context, so the static queue is
        // rebuilt on its own when a different application context arrives.
        if (queue == null || queueContext != context.getApplicationContext()) {
            if (queue != null) {
                queue.stop(); // the queue of an earlier application (a finished test)
            }
            queueContext = context.getApplicationContext();
            queue = newRequestQueue(queueContext);
        }
        return queue;
    }

    /** A new queue whose connections follow the base-URL setting. */
    public static RequestQueue newRequestQueue(Context context) {
        return Volley.newRequestQueue(context.getApplicationContext(), new HurlStack() {
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                // The rewritten text is parsed again as a URL; when no base is set, backendUrl
                // returns the same string and the connection is unchanged.
                return super.createConnection(new URL(backendUrl(url.toString())));
            }
        });
    }

    /** The URL to use for a url of the code: rewritten to the backend when the setting is set. */
    public static String backendUrl(String url) {
        String base = System.getProperty(BACKEND_PROPERTY);
        // An unset or empty property, or a null url, leaves the URL untouched.
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        // Without a scheme separator there is no host to test, so the URL is returned as it is.
        int start = url.indexOf("://");
        if (start < 0) {
            return url;
        }
        int end = url.length();
        // The host ends at the first '/', '?' or '#' after the scheme, or at the end of the
        // string. For example, api.example?x=1 after the scheme gives host api.example and rest
        // ?x=1.
        for (char c : new char[] {'/', '?', '#'}) {
            int i = url.indexOf(c, start + 3);
            if (i >= 0 && i < end) {
                end = i;
            }
        }
        String host = url.substring(start + 3, end);
        // The host is matched with any port included, so api.example:8080 does not end with
        // .example and is left alone.
        if (!host.endsWith(".example")) {
            return url;
        }
        String rest = url.substring(end);
        // A rest that does not start with '/' gets one. The example becomes base/api.example/?x=1,
        // and an empty rest gives base/api.example/.
        return base + "/" + host + (rest.startsWith("/") ? rest : "/" + rest);
    }
}
