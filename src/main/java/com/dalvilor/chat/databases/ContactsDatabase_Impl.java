/*
 * Backs the contacts database with the two tables "contacts" and "groups". It builds the SQLite
 * open helper around OpenCallback and registers both tables with the invalidation tracker so
 * observers hear about changes. It creates one ContactDao and one GroupDao per database instance
 * on first use. It declares no type converters and no auto-migrations, and clearAllTables empties
 * both tables in one transaction.
 */
package com.dalvilor.chat.databases;

import app.messages.GroupDao;
import messages.ContactDao;

import misc.EntityDeleteOrUpdateAdapter;
import misc.EntityInsertAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import callbacks.OpenCallback;

public final class ContactsDatabase_Impl extends ContactsDatabase {
  public volatile ContactDao _contactDao;

  public volatile GroupDao _groupDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The two hash strings are passed to Room as the expected schema identity hashes, which it
    // checks when the database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenCallback(this, 3, 1), "a37ad6b27306d974626c808d21c72186", "23cf23e4c1764e7c663df2b9a36fc2e6");
    final SupportSQLiteOpenHelper.Configuration.Builder _configBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _configBuilder.name(config.name);
    _configBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _configBuilder.build();
    // The factory supplied in the configuration builds the actual helper, using the name and
    // callback set on the builder above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<>(0);
    // These names must match the SQL table names exactly, or writes to a table will not notify its
    // observers; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contacts","groups");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Each DAO is mapped to an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(ContactDao.class, Collections.emptyList());
    _typeConvertersMap.put(GroupDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // A new empty set on each call: no auto-migration specs are required.
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    // A new empty list on each call: there are no auto-migrations to run.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public ContactDao contactDao() {
    // Double-checked locking. The volatile field lets this unlocked read skip the lock once the
    // DAO exists, and the re-check under the lock makes concurrent first callers share one
    // instance.
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public GroupDao groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          // GroupDao is filled field by field, and the volatile _groupDao is assigned only after
          // the database and both adapters are set, so the unlocked path never sees a half-built
          // DAO.
          final GroupDao _dao = new GroupDao();
          _dao.database = this;
          _dao.insertAdapter = new EntityInsertAdapter(_dao, this, 9);
          _dao.deleteOrUpdateAdapter = new EntityDeleteOrUpdateAdapter(_dao, this, 1);
          _groupDao = _dao;
        }
        return _groupDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Both deletes run in one transaction, so if either fails, neither table is left half cleared;
    // the fixed names are quoted with backticks.
    runInTransaction(() -> {
      for (String table : new String[] {"contacts", "groups"}) {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + table + "`");
      }
    });
  }
}
