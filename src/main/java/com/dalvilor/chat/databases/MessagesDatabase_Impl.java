/*
 * Backs the messages database with the four tables conversations, attachments, message_attachments
 * and messages. It builds the SQLite open helper around OpenCallback and registers all four tables
 * with the invalidation tracker. It creates one ConversationDao and one MessageDao per database
 * instance on first use. It declares four classes needing no type converters and no
 * auto-migrations, and clearAllTables empties every table in one transaction.
 */
package com.dalvilor.chat.databases;

import messages.ConversationDao;
import app.messages.MessageDao;
import app.messages.OptionListBuilder;
import app.messages.ThreadMessageDeletion;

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

public final class MessagesDatabase_Impl extends MessagesDatabase {
  /**
   * Assigned exactly once, to 0, in the static initializer below.
   */
  public static final int DEFAULT_VALUE;

  public volatile ConversationDao _conversationDao;

  public volatile MessageDao _messageDao;

  static {
    DEFAULT_VALUE = 0;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The two hash strings are passed to Room as the expected schema identity hashes, checked when
    // the database opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenCallback(this, 8, 2), "b0ef50a87f52fb71a9ddfbfd7427f15d", "343b02f37493a4c54717a21bd5a87b08");
    final SupportSQLiteOpenHelper.Configuration.Builder _configBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _configBuilder.name(config.name);
    _configBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _configBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<>(0);
    // All four table names must match the SQL names for change notifications to reach observers;
    // there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversations","attachments","message_attachments","messages");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(ConversationDao.class, Collections.emptyList());
    // OptionListBuilder and ThreadMessageDeletion are registered alongside the two DAOs, each with
    // an empty converter list.
    _typeConvertersMap.put(OptionListBuilder.class, Collections.emptyList());
    _typeConvertersMap.put(ThreadMessageDeletion.class, Collections.emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // A new empty set on each call: no auto-migration specs are needed.
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public ConversationDao conversationDao() {
    // Double-checked locking on a volatile field: the fast path skips the lock once the DAO is
    // set, and the re-check under the lock keeps one shared instance.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    // Same lazy single-instance pattern as conversationDao, sharing this object's monitor.
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // The four deletes run inside one transaction in the listed order, so a failure rolls back
    // every table rather than leaving some emptied.
    runInTransaction(() -> {
      for (String table : new String[] {"conversations", "attachments", "message_attachments", "messages"}) {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + table + "`");
      }
    });
  }
}
