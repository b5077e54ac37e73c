package device;

import continuation.ContinuationCallback;

/**
 * Provides an id, delivered through a continuation.
 */
public interface IdProvider {
  /**
   * The id arrives through the continuation; the returned Object is the suspension result.
   */
  Object getId(ContinuationCallback continuation);
}
