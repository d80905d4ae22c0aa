// Stand-in for the housing-fund centre's gateway server, which can't be had: its in-memory data.
package gateway;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The gateway's data: the seed file's JSON tree, changed in place by handlers. Each area keeps its
 * own top-level section (seed.json "accounts", "news", ...) and reads it with list(name).
 */
public class State {
    /** The whole tree; handlers may read and change it freely (calls are serialised on this State). */
    public final JsonObject data;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Random random = new SecureRandom();

    public State(JsonObject data) {
        this.data = data;
    }

    public static State load(String path) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            return new State(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The top-level array with this name, created empty when the seed has none. */
    public JsonArray list(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The objects of list(name) whose field equals value. */
    public List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (e.isJsonObject() && str(e.getAsJsonObject(), field).equals(value)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The first object of list(name) whose field equals value, or null. */
    public JsonObject first(String name, String field, String value) {
        List<JsonObject> found = where(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The account whose zjhm, sjhm, userid, certinum or grzh equals key, or null. */
    public JsonObject account(String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        for (String f : new String[]{"zjhm", "sjhm", "userid", "certinum", "grzh"}) {
            JsonObject a = first("accounts", f, key);
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    /** The field as text; "" when absent or null. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Makes a random 6-digit code for this phone, keeps it as its current code and prints it. */
    public String sendSms(String tel) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, code);
        System.out.println("SMS to " + tel + ": " + code);
        return code;
    }

    /** True when code is the last code sent to tel. */
    public boolean checkSms(String tel, String code) {
        String sent = smsCodes.get(tel);
        return sent != null && sent.equals(code);
    }

    /** The last code sent to tel, or null. */
    public String lastSms(String tel) {
        return smsCodes.get(tel);
    }
}
