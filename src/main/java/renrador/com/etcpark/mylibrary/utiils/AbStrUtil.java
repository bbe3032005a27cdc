package renrador.com.etcpark.mylibrary.utiils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * String helpers.
 */
public class AbStrUtil {

    /** Whether the text is null or holds only blanks. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** A new trade number: the time to the second and four random digits. */
    public static String getTradeNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date())
                + String.format(Locale.US, "%04d", new Random().nextInt(10000));
    }
}
