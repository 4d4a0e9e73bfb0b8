// Stub backend: a small HTTP server on 127.0.0.1 standing in for the app's servers (https://*.example JSON posts) and its
// media host (http://media.example/... segments, HLS guide playlists, live-azan uploads). It keeps what it is sent,
// decrypts the AES fields with the app's own scheme and pass phrases, and answers in the JSON shapes the app's handlers
// read. The app reaches it through the base-URL setting in data.DataStore (system property "nfa.backend"); see README.md.
package backend;

import app.azan.util.AzanUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Backend {
    /** The pass phrases the app encrypts its fields with, as the code has them. */
    static final String[] PHRASES = {"ENCRYPTION_KEY_PLACEHOLDER", "YOUR_ENCRYPTION_KEY", "<ENCRYPTION_KEY>", "ENCRYPTION_PASSPHRASE_PLACEHOLDER",
            "ENCRYPTION_KEY_A_PLACEHOLDER", "ENCRYPTION_KEY_B_PLACEHOLDER", "ENCRYPTION_KEY_C_PLACEHOLDER", "ENCRYPTION_KEY_D_PLACEHOLDER",
            "ENCRYPTION_KEY_E_PLACEHOLDER", "ENCRYPTION_KEY_F_PLACEHOLDER", "ENCRYPTION_KEY_G_PLACEHOLDER", "ENCRYPTION_KEY_H_PLACEHOLDER",
            "ENCRYPTION_KEY_I_PLACEHOLDER"};
    static final List<String> TABLES = Arrays.asList("mosques", "users", "azantimes", "classrooms", "teachers", "students", "lessons",
            "exams", "answers", "azanhistory", "liveazan", "logs");

    private final HttpServer server;
    private final String previous;
    private final Map<String, List<JSONObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, List<JSONObject>> received = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The next school's id block: all but the last two digits of its ids (the school "00", its listeners "99"). */
    private long nextBlock = 13141401;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        for (String t : TABLES) {
            tables.put(t, Collections.synchronizedList(new ArrayList<>()));
        }
        previous = System.getProperty("nfa.backend");
    }

    /** Starts on a free port of 127.0.0.1 and points the app at it (system property nfa.backend). */
    public static Backend start() throws IOException {
        return start(0);
    }

    public static Backend start(int port) throws IOException {
        Backend backend = new Backend(port);
        backend.server.start();
        System.setProperty("nfa.backend", backend.base());
        return backend;
    }

    /**
     * Stops the server and restores the setting as it was before start; if there was none, requests still queued go to a
     * closed loopback port (127.0.0.1:9) rather than to the code's .example hosts.
     */
    public void stop() {
        server.stop(0);
        System.setProperty("nfa.backend", previous != null ? previous : "http://127.0.0.1:9");
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ---- what tests seed and read ----

    public List<JSONObject> table(String name) {
        return tables.get(name);
    }

    /** Decrypted fields of every request received at the endpoint (last path segment, no query). */
    public List<JSONObject> requests(String endpoint) {
        return received.computeIfAbsent(endpoint, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public JSONObject last(String endpoint) {
        List<JSONObject> l = requests(endpoint);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    public Backend addMosque(String id, String name) throws JSONException {
        table("mosques").add(new JSONObject().put("id", id).put("name", name));
        return this;
    }

    /** A user who signs in with id and pwd; role SCHOOL, TEACHER or STUDENT (sent back as "email", stored as BHN_W). */
    public Backend addUser(String id, String pwd, String role, String name) throws JSONException {
        table("users").add(new JSONObject().put("id", id).put("pwd", pwd).put("role", role).put("name", name).put("phone", "")
                .put("school", id).put("delflag", "N"));
        return this;
    }

    /** Azan times "H:M" of a mosque (user id), as UserSettingsHandler reads them: f, z, a, m, i. */
    public Backend setAzanTimes(String userId, String fajr, String zohar, String asar, String maghrib, String isha) throws JSONException {
        JSONObject times = find("azantimes", "user", userId);
        if (times == null) {
            table("azantimes").add(times = new JSONObject().put("user", userId));
        }
        times.put("f", fajr).put("z", zohar).put("a", asar).put("m", maghrib).put("i", isha);
        return this;
    }

    public void putFile(String path, byte[] data) {
        files.put(path.startsWith("/") ? path.substring(1) : path, data);
    }

    public byte[] file(String path) {
        return files.get(path.startsWith("/") ? path.substring(1) : path);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = readAll(ex.getRequestBody());
        if ("STREAMING-AWS4-HMAC-SHA256-PAYLOAD".equals(ex.getRequestHeaders().getFirst("x-amz-content-sha256"))) {
            body = s3Unchunk(body); // an S3 upload of the transfer utility (helper chat)
        }
        int status = 200;
        byte[] reply;
        String type = "application/json; charset=utf-8";
        try {
            if (ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD")) {
                reply = files.get(path);
                if (reply == null) {
                    reply = sameFileElsewhere(path);
                }
                type = "application/octet-stream";
                if (reply == null) { // only what was uploaded or put is served
                    status = 404;
                    reply = "Not found".getBytes(StandardCharsets.UTF_8);
                }
            } else if (endpoint.contains(".")) {
                files.put(path, body);
                requests(endpoint).add(new JSONObject().put("path", path).put("size", body.length));
                // as an object store answers an upload: the ETag is the hex MD5 of the body
                StringBuilder md5 = new StringBuilder();
                for (byte x : java.security.MessageDigest.getInstance("MD5").digest(body)) {
                    md5.append(String.format("%02x", x));
                }
                ex.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
                // A stored upload is answered with the JSON body {} here, unlike S3, which answers
                // a successful PutObject with an empty body.
                reply = "{}".getBytes(StandardCharsets.UTF_8);
            } else {
                JSONObject fields = decryptFields(body, ex.getRequestHeaders().getFirst("Content-Type"));
                requests(endpoint).add(fields);
                Object result = answer(endpoint, fields);
                if (result instanceof Integer) {
                    status = (Integer) result;
                    reply = ERROR_TEXT.getBytes(StandardCharsets.UTF_8);
                } else {
                    if (result instanceof String) {
                        type = "text/plain; charset=utf-8";
                    }
                    reply = result.toString().getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(reply.length));
            ex.sendResponseHeaders(status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(status, reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    private static final String ERROR_TEXT = "Invalid details";

    /** An upload kept under another host (the storage bucket) is served on a media host when the path below the host matches. */
    private byte[] sameFileElsewhere(String path) {
        String rest = path.substring(path.indexOf('/') + 1);
        for (Map.Entry<String, byte[]> e : files.entrySet()) {
            String kept = e.getKey().substring(e.getKey().indexOf('/') + 1);
            if (!rest.isEmpty() && !kept.isEmpty() && (kept.endsWith("/" + rest) || rest.endsWith("/" + kept) || kept.equals(rest))) {
                return e.getValue();
            }
        }
        return null;
    }

    /** The data of an S3 "aws-chunked" body: chunks of "<hex size>;chunk-signature=...\r\n<data>\r\n", ending with size 0. */
    static byte[] s3Unchunk(byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < body.length) {
            int eol = i;
            while (eol + 1 < body.length && !(body[eol] == '\r' && body[eol + 1] == '\n')) eol++;
            String header = new String(body, i, eol - i, StandardCharsets.US_ASCII);
            // The chunk-signature after the semicolon is dropped without any check here, unlike
            // S3, which verifies each chunk's signature and rejects the upload when one does not
            // match.
            int size = Integer.parseInt(header.split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(body, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The request's fields (JSON body or form), each decrypted where it is an app ciphertext. */
    static JSONObject decryptFields(byte[] body, String contentType) throws Exception {
        String text = new String(body, StandardCharsets.UTF_8);
        JSONObject in = new JSONObject();
        if (contentType != null && contentType.contains("form")) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    in.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } else if (!text.trim().isEmpty()) {
            in = new JSONObject(text);
        }
        JSONObject out = new JSONObject();
        for (Iterator<String> k = in.keys(); k.hasNext(); ) {
            String key = k.next();
            out.put(key, decrypt(in.get(key).toString()));
        }
        return out;
    }

    /** Reverses AzanUtils.encryptAes ("Salted__" + salt + AES-256-CBC, key and IV from deriveKeyAndIv); other text stays. */
    public static String decrypt(String value) {
        byte[] raw;
        try {
            raw = Base64.getMimeDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            return value;
        }
        if (raw.length < 32 || !new String(raw, 0, 8, StandardCharsets.ISO_8859_1).equals("Salted__")) {
            return value;
        }
        byte[] salt = Arrays.copyOfRange(raw, 8, 16);
        for (String phrase : PHRASES) {
            try {
                byte[] key = new byte[32];
                byte[] iv = new byte[16];
                AzanUtils.deriveKeyAndIv(phrase.getBytes(StandardCharsets.UTF_8), salt, key, iv);
                Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
                aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                // a wrong phrase passes the padding check now and then: keep only text (strict UTF-8, no control characters)
                String text = StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(aes.doFinal(raw, 16, raw.length - 16))).toString();
                if (text.codePoints().noneMatch(c -> Character.isISOControl(c) && "\t\n\r".indexOf(c) < 0)) {
                    return text;
                }
            } catch (Exception wrongPhrase) {
                // next pass phrase
            }
        }
        return value;
    }

    // ---- the endpoints ----

    private JSONObject find(String table, String key, String value) {
        synchronized (table(table)) {
            for (JSONObject o : table(table)) {
                if (value != null && value.equals(o.optString(key, null))) {
                    return o;
                }
            }
        }
        return null;
    }

    private JSONObject upsert(String table, String key, JSONObject row) throws JSONException {
        JSONObject old = find(table, key, row.optString(key, null));
        if (old == null) {
            table(table).add(row);
            return row;
        }
        return merge(old, row);
    }

    /** Copies the fields of row into old. */
    private static JSONObject merge(JSONObject old, JSONObject row) throws JSONException {
        for (Iterator<String> k = row.keys(); k.hasNext(); ) {
            String n = k.next();
            old.put(n, row.get(n));
        }
        return old;
    }

    /** Copies fields a, b, c, ... of the request to the named columns. */
    private static JSONObject columns(JSONObject f, String... names) throws JSONException {
        JSONObject row = new JSONObject();
        for (int i = 0; i < names.length; i++) {
            row.put(names[i], f.optString(String.valueOf((char) ('a' + i)), ""));
        }
        return row;
    }

    /**
     * Login reply as CallbackHandler 13 reads it: userName, email (= role), phoneNumber (= token), phone, masjidname. A user
     * signs in with his own account; any other id of a mosque's block (a listener's) as a STUDENT of that mosque.
     */
    private JSONObject loginReply(String id, JSONObject user) throws JSONException {
        JSONObject mosque = inBlock("mosques", "id", user != null ? user.optString("school") : id);
        if (user == null && mosque == null) {
            return null;
        }
        return new JSONObject().put("userName", user != null ? user.optString("name") : id)
                .put("email", user != null ? user.optString("role") : "STUDENT")
                .put("phoneNumber", "TK" + id).put("phone", user != null ? user.optString("phone") : "")
                .put("masjidname", mosque != null ? mosque.optString("name") : "")
                .put("id", id).put("pwd", user != null ? user.optString("pwd") : "");
    }

    private static String mosqueOf(String id) {
        return id.length() > 2 ? id.substring(0, id.length() - 2) : id;
    }

    /** The row whose key is id, else one whose key is in id's block (ids of one mosque share all but their last two digits). */
    private JSONObject inBlock(String table, String key, String id) {
        JSONObject row = find(table, key, id);
        synchronized (table(table)) {
            for (Iterator<JSONObject> i = table(table).iterator(); row == null && i.hasNext(); ) {
                JSONObject o = i.next();
                if (mosqueOf(o.optString(key)).equals(mosqueOf(id))) {
                    row = o;
                }
            }
        }
        return row;
    }

    private JSONObject keyed(String table, String filterKey, String filterValue) throws JSONException {
        JSONObject out = new JSONObject();
        synchronized (table(table)) {
            for (JSONObject o : table(table)) {
                if (filterKey == null || filterValue.equals(o.optString(filterKey))) {
                    out.put(o.optString("id", String.valueOf(out.length())), o);
                }
            }
        }
        return out;
    }

    /** The reply of an endpoint: a JSONObject, a String (plain text) or an Integer (error status). */
    private Object answer(String endpoint, JSONObject fields) throws JSONException {
        String a = fields.optString("a", "");
        JSONObject row;
        switch (endpoint) {
            case "login":
            case "bhnlfastd": {
                // a listener joins a mosque by an id of its block, with no password
                JSONObject reply = loginReply(a, null);
                return reply != null ? reply : (Object) 404;
            }
            case "bhnlfanew": {
                JSONObject user = find("users", "id", a);
                return user != null && user.optString("pwd").equals(fields.optString("b")) && !user.optString("delflag").equals("Y")
                        ? loginReply(a, user) : (Object) 404;
            }
            case "bhnc": {
                // sign-up: a new school user with an id block of its own, its id ending "00", its mosque listed under "99";
                // SessionManager stores userName as BHN_USER_ID and email as BHN_USER_PWD
                while (inBlock("users", "id", nextBlock + "00") != null || inBlock("mosques", "id", nextBlock + "00") != null) {
                    nextBlock++;
                }
                String id = nextBlock++ + "00";
                String pwd = "p" + id.substring(id.length() - 4);
                addUser(id, pwd, "SCHOOL", a);
                addMosque(mosqueOf(id) + "99", a);
                find("users", "id", id).put("signup", fields);
                return new JSONObject().put("userName", id).put("email", pwd);
            }
            case "bhnma": {
                // azan times: a Zohar, b Asar, c Isha, d Fajr, e mosque (user id), f Maghrib
                setAzanTimes(fields.optString("e"), fields.optString("d"), a, fields.optString("b"), fields.optString("f"), fields.optString("c"));
                return new JSONObject(find("azantimes", "user", fields.optString("e")).toString());
            }
            case "bhnml":
            case "bhnms": {
                JSONObject times = inBlock("azantimes", "user", a);
                JSONObject user = find("users", "id", a);
                if (times == null && user != null) {
                    times = inBlock("azantimes", "user", user.optString("school")); // a muezzin gets the times of his school
                }
                JSONObject reply = times == null ? new JSONObject() : new JSONObject(times.toString());
                reply.remove("user");
                return reply;
            }
            case "bhnul": {
                // the live azan of the user's mosque: ids of one mosque share all but their last two digits
                JSONObject live = null;
                synchronized (table("liveazan")) {
                    for (JSONObject o : table("liveazan")) {
                        if (mosqueOf(o.optString("user")).equals(mosqueOf(a)) && o.optBoolean("live")) {
                            live = o;
                        }
                    }
                }
                return live == null ? new JSONObject().put("rs", "")
                        : new JSONObject().put("rs", live.optString("prefix")).put("ui", live.optString("identity")).put("ck", live.optString("type"));
            }
            case "bhnoa": {
                // live azan start: a identity, b file prefix, c azan type, d user id, e topic
                row = columns(fields, "identity", "prefix", "type", "user", "topic").put("live", true).put("dt", String.valueOf(System.currentTimeMillis()));
                table("liveazan").add(row);
                table("azanhistory").add(new JSONObject().put("user", row.optString("user")).put("ck", row.optString("type"))
                        .put("dt", row.optString("dt")).put("ui", row.optString("identity")).put("rs", row.optString("prefix")));
                return new JSONObject().put("acn", "true").put("acnsc", "0").put("acosc", "3").put("acof", "2").put("acae", "0")
                        .put("acac", "2").put("acfe", ".3gp").put("act", "300000").put("acs", "15000").put("acfs", "18000")
                        .put("rs", row.optString("prefix")).put("ui", row.optString("identity"));
            }
            case "bhnahl": {
                // history of the mosque: the id is sent with its last two digits as 00
                JSONArray items = new JSONArray();
                synchronized (table("azanhistory")) {
                    for (JSONObject o : table("azanhistory")) {
                        if (mosqueOf(o.optString("user")).equals(mosqueOf(a))) {
                            items.put(o);
                        }
                    }
                }
                return new JSONObject().put("items", items);
            }
            case "bhnta": {
                // muezzin/teacher of the school: a name, b email, c -, d user id, e school, f phone; a non-empty d that names a
                // muezzin of the school (the edit form sends it again) updates him
                row = columns(fields, "name", "email", "lastName", "studentid", "school", "phone");
                JSONObject old = null;
                synchronized (table("teachers")) {
                    for (JSONObject o : table("teachers")) {
                        if (!row.optString("studentid").isEmpty() && row.optString("studentid").equals(o.optString("studentid"))
                                && row.optString("school").equals(o.optString("school"))) {
                            old = o;
                        }
                    }
                }
                if (old == null) {
                    String id = null; // the next free id of the school's block
                    for (int n = 1; id == null || find("users", "id", id) != null; n++) {
                        id = mosqueOf(row.optString("school")) + String.format("%02d", n);
                    }
                    table("teachers").add(old = new JSONObject().put("id", id).put("userid", id).put("pwd", "t" + id.substring(id.length() - 4))
                            .put("delflag", "N"));
                    addUser(id, old.optString("pwd"), "TEACHER", a);
                }
                merge(old, row);
                find("users", "id", old.optString("userid")).put("name", a).put("school", row.optString("school"));
                return new JSONObject().put("email", old.optString("userid")).put("phoneNumber", old.optString("pwd"));
            }
            case "bhntl": {
                JSONObject reply = keyed("teachers", "school", a);
                JSONArray classrooms = new JSONArray();
                synchronized (table("classrooms")) {
                    for (JSONObject o : table("classrooms")) {
                        if (a.equals(o.optString("school"))) {
                            classrooms.put(new JSONObject(o.toString()));
                        }
                    }
                }
                return reply.put("classrooms", classrooms);
            }
            case "bhntr":
                // phone reset of a muezzin: a teacher user id, b school; his delete flag stays as it is
                return new JSONObject().put("id", a);
            case "endpoint": {
                // delete flag of a teacher: a teacher user id, b school, c flag
                JSONObject teacher = find("teachers", "userid", a);
                if (teacher != null) {
                    teacher.put("delflag", fields.optString("c"));
                }
                JSONObject user = find("users", "id", a);
                if (user != null) {
                    user.put("delflag", fields.optString("c"));
                }
                return new JSONObject().put("id", a);
            }
            case "bhnclss": {
                // classroom form: a user id, b {id, name, cards}
                row = new JSONObject(fields.optString("b", "{}")).put("school", a);
                upsert("classrooms", "id", row);
                return "OK";
            }
            case "bhnep":
            case "bhneu":
                row = columns(fields, "name", "level", "released", "primaryclass", "id", "user", "subject", "classroom", "examstartime", "examendtime", "teacher")
                        .put("uploaded", endpoint.equals("bhnep") ? "Y" : "N").put("srlnum", "1").put("esi", "");
                if (row.optString("id").isEmpty()) { // a new exam: its id ends in its date and time (yyyyMMdd?HHmmss), as the exam list reads it
                    row.put("id", "EX" + new java.text.SimpleDateFormat("yyyyMMdd'T'HHmmss", java.util.Locale.US).format(new java.util.Date()));
                }
                upsert("exams", "id", row);
                return new JSONObject().put("id", row.optString("id"));
            case "bhnvp":
            case "bhnvu":
                row = columns(fields, "heading", "level", "released", "chapter", "id", "user", "subject", "classroom", "subheading")
                        .put("uploaded", endpoint.equals("bhnvp") ? "Y" : "N");
                upsert("lessons", "id", row);
                return new JSONObject().put("id", row.optString("id"));
            case "bhnel":
                return keyed("exams", "user", a);
            case "bhnesu":
                row = find("exams", "id", fields.optString("b"));
                if (row != null) {
                    row.put("esi", fields.optString("f"));
                }
                return new JSONObject().put("esi", fields.optString("f"));
            case "bhnaam":
            case "bhnue": {
                row = new JSONObject(fields.toString()).put("id", String.valueOf(table("answers").size() + 1)).put("endpoint", endpoint);
                table("answers").add(row);
                return new JSONObject().put("id", row.optString("id"));
            }
            case "bhnsd": {
                // students who answered: {key: {authorid, authorname}}
                JSONObject reply = new JSONObject();
                synchronized (table("answers")) {
                    for (JSONObject o : table("answers")) {
                        if (o.toString().contains("\"" + fields.optString("d") + "\"")) {
                            String author = o.optString("endpoint").equals("bhnue") ? o.optString("a") : o.optString("f");
                            JSONObject user = find("users", "id", author);
                            reply.put(author, new JSONObject().put("authorid", author).put("authorname", user != null ? user.optString("name") : author));
                        }
                    }
                }
                return reply;
            }
            case "bhneq": {
                JSONObject reply = new JSONObject();
                synchronized (table("answers")) {
                    for (JSONObject o : table("answers")) {
                        if (o.toString().contains("\"" + fields.optString("d") + "\"")) {
                            reply.put(o.optString("id"), o);
                        }
                    }
                }
                return reply;
            }
            case "bhnmosques":
                return keyed("mosques", null, null);
            case "bhnlog":
                table("logs").add(columns(fields, "user", "level", "message"));
                return new JSONObject();
            case "bhnsutmob":
                return "cookie-" + a;
            default:
                return new JSONObject();
        }
    }
}
