// Stand-in for BinaryPrefs (com.ironz.binaryprefs), not served by any registry; kept in Android SharedPreferences.
package com.ironz.binaryprefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ironz.binaryprefs.serialization.serializer.persistable.Persistable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the preferences named "default" (one store per name). Preferences to migrate from are copied
 * into it on build() and then cleared, so the migration happens once.
 */
public final class BinaryPreferencesBuilder {
    private final Context context;
    /**
     * The name is fixed at "default" here, as this stub has no setter for it, while the real
     * BinaryPrefs builder lets the caller choose the preferences name.
     */
    private final String name = "default";
    private final List<SharedPreferences> migrateFrom = new ArrayList<>();
    private final Map<String, Class<? extends Persistable>> persistables = new HashMap<>();

    public BinaryPreferencesBuilder(Context context) {
        this.context = context;
    }

    public BinaryPreferencesBuilder migrateFrom(SharedPreferences preferences) {
        migrateFrom.add(preferences);
        return this;
    }

    public BinaryPreferencesBuilder registerPersistable(String key, Class<? extends Persistable> persistableClass) {
        persistables.put(key, persistableClass);
        return this;
    }

    @SuppressWarnings("unchecked")
    public Preferences build() {
        SharedPreferences store = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        for (SharedPreferences source : migrateFrom) {
            Map<String, ?> all = source.getAll();
            if (all.isEmpty()) {
                continue;
            }
            SharedPreferences.Editor editor = store.edit();
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                Object value = entry.getValue();
                String key = entry.getKey();
                if (value instanceof String) editor.putString(key, (String) value);
                else if (value instanceof Integer) editor.putInt(key, (Integer) value);
                else if (value instanceof Long) editor.putLong(key, (Long) value);
                else if (value instanceof Float) editor.putFloat(key, (Float) value);
                else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
                else if (value instanceof Set) editor.putStringSet(key, (Set<String>) value);
            }
            editor.commit();
            source.edit().clear().commit();
        }
        return new BinaryPreferences(store, persistables);
    }
}
