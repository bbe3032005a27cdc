package renrador.com.etcpark.model;

/**
 * The server's plain answer: errorcode "0" when the request was done, and its message.
 */
public class BaseResult {

    private String errorcode;
    private String message;

    public String getErrorcode() {
        return errorcode;
    }

    public String getMessage() {
        return message;
    }
}
