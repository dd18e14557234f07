package app.reactive;

/**
 * 表示最简的队列接口。
 * @param <T> 队列元素的类型
 */
public interface SimpleQueue<T> {
    /**
     * offer returns a boolean to its caller for each value.
     */
    boolean offer(T value);

    T poll();

    boolean isEmpty();

    void clear();
}
