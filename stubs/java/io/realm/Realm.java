package io.realm;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for io.realm.Realm (its native library runs on Android devices only): one in-memory
 * store per process. Stored objects are copies; copyFromRealm hands out detached copies.
 */
public class Realm {
    private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();
    private static final Gson GSON = new Gson();

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        synchronized (STORE) {
            List<Object> rows = STORE.get(clazz);
            return new RealmQuery<>(rows == null ? new ArrayList<>() : new ArrayList<>(rows));
        }
    }

    public <E> E copyToRealm(E object) {
        E stored = copyFromRealm(object);
        synchronized (STORE) {
            STORE.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(stored);
        }
        return stored;
    }

    @SuppressWarnings("unchecked")
    public <E> E copyFromRealm(E object) {
        return (E) GSON.fromJson(GSON.toJson(object), object.getClass());
    }

    /**
     * Runs the transaction at once on this thread; transactions never overlap.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            transaction.execute(this);
        }
    }

    public void close() {
    }
}
