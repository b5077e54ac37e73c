/*
 * Collection helpers that turn a list of contacts into the values a conversation thread needs.
 */
package com.dalvilor.chat.extensions

import com.dalvilor.chat.models.SimpleContact

/**
 * Flattens in contact order. Contacts with two numbers and one number give three strings.
 */
val ArrayList<SimpleContact>.addresses get() = map { it.phoneNumbers.map {it.value} }.flatten()
/**
 * Names joined with a comma and a space, for example "first, second".
 */
val ArrayList<SimpleContact>.threadTitle get() = joinToString (", ", transform = { it.name } )
