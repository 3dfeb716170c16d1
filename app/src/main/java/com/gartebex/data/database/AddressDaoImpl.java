/*
 * Stores and reads saved addresses in the myAddress table through Room. The writes (insert,
 * deleteById and deleteAll) run on the calling thread, each wrapped in its own transaction, while
 * getAll returns an RxJava Single that runs the SELECT when it is subscribed. The nested address
 * value is held as a JSON string: bind serialises it with Gson, and getAll parses it back with the
 * type from AddressDetailsTypeToken, so both sides must agree on that JSON shape. The two delete
 * statements are built once and shared, and each use acquires and then releases them.
 */
package com.gartebex.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.gartebex.models.local.AddressRequest;
import com.gartebex.model.network.AddressDetails;

import io.reactivex.rxjava3.core.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddressDaoImpl implements AddressDao {
  private final RoomDatabase database;

  // This field is only used as a receiver for null checks below, because the JSON conversion is
  // done inline with new Gson instances.
  private final AddressJsonConverter addressConverter = new AddressJsonConverter();

  private final EntityInsertionAdapter<AddressRequest> insertionAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public AddressDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AddressRequest>(database) {
      @Override
      public String createQuery() {
        // nullif binds NULL instead of an id of 0, and OR REPLACE makes a row that clashes on a
        // unique key replace the old row rather than fail the insert.
        return "INSERT OR REPLACE INTO `myAddress` (`id`,`name`,`address`,`numberFlat`,`numberFrontDoor`,`comment`,`pickupPointId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddressRequest value) {
        // Bind indices 1 to 7 follow the column order in createQuery, and the nullable text
        // columns bind NULL rather than a string.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final AddressDetails _tmpAddress = value.getAddress();
        addressConverter.getClass();
        // A null address throws here inside the insert transaction, so the transaction is not
        // marked successful and the row is not written.
        Intrinsics.checkNotNullParameter(_tmpAddress, "address");
        final String _tmp = new Gson().toJson(_tmpAddress);
        Intrinsics.checkNotNullExpressionValue(_tmp, "Gson().toJson(address)");
        stmt.bindString(3, _tmp);
        if (value.getNumberFlat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNumberFlat());
        }
        if (value.getNumberFrontDoor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumberFrontDoor());
        }
        if (value.getComment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getComment());
        }
        if (value.getPickupPointId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPickupPointId());
        }
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // With one bound value, IN (?) matches exactly the row whose id equals it, and deleting an
        // id that is not present changes nothing.
        final String _query = "DELETE FROM myAddress WHERE id IN (?)";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM myAddress";
        return _query;
      }
    };
  }

  @Override
  public void deleteById(final long id) {
    // Room rejects this call from inside a suspending transaction. The finally block ends the
    // transaction, rolling it back if an exception skipped setTransactionSuccessful, and returns
    // the shared statement for reuse.
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void insert(final AddressRequest request) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(request);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<AddressRequest>> getAll() {
    final String _sql = "SELECT * FROM myAddress";
    // The query has no arguments, and this statement is kept for every subscription and released
    // only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AddressRequest>>() {
      @Override
      public List<AddressRequest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfNumberFlat = CursorUtil.getColumnIndexOrThrow(_cursor, "numberFlat");
          final int _cursorIndexOfNumberFrontDoor = CursorUtil.getColumnIndexOrThrow(_cursor, "numberFrontDoor");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfPickupPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "pickupPointId");
          // The cursor count only presizes the list, so an empty table yields an empty list, not
          // an error.
          final List<AddressRequest> _result = new ArrayList<AddressRequest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final AddressDetails _tmpAddress;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAddress);
            }
            addressConverter.getClass();
            // A NULL address column throws here, so one such row fails the whole Single instead of
            // being skipped.
            Intrinsics.checkNotNullParameter(_tmp, "value");
            final Type _type = new AddressDetailsTypeToken().getType();
            final Object _parsed = new Gson().fromJson(_tmp, _type);
            // Parsing must yield a non-null value; malformed JSON or a null parse result makes the
            // Single emit an error.
            Intrinsics.checkNotNullExpressionValue(_parsed, "Gson().fromJson(value, type)");
            _tmpAddress = (AddressDetails) _parsed;
            final String _tmpNumberFlat;
            if (_cursor.isNull(_cursorIndexOfNumberFlat)) {
              _tmpNumberFlat = null;
            } else {
              _tmpNumberFlat = _cursor.getString(_cursorIndexOfNumberFlat);
            }
            final String _tmpNumberFrontDoor;
            if (_cursor.isNull(_cursorIndexOfNumberFrontDoor)) {
              _tmpNumberFrontDoor = null;
            } else {
              _tmpNumberFrontDoor = _cursor.getString(_cursorIndexOfNumberFrontDoor);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Long _tmpPickupPointId;
            if (_cursor.isNull(_cursorIndexOfPickupPointId)) {
              _tmpPickupPointId = null;
            } else {
              // A NULL pickupPointId stays null instead of becoming 0.
              _tmpPickupPointId = _cursor.getLong(_cursorIndexOfPickupPointId);
            }
            _result.add(new AddressRequest(_tmpId,_tmpName,_tmpAddress,_tmpNumberFlat,_tmpNumberFrontDoor,_tmpComment,_tmpPickupPointId));
          }
          return _result;
        } finally {
          // The cursor is closed in finally so that an exception while mapping rows does not leak
          // it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this Callable is garbage-collected, which lets
        // repeated subscriptions reuse the same statement.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    // This follows the same transaction and acquire/release pattern as deleteById, with no
    // argument to bind.
    database.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }
}
