package renrador.com.etcpark.mylibrary.utiils;

import com.google.gson.Gson;

/**
 * Reads JSON into model objects.
 */
public class AbJsonUtil {

    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
