/** Stand-in for Realm's io.realm.RealmConfiguration (its Android library's native code does not load here), written from the app's calls. */
package io.realm;

public class RealmConfiguration {
    public static class Builder {
        /**
         * Version and migration are ignored here, so migrate is never called, unlike Realm.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
