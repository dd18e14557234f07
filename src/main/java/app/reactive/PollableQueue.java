package app.reactive;

/**
 * 简单的轮询队列式接口。
 * @param <T> 队列元素的类型
 */
public interface PollableQueue<T> extends SimpleQueue<T> {
    /**
     * This redeclares poll from SimpleQueue with an unchanged signature.
     */
    @Override
    T poll();
}
