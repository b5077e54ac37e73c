package com.dalvilor.chat.databases;

import messages.ConversationDao;
import app.messages.MessageDao;
import app.messages.OptionListBuilder;
import app.messages.ThreadMessageDeletion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m2.b_2;
import m2.d_2;

import utils.ConversationUtils;

import x1.a0_2;
import x1.c_2;
import x1.l_2;

import callbacks.OpenCallback;

public final class MessagesDatabase_Impl extends MessagesDatabase {
  /**
   * Always 0, set in the static block.
   */
  public static final int DEFAULT_VALUE;

  public volatile ConversationDao _conversationDao;

  public volatile MessageDao _messageDao;

  static {
    DEFAULT_VALUE = 0;
  }

  @Override
  public final d_2 e(final c_2 config) {
    // The identity and legacy hashes must match the stored schema, or the open callback fails;
    // they must change together with the schema.
    final a0_2 _openCallback = new a0_2(config, new OpenCallback(this, 1, 2), "b0ef50a87f52fb71a9ddfbfd7427f15d", "343b02f37493a4c54717a21bd5a87b08");
    final b_2 _configBuilder = ConversationUtils.createBuilder(config.a);
    _configBuilder.b = config.b;
    _configBuilder.c = _openCallback;
    final b_2 _sqliteConfig = _configBuilder.a();
    final d_2 _helper = config.c.g(_sqliteConfig);
    return _helper;
  }

  @Override
  public final l_2 d() {
    final Map<String, String> _shadowTablesMap = new HashMap<>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<>(0);
    // The tracker watches these four tables; queries on a table left out here are not refreshed
    // when it changes.
    return new l_2(this, _shadowTablesMap, _viewTables, "conversations","attachments","message_attachments","messages");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Every DAO is listed with no type converters.
    _typeConvertersMap.put(ConversationDao.class, Collections.emptyList());
    _typeConvertersMap.put(OptionListBuilder.class, Collections.emptyList());
    _typeConvertersMap.put(ThreadMessageDeletion.class, Collections.emptyList());
    _typeConvertersMap.put(MessageDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set h() {
    // Empty, because this database defines no auto-migrations.
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List f(final LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public ConversationDao conversationDao() {
    // Fast path without the lock; the volatile read returns an instance that was fully built.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads never create two DAOs.
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao(this);
        }
        return _conversationDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        // Same double-checked pattern, locking on this database instance as the other DAO does.
        if(_messageDao == null) {
          _messageDao = new MessageDao(this);
        }
        return _messageDao;
      }
    }
  }
}
