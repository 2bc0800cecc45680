/*
 * Declares the Room database for CloudAccount rows at schema version 1, with CloudTypeConverters
 * registered for its conversions.
 */
package com.example.pdf.cloud.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import cloud.melberio.CloudAccount;
import cloud.melberio.CloudAccountDao;
import cloud.melberio.CloudTypeConverters;

/**
 * The cloud account database ("cloud_database") that CloudDownloadRepository opens.
 */
@Database(entities = {CloudAccount.class}, exportSchema = false, version = 1)
@TypeConverters({CloudTypeConverters.class})
public abstract class IAuDatabase extends RoomDatabase {
    // IAuDatabase_Impl creates this DAO once and returns that same instance on later calls.
    public abstract CloudAccountDao getAuthDownDao();
}
