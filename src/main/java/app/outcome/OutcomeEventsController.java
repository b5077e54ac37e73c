/*
 * Declares four outcome-sending operations; each takes a Kotlin Continuation and returns Object,
 * following the suspend-function calling convention.
 */
package app.outcome;

import kotlin.coroutines.Continuation;

/**
 * Allows for tracking outcome events
 */
public interface OutcomeEventsController {
    Object sendOutcomeEvent(String outcomeName, Continuation continuation);

    Object sendOutcomeEventWithValue(String outcomeName, float outcomeWeight, Continuation continuation);

    Object sendSessionEndOutcomeEvent(long sessionTime, Continuation continuation);

    Object sendUniqueOutcomeEvent(String outcomeName, Continuation continuation);
}
