// Stand-in for the app's own backend server, which can't be had: its data, in memory, loaded from the seed file.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The seed's collections (teacher and other accounts, students, courses, scoreBoxes, musicLibraries,
 * ...) as JSON, its "files" (base64 by key), plus what the server learns while running: sessions,
 * issued SMS codes, upload tokens, uploaded files and the records the app posts (per kind). Course
 * days are stored as "dayOffset" from the day the seed was loaded, so the seed's lessons are always
 * around today.
 */
public class Store {
    private final Path seedPath;
    private final SecureRandom random = new SecureRandom();
    private JsonObject data;
    private LocalDate today;
    private long lastId;
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String[]> smsCodes = new HashMap<>();
    final Set<String> activated = new HashSet<>();
    final Map<String, String> uploadTokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, List<JsonObject>> records = new HashMap<>();

    public Store(Path seedPath) throws IOException {
        this.seedPath = seedPath;
        reset();
    }

    /** stubs/backend/seed.json, or the file named by the system property backend.seed. */
    public static Path defaultSeed() {
        return Path.of(System.getProperty("backend.seed", "stubs/backend/seed.json"));
    }

    /** Back to the seed: everything learned while running is dropped. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(Files.readString(seedPath, StandardCharsets.UTF_8)).getAsJsonObject();
        today = LocalDate.now();
        lastId = 1000;
        sessions.clear();
        smsCodes.clear();
        activated.clear();
        uploadTokens.clear();
        files.clear();
        records.clear();
        for (Map.Entry<String, JsonElement> f : object("files").entrySet()) files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
    }

    public LocalDate today() {
        return today;
    }

    public JsonObject teacher() {
        return data.getAsJsonObject("teacher");
    }

    /** A single object of the seed; null when absent or null. */
    public JsonObject object(String name) {
        JsonElement e = data.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsJsonObject();
    }

    public JsonArray list(String name) {
        JsonArray a = data.getAsJsonArray(name);
        if (a == null) data.add(name, a = new JsonArray());
        return a;
    }

    /** The item of list whose field has value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Like find, but an unknown id is a bad request. */
    public JsonObject get(String list, String field, String value) {
        JsonObject o = find(list, field, value);
        if (o == null) throw Backend.ApiError.bad("no " + list + " with " + field + " " + value);
        return o;
    }

    public synchronized String newId() {
        return String.valueOf(++lastId);
    }

    public String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A six-digit SMS code. */
    public String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    /** The accounts that hold phone: the seed's teacher, then its other "accounts" (a teacher at another branch). */
    public List<JsonObject> accountsOfPhone(String phone) {
        List<JsonObject> found = new ArrayList<>();
        if (teacher().get("phone").getAsString().equals(phone)) found.add(teacher());
        for (JsonElement e : list("accounts")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) found.add(e.getAsJsonObject());
        }
        return found;
    }

    /** The first account that holds phone, or null. */
    public JsonObject accountOfPhone(String phone) {
        List<JsonObject> found = accountsOfPhone(phone);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The teacher or other account with userId, or null. */
    public JsonObject account(String userId) {
        return teacher().get("userId").getAsString().equals(userId) ? teacher() : find("accounts", "userId", userId);
    }

    public JsonObject userOfToken(String token) {
        String userId = token == null ? null : sessions.get(token);
        return userId == null ? null : account(userId);
    }

    /** Logs account in: a new session token. */
    public String openSession(JsonObject account) {
        String token = newToken();
        sessions.put(token, account.get("userId").getAsString());
        return token;
    }

    /** The code last issued to phone by getAVerifiCode: {smId, code}, or null. */
    public String[] smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Stores what the app posted, with a new "id"; returns the id. */
    public String add(String kind, JsonObject record) {
        String id = newId();
        record.addProperty("id", id);
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(record);
        return id;
    }

    public List<JsonObject> records(String kind) {
        return records.getOrDefault(kind, new ArrayList<>());
    }

    public byte[] file(String key) {
        return files.get(key);
    }

    public void putFile(String key, byte[] bytes) {
        files.put(key, bytes);
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
