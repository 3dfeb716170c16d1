// Stand-in for BinaryPrefs (com.ironz.binaryprefs), not served by any registry; kept in Android SharedPreferences.
package com.ironz.binaryprefs.serialization.serializer.persistable.io;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Writes the values in java.io.DataOutput's binary form; a string is preceded by a null flag. */
public final class BinaryDataOutput implements DataOutput {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    private interface Write {
        void run() throws IOException;
    }

    private void write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override public void writeBoolean(boolean value) { write(() -> out.writeBoolean(value)); }
    @Override public void writeInt(int value) { write(() -> out.writeInt(value)); }
    @Override public void writeLong(long value) { write(() -> out.writeLong(value)); }

    @Override
    public void writeString(String value) {
        write(() -> {
            out.writeBoolean(value != null);
            if (value != null) {
                out.writeUTF(value);
            }
        });
    }

    public byte[] getByteArray() {
        return bytes.toByteArray();
    }
}
