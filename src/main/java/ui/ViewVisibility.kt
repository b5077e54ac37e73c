@file:JvmName("ViewExtensions")

package ui

import android.view.View

/** View visibility extensions: visible or gone. */
fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE: a hidden view takes no layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/** The colour with its alpha scaled by factor (0.5F: half as opaque). */
fun adjustAlpha(factor: Float, color: Int): Int {
    // Only alpha scales, e.g. 255 × 0.5 = 127.5 rounds to 128; red, green and blue stay.
    val alpha = Math.round(android.graphics.Color.alpha(color) * factor)
    return android.graphics.Color.argb(alpha, android.graphics.Color.red(color), android.graphics.Color.green(color), android.graphics.Color.blue(color))
}

/** Runs action once the view has been laid out. */
fun View.runWhenLaidOut(action: () -> Any?) {
    // Queued with post, so action runs later on the UI thread, not inside this call.
    post { action() }
}

/** The same helpers called through the class name, as the Java and Kotlin callers write ViewVisibility.hide(view). */
object ViewVisibility {
    @JvmStatic fun show(view: View) = view.show()

    @JvmStatic fun hide(view: View) = view.hide()

    @JvmStatic fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    /**
     * Same as setVisible.
     */
    @JvmStatic fun showIf(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic fun adjustAlpha(factor: Float, color: Int) = ui.adjustAlpha(factor, color)

    @JvmStatic fun runWhenLaidOut(view: View, action: () -> Any?) = view.runWhenLaidOut(action)
}
