// Stand-in for BinaryPrefs (com.ironz.binaryprefs), not served by any registry; kept in Android SharedPreferences.
package com.ironz.binaryprefs;

import android.content.SharedPreferences;
import android.util.Base64;

import com.ironz.binaryprefs.serialization.serializer.persistable.Persistable;
import com.ironz.binaryprefs.serialization.serializer.persistable.io.BinaryDataInput;
import com.ironz.binaryprefs.serialization.serializer.persistable.io.BinaryDataOutput;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Plain values go straight to the SharedPreferences; a Persistable is kept as the Base64 of its bytes. */
public final class BinaryPreferences implements Preferences {
    private final SharedPreferences store;
    private final Map<String, Class<? extends Persistable>> persistables;

    BinaryPreferences(SharedPreferences store, Map<String, Class<? extends Persistable>> persistables) {
        this.store = store;
        this.persistables = new HashMap<>(persistables);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Persistable> T getPersistable(String key, T defValue) {
        String encoded = store.getString(key, null);
        if (encoded == null) {
            return defValue;
        }
        Class<? extends Persistable> persistableClass = persistables.get(key);
        if (persistableClass == null) {
            throw new IllegalStateException("No Persistable class registered for key " + key);
        }
        try {
            Persistable value = persistableClass.getDeclaredConstructor().newInstance();
            value.readExternal(new BinaryDataInput(Base64.decode(encoded, Base64.NO_WRAP)));
            return (T) value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(persistableClass + " needs a public no-argument constructor", e);
        }
    }

    @Override public Map<String, ?> getAll() { return store.getAll(); }
    @Override public String getString(String key, String defValue) { return store.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return store.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return store.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return store.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return store.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return store.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return store.contains(key); }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        // The listener is registered on the underlying SharedPreferences, so the preferences
        // object it is passed is that store and not this BinaryPreferences; casting that argument
        // to Preferences fails here.
        store.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        store.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public PreferencesEditor edit() {
        return new Editor(store.edit());
    }

    private static final class Editor implements PreferencesEditor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        @Override
        public PreferencesEditor putPersistable(String key, Persistable value) {
            if (value == null) {
                editor.remove(key);
            } else {
                BinaryDataOutput out = new BinaryDataOutput();
                value.writeExternal(out);
                editor.putString(key, Base64.encodeToString(out.getByteArray(), Base64.NO_WRAP));
            }
            return this;
        }

        @Override public PreferencesEditor putString(String key, String value) { editor.putString(key, value); return this; }
        @Override public PreferencesEditor putStringSet(String key, Set<String> values) { editor.putStringSet(key, values); return this; }
        @Override public PreferencesEditor putInt(String key, int value) { editor.putInt(key, value); return this; }
        @Override public PreferencesEditor putLong(String key, long value) { editor.putLong(key, value); return this; }
        @Override public PreferencesEditor putFloat(String key, float value) { editor.putFloat(key, value); return this; }
        @Override public PreferencesEditor putBoolean(String key, boolean value) { editor.putBoolean(key, value); return this; }
        @Override public PreferencesEditor remove(String key) { editor.remove(key); return this; }
        @Override public PreferencesEditor clear() { editor.clear(); return this; }
        @Override public boolean commit() { return editor.commit(); }
        @Override public void apply() { editor.apply(); }
    }
}
