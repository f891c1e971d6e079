package unnamed;

public interface ResponseParser {

    /**
     * HTTP请求返回数据
     *
     * @param response 原始数据
     * @return 转换数据
     */
    String parse(String response);
}
