/*
 * Gson type token that keeps List<Im> generic type for deserialization.
 */
package com.dalvilor.chat.main.helpers

import com.google.gson.reflect.TypeToken
import contacts.Im

class ImListToken : TypeToken<List<Im>>()
