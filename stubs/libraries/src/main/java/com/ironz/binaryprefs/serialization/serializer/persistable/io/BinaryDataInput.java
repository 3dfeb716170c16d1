// Stand-in for BinaryPrefs (com.ironz.binaryprefs), not served by any registry; kept in Android SharedPreferences.
package com.ironz.binaryprefs.serialization.serializer.persistable.io;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Reads what BinaryDataOutput wrote. */
public final class BinaryDataInput implements DataInput {
    private final DataInputStream in;

    public BinaryDataInput(byte[] bytes) {
        in = new DataInputStream(new ByteArrayInputStream(bytes));
    }

    private interface Read<T> {
        T run() throws IOException;
    }

    private <T> T read(Read<T> read) {
        try {
            return read.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override public boolean readBoolean() { return read(in::readBoolean); }
    @Override public int readInt() { return read(in::readInt); }
    @Override public long readLong() { return read(in::readLong); }

    @Override
    public String readString() {
        return read(() -> in.readBoolean() ? in.readUTF() : null);
    }
}
