// Stand-in for BinaryPrefs (com.ironz.binaryprefs), not served by any registry; kept in Android SharedPreferences.
package com.ironz.binaryprefs.serialization.serializer.persistable.io;

public interface DataInput {
    boolean readBoolean();

    int readInt();

    long readLong();

    String readString();
}
