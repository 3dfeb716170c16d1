/*
 * Schema steps that bring older databases up to version 3, each adding one table.
 */
@file:JvmName("DatabaseMigrations")

package com.gartebex.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Version 2 keeps the time each order started work. */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Must match the timeStartWorkStatus definition in InfoDatabase_Impl column for column, or
        // schema validation fails on open.
        database.execSQL("CREATE TABLE IF NOT EXISTS `timeStartWorkStatus` (`orderId` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`orderId`))")
    }
}

/** Version 3 counts unread chat messages per order. */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Uses the same definition as a fresh install, so a migrated database validates too.
        database.execSQL("CREATE TABLE IF NOT EXISTS `chatNotifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `count` INTEGER NOT NULL)")
    }
}
