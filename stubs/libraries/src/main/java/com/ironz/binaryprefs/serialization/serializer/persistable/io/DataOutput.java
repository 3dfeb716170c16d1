// Stand-in for BinaryPrefs (com.ironz.binaryprefs), not served by any registry; kept in Android SharedPreferences.
package com.ironz.binaryprefs.serialization.serializer.persistable.io;

public interface DataOutput {
    void writeBoolean(boolean value);

    void writeInt(int value);

    void writeLong(long value);

    /** A null string is written too, and read back as null. */
    void writeString(String value);
}
