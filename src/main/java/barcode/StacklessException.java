package barcode;

/**
 * Base class of exceptions that do not record a stack trace.
 */
@SuppressWarnings("serial")
public abstract class StacklessException extends Exception {

  /**
   * True when running under the Surefire test runner.
   */
  public static final boolean IN_TEST_ENVIRONMENT =
      System.getProperty("surefire.test.class.path") != null;

  /**
   * An empty stack trace.
   */
  public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];

  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }

}
