/** Stand-in for Realm's io.realm.RealmObject (its Android library's native code does not load here), written from the app's calls.
 * It holds no fields, so Gson stores only the subclass's own fields. */
package io.realm;

public abstract class RealmObject {
    public final void deleteFromRealm() {
        // Works outside a transaction here, unlike Realm, which throws IllegalStateException.
        Realm.remove(this);
    }
}
