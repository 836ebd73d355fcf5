package io.realm;

import java.util.List;

/**
 * Stand-in for io.realm.RealmQuery: the rows of one class in the in-memory Realm stand-in.
 */
public class RealmQuery<E> {
    private final List<Object> rows;

    RealmQuery(List<Object> rows) {
        this.rows = rows;
    }

    /**
     * The first stored object, or null when there is none.
     */
    @SuppressWarnings("unchecked")
    public E findFirst() {
        return rows.isEmpty() ? null : (E) rows.get(0);
    }
}
