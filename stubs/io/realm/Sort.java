/** Stand-in for Realm's io.realm.Sort (its Android library's native code does not load here), written from the app's calls. */
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
