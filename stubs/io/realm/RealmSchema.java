/** Stand-in for Realm's io.realm.RealmSchema (its Android library's native code does not load here): the app only fetches it. */
package io.realm;

public class RealmSchema {
}
