/*
 * Gson type token that keeps List<Event> generic type for deserialization.
 */
package com.dalvilor.chat.main.helpers

import com.google.gson.reflect.TypeToken
import contacts.Event

class EventListToken : TypeToken<List<Event>>()
