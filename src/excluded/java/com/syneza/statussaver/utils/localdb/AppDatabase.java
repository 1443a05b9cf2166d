package com.syneza.statussaver.utils.localdb;

import N1.r_2;

import providers.DatabaseProvider;

import migrations.Migration;

import app.database.DaoProvider;
import app.database.FieldAccessor;

public abstract class AppDatabase extends r_2 {
    /**
     * volatile, so a write to instance is visible to every thread.
     */
    public static volatile AppDatabase instance;
    public static final DatabaseProvider legacyMigration = new DatabaseProvider(6);
    /**
     * Several older versions each migrate directly to version 7 or 8.
     */
    public static final Migration MIGRATION_2_7 = new Migration(2, 7, 0);
    public static final Migration MIGRATION_3_7 = new Migration(3, 7, 1);
    public static final Migration MIGRATION_4_7 = new Migration(4, 7, 2);
    public static final Migration MIGRATION_6_8 = new Migration(6, 8, 3);
    public static final Migration MIGRATION_7_8 = new Migration(7, 8, 4);

    public abstract FieldAccessor getStatusDao();
    public abstract DaoProvider getMessageDao();
}
