package unnamed;

/**
 * result handed back to the page: code 0 with data on success, else an error code and message
 */
public final class JsResult {

    public int code;
    public String msg;
    public Object data;

    public JsResult(Object data) {
        this.code = 0;
        this.msg = "";
        this.data = data;
    }

    public static JsResult of(int code, String msg) {
        JsResult result = new JsResult(null);
        result.code = code;
        result.msg = msg;
        return result;
    }

    /**
     * the json the page receives
     */
    @Override
    public String toString() {
        return GsonFactory.getGson().toJson(this);
    }
}
