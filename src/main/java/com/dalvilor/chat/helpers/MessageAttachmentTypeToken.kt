/*
 * A TypeToken subclass keeps the nullable MessageAttachment type at runtime, so Gson can
 * deserialize it.
 */
package com.dalvilor.chat.helpers

import com.google.gson.reflect.TypeToken

import model.MessageAttachment

class MessageAttachmentTypeToken : TypeToken<MessageAttachment?>()
