package com.obveza.katatizo.Model.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's Room database of districts. The city search reads it on the main thread.
 */
@Database(entities = {District.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    public abstract DistrictDao districtDao();

    public static AppDatabase getAppDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "katatizo-db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
