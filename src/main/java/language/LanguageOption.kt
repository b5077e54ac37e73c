package language

/** A language the app offers: its display name and its locale code. */
class LanguageOption(@JvmField val name: String, @JvmField val code: String)
