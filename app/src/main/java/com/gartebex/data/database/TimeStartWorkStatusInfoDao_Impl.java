/*
 * Implements the start-time DAO on a RoomDatabase. Insert and delete run synchronously on the
 * caller's thread, each in its own transaction. The two reads bind orderId into a pooled
 * RoomSQLiteQuery and run it inside an RxRoom Single, so the database is read only on
 * subscription. The insert adapter and the delete statement are built once in the constructor and
 * shared by all calls. A read that finds no row or a NULL column fails with
 * EmptyResultSetException.
 */
package com.gartebex.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gartebex.models.local.StartTimeStatusWorkRootModel;
import io.reactivex.rxjava3.core.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeStartWorkStatusInfoDao_Impl implements TimeStartWorkStatusInfoDao {
  private final RoomDatabase __db;

  // Binds orderId and time into an INSERT OR REPLACE, so a row that clashes on a key or unique
  // constraint is replaced instead of raising an error.
  private final EntityInsertionAdapter<StartTimeStatusWorkRootModel> __insertionAdapterOfStartTimeStatusWorkRootModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimeStartWorkStatusInfo;

  public TimeStartWorkStatusInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStartTimeStatusWorkRootModel = new EntityInsertionAdapter<StartTimeStatusWorkRootModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `timeStartWorkStatus` (`orderId`,`time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartTimeStatusWorkRootModel value) {
        // Parameter indexes start at 1 and follow the column list: orderId is 1 and time is 2.
        stmt.bindLong(1, value.getOrderId());
        stmt.bindLong(2, value.getTime());
      }
    };
    this.__preparedStmtOfDeleteTimeStartWorkStatusInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM timeStartWorkStatus";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StartTimeStatusWorkRootModel status) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    try {
      __insertionAdapterOfStartTimeStatusWorkRootModel.insert(status);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTimeStartWorkStatusInfo() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after it in finally, so
    // it is returned for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimeStartWorkStatusInfo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimeStartWorkStatusInfo.release(_stmt);
    }
  }

  @Override
  public Single<Integer> getCount(final long orderId) {
    final String _sql = "SELECT COUNT(*) FROM timeStartWorkStatus WHERE orderId = ?";
    // Takes a pooled query sized for one argument. finalize on the Callable releases it once the
    // Callable is garbage-collected, so every subscription to this Single reuses the same bound
    // orderId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // COUNT(*) always yields one non-null row, so getCount does not reach this error: an
          // orderId with no rows gives 0.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Long> getTimeStartWorkStatusOrder(final long orderId) {
    final String _sql = "SELECT time FROM timeStartWorkStatus WHERE orderId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Only the first row is read; with no ORDER BY, SQLite picks which row comes first when
          // several share the orderId.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // No matching row and a NULL time both end here, so subscribers get an error rather than
          // a default value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: this DAO declares no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
