/*
 * Sets up the single SQLite database behind AppDatabase, holding one `district` table plus Room's
 * `room_master_table` for schema checks. createOpenHelper hands Room a version-1 delegate that
 * creates, drops and validates the table and wires up the invalidation tracker and any registered
 * callbacks when the file opens. clearAllTables empties `district` and then compacts the file.
 * districtDao lazily creates one DistrictDao_Impl per database and reuses it on every later call.
 */
package com.obveza.katatizo.Model.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Written once by districtDao(); volatile so a thread reading it outside the lock sees the fully
  // built DAO.
  private volatile DistrictDao _districtDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room calls createAllTables on a fresh file, validateMigration after migrations run, and
    // onCreate/onOpen to forward to user callbacks; the integer 1 is the schema version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `district` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `distID` TEXT, `distTitle` TEXT, `distTitleBn` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash; the same string is the first hash passed to
        // RoomOpenHelper below, and Room compares them when the file is reopened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5f93b39aaa231048b2ca55d972a3d85b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only `district` is dropped; the master table survives so Room can rewrite its hash.
        _db.execSQL("DROP TABLE IF EXISTS `district`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker and callbacks run, so any query they make goes
        // through the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The expected shape is uid as INTEGER primary key at position 1 and three nullable TEXT
        // columns, with no foreign keys or indices; TableInfo.read pulls the real shape from the
        // file, and any difference aborts opening with both descriptions in the message.
        final HashMap<String, TableInfo.Column> _columnsDistrict = new HashMap<String, TableInfo.Column>(4);
        _columnsDistrict.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsDistrict.put("distID", new TableInfo.Column("distID", "TEXT", false, 0));
        _columnsDistrict.put("distTitle", new TableInfo.Column("distTitle", "TEXT", false, 0));
        _columnsDistrict.put("distTitleBn", new TableInfo.Column("distTitleBn", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistrict = new TableInfo("district", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
        final TableInfo _existingDistrict = TableInfo.read(_db, "district");
        if (! _infoDistrict.equals(_existingDistrict)) {
          throw new IllegalStateException("Migration didn't properly handle district(com.obveza.katatizo.Model.room.District).\n"
                  + " Expected:\n" + _infoDistrict + "\n"
                  + " Found:\n" + _existingDistrict);
        }
      }
    }, "5f93b39aaa231048b2ca55d972a3d85b", "838ccacf8b7d8096b81edbca004a536a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only `district` is observed, so invalidation notices fire for writes to that table alone.
    return new InvalidationTracker(this, "district");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `district`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended: a full WAL checkpoint moves logged pages into the
      // main file, and VACUUM, which SQLite refuses inside a transaction, is skipped when an outer
      // one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DistrictDao districtDao() {
    // Fast path without locking; the second null check inside the lock stops two threads that both
    // saw null from each creating a DAO.
    if (_districtDao != null) {
      return _districtDao;
    } else {
      synchronized(this) {
        if(_districtDao == null) {
          _districtDao = new DistrictDao_Impl(this);
        }
        return _districtDao;
      }
    }
  }
}
