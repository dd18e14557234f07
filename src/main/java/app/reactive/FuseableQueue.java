package app.reactive;

/**
 * 表示一个支持融合请求的队列接口。
 * @param <T> 此队列中元素的类型
 */
public interface FuseableQueue<T> extends SimpleQueue<T> {

    /**
     * The mode goes in as an int, and an int result comes back.
     */
    int requestFusion(int mode);
}
