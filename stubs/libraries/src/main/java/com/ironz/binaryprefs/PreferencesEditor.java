// Stand-in for BinaryPrefs (com.ironz.binaryprefs), not served by any registry; kept in Android SharedPreferences.
package com.ironz.binaryprefs;

import android.content.SharedPreferences;

import com.ironz.binaryprefs.serialization.serializer.persistable.Persistable;

public interface PreferencesEditor extends SharedPreferences.Editor {
    /** A null value removes the key. */
    PreferencesEditor putPersistable(String key, Persistable value);
}
