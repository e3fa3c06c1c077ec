/*
 * Reports the lifecycle events and failures of a single test to a RunNotifier, tagging each event
 * with the TestDescription given at construction. reportFailure splits a MultipleFailureException
 * into its individual failures. Because each part goes back through reportFailure, nested groups
 * are flattened too. Any other throwable is sent as one failure, and assumption violations use a
 * separate notifier call.
 */
package app.testing.bridge;

import descriptions.TestDescription;
import notifications.RunNotifier;

import java.util.List;

import org.junit.internal.AssumptionViolatedException;
import org.junit.runners.model.MultipleFailureException;

public class TestFailureReporter {
    private final RunNotifier notifier;
    private final TestDescription description;

    public TestFailureReporter(RunNotifier notifier, TestDescription description) {
        this.notifier = notifier;
        this.description = description;
    }

    private void reportMultipleFailures(MultipleFailureException exception) {
        // The unchecked cast treats the failure list as throwables. An empty list reports nothing,
        // so the test gets no failure event at all.
        for (Throwable failure : (List<Throwable>) exception.getFailures()) {
            reportFailure(failure);
        }
    }

    public void reportAssumptionViolation(AssumptionViolatedException e) {
        this.notifier.fireTestAssumptionFailed(new notifications.TestFailure(this.description, e));
    }

    public void reportFailure(Throwable th) {
        if (th instanceof MultipleFailureException) {
            reportMultipleFailures((MultipleFailureException) th);
        } else {
            // Each failure is wrapped with the shared description, so every failure from a
            // flattened group is attributed to the same test.
            this.notifier.fireTestFailure(new notifications.TestFailure(this.description, th));
        }
    }

    public void fireTestStarted() {
        this.notifier.fireTestStarted(this.description);
    }

    public void fireTestFinished() {
        this.notifier.fireTestFinished(this.description);
    }

    public void fireTestAborted() {
        this.notifier.fireTestAborted(this.description);
    }

    public void fireTestRunFinished() {
        this.notifier.fireTestRunFinished(this.description);
    }
}
