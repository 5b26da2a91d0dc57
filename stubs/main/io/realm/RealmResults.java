/*
 * Stand-in for Realm's query results (see Realm in this folder): the matching rows in stored order.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    /**
     * Copies the rows once, so unlike Realm's live results these never show later writes.
     */
    RealmResults(List<E> rows) {
        super(rows);
    }
}
