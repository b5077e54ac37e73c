package export;

/** The outcome of exporting a file. */
public enum ExportResult {
    /**
     * Only success or failure; a failure carries no cause.
     */
    EXPORT_FAIL, EXPORT_OK
}
