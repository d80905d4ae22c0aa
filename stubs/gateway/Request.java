// Stand-in for the housing-fund centre's gateway server, which can't be had: one decoded request.
package gateway;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/** A gateway request: service code from the path, decrypted form fields, decrypted ybmapMessage. */
public class Request {
    private static final Pattern SERVICE = Pattern.compile("\\.(A\\d{4})/gateway");
    private static final Pattern BOUNDARY = Pattern.compile("multipart/form-data;.*boundary=\"?([^\";]+)");
    private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"(; filename=\"[^\"]*\")?");

    /** "A1152" for .../app00066300.A1152/gateway, "" when the path has none. */
    public final String service;
    public final String buztype;
    /** Form fields (and query parameters), each decrypted (raw text when not cipher text). */
    public final Map<String, String> form = new LinkedHashMap<>();
    /** ybmapMessage as a JSON object with its string fields decrypted; empty when absent. */
    public final JsonObject msg;
    /** File parts of a multipart/form-data body (HttpDataRequest.RequestAllUPLOAD), by part name. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();

    public Request(String path, String query, byte[] body, String contentType) {
        Matcher m = SERVICE.matcher(path);
        service = m.find() ? m.group(1) : "";
        parse(query);
        Matcher b = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (b.find()) {
            parseParts(new String(body, StandardCharsets.ISO_8859_1), b.group(1));
        } else {
            parse(new String(body, StandardCharsets.UTF_8));
        }
        buztype = form.containsKey("buztype") ? form.get("buztype") : "";
        msg = parseMessage(form.get("ybmapMessage"));
    }

    /** The named field from ybmapMessage, else from the form; "" when absent. */
    public String field(String name) {
        JsonElement e = msg.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        String v = form.get(name);
        return v == null ? "" : v;
    }

    /** field(name) as an int, or def when absent or not a number. */
    public int intField(String name, int def) {
        try {
            return Integer.parseInt(field(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void parse(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!k.isEmpty()) {
                form.put(k, Aes.decrypt(eq < 0 ? "" : decode(pair.substring(eq + 1))));
            }
        }
    }

    /** A multipart body, read as ISO-8859-1 so that each char is one byte of the part. */
    private void parseParts(String body, String boundary) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher m = PART.matcher(head < 0 ? "" : part.substring(0, head));
            if (!m.find()) {
                continue;
            }
            String value = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (m.group(2) != null) {
                files.put(m.group(1), bytes);
            } else {
                form.put(m.group(1), Aes.decrypt(new String(bytes, StandardCharsets.UTF_8)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static JsonObject parseMessage(String json) {
        try {
            // Some screens write the object by hand with a comma before the closing brace.
            JsonElement e = JsonParser.parseString(json == null ? "" : json.replaceAll(",\\s*}\\s*$", "}"));
            return e.isJsonObject() ? (JsonObject) decryptAll(e) : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** Decrypts every string inside e (nested objects and arrays too). */
    private static JsonElement decryptAll(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(decryptAll(en.getValue()));
            }
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                e.getAsJsonArray().set(i, decryptAll(e.getAsJsonArray().get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(Aes.decrypt(e.getAsString()));
        }
        return e;
    }

    @Override
    public String toString() {
        Map<String, String> shown = new LinkedHashMap<>(form);
        for (String k : new String[]{"buztype", "ybmapMessage", "state", "deviceType", "deviceToken",
                "currenVersion", "userIdType", "__para", "__timestamp", "__sign"}) {
            shown.remove(k);
        }
        return (service.isEmpty() ? "" : service + "/") + buztype + " " + shown + (msg.size() > 0 ? " " + msg : "");
    }
}
