/** Stand-in for Realm's io.realm.RealmMigration (its Android library's native code does not load here), written from the app's calls. */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
