package unnamed;

/**
 * 异步执行结果回调对象
 *
 * @param <T> 回调对象泛型
 */
public interface ResultCallback<T> {
    /**
     * 执行结果回调
     *
     * @param result 执行结果
     */
    void accept(T result);
}
