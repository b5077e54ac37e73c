package callbacks

/** A no-argument callback, as the Kotlin callers name Function0. */
typealias Action = () -> Any?
