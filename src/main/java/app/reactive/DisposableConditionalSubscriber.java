/*
 * Combines a queue that accepts fusion requests with RxJava's Disposable.
 */
package app.reactive;

import io.reactivex.disposables.Disposable;

public interface DisposableConditionalSubscriber<T> extends FuseableQueue<T>, Disposable {
}
