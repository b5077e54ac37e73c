package com.dalvilor.chat.databases

import app.messages.MessageDao
import data.MessageQueryDao

import db.BaseDatabase

import migration.DatabaseMigration

abstract class MessagesDatabase : BaseDatabase() {
    companion object {
        /**
         * Migrations are keyed by start version, from 3 up to 9.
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
    }

    /**
     * Returns the MessageDao type, despite the method's name.
     */
    abstract fun attachmentDao(): MessageDao
    abstract fun messageDao(): MessageQueryDao
}
