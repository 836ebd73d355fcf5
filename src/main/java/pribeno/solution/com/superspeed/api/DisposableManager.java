package pribeno.solution.com.superspeed.api;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DisposableManager {
    private DisposableManager() {
    }

    /**
     * One CompositeDisposable per screen name, created on first use and shared by all later calls.
     */
    private static HashMap<String, CompositeDisposable> hashMapRequest = new HashMap<>();

    public static void add(String screenName, Disposable disposable) {
        getCompositeDisposable(screenName).add(disposable);
    }

    /**
     * Disposes the group's requests and keeps the group open, so a screen opened again under the
     * same name can add new requests.
     */
    public static void dispose(String screenName) {
        getCompositeDisposable(screenName).clear();
    }

    // dispose and forget every registered group of requests
    public static void disposeAll() {
        synchronized (hashMapRequest) {
            // Keys are copied first so entries can be removed while looping.
            List<String> list = new ArrayList<>(hashMapRequest.keySet());
            for (int i = 0; i < list.size(); i++) {
                if (hashMapRequest.get(list.get(i)) != null) {
                    dispose(list.get(i));
                    hashMapRequest.remove(list.get(i));

                }
            }
        }
    }

    // lay ra size cua cac request
    public static int size() {
        return hashMapRequest.size();
    }

    private static CompositeDisposable getCompositeDisposable(String screenName) {
        // Lookup and insert share the lock, so concurrent callers get the same group.
        synchronized (hashMapRequest) {
            if (!hashMapRequest.containsKey(screenName)) {
                CompositeDisposable compositeDisposable = new CompositeDisposable();
                hashMapRequest.put(screenName, compositeDisposable);
                return compositeDisposable;
            } else {
                return hashMapRequest.get(screenName);
            }
        }
    }
}
