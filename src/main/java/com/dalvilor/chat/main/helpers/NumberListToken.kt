/*
 * Gson type token that keeps List<PhoneNumber> generic type for deserialization.
 */
package com.dalvilor.chat.main.helpers

import com.google.gson.reflect.TypeToken
import models.PhoneNumber

class NumberListToken : TypeToken<List<PhoneNumber>>()
