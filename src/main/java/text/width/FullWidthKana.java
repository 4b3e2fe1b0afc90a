/*
 * Builds one lookup table, filled once when the class is initialized, that turns a single
 * full-width or already half-width character into the string standing for it in half-width form.
 * Callers read the public map directly with get, and a character with no entry yields null from
 * get. Values are strings rather than chars because voiced kana need a base character followed by
 * a separate sound mark. The table is many-to-one: hiragana and katakana with the same sound share
 * one half-width value, so inverting it into a reverse map would lose which script a character
 * came from.
 */
package text.width;

import app.strings.StringHelper;
import java.util.HashMap;
import java.util.Map;

// Maps full-width kana, punctuation and ASCII variants to their half-width forms.
public class FullWidthKana {

    /**
     * Keys are single UTF-16 chars and values hold one or two chars. The field is declared as Map
     * but holds a HashMap, which is what lets the static block cast it to the raw HashMap type
     * that putFourChars takes. The final modifier fixes only the reference; entries can still be
     * put or removed through it.
     */
    public static final Map<Character, String> halfWidthByChar = new HashMap<>();

    static {
        // Each putFourChars call passes four key/value pairs, with the map argument placed between
        // the first key and its value, then value, key, value for the remaining three. Keys run in
        // ascending order across the calls, so scanning the sequence is the simplest way to see
        // whether a key is absent or repeated.
        StringHelper.putFourChars('\u3001', (HashMap) halfWidthByChar,
            "\uFF64", '\u3002', "\uFF61", '\u300c', "\uFF62", '\u300d',
            "\uFF63");
        StringHelper.putFourChars('\u301C', (HashMap) halfWidthByChar,
            "~", '\u3041', "\uFF67", '\u3042', "\uFF71", '\u3043', "\uFF68");
        StringHelper.putFourChars('\u3044', (HashMap) halfWidthByChar,
            "\uFF72", '\u3045', "\uFF69", '\u3046', "\uFF73", '\u3047',
            "\uFF6A");
        StringHelper.putFourChars('\u3048', (HashMap) halfWidthByChar,
            "\uFF74", '\u3049', "\uFF6B", '\u304A', "\uFF75", '\u304B',
            "\uFF76");
        StringHelper.putFourChars('\u304C', (HashMap) halfWidthByChar,
            "\uFF76\uFF9E", '\u304D', "\uFF77", '\u304E', "\uFF77\uFF9E",
            '\u304F', "\uFF78");
        StringHelper.putFourChars('\u3050', (HashMap) halfWidthByChar,
            "\uFF78\uFF9E", '\u3051', "\uFF79", '\u3052', "\uFF79\uFF9E",
            '\u3053', "\uFF7A");
        StringHelper.putFourChars('\u3054', (HashMap) halfWidthByChar,
            "\uFF7A\uFF9E", '\u3055', "\uFF7B", '\u3056', "\uFF7B\uFF9E",
            '\u3057', "\uFF7C");
        StringHelper.putFourChars('\u3058', (HashMap) halfWidthByChar,
            "\uFF7C\uFF9E", '\u3059', "\uFF7D", '\u305A', "\uFF7D\uFF9E",
            '\u305B', "\uFF7E");
        StringHelper.putFourChars('\u305C', (HashMap) halfWidthByChar,
            "\uFF7E\uFF9E", '\u305D', "\uFF7F", '\u305E', "\uFF7F\uFF9E",
            '\u305F', "\uFF80");
        StringHelper.putFourChars('\u3060', (HashMap) halfWidthByChar,
            "\uFF80\uFF9E", '\u3061', "\uFF81", '\u3062', "\uFF81\uFF9E",
            '\u3063', "\uFF6F");
        StringHelper.putFourChars('\u3064', (HashMap) halfWidthByChar,
            "\uFF82", '\u3065', "\uFF82\uFF9E", '\u3066', "\uFF83", '\u3067',
            "\uFF83\uFF9E");
        StringHelper.putFourChars('\u3068', (HashMap) halfWidthByChar,
            "\uFF84", '\u3069', "\uFF84\uFF9E", '\u306A', "\uFF85", '\u306B',
            "\uFF86");
        StringHelper.putFourChars('\u306C', (HashMap) halfWidthByChar,
            "\uFF87", '\u306D', "\uFF88", '\u306E', "\uFF89", '\u306F',
            "\uFF8A");
        StringHelper.putFourChars('\u3070', (HashMap) halfWidthByChar,
            "\uFF8A\uFF9E", '\u3071', "\uFF8A\uFF9F", '\u3072', "\uFF8B",
            '\u3073', "\uFF8B\uFF9E");
        StringHelper.putFourChars('\u3074', (HashMap) halfWidthByChar,
            "\uFF8B\uFF9F", '\u3075', "\uFF8C", '\u3076', "\uFF8C\uFF9E",
            '\u3077', "\uFF8C\uFF9F");
        StringHelper.putFourChars('\u3078', (HashMap) halfWidthByChar,
            "\uFF8D", '\u3079', "\uFF8D\uFF9E", '\u307A', "\uFF8D\uFF9F",
            '\u307B', "\uFF8E");
        StringHelper.putFourChars('\u307C', (HashMap) halfWidthByChar,
            "\uFF8E\uFF9E", '\u307D', "\uFF8E\uFF9F", '\u307E', "\uFF8F",
            '\u307F', "\uFF90");
        StringHelper.putFourChars('\u3080', (HashMap) halfWidthByChar,
            "\uFF91", '\u3081', "\uFF92", '\u3082', "\uFF93", '\u3083',
            "\uFF6C");
        StringHelper.putFourChars('\u3084', (HashMap) halfWidthByChar,
            "\uFF94", '\u3085', "\uFF6D", '\u3086', "\uFF95", '\u3087',
            "\uFF6E");
        StringHelper.putFourChars('\u3088', (HashMap) halfWidthByChar,
            "\uFF96", '\u3089', "\uFF97", '\u308A', "\uFF98", '\u308B',
            "\uFF99");
        StringHelper.putFourChars('\u308C', (HashMap) halfWidthByChar,
            "\uFF9A", '\u308D', "\uFF9B", '\u308E', "\uFF9C", '\u308F',
            "\uFF9C");
        StringHelper.putFourChars('\u3090', (HashMap) halfWidthByChar,
            "\uFF72", '\u3091', "\uFF74", '\u3092', "\uFF66", '\u3093',
            "\uFF9D");
        StringHelper.putFourChars('\u309B', (HashMap) halfWidthByChar,
            "\uFF9E", '\u309C', "\uFF9F", '\u30A1', "\uFF67", '\u30A2',
            "\uFF71");
        StringHelper.putFourChars('\u30A3', (HashMap) halfWidthByChar,
            "\uFF68", '\u30A4', "\uFF72", '\u30A5', "\uFF69", '\u30A6',
            "\uFF73");
        StringHelper.putFourChars('\u30A7', (HashMap) halfWidthByChar,
            "\uFF6A", '\u30A8', "\uFF74", '\u30A9', "\uFF6B", '\u30AA',
            "\uFF75");
        StringHelper.putFourChars('\u30AB', (HashMap) halfWidthByChar,
            "\uFF76", '\u30AC', "\uFF76\uFF9E", '\u30AD', "\uFF77", '\u30AE',
            "\uFF77\uFF9E");
        StringHelper.putFourChars('\u30AF', (HashMap) halfWidthByChar,
            "\uFF78", '\u30B0', "\uFF78\uFF9E", '\u30B1', "\uFF79", '\u30B2',
            "\uFF79\uFF9E");
        StringHelper.putFourChars('\u30B3', (HashMap) halfWidthByChar,
            "\uFF7A", '\u30B4', "\uFF7A\uFF9E", '\u30B5', "\uFF7B", '\u30B6',
            "\uFF7B\uFF9E");
        StringHelper.putFourChars('\u30B7', (HashMap) halfWidthByChar,
            "\uFF7C", '\u30B8', "\uFF7C\uFF9E", '\u30B9', "\uFF7D", '\u30BA',
            "\uFF7D\uFF9E");
        StringHelper.putFourChars('\u30BB', (HashMap) halfWidthByChar,
            "\uFF7E", '\u30BC', "\uFF7E\uFF9E", '\u30BD', "\uFF7F", '\u30BE',
            "\uFF7F\uFF9E");
        StringHelper.putFourChars('\u30BF', (HashMap) halfWidthByChar,
            "\uFF80", '\u30C0', "\uFF80\uFF9E", '\u30C1', "\uFF81", '\u30C2',
            "\uFF81\uFF9E");
        StringHelper.putFourChars('\u30C3', (HashMap) halfWidthByChar,
            "\uFF6F", '\u30C4', "\uFF82", '\u30C5', "\uFF82\uFF9E", '\u30C6',
            "\uFF83");
        StringHelper.putFourChars('\u30C7', (HashMap) halfWidthByChar,
            "\uFF83\uFF9E", '\u30C8', "\uFF84", '\u30C9', "\uFF84\uFF9E",
            '\u30CA', "\uFF85");
        StringHelper.putFourChars('\u30CB', (HashMap) halfWidthByChar,
            "\uFF86", '\u30CC', "\uFF87", '\u30CD', "\uFF88", '\u30CE',
            "\uFF89");
        StringHelper.putFourChars('\u30CF', (HashMap) halfWidthByChar,
            "\uFF8A", '\u30D0', "\uFF8A\uFF9E", '\u30D1', "\uFF8A\uFF9F",
            '\u30D2', "\uFF8B");
        StringHelper.putFourChars('\u30D3', (HashMap) halfWidthByChar,
            "\uFF8B\uFF9E", '\u30D4', "\uFF8B\uFF9F", '\u30D5', "\uFF8C",
            '\u30D6', "\uFF8C\uFF9E");
        StringHelper.putFourChars('\u30D7', (HashMap) halfWidthByChar,
            "\uFF8C\uFF9F", '\u30D8', "\uFF8D", '\u30D9', "\uFF8D\uFF9E",
            '\u30DA', "\uFF8D\uFF9F");
        StringHelper.putFourChars('\u30DB', (HashMap) halfWidthByChar,
            "\uFF8E", '\u30DC', "\uFF8E\uFF9E", '\u30DD', "\uFF8E\uFF9F",
            '\u30DE', "\uFF8F");
        StringHelper.putFourChars('\u30DF', (HashMap) halfWidthByChar,
            "\uFF90", '\u30E0', "\uFF91", '\u30E1', "\uFF92", '\u30E2',
            "\uFF93");
        StringHelper.putFourChars('\u30E3', (HashMap) halfWidthByChar,
            "\uFF6C", '\u30E4', "\uFF94", '\u30E5', "\uFF6D", '\u30E6',
            "\uFF95");
        StringHelper.putFourChars('\u30E7', (HashMap) halfWidthByChar,
            "\uFF6E", '\u30E8', "\uFF96", '\u30E9', "\uFF97", '\u30EA',
            "\uFF98");
        StringHelper.putFourChars('\u30EB', (HashMap) halfWidthByChar,
            "\uFF99", '\u30EC', "\uFF9A", '\u30ED', "\uFF9B", '\u30EE',
            "\uFF9C");
        StringHelper.putFourChars('\u30EF', (HashMap) halfWidthByChar,
            "\uFF9C", '\u30F0', "\uFF72", '\u30F1', "\uFF74", '\u30F2',
            "\uFF66");
        StringHelper.putFourChars('\u30F3', (HashMap) halfWidthByChar,
            "\uFF9D", '\u30F4', "\uFF73\uFF9E", '\u30F5', "\uFF76", '\u30F6',
            "\uFF79");
        StringHelper.putFourChars('\u30FB', (HashMap) halfWidthByChar,
            "\uFF65", '\u30FC', "\uFF70", '\uFF01', "!", '\uFF02',
            "\"");
        StringHelper.putFourChars('\uFF03', (HashMap) halfWidthByChar,
            "#", '\uFF04', "$", '\uFF05', "%", '\uFF06',
            "&");
        StringHelper.putFourChars('\uFF07', (HashMap) halfWidthByChar,
            "'", '\uFF08', "(", '\uFF09', ")", '\uFF0A',
            "*");
        StringHelper.putFourChars('\uFF0B', (HashMap) halfWidthByChar,
            "+", '\uFF0C', ",", '\uFF0D', "-", '\uFF0E',
            ".");
        StringHelper.putFourChars('\uFF0F', (HashMap) halfWidthByChar,
            "/", '\uFF10', "0", '\uFF11', "1", '\uFF12',
            "2");
        StringHelper.putFourChars('\uFF13', (HashMap) halfWidthByChar,
            "3", '\uFF14', "4", '\uFF15', "5", '\uFF16',
            "6");
        StringHelper.putFourChars('\uFF17', (HashMap) halfWidthByChar,
            "7", '\uFF18', "8", '\uFF19', "9", '\uFF1A',
            ":");
        StringHelper.putFourChars('\uFF1B', (HashMap) halfWidthByChar,
            ";", '\uFF1C', "<", '\uFF1D', "=", '\uFF1E',
            ">");
        StringHelper.putFourChars('\uFF1F', (HashMap) halfWidthByChar,
            "?", '\uFF20', "@", '\uFF21', "A", '\uFF22',
            "B");
        StringHelper.putFourChars('\uFF23', (HashMap) halfWidthByChar,
            "C", '\uFF24', "D", '\uFF25', "E", '\uFF26',
            "F");
        StringHelper.putFourChars('\uFF27', (HashMap) halfWidthByChar,
            "G", '\uFF28', "H", '\uFF29', "I", '\uFF2A',
            "J");
        StringHelper.putFourChars('\uFF2B', (HashMap) halfWidthByChar,
            "K", '\uFF2C', "L", '\uFF2D', "M", '\uFF2E',
            "N");
        StringHelper.putFourChars('\uFF2F', (HashMap) halfWidthByChar,
            "O", '\uFF30', "P", '\uFF31', "Q", '\uFF32',
            "R");
        StringHelper.putFourChars('\uFF33', (HashMap) halfWidthByChar,
            "S", '\uFF34', "T", '\uFF35', "U", '\uFF36',
            "V");
        StringHelper.putFourChars('\uFF37', (HashMap) halfWidthByChar,
            "W", '\uFF38', "X", '\uFF39', "Y", '\uFF3A',
            "Z");
        StringHelper.putFourChars('\uFF3B', (HashMap) halfWidthByChar,
            "[", '\uFF3C', "\\", '\uFF3D', "]", '\uFF3E',
            "^");
        StringHelper.putFourChars('\uFF3F', (HashMap) halfWidthByChar,
            "_", '\uFF41', "a", '\uFF42', "b", '\uFF43',
            "c");
        StringHelper.putFourChars('\uFF44', (HashMap) halfWidthByChar,
            "d", '\uFF45', "e", '\uFF46', "f", '\uFF47',
            "g");
        StringHelper.putFourChars('\uFF48', (HashMap) halfWidthByChar,
            "h", '\uFF49', "i", '\uFF4A', "j", '\uFF4B',
            "k");
        StringHelper.putFourChars('\uFF4C', (HashMap) halfWidthByChar,
            "l", '\uFF4D', "m", '\uFF4E', "n", '\uFF4F',
            "o");
        StringHelper.putFourChars('\uFF50', (HashMap) halfWidthByChar,
            "p", '\uFF51', "q", '\uFF52', "r", '\uFF53',
            "s");
        StringHelper.putFourChars('\uFF54', (HashMap) halfWidthByChar,
            "t", '\uFF55', "u", '\uFF56', "v", '\uFF57',
            "w");
        StringHelper.putFourChars('\uFF58', (HashMap) halfWidthByChar,
            "x", '\uFF59', "y", '\uFF5A', "z", '\uFF5B',
            "{");
        StringHelper.putFourChars('\uFF5C', (HashMap) halfWidthByChar,
            "|", '\uFF5D', "}", '\uFF5E', "~", '\uFF61',
            "\uFF61");
        StringHelper.putFourChars('\uFF62', (HashMap) halfWidthByChar,
            "\uFF62", '\uFF63', "\uFF63", '\uFF64', "\uFF64", '\uFF65',
            "\uFF65");
        StringHelper.putFourChars('\uFF66', (HashMap) halfWidthByChar,
            "\uFF66", '\uFF67', "\uFF67", '\uFF68', "\uFF68", '\uFF69',
            "\uFF69");
        StringHelper.putFourChars('\uFF6A', (HashMap) halfWidthByChar,
            "\uFF6A", '\uFF6B', "\uFF6B", '\uFF6C', "\uFF6C", '\uFF6D',
            "\uFF6D");
        StringHelper.putFourChars('\uFF6E', (HashMap) halfWidthByChar,
            "\uFF6E", '\uFF6F', "\uFF6F", '\uFF70', "\uFF70", '\uFF71',
            "\uFF71");
        StringHelper.putFourChars('\uFF72', (HashMap) halfWidthByChar,
            "\uFF72", '\uFF73', "\uFF73", '\uFF74', "\uFF74", '\uFF75',
            "\uFF75");
        StringHelper.putFourChars('\uFF76', (HashMap) halfWidthByChar,
            "\uFF76", '\uFF77', "\uFF77", '\uFF78', "\uFF78", '\uFF79',
            "\uFF79");
        StringHelper.putFourChars('\uFF7A', (HashMap) halfWidthByChar,
            "\uFF7A", '\uFF7B', "\uFF7B", '\uFF7C', "\uFF7C", '\uFF7D',
            "\uFF7D");
        StringHelper.putFourChars('\uFF7E', (HashMap) halfWidthByChar,
            "\uFF7E", '\uFF7F', "\uFF7F", '\uFF80', "\uFF80", '\uFF81',
            "\uFF81");
        StringHelper.putFourChars('\uFF82', (HashMap) halfWidthByChar,
            "\uFF82", '\uFF83', "\uFF83", '\uFF84', "\uFF84", '\uFF85',
            "\uFF85");
        StringHelper.putFourChars('\uFF86', (HashMap) halfWidthByChar,
            "\uFF86", '\uFF87', "\uFF87", '\uFF88', "\uFF88", '\uFF89',
            "\uFF89");
        StringHelper.putFourChars('\uFF8A', (HashMap) halfWidthByChar,
            "\uFF8A", '\uFF8B', "\uFF8B", '\uFF8C', "\uFF8C", '\uFF8D',
            "\uFF8D");
        StringHelper.putFourChars('\uFF8E', (HashMap) halfWidthByChar,
            "\uFF8E", '\uFF8F', "\uFF8F", '\uFF90', "\uFF90", '\uFF91',
            "\uFF91");
        StringHelper.putFourChars('\uFF92', (HashMap) halfWidthByChar,
            "\uFF92", '\uFF93', "\uFF93", '\uFF94', "\uFF94", '\uFF95',
            "\uFF95");
        StringHelper.putFourChars('\uFF96', (HashMap) halfWidthByChar,
            "\uFF96", '\uFF97', "\uFF97", '\uFF98', "\uFF98", '\uFF99',
            "\uFF99");
        StringHelper.putFourChars('\uFF9A', (HashMap) halfWidthByChar,
            "\uFF9A", '\uFF9B', "\uFF9B", '\uFF9C', "\uFF9C", '\uFF9D',
            "\uFF9D");
        halfWidthByChar.put('\uFF9E', "\uFF9E");
        halfWidthByChar.put('\uFF9F', "\uFF9F");
        halfWidthByChar.put('\uFFE5', "\\");
    }

}
