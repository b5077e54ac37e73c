/*
 * A TypeToken subclass keeps List<SimpleContact> at runtime, so Gson can deserialize stored
 * contact lists.
 */
package com.dalvilor.chat.helpers

import com.google.gson.reflect.TypeToken
import com.dalvilor.chat.models.SimpleContact

class SimpleContactTypeToken : TypeToken<List<SimpleContact>>()
