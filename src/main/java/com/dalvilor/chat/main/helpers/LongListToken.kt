/*
 * Gson type token that keeps List<Long> generic type for deserialization.
 */
package com.dalvilor.chat.main.helpers

import com.google.gson.reflect.TypeToken

class LongListToken : TypeToken<List<Long>>()
