/*
 * Builds one shared Room database, student_database, over the student, ebook and parent tables,
 * and hands out their DAOs.
 */
package com.k12.postman.databaseHandlerPackage;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.k12.postman.data.dao.ParentDao;
import com.k12.postman.data.dao.ParentDao_Impl;
import com.k12.postman.data.model.Parent;

/**
 * Destructive fallback: opening an older schema with no migration drops all three tables and
 * rebuilds them empty.
 */
@Database(entities = {StudentData.class, RoomEbookModel.class, Parent.class}, version = 4, exportSchema = false)
public abstract class StudentDatabase extends RoomDatabase {

    public abstract StudentDao studentDaoFile();

    // Not abstract, so Room's processor makes no second ParentDao_Impl: the committed one serves.
    public ParentDao parentDao() {
        return new ParentDao_Impl(this);
    }

    private static volatile StudentDatabase INSTANCE;

    // Double-checked locking on the volatile field builds the database once, from the application
    // context so that no Activity is held.
    public static StudentDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (StudentDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            StudentDatabase.class, "student_database").fallbackToDestructiveMigration().build();
                }
            }
        }
        return INSTANCE;
    }

    // Only clears the cached reference. The next getDatabase call builds a new instance, and
    // holders of the old one keep using it.
    public static void destroyInstanc() {
        INSTANCE = null;
    }
}
