/*
 * Sends a receive receipt for a message to a recipient, resuming through a continuation.
 */
package receipt;

import org.json.JSONException;

import continuation.ContinuationCallback;

public interface ReceiptSender {
  Object sendReceiveReceipt(String recipientId, String messageId, String messageText, ContinuationCallback continuation) throws JSONException;
}
