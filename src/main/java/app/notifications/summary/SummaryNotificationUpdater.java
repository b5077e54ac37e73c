/*
 * Contract for keeping grouped notification summaries in step with their children: on a summary
 * click, on dismissal of a notification, and after a child is removed. Each method takes a
 * continuation callback and returns an Object result.
 */
package app.notifications.summary;

import app.coroutines.ContinuationCallback;

public interface SummaryNotificationUpdater {
  Object clearNotificationOnSummaryClick(String group, ContinuationCallback continuation);

  Object updatePossibleDependentSummaryOnDismiss(int notificationId, ContinuationCallback continuation);

  Object updateSummaryNotificationAfterChildRemoved(String group, boolean dismissed, ContinuationCallback continuation);
}
