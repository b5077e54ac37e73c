/*
 * Keeps one shared Room database, contacts.db, that gives out the contact and group DAOs. Callers
 * reach it through getInstance, which builds it on first use with both migrations added and
 * returns the cached object on every later call.
 */
package com.dalvilor.chat.databases

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.messages.GroupDao
import messages.ContactDao

import migration.DatabaseMigration

abstract class ContactsDatabase : RoomDatabase() {

    abstract fun contactDao(): ContactDao

    abstract fun groupDao(): GroupDao

    companion object {
        var instance: ContactsDatabase? = null

        /**
         * Migration kind 1: version 1 to 2.
         */
        val migrationFrom1 = DatabaseMigration(1, 0)

        /**
         * Migration kind 2: version 2 to 3.
         */
        val migrationFrom2 = DatabaseMigration(2, null)

        /**
         * Synchronized on the companion, so two threads calling at once still build only one
         * database. The application context stops the long-lived singleton from holding on to an
         * activity.
         */
        @JvmStatic @Synchronized
        fun getInstance(context: Context): ContactsDatabase = instance ?: Room.databaseBuilder(context.applicationContext,
            ContactsDatabase::class.java, "contacts.db").addMigrations(migrationFrom1, migrationFrom2).build().also { instance = it }
    }
}
