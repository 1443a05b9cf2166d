/*
 * Room database over two entity tables at schema version 8, opened once per process through
 * getInstance with double-checked locking. The migrations given to the builder let Room upgrade
 * older databases on disk. The getters and getDatabase only delegate to the abstract DAO methods
 * and to getInstance.
 */
package com.syneza.statussaver.utils.localdb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.syneza.statussaver.models.gallery.Media;
import com.syneza.statussaver.models.gallery.MessageRecovery;

import providers.DatabaseProvider;

import migrations.Migration;

@Database(entities = {Media.class, MessageRecovery.class}, version = 8, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Volatile, so a thread that sees a non-null value also sees the fully built database.
    public static volatile AppDatabase instance;
    public static final DatabaseProvider legacyMigration = new DatabaseProvider(6);
    public static final Migration MIGRATION_2_7 = new Migration(2, 7, 0);
    public static final Migration MIGRATION_3_7 = new Migration(3, 7, 1);
    public static final Migration MIGRATION_4_7 = new Migration(4, 7, 2);
    public static final Migration MIGRATION_6_8 = new Migration(6, 8, 3);
    public static final Migration MIGRATION_7_8 = new Migration(7, 8, 4);

    public abstract StatusDao statusDao();
    public abstract MessageDao messageDao();

    public StatusDao getStatusDao() {
        return statusDao();
    }

    public MessageDao getMessageDao() {
        return messageDao();
    }

    /**
     * The one database of the process, opened on first use.
     */
    public static AppDatabase getInstance(Context context) {
        // The second check inside the lock stops two threads from both building a database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Uses the application context so the singleton holds no activity; the
                    // database file is named status_saver_db.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "status_saver_db")
                            .addMigrations(legacyMigration, MIGRATION_2_7, MIGRATION_3_7, MIGRATION_4_7, MIGRATION_6_8, MIGRATION_7_8)
                            .build();
                }
            }
        }
        return instance;
    }

    public static AppDatabase getDatabase(Context context) {
        return getInstance(context);
    }
}
