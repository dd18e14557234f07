package app.reactive;

import flow.FlowSubscriber;

/**
 * Adds tryOnNext, which returns a boolean for each offered value.
 */
public interface ConditionalSubscriber<T> extends FlowSubscriber<T> {
    boolean tryOnNext(T value);
}
