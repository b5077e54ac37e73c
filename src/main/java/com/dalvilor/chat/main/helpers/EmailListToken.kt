/*
 * Gson type token that keeps List<Email> generic type for deserialization.
 */
package com.dalvilor.chat.main.helpers

import com.google.gson.reflect.TypeToken
import contacts.Email

class EmailListToken : TypeToken<List<Email>>()
