/*
 * Declares the district table queries: list all rows, look up one distID by LIKE pattern, count
 * rows, delete every row, and insert with replace on conflict.
 */
package com.obveza.katatizo.Model.room;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DistrictDao {

    @Query("SELECT * FROM district")
    List<District> getAll();

    @Query("SELECT distID FROM district WHERE distID LIKE :dist_id  LIMIT 1")
    Cursor findDistId(String dist_id);

    @Query("SELECT COUNT(*) FROM district")
    int count();

    @Query("Delete from district")
    void delete();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(District district);

}
