/*
 * Implements DistrictDao against the RoomDatabase handed to the constructor. insert and delete
 * each reuse a statement prepared once and run it inside a transaction. getAll and count acquire a
 * pooled query, walk the cursor and release both in finally. findDistId binds its argument the
 * same way but returns the open cursor to the caller.
 */
package com.obveza.katatizo.Model.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DistrictDao_Impl implements DistrictDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<District> __insertionAdapterOfDistrict;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DistrictDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistrict = new EntityInsertionAdapter<District>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) maps uid 0 to NULL so a new key is assigned; an existing nonzero uid makes
        // REPLACE overwrite that row. Example: uid 0 inserts a fresh row, uid 5 replaces row 5.
        return "INSERT OR REPLACE INTO `district`(`uid`,`distID`,`distTitle`,`distTitleBn`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, District value) {
        // Indexes follow the column list above: 1 uid, 2 distID, 3 distTitle, 4 distTitleBn; null
        // strings are bound as SQL NULL rather than passed to bindString.
        stmt.bindLong(1, value.getUid());
        if (value.getDistID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDistID());
        }
        if (value.getDistTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDistTitle());
        }
        if (value.getDistTitleBn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistTitleBn());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from district";
        return _query;
      }
    };
  }

  @Override
  public void insert(District district) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDistrict.insert(district);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    // Acquired before the transaction and released in finally even when the delete throws, so the
    // shared statement is free for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<District> getAll() {
    final String _sql = "SELECT * FROM district";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfDistID = _cursor.getColumnIndexOrThrow("distID");
      final int _cursorIndexOfDistTitle = _cursor.getColumnIndexOrThrow("distTitle");
      final int _cursorIndexOfDistTitleBn = _cursor.getColumnIndexOrThrow("distTitleBn");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<District> _result = new ArrayList<District>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final District _item;
        _item = new District();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setDistID(_cursor.getString(_cursorIndexOfDistID));
        _item.setDistTitle(_cursor.getString(_cursorIndexOfDistTitle));
        _item.setDistTitleBn(_cursor.getString(_cursorIndexOfDistTitleBn));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor findDistId(String dist_id) {
    // The argument goes to LIKE unchanged, so % and _ in it act as wildcards, and by SQLite's
    // default ASCII letters match regardless of case.
    final String _sql = "SELECT distID FROM district WHERE distID LIKE ?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (dist_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dist_id);
    }
    // Returned open; the caller owns the cursor and must close it.
    final Cursor _result = __db.query(_statement);
    return _result;
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM district";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) without GROUP BY yields exactly one row; the 0 branch only covers an empty
      // cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
