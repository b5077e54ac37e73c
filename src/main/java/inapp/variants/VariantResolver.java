package inapp.variants;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.language.PropertiesLanguage;
import app.localization.LanguageContext;

import com.onesignal.inAppMessages.internal.InAppMessage;

/** Helper to resolve the correct variant ID for an in-app message. */
public final class VariantResolver {

    /**
     * Checked in this order; the first key present wins even if a later one has an entry for the
     * language.
     */
    private static final List<String> PREFERRED_VARIANT_ORDER =
            Arrays.asList("android", "app", "all");

    public static final VariantResolver INSTANCE = new VariantResolver();

    private VariantResolver() {}

    /**
     * Determine the best variant id for the given message and language context.
     *
     * Order of resolution:
     *   1. 'android' variants.
     *   2. 'app' variants.
     *   3. 'all' variants.
     *
     * If the chosen variant has no entry for the language, "default" is used.
     * Returns null if the message has none of these variants.
     */
    public String variantIdForMessage(
            InAppMessage message, LanguageContext languageContext) {
        // The cast fails with ClassCastException for any LanguageContext that is not a
        // PropertiesLanguage.
        final String language = ((PropertiesLanguage) languageContext).getLanguage();

        for (final String key : PREFERRED_VARIANT_ORDER) {
            if (message.getVariants().containsKey(key)) {
                final Map<String, String> variant = message.getVariants().get(key);
                Objects.requireNonNull(variant);

                if (variant.containsKey(language)) {
                    return variant.get(language);
                }
                // Once a variant key matches, later keys are never tried; a missing "default"
                // yields null here.
                return variant.get("default");
            }
        }

        // Reached only when none of "android", "app" or "all" is a variant key.
        return null;
    }
}
