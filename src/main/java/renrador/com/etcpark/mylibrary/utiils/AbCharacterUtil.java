package renrador.com.etcpark.mylibrary.utiils;

import com.renrador.park.lib.utils.PinyinHelper;

/**
 * Chinese text helpers.
 */
public class AbCharacterUtil {

    /**
     * The pinyin of the text in lower case and without tones, such as "nanjingshi" for 南京市: each
     * Chinese character gives its first reading, and other characters stay as they are.
     */
    public static String getSelling(String text) {
        return new PinyinHelper().getPinyin(text);
    }
}
