/*
 * A TypeToken subclass keeps List<Attachment> at runtime, so Gson can deserialize typed attachment
 * lists despite erasure.
 */
package com.dalvilor.chat.helpers

import com.google.gson.reflect.TypeToken

import models.Attachment

class AttachmentTypeToken : TypeToken<List<Attachment>>()
