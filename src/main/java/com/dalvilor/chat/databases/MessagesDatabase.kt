/*
 * Keeps one shared Room database, messages.db, that gives out the conversation and message DAOs.
 * getInstance builds it on the first call with all seven migrations added, stores it in instance,
 * and returns that stored object on every later call.
 */
package com.dalvilor.chat.databases

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.messages.MessageDao
import messages.ConversationDao

import migration.DatabaseMigration

abstract class MessagesDatabase : RoomDatabase() {
    companion object {
        /**
         * Migration kinds 3 to 9: versions 1 to 8, each named by the version it starts from.
         */
        val migrationFrom1 = DatabaseMigration(3, 0)
        /**
         * Null until the first getInstance call, then holds the built database for the rest of the
         * process.
         */
        var instance: MessagesDatabase? = null
        val migrationFrom2 = DatabaseMigration(4, null)
        val migrationFrom3 = DatabaseMigration(5)
        val migrationFrom4 = DatabaseMigration(6)
        val migrationFrom5 = DatabaseMigration(7)
        val migrationFrom6 = DatabaseMigration(8)
        val migrationFrom7 = DatabaseMigration(9)

        /**
         * Room is only offered the migrations listed here. If one is left out, Room cannot open a
         * database whose upgrade path needs it. The application context keeps the singleton from
         * holding an activity.
         */
        @JvmStatic @Synchronized
        fun getInstance(context: Context): MessagesDatabase = instance ?: Room.databaseBuilder(context.applicationContext,
            MessagesDatabase::class.java, "messages.db").addMigrations(migrationFrom1, migrationFrom2, migrationFrom3,
            migrationFrom4, migrationFrom5, migrationFrom6, migrationFrom7).build().also { instance = it }
    }

    abstract fun conversationDao(): ConversationDao
    abstract fun messageDao(): MessageDao
}
