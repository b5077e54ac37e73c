package com.dalvilor.chat.databases;

import app.messages.AdmobNativeAdLoadListener;
import messages.ContactDao;

import misc.EntityDeleteOrUpdateAdapter;
import misc.EntityInsertAdapter;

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

public final class ContactsDatabase_Impl extends ContactsDatabase {
  public volatile ContactDao _contactDao;

  public volatile AdmobNativeAdLoadListener _groupDao;

  @Override
  public final d_2 e(final c_2 config) {
    // The two hash strings are checked against the stored schema when the database opens; any
    // schema change must update both together.
    final a0_2 _openCallback = new a0_2(config, new OpenCallback(this, 2, 1), "a37ad6b27306d974626c808d21c72186", "23cf23e4c1764e7c663df2b9a36fc2e6");
    final b_2 _configBuilder = ConversationUtils.createBuilder(config.a);
    _configBuilder.b = config.b;
    _configBuilder.c = _openCallback;
    final b_2 _sqliteConfig = _configBuilder.a();
    final d_2 _helper = config.c.g(_sqliteConfig);
    return _helper;
  }

  @Override
  public final l_2 d() {
    // No shadow tables or views exist, so both maps are empty with capacity zero.
    final Map<String, String> _shadowTablesMap = new HashMap<>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<>(0);
    // These table names decide which tables the invalidation tracker watches; a table missing here
    // sends no change notices.
    return new l_2(this, _shadowTablesMap, _viewTables, "contacts","groups");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> i() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Each DAO is registered with an empty converter list.
    _typeConvertersMap.put(ContactDao.class, Collections.emptyList());
    _typeConvertersMap.put(AdmobNativeAdLoadListener.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set h() {
    // No auto-migration specs or auto-migrations exist, so both collections are returned empty.
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List f(final LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public ContactDao contactDao() {
    // Double-checked locking: the volatile field allows the lock-free read, and the check inside
    // the lock makes sure only one DAO is created.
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
  public AdmobNativeAdLoadListener groupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          // The DAO is fully wired before it is published to the volatile field, so other threads
          // never see it half set up.
          final AdmobNativeAdLoadListener _dao = new AdmobNativeAdLoadListener();
          _dao.database = this;
          _dao.insertAdapter = new EntityInsertAdapter(_dao, this, 9);
          _dao.deleteOrUpdateAdapter = new EntityDeleteOrUpdateAdapter(_dao, this, 1);
          _groupDao = _dao;
        }
        return _groupDao;
      }
    }
  }
}
