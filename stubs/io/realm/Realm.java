/** Stand-in for Realm's io.realm.Realm (its Android library's native code does not load here), written from the app's calls:
 * one object store shared by every handle, kept as JSON under the app's files dir and written on each commit. */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final String FILE_NAME = "realm-stand-in.json";
    private static final Gson GSON = new Gson();
    private static Context context;
    /** Class name -> stored (managed) objects; loaded from the file by the first getDefaultInstance after init. */
    private static Map<String, List<Object>> store;
    private static boolean inTransaction;
    private boolean closed;

    private Realm() {
    }

    public static void init(Context ctx) {
        context = ctx;
        store = null;
        inTransaction = false;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public static Realm getDefaultInstance() {
        if (context == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        if (store == null) {
            store = load();
        }
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        // No check for a closed handle or an open transaction, unlike Realm, which throws
        // IllegalStateException.
        inTransaction = false;
        save();
    }

    /** The stored object is the one handed in, so later setter calls change what is stored. */
    public <E extends RealmObject> E copyToRealm(E object) {
        // Works outside a transaction here, unlike Realm, which throws IllegalStateException.
        table(object.getClass()).add(object);
        return object;
    }

    /** Ends this handle; the store stays for every other handle. */
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    static List<Object> table(Class<?> clazz) {
        return store.computeIfAbsent(clazz.getName(), k -> new ArrayList<>());
    }

    static void remove(Object object) {
        table(object.getClass()).removeIf(o -> o == object);
    }

    private static File file() {
        return new File(context.getFilesDir(), FILE_NAME);
    }

    private static Map<String, List<Object>> load() {
        Map<String, List<Object>> loaded = new LinkedHashMap<>();
        if (!file().exists()) {
            return loaded;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file()), StandardCharsets.UTF_8)) {
            JsonObject root = GSON.fromJson(in, JsonObject.class);
            for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                Class<?> clazz = Class.forName(entry.getKey(), true, Realm.class.getClassLoader());
                List<Object> objects = new ArrayList<>();
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    objects.add(GSON.fromJson(element, clazz));
                }
                loaded.put(entry.getKey(), objects);
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + file(), e);
        }
        return loaded;
    }

    private static void save() {
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file()), StandardCharsets.UTF_8)) {
            GSON.toJson(store, out);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file(), e);
        }
    }
}
