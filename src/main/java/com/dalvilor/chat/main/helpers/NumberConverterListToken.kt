/*
 * Gson type token that keeps List<PhoneNumberConverter> generic type during parsing.
 */
package com.dalvilor.chat.main.helpers

import com.google.gson.reflect.TypeToken
import com.dalvilor.chat.models.contacts.PhoneNumberConverter

class NumberConverterListToken : TypeToken<List<PhoneNumberConverter>>()
