package device;

/**
 * Availability state of a service.
 */
public enum ServiceAvailability {
    /**
     * Ordered from worst to best, so ordinal comparisons rank the states.
     */
    MISSING,
    OUTDATED,
    OK
}
