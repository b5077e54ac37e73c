/*
 * Gson type token that keeps List<String> generic type for deserialization.
 */
package com.dalvilor.chat.main.helpers

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<List<String>>()
