/*
 * Gson type token for ArrayList<PhoneNumber>, so parsing yields that concrete list.
 */
package com.dalvilor.chat.main.helpers

import com.google.gson.reflect.TypeToken
import models.PhoneNumber

class PhoneNumbersToken : TypeToken<ArrayList<PhoneNumber>>()
