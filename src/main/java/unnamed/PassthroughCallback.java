package unnamed;

/**
 * Passes on only the code and the message. responseData is never read, so no parse error can
 * occur.
 */
final class PassthroughCallback extends RequestCallback2 {
    final DownloadGameManager repository;
    final RequestCallback2 callback;

    /**
     * Constructs a callback for passing results through to an external delegate.
     *
     * @param manager  被捕获的外部类实例引用
     * @param tag       传给父类构造器的标识对象
     * @param forwardTo 接收转发结果的回调引用
     */
    PassthroughCallback(DownloadGameManager manager, Object tag, RequestCallback2 forwardTo) {
        super(tag);
        this.repository = manager;
        this.callback = forwardTo;
    }

    /**
     * 仅透传响应码与错误描述的网络请求接口回调处理
     * <p>
     * 记录状态码后，将状态码与错误描述原样转发给 callback，不解析响应数据。
     * </p>
     *
     * @param requestCode 请求状态码
     * @param errorMessage 请求错误描述
     * @param responseData 响应数据, 未使用
     */
    @Override
    public final void onResult(int requestCode, String errorMessage, Object... responseData) {
        Logger.info(this.repository.tag, "code = %d", requestCode);
        if (this.callback != null) {
            // Every code, 0 included, reaches the delegate without a payload.
            this.callback.onResult(requestCode, errorMessage);
        }
    }
}
