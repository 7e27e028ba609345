/*
 * migrate only fetches the schema and changes nothing, so any version change passes with the
 * stored schema left untouched.
 */
package com.raldator.dailyremindertocheckin_android.util;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class DataRealmMigration implements RealmMigration {

    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
    }
}
