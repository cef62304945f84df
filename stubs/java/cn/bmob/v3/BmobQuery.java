/*
 * Stand-in for the Bmob SDK's BmobQuery (cn.bmob.v3, the old 3.4 API). Bmob is a cloud database
 * that can't be reached here: the query runs for real over a local JSON file of tables,
 * {"TableName": [ {row}, ... ], ...}, named by the system property "bmob.data". The table is the
 * simple name of the listener's type argument; rows are mapped to that type with Gson. The answer
 * comes on the main thread; a missing file or table reaches onError.
 */
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.bmob.v3.listener.FindListener;

public class BmobQuery<T> {
    public static final String DATA_FILE_PROPERTY = "bmob.data";
    public static final int ERROR_DATA = 9015;
    public static final int ERROR_NO_TABLE = 101;

    private final Map<String, Object> whereEqual = new LinkedHashMap<>();
    private String order;
    private int skip;
    private int limit = 10;

    public void addWhereEqualTo(String key, Object value) {
        whereEqual.put(key, value);
    }

    /** Comma-separated column names; a leading "-" sorts that column descending. */
    public void order(String order) {
        this.order = order;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void findObjects(Context context, final FindListener<T> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            final List<T> result = find(listener);
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        } catch (final QueryException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(e.code, e.getMessage());
                }
            });
        }
    }

    private List<T> find(FindListener<T> listener) throws QueryException {
        Class<T> type = rowType(listener.getClass());
        String file = System.getProperty(DATA_FILE_PROPERTY);
        if (file == null) {
            throw new QueryException(ERROR_DATA, "no data file: set -D" + DATA_FILE_PROPERTY);
        }
        JsonObject tables;
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            tables = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new QueryException(ERROR_DATA, "data file unreadable: " + e.getMessage());
        }
        JsonArray table = tables.getAsJsonArray(type.getSimpleName());
        if (table == null) {
            throw new QueryException(ERROR_NO_TABLE, "object not found for " + type.getSimpleName());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table) {
            if (matches(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        if (order != null) {
            Collections.sort(rows, comparator());
        }
        Gson gson = new Gson();
        List<T> result = new ArrayList<>();
        for (int i = skip; i < rows.size() && result.size() < limit; i++) {
            result.add(gson.fromJson(rows.get(i), type));
        }
        return result;
    }

    private boolean matches(JsonObject row) {
        for (Map.Entry<String, Object> where : whereEqual.entrySet()) {
            JsonElement value = row.get(where.getKey());
            if (value == null || !value.isJsonPrimitive()
                    || !value.getAsString().equals(String.valueOf(where.getValue()))) {
                return false;
            }
        }
        return true;
    }

    private Comparator<JsonObject> comparator() {
        Comparator<JsonObject> result = null;
        for (String column : order.split(",")) {
            final String key = column.trim().replaceFirst("^-", "");
            Comparator<JsonObject> byColumn = new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return compareValues(a.get(key), b.get(key));
                }
            };
            if (column.trim().startsWith("-")) {
                byColumn = Collections.reverseOrder(byColumn);
            }
            result = result == null ? byColumn : result.thenComparing(byColumn);
        }
        return result;
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        if (a == null || !a.isJsonPrimitive()) {
            return b == null || !b.isJsonPrimitive() ? 0 : -1;
        }
        if (b == null || !b.isJsonPrimitive()) {
            return 1;
        }
        JsonPrimitive x = a.getAsJsonPrimitive();
        JsonPrimitive y = b.getAsJsonPrimitive();
        if (x.isNumber() && y.isNumber()) {
            return Double.compare(x.getAsDouble(), y.getAsDouble());
        }
        return x.getAsString().compareTo(y.getAsString());
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> rowType(Class<?> listenerClass) {
        for (Class<?> c = listenerClass; c != null; c = c.getSuperclass()) {
            Type parent = c.getGenericSuperclass();
            if (parent instanceof ParameterizedType
                    && ((ParameterizedType) parent).getRawType() == FindListener.class) {
                return (Class<T>) ((ParameterizedType) parent).getActualTypeArguments()[0];
            }
        }
        throw new IllegalArgumentException("FindListener without a row type: " + listenerClass);
    }

    private static class QueryException extends Exception {
        final int code;

        QueryException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
