package app.reactive;

import org.reactivestreams.Subscription;

/**
 * 既是可融合队列, 又是订阅的接口。
 * @param <T> the value type
 */
public interface ConditionalSubscription<T> extends FuseableQueue<T>, Subscription {
}
