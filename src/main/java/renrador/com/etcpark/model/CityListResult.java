package renrador.com.etcpark.model;

import java.util.List;

/**
 * The server's answer with the cities it serves: result is "success" when it could list them.
 */
public class CityListResult {

    private String result;
    private String message;
    private List<City> body;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<City> getBody() {
        return body;
    }
}
