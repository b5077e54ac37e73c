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
         * Migration kinds 3 to 9: versions 1 to 8.
         */
        val migrationFrom3 = DatabaseMigration(3, 0)
        /**
         * Shared database reference; it stays null until something assigns it.
         */
        var instance: MessagesDatabase? = null
        val migrationFrom4 = DatabaseMigration(4, null)
        val migrationFrom5 = DatabaseMigration(5)
        val migrationFrom6 = DatabaseMigration(6)
        val migrationFrom7 = DatabaseMigration(7)
        val migrationFrom8 = DatabaseMigration(8)
        val migrationFrom9 = DatabaseMigration(9)

        @JvmStatic @Synchronized
        fun getInstance(context: Context): MessagesDatabase = instance ?: Room.databaseBuilder(context.applicationContext,
            MessagesDatabase::class.java, "messages.db").addMigrations(migrationFrom3, migrationFrom4, migrationFrom5,
            migrationFrom6, migrationFrom7, migrationFrom8, migrationFrom9).build().also { instance = it }
    }

    abstract fun conversationDao(): ConversationDao
    abstract fun messageDao(): MessageDao
}
