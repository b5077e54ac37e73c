/*
 * A TypeToken subclass keeps the generic type Map<String, Any> at runtime, so Gson can parse into
 * it despite erasure.
 */
package com.dalvilor.chat.extensions.gson

import com.google.gson.reflect.TypeToken

class GsonBuilderTypeToken : TypeToken<Map<String, Any>>()
