/** Stand-in for Realm's io.realm.RealmResults (its Android library's native code does not load here), written from the app's calls.
 * Live like Realm's results: the query (and sort) is run again on each access, so later writes show. */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final Field sortField;
    private final Sort sortOrder;

    RealmResults(RealmQuery<E> query, Field sortField, Sort sortOrder) {
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    private List<E> evaluate() {
        List<E> found = new ArrayList<>();
        for (Object object : Realm.table(query.clazz)) {
            if (query.matches(object)) {
                found.add(query.clazz.cast(object));
            }
        }
        if (sortField != null) {
            found.sort((a, b) -> {
                Object x = RealmQuery.read(sortField, a);
                Object y = RealmQuery.read(sortField, b);
                @SuppressWarnings("unchecked")
                int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : ((Comparable<Object>) x).compareTo(y);
                return sortOrder == Sort.DESCENDING ? -c : c;
            });
        }
        return found;
    }

    @Override
    public E get(int location) {
        return evaluate().get(location);
    }

    @Override
    public int size() {
        return evaluate().size();
    }

    /** Iterates over a snapshot, as Realm's iterators do, so writes made while looping do not shift it. */
    @Override
    public Iterator<E> iterator() {
        return evaluate().iterator();
    }

    public E first() {
        List<E> found = evaluate();
        if (found.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return found.get(0);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(query, RealmQuery.field(query.clazz, fieldName), sortOrder);
    }

    public boolean deleteAllFromRealm() {
        // No transaction is needed here, unlike Realm, which throws IllegalStateException outside
        // one.
        List<E> found = evaluate();
        for (E object : found) {
            Realm.remove(object);
        }
        return !found.isEmpty();
    }
}
