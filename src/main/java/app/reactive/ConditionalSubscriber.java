/*
 * Reactive Streams subscriber that adds tryOnNext, which returns a boolean.
 */
package app.reactive;

import org.reactivestreams.Subscriber;

public interface ConditionalSubscriber<T> extends Subscriber<T> {
    boolean tryOnNext(T value);
}
