/*
 * Shared NotFoundException singleton, created once and given an empty stack trace.
 */
package barcode;

@SuppressWarnings("serial")
public final class NotFoundException extends StacklessException {

  public static final NotFoundException INSTANCE;
  static {
    INSTANCE = new NotFoundException();
    INSTANCE.setStackTrace(NO_STACK_TRACE);
  }

}
