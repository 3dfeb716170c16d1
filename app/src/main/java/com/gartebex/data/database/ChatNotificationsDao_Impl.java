/*
 * Implements ChatNotificationsDao on Room. The insert and both deletes run synchronously in a
 * write transaction on the caller's thread, while getChatOrderIds returns a Single whose query
 * runs when it is subscribed. The insert adapter and the two delete statements are built once per
 * instance and reused; each delete statement is acquired before use and released after it.
 */
package com.gartebex.data.database;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gartebex.models.local.ChatNotificationRoomModel;
import io.reactivex.rxjava3.core.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatNotificationsDao_Impl implements ChatNotificationsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatNotificationRoomModel> __insertionAdapterOfChatNotificationRoomModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChatNotificationByOrderId;

  public ChatNotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatNotificationRoomModel = new EntityInsertionAdapter<ChatNotificationRoomModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new model with id 0 gets the next autoincrement
        // id. Any other id is inserted as given and aborts if that id already exists.
        return "INSERT OR ABORT INTO `chatNotifications` (`id`,`orderId`,`count`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatNotificationRoomModel value) {
        // Indexes 1 to 3 follow the placeholders id, orderId and count.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOrderId());
        stmt.bindLong(3, value.getCount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chatNotifications";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChatNotificationByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chatNotifications WHERE orderId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ChatNotificationRoomModel notification) {
    // Fails fast if the thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the insert back.
      __insertionAdapterOfChatNotificationRoomModel.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls, and release in finally returns it even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteChatNotificationByOrderId(final long orderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatNotificationByOrderId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orderId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChatNotificationByOrderId.release(_stmt);
    }
  }

  @Override
  public Single<List<Long>> getChatOrderIds(final long orderId) {
    final String _sql = "SELECT orderId FROM chatNotifications WHERE orderId = ?";
    // Taken from Room's query pool with room for one argument, the orderId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    // The query runs on subscription, on the subscriber's thread, and each subscription reads the
    // table again.
    return RxRoom.createSingle(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count; with no rows the result is an empty list, not an error.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failing read still frees the cursor.
          _cursor.close();
        }
      }

      // Releases the statement only when the Callable is collected, so every subscription until
      // then reuses the bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This DAO needs no type converters; InfoDatabase_Impl reads this list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
