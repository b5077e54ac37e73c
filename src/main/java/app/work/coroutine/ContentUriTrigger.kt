/*
 * Pairs a content URI with a flag saying whether its descendants also trigger; two triggers are
 * equal only when both the URI and the flag match.
 */
package app.work.coroutine

import android.net.Uri

/**
 * A content URI trigger for work constraints.
 */
class ContentUriTrigger(val isTriggeredForDescendants: Boolean, val uri: Uri) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a subclass instance never equals a ContentUriTrigger.
        if (ContentUriTrigger::class.java != other?.javaClass) return false

        val that = other as ContentUriTrigger

        if (uri != that.uri) return false
        return isTriggeredForDescendants == that.isTriggeredForDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        result = 31 * result + if (isTriggeredForDescendants) 1231 else 1237
        return result
    }
}
