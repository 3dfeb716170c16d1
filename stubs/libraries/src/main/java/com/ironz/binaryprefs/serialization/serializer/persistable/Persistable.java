// Stand-in for BinaryPrefs (com.ironz.binaryprefs), not served by any registry; kept in Android SharedPreferences.
package com.ironz.binaryprefs.serialization.serializer.persistable;

import com.ironz.binaryprefs.serialization.serializer.persistable.io.DataInput;
import com.ironz.binaryprefs.serialization.serializer.persistable.io.DataOutput;

/**
 * A value object stored under a registered key. It needs a public no-argument constructor: reading makes
 * a new instance and fills it with readExternal, in the order writeExternal wrote.
 */
public interface Persistable {
    void writeExternal(DataOutput out);

    void readExternal(DataInput in);

    Persistable deepClone();
}
