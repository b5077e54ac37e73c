package models;

/** One MMS part that is not text: its content URI, MIME type and file name. */
public final class Attachment {
    public final long id;
    public final long messageId;
    public final String uriString;
    public final String mimetype;
    public final String filename;

    /**
     * uriString is the part's content URI as text; Uri.parse turns it back into a Uri.
     */
    public Attachment(long id, long messageId, String uriString, String mimetype, String filename) {
        this.id = id;
        this.messageId = messageId;
        this.uriString = uriString;
        this.mimetype = mimetype;
        this.filename = filename;
    }
}
