/*
 * Implements InfoDatabase on Room. createOpenHelper builds the SQLite open helper, whose delegate
 * creates, drops, opens and validates the three tables, and each DAO getter hands out one lazily
 * built DAO. On open, Room checks the stored identity hash against the one given here. After a
 * migration it checks every table's columns against the expected schema, and a mismatch stops the
 * open with a message naming the table. createInvalidationTracker lists the same tables so
 * observed queries refresh after writes, and clearAllTables empties them in one transaction. The
 * table definitions here, in onValidateSchema and in DatabaseMigrations must agree.
 */
package com.gartebex.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InfoDatabase_Impl extends InfoDatabase {
  // Volatile, so a DAO built under the lock in a getter is seen fully built by threads that read
  // it without locking.
  private volatile AddressDao _addressDao;

  private volatile TimeStartWorkStatusInfoDao _timeStartWorkStatusInfoDao;

  private volatile ChatNotificationsDao _chatNotificationsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(3) carries the schema version, which must equal InfoDatabase's. The two strings
    // that close this call are the identity hash, which must equal the one inserted in
    // createAllTables, and a legacy hash that Room also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs when the database is first created or rebuilt; an upgrade goes through migrations
        // instead.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `myAddress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `address` TEXT NOT NULL, `numberFlat` TEXT, `numberFrontDoor` TEXT, `comment` TEXT, `pickupPointId` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `timeStartWorkStatus` (`orderId` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`orderId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chatNotifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `count` INTEGER NOT NULL)");
        // Room's bookkeeping table, whose row 42 stores the schema's identity hash for comparison
        // each time the database opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b0f1c6e2d8a4f3b9e7c1a2d4f6b8e0c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the database is rebuilt instead of migrated; registered callbacks learn of it
        // through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `myAddress`");
        _db.execSQL("DROP TABLE IF EXISTS `timeStartWorkStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `chatNotifications`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Lets callbacks registered on the database builder run their own setup after the tables
        // exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the connection and starts change tracking on it before any callback's onOpen runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table as found on disk with the columns expected here. The first mismatch
      // returns a failure naming the entity and giving the expected and found schema.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsMyAddress = new HashMap<String, TableInfo.Column>(7);
        // The arguments are name, type, not-null, primary-key position and default; id is INTEGER,
        // not null, the first key column and has no default.
        _columnsMyAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAddress.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // address is the only not-null column besides id, matching its TEXT NOT NULL in
        // createAllTables.
        _columnsMyAddress.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAddress.put("numberFlat", new TableInfo.Column("numberFlat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAddress.put("numberFrontDoor", new TableInfo.Column("numberFrontDoor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAddress.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyAddress.put("pickupPointId", new TableInfo.Column("pickupPointId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so any found on disk also fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyAddress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyAddress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyAddress = new TableInfo("myAddress", _columnsMyAddress, _foreignKeysMyAddress, _indicesMyAddress);
        // TableInfo.read reads the live table's columns, foreign keys and indices from SQLite.
        final TableInfo _existingMyAddress = TableInfo.read(_db, "myAddress");
        if (! _infoMyAddress.equals(_existingMyAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "myAddress(com.gartebex.models.local.AddressRequest).\n"
                  + " Expected:\n" + _infoMyAddress + "\n"
                  + " Found:\n" + _existingMyAddress);
        }
        final HashMap<String, TableInfo.Column> _columnsTimeStartWorkStatus = new HashMap<String, TableInfo.Column>(2);
        // orderId is both not null and the sole primary key column, matching PRIMARY KEY(orderId).
        _columnsTimeStartWorkStatus.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeStartWorkStatus.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeStartWorkStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeStartWorkStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeStartWorkStatus = new TableInfo("timeStartWorkStatus", _columnsTimeStartWorkStatus, _foreignKeysTimeStartWorkStatus, _indicesTimeStartWorkStatus);
        final TableInfo _existingTimeStartWorkStatus = TableInfo.read(_db, "timeStartWorkStatus");
        if (! _infoTimeStartWorkStatus.equals(_existingTimeStartWorkStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "timeStartWorkStatus(com.gartebex.models.local.StartTimeStatusWorkRootModel).\n"
                  + " Expected:\n" + _infoTimeStartWorkStatus + "\n"
                  + " Found:\n" + _existingTimeStartWorkStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsChatNotifications = new HashMap<String, TableInfo.Column>(3);
        _columnsChatNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatNotifications.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatNotifications.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatNotifications = new TableInfo("chatNotifications", _columnsChatNotifications, _foreignKeysChatNotifications, _indicesChatNotifications);
        final TableInfo _existingChatNotifications = TableInfo.read(_db, "chatNotifications");
        if (! _infoChatNotifications.equals(_existingChatNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "chatNotifications(com.gartebex.models.local.ChatNotificationRoomModel).\n"
                  + " Expected:\n" + _infoChatNotifications + "\n"
                  + " Found:\n" + _existingChatNotifications);
        }
        // All three tables match, so the open goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b0f1c6e2d8a4f3b9e7c1a2d4f6b8e0c", "a3e9d7c15b2f4e6081c9d3b7a5f2e4d6");
    // Opens the file named in the configuration with the callback above, through the helper
    // factory the configuration carries.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views to track.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to these three tables mark dependent observed queries as invalid.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "myAddress","timeStartWorkStatus","chatNotifications");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `myAddress`");
      _db.execSQL("DELETE FROM `timeStartWorkStatus`");
      _db.execSQL("DELETE FROM `chatNotifications`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves write-ahead log pages into the main file, and VACUUM then shrinks it;
      // VACUUM cannot run inside a transaction, hence the check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO lists no required converter classes here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AddressDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TimeStartWorkStatusInfoDao.class, TimeStartWorkStatusInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatNotificationsDao.class, ChatNotificationsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AddressDao placeDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock keeps two threads from building two DAOs.
    if (_addressDao != null) {
      return _addressDao;
    } else {
      // Locks on the database object, which all three getters share.
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDaoImpl(this);
        }
        return _addressDao;
      }
    }
  }

  @Override
  public TimeStartWorkStatusInfoDao searchHistoryDao() {
    // Same lazy pattern, one instance per database.
    if (_timeStartWorkStatusInfoDao != null) {
      return _timeStartWorkStatusInfoDao;
    } else {
      synchronized(this) {
        if(_timeStartWorkStatusInfoDao == null) {
          _timeStartWorkStatusInfoDao = new TimeStartWorkStatusInfoDao_Impl(this);
        }
        return _timeStartWorkStatusInfoDao;
      }
    }
  }

  @Override
  public ChatNotificationsDao favoriteAddressDao() {
    // Same lazy pattern for the chat notifications DAO.
    if (_chatNotificationsDao != null) {
      return _chatNotificationsDao;
    } else {
      synchronized(this) {
        if(_chatNotificationsDao == null) {
          _chatNotificationsDao = new ChatNotificationsDao_Impl(this);
        }
        return _chatNotificationsDao;
      }
    }
  }
}
