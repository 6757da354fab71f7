// The backend stand-in's data, held in memory: every table of stubs/backend/seed.json (a JSON array
// of records, named as in the seed), read at start and again by reset(); a table the seed lacks
// (carts, praises, refunds, ...) starts empty when first used. Also the small helpers the endpoint
// files use to find records and to build and page their replies.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class State {
    private static final String SEED = "stubs/backend/seed.json";

    /** The SMS code last "sent" to each phone number (see UserApi). */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files by id (see WalletApi). */
    final Map<Integer, byte[]> uploads = new HashMap<>();
    private JsonObject db;

    public State() {
        reset();
    }

    /** Back to the seed: every change since the start is dropped. */
    public synchronized void reset() {
        try (Reader in = new InputStreamReader(new FileInputStream(SEED), StandardCharsets.UTF_8)) {
            db = new JsonParser().parse(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        smsCodes.clear();
        uploads.clear();
    }

    /** The seed's "config" object: fixed rules such as the SMS code. */
    public JsonObject config() {
        return db.getAsJsonObject("config");
    }

    public List<JsonObject> rows(String table) {
        JsonArray array = db.getAsJsonArray(table);
        if (array == null) {
            db.add(table, array = new JsonArray());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The records whose field reads as value (compared as text). */
    public List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (s(row, field).equals(String.valueOf(value))) {
                list.add(row);
            }
        }
        return list;
    }

    public JsonObject first(String table, String field, Object value) {
        List<JsonObject> list = where(table, field, value);
        return list.isEmpty() ? null : list.get(0);
    }

    public JsonObject find(String table, int id) {
        return first(table, "id", id);
    }

    /** The record with this id; none fails with "<what>不存在". */
    public JsonObject get(String table, int id, String what) {
        JsonObject row = find(table, id);
        if (row == null) {
            throw new BackendServer.Fail(what + "不存在");
        }
        return row;
    }

    /** The user's own record with this id; another's or none fails with "<what>不存在". */
    public JsonObject mine(String table, int id, JsonObject user, String what) {
        JsonObject row = find(table, id);
        if (row == null || i(row, "userId") != i(user, "id")) {
            throw new BackendServer.Fail(what + "不存在");
        }
        return row;
    }

    /** Adds the record with the next free id and, unless it has one, the current time. */
    public JsonObject insert(String table, JsonObject row) {
        int id = 0;
        for (JsonObject r : rows(table)) {
            id = Math.max(id, i(r, "id"));
        }
        row.addProperty("id", id + 1);
        if (!row.has("createTime")) {
            row.addProperty("createTime", System.currentTimeMillis());
        }
        db.getAsJsonArray(table).add(row);
        return row;
    }

    public void delete(String table, JsonObject row) {
        db.getAsJsonArray(table).remove(row);
    }

    static JsonElement j(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof JsonElement) {
            return (JsonElement) value;
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Collection) {
            JsonArray array = new JsonArray();
            for (Object item : (Collection<?>) value) {
                array.add(j(item));
            }
            return array;
        }
        return new JsonPrimitive(value.toString());
    }

    /** An object from name, value, name, value, ... */
    static JsonObject o(Object... pairs) {
        JsonObject object = new JsonObject();
        for (int k = 0; k < pairs.length; k += 2) {
            object.add((String) pairs[k], j(pairs[k + 1]));
        }
        return object;
    }

    /** A copy of the named members of a record (all of them when none are named). */
    static JsonObject pick(JsonObject row, String... names) {
        if (names.length == 0) {
            return row.deepCopy();
        }
        JsonObject copy = new JsonObject();
        for (String name : names) {
            copy.add(name, row.has(name) ? row.get(name).deepCopy() : JsonNull.INSTANCE);
        }
        return copy;
    }

    static String s(JsonObject row, String name) {
        JsonElement e = row == null ? null : row.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject row, String name) {
        String value = s(row, name);
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    static int i(JsonObject row, String name) {
        return (int) d(row, name);
    }

    static long l(JsonObject row, String name) {
        return (long) d(row, name);
    }

    /** One page of a list as the app reads it: {total, pageNum, pageSize, list}. */
    static JsonObject page(List<?> all, BackendServer.Req r) {
        int num = r.str("pageNum") == null ? 1 : Math.max(1, r.num("pageNum"));
        int size = r.str("pageSize") == null ? Math.max(1, all.size()) : Math.max(1, r.num("pageSize"));
        int from = Math.min(all.size(), (num - 1) * size);
        return o("total", all.size(), "pageNum", num, "pageSize", size,
                "list", new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size))));
    }

    static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** Kilometres between two points, as text with two decimals. */
    static String km(double longitude1, double latitude1, double longitude2, double latitude2) {
        double p1 = Math.toRadians(latitude1), p2 = Math.toRadians(latitude2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(longitude2 - longitude1) / 2), 2);
        return String.format(Locale.US, "%.2f", 12742 * Math.asin(Math.sqrt(a)));
    }
}
