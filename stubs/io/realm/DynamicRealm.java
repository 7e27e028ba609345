/** Stand-in for Realm's io.realm.DynamicRealm (its Android library's native code does not load here), written from the app's calls. */
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
