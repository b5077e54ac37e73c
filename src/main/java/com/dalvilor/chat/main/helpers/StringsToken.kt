/*
 * Gson type token for ArrayList<String>, so parsing yields that concrete list.
 */
package com.dalvilor.chat.main.helpers

import com.google.gson.reflect.TypeToken

class StringsToken : TypeToken<ArrayList<String>>()
