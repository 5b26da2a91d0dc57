/*
 * Stand-in for Realm's query builder (see Realm in this folder): filters a table's rows in stored
 * order.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    /**
     * A null value throws NullPointerException here, whereas Realm matches rows whose field is
     * null.
     */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        List<E> matches = new ArrayList<>();
        for (E row : rows) {
            if (value.equals(Realm.get(row, fieldName))) {
                matches.add(row);
            }
        }
        return new RealmQuery<>(matches);
    }

    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }
}
