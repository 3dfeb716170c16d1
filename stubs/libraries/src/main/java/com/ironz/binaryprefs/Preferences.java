// Stand-in for BinaryPrefs (com.ironz.binaryprefs), not served by any registry; kept in Android SharedPreferences.
package com.ironz.binaryprefs;

import android.content.SharedPreferences;

import com.ironz.binaryprefs.serialization.serializer.persistable.Persistable;

public interface Preferences extends SharedPreferences {
    @Override
    PreferencesEditor edit();

    /** The value stored under a key registered with its class, or defValue when none is stored. */
    <T extends Persistable> T getPersistable(String key, T defValue);
}
