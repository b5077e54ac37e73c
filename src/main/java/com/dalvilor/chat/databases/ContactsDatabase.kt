package com.dalvilor.chat.databases

import app.messages.AdmobNativeAdLoadListener
import data.ContactDao

import db.BaseDatabase

import migration.DatabaseMigration

abstract class ContactsDatabase : BaseDatabase() {

    abstract fun ContactDao(): ContactDao

    abstract fun GroupDao(): AdmobNativeAdLoadListener

    companion object {
        /**
         * Shared database reference; it stays null until something assigns it, so callers must
         * handle the unset case.
         */
        var instance: ContactsDatabase? = null

        /**
         * Migration whose start version is 1.
         */
        val migrationFrom1 = DatabaseMigration(1, 0)

        /**
         * Migration whose start version is 2, built with a null second argument.
         */
        val migrationFrom2 = DatabaseMigration(2, null)
    }
}
