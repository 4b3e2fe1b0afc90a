/*
 * Static helpers, each bundling a short fixed sequence of calls: StringBuilder concatenation,
 * HashMap puts, Uri parsing, layout inflation, logging and a few integer and float formulas. The
 * class has no fields, so no state is kept between calls. Helpers that take a StringBuilder append
 * to it and so change the caller's builder, and helpers that take a map overwrite any earlier
 * value under a repeated key. Some return the builder unfinished so the caller can keep appending,
 * while others return its string.
 */
package app.strings;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.util.Log;

import app.analytics.AnalyticsImpl;
import app.base.ErrorStateModel;
import app.legacy.observer.AppContext;
import app.chat.model.VideoItem;
import app.account.DebugLog;
import app.error.AppError;
import app.support.util.Logger2;
import app.ui.alert.SnackbarHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;


public class StringHelper {

    /**
     * Appends the five arguments in order, the ints as decimal text, e.g. ("w=", 3, ", h=", 4, "")
     * gives a builder holding "w=3, h=4".
     */
    public static StringBuilder concatTwoInts(String i, int i3, String i4, int str, String i5) {
        StringBuilder lll = new StringBuilder().append(i).append(i3).append(i4).append(str).append(i5);
        return lll;
    }
    /**
     * The int only sets the builder's starting capacity and is not appended; longer text still
     * fits, and a negative value throws NegativeArraySizeException.
     */
    public static StringBuilder newBuilderWithCapacity(int i, String i3, String i4,String str, String i5) {
        StringBuilder lll = new StringBuilder(i).append(i3).append(i4).append(str).append(i5);
        return lll;
    }
    /**
     * The char is appended as the character itself, not its numeric code.
     */
    public static StringBuilder newBuilderFromChar(char i) {
        StringBuilder b = new StringBuilder().append(i);
        return b;
    }

    /**
     * A null text appends the four characters "null".
     */
    public static StringBuilder newBuilderFromString(String text) {
        StringBuilder b = new StringBuilder().append(text);
        return b;
    }

    public static StringBuilder newBuilderFrom(String text) {
        return newBuilderFromString(text);
    }

    /**
     * Each int is stored under the string that follows it: i under i3, i4 under str, i5 under s; a
     * key repeated among them keeps the last value.
     */
    public static void putStringIntPairs(int i, HashMap<String, Integer> map, String i3, int i4, String str, int i5, String s) {
        map.put(i3,i);
        map.put(str,i4);
        map.put(s,i5);
    }

    /**
     * parent supplies only the Context; nullParent and attach go to inflate unchanged, and with
     * attach true and a non-null nullParent, inflate returns that parent rather than the new view.
     */
    public static View inflateView(ViewGroup parent, int layoutId, ViewGroup nullParent, boolean attach) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View someView = layoutInflater.inflate(layoutId,nullParent , attach);
        return someView;
    }


    /**
     * number is boxed once, and that same Integer object is both stored under s and returned.
     */
    public static Integer putAndReturnInteger(int i, HashMap<String, Integer> map, String i4, int i5, String i6, int number, String s) {
        map.put(i4, i);
        map.put(i6, i5);
        Integer boxed = number;
        map.put(s, boxed);
        return boxed;

    }
    public static String buildFourStrings(int length , String part1, String part2, String part3, String part4){
        StringBuilder builder = new StringBuilder(length);
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        builder.append(part4);
        String builder2 = builder.toString();
        return builder2;
    }

    public static String buildThreeStrings(int i, String i3, String i4, String str) {
        StringBuilder builder = new StringBuilder(i);
        builder.append(i3);
        builder.append(i4);
        builder.append(str);
        String builder2 = builder.toString();
        return builder2;
    }

    /**
     * Pairs go in as (s2, i3), (s3, i4), (str, i5), (s, i6), each key taking the int before it.
     */
    public static  void putFourStringInts(int i3, HashMap<String, Integer> map, String s2, int i4, String s3, int i5, String str, int i6, String s) {
        map.put(s2, i3);
        map.put(s3, i4);
        map.put(str, i5);
        map.put(s, i6);
    }

    /**
     * Changes the caller's builder as well as returning its whole contents, so a second call on
     * the same builder repeats the earlier text in its result.
     */
    public static  String appendTwo(StringBuilder builder,String one, String two){
        builder.append(one);
        builder.append(two);
        String s = builder.toString();
        return s;
    }

    /**
     * Parses the entire builder contents, not only the two appended parts, as a Uri and returns a
     * builder for adding further path segments or query parameters.
     */
    public static Uri.Builder buildUpon(StringBuilder builder, String one, String two) {
        builder.append(one);
        builder.append(two);
        return Uri.parse(builder.toString()).buildUpon();
    }

    /**
     * Parses and rebuilds without adding anything, so the result is the builder text as Uri
     * rebuilds it after parsing; the caller's builder is still extended first.
     */
    public static  String appendTwoAndBuildUri(StringBuilder builder,String one, String two){
        builder.append(one);
        builder.append(two);
        String s = builder.toString();
        Uri uri = Uri.parse(s);
        Uri.Builder builderUri = uri.buildUpon();
        Uri urinew = builderUri.build();
        String urin  = urinew.toString();

        return urin;
    }

    public static  String appendThree(StringBuilder builder,String s, String one, String two){
        builder.append(s);
        builder.append(one);
        builder.append(two);
        String s2 = builder.toString();
        return s2;
    }

    /**
     * The boolean is appended as "true" or "false", and the whole builder, including any earlier
     * text, becomes the trace message under tag str.
     */
    public static  void logBuilderBoolean(StringBuilder builder,boolean bool, String str){

        builder.append(bool);
        DebugLog.trace(str, builder.toString());
    }


    /**
     * The raw list is appended through its toString, e.g. "[a, b]" for an ArrayList holding "a"
     * and "b".
     */
    public static String appendListAndString(StringBuilder builder, List list, String a) {


        builder.append(list);
        builder.append(a);
        return builder.toString();
    }

    public static String appendBooleanAndString(StringBuilder builder,boolean boolSet, String stringSet) {
        builder.append(boolSet);
        builder.append(stringSet);
        return builder.toString();
    }

    public static String appendLookupResult(AnalyticsImpl analyticsImp, VideoItem vi, StringBuilder str) {
        String formatM = analyticsImp.formatMovie(vi);
        str.append(formatM);
        String result = str.toString();
        return result;
    }



    public static Uri.Builder appendToUriBuilder(StringBuilder buildDir, String p, String s) {
        buildDir.append(p);
        buildDir.append(s);
        String manDirAddress = buildDir.toString();
        Uri uriManDir = Uri.parse(manDirAddress);
        Uri.Builder manDirAddressBuilder = uriManDir.buildUpon();

        return manDirAddressBuilder;
    }

    public static Bundle bundleOf(String key, String sport) {
        Bundle bundle = new Bundle();
        bundle.putString(key, sport);
        return bundle;
    }



    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder result, String str2) {
        String positionDescription = xmlPullParser.getPositionDescription();
        result.append(positionDescription);
        result.append(str2);
        String resultnew = result.toString();

        return resultnew;
    }



    public static StringBuilder concatWithInt(String a, int b, String c) {
        StringBuilder d = new StringBuilder().append(a).append(b).append(c);
        return d;
    }


    public static StringBuilder concatTwo(String a, String b) {
        StringBuilder ab = new StringBuilder().append(a).append(b);
        return ab;
    }

    public static StringBuilder concatWithLong(String a, long b, String c) {
        StringBuilder d = new StringBuilder().append(a).append(b).append(c);
        return d;
    }

    public static StringBuilder concatFive(String pre, String a, String b, String c, String d) {
        StringBuilder abcd = new StringBuilder().append(pre).append(a).append(b).append(c).append(d);
        return abcd;
    }



    /**
     * Logs description, friendly and url through logger, then starts a new builder holding only
     * obb.
     */
    public static StringBuilder callAndAppend(Logger2 logger, String description, boolean friendly, String url, int responseCode, String obb) {
        logger.log(description, friendly, url);
        return new StringBuilder().append(obb);
    }

    /**
     * Stores hosts under index, replacing any list already there, then starts a new list whose
     * first entry is keyHost; arrayListSize is only the starting capacity.
     */
    public static ArrayList putAndCreateList(int index, HashMap<Integer, ArrayList<String>> transactionMap, ArrayList<String> hosts, int arrayListSize, String keyHost) {
        transactionMap.put(index,hosts);
        ArrayList<String> hosts1 = new ArrayList<>(arrayListSize);
        hosts1.add(keyHost);
        return hosts1;
    }

    /**
     * Adds host to hostMaps before storing hosts under index; the returned list is empty, with
     * arrayListSize as its starting capacity.
     */
    public static ArrayList addAndPutList(ArrayList<String> hostMaps, String host, int index, HashMap<Integer, ArrayList<String>> transactionMap, ArrayList<String> hosts, int arrayListSize) {
        hostMaps.add(host);
        transactionMap.put(index,hosts);
        ArrayList<String> hosts2 = new ArrayList<>(arrayListSize);
        return hosts2;
    }



    public static StringBuilder concatThreeStrings(String item, String item2, String item3) {
        StringBuilder str3 = new StringBuilder().append(item).append(item2).append(item3);
        return str3;
    }

    public static ErrorStateModel createWithString(String message) {
        ErrorStateModel stateModel = new ErrorStateModel();
        stateModel.setErrorMessage(message);
        return stateModel;
    }


    public static String concatStringIntString(String item, int item2, String item3) {
        StringBuilder str3 = new StringBuilder().append(item).append(item2).append(item3);
        return str3.toString();
    }

    /**
     * The ints become decimal text and are not summed, e.g. ("x", 1, "y", 2) gives "x1y2".
     */
    public static String concatStringIntStringInt(String first, int firstNumber, String second, int secondNumber) {
        return first + firstNumber + second + secondNumber;
    }

    public static String concatFragment(String a, Fragment b, String c) {
        StringBuilder d = new StringBuilder().append(a).append(b).append(c);
        return d.toString();
    }

    public static String concatTwoStrings(String a, String b) {
        StringBuilder ab = new StringBuilder().append(a).append(b);
        return ab.toString();
    }

    public static String concatThreeToString(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatObject(String a, Object b) {
        StringBuilder ab = new StringBuilder().append(a).append(b);
        return ab.toString();
    }

    public static String concatStringLong(String item, long item2) {
        StringBuilder str2 = new StringBuilder().append(item).append(item2);
        return str2.toString();
    }

    public static String concatUri(String a, Uri b) {
        StringBuilder ab = new StringBuilder().append(a).append(b);
        return ab.toString();
    }

    /**
     * The country name is in the default display locale's language, e.g. ("en", "US") gives
     * "United States" under an English default.
     */
    public static String displayCountry(String language, String country) {
        return new Locale(language, country).getDisplayCountry();
    }

    public static  void appendFourStrings(StringBuilder builder, String s, String a, String b, String c) {
        builder.append(s).append(a).append(b).append(c);
    }

    public static  void logWarnConcat(String a, String b, String str) {
        Log.w(str, a + b);
    }

    /**
     * The int is concatenated as decimal text, so ("id=", 5, tag) logs "id=5" under tag.
     */
    public static  void logWarnIntConcat(String item, int key, String str) {
        Log.w(str, item + key);
    }


    public static  void logBooleanConcat(String item, boolean bool, String tag) {
        StringBuilder str = new StringBuilder().append(item).append(bool);
        DebugLog.trace(tag,str.toString() );
    }

    /**
     * height is stored as the same Integer object, while width is boxed by put.
     */
    public static  void putIntegerAndInt(HashMap<String, Integer> map, String key, Integer height, int width, String elt) {
        map.put(key,height);
        map.put(elt,width);
    }

    public static  void putThreeMixed(HashMap<String, Integer> typeMap, String str, Integer num, int num2, String str2, int num3, String str3) {
        typeMap.put(str,num);
        typeMap.put(str2,num2);
        typeMap.put(str3,num3);
    }


    /**
     * Computes (min - max) * current + prev, e.g. min 10, max 4, current 0.5, prev 1 gives 6 * 0.5
     * + 1 = 4.
     */
    public static float lerp(float min , float max, float current, float prev){
        float col = (min - max)* current + prev;
        return col;
    }
    /**
     * Both checks run before the lookup, so the container and the router are checked first.
     * Only the router and the Kotlin class of cancerbuds are used to resolve the instance; container is
     * only checked.
     */
    public static Object resolveServiceInstance(org.koin.core.scope.Scope container, String lazyLensLazy, org.koin.core.parameter.DefinitionParameters containerScopeRouter, String clazz, Class cancerbuds, int scope2) {
        // The second argument of each check is the name reported in the NullPointerException when
        // the first is null.
        Intrinsics.checkNotNullParameter(container, lazyLensLazy);
        Intrinsics.checkNotNullParameter(containerScopeRouter, clazz);
        return containerScopeRouter.elementAt(scope2, Reflection.getOrCreateKotlinClass(cancerbuds));
    }


    public static String concatType(String str, Type clazz) {
        StringBuilder str2 = new StringBuilder().append(str).append(clazz);
        return str2.toString();
    }
    /**
     * size is only the starting capacity, e.g. (16, "item", 3) gives "item3".
     */
    public static String buildIndexed(int size, String prefix, int index) {
        StringBuilder bob = new StringBuilder(size).append(prefix).append(index);
        return bob.toString();
    }

    /**
     * The string's hash plus i2 is multiplied by i3 in int arithmetic, which wraps on overflow and
     * can turn negative, e.g. ("a", 1, 31) gives (97 + 1) * 31 = 3038; a null string throws.
     */
    public static int hashMix(String i, int i2, int i3) {
       return ((i.hashCode() + i2) * i3);
    }

    public static String buildWithCapacity(int capacity, String path, String query) {
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(path).append(query);
        return builder.toString();
    }

    /**
     * The multiply runs before the integer division, which truncates toward zero, e.g. width 100,
     * scale 3, divisorHz 7, offset 2 gives 300 / 7 = 42, plus 2 = 44; a divisorHz of 0 throws
     * ArithmeticException.
     */
    public static int scaleAndOffset(int width, int scale, int divisorHz, int offset) {
        return width * scale / divisorHz + offset;
    }

    public static String concatStringInt(String date, int seconds) {
        return date + seconds;
    }

    /**
     * getName gives the package-qualified name, with $ before the names of nested classes.
     */
    public static void appendClassNameWith(Class cls, StringBuilder sb, String sepname) {
        sb.append(cls.getName());
        sb.append(sepname);
    }

    public static void putFourChars(char c, HashMap<Character, String> map, String classData, char c2, String ioreference, char c3, String srcFilepath, char c4, String outputPath) {
        map.put(c, classData);
        map.put(c2, ioreference);
        map.put(c3, srcFilepath);
        map.put(c4, outputPath);
    }

    /**
     * String.valueOf turns a null str into "null", so null counts as length 4 instead of throwing,
     * e.g. ("abc", 2) gives 5.
     */
    public static int lengthPlus(String str, int length) {
        return String.valueOf(str).length() + length;
    }

    public static String buildIntString(int capacity, String prefix, int count, String suffix, int id) {
        return new StringBuilder(capacity).append(prefix).append(count).append(suffix).append(id).toString();
    }


    /**
     * Pairs go in as (i3, i), (k, i4), (k2, i2), (k3, i5), each key taking the int just before it.
     */
    public static void putFourStringIntsAlt(int i, HashMap<String, Integer> map, String i3, int i4, String k, int i2, String k2, int i5, String k3) {
        map.put(i3, i);
        map.put(k, i4);
        map.put(k2, i2);
        map.put(k3, i5);
        return;
    }


    /**
     * The view is only checked for null and is not used afterwards; the snackbar is attached to
     * eventView.
     */
    public static void bindViewAction(View view, String order, AppError kittenLevel, View eventView) {
        // A null view throws here with order in the message, so the snackbar is then not shown.
        Intrinsics.checkNotNullExpressionValue(view, order);
        SnackbarHelper.INSTANCE.showError(eventView, kittenLevel.getErrorMessage());
    }

    public static String appendExceptionMessage(Exception exeptionGuava, StringBuilder builder) {
        builder.append(exeptionGuava.getMessage());
        return builder.toString();
    }

    /**
     * num is stored as the same Integer object under str2; i and num2 are boxed by put.
     */
    public static void putMixedEntriesB(int i, HashMap<String, Integer> typeMap, String str, String str2, Integer num, int num2, String str3) {
        typeMap.put(str , i);
        typeMap.put(str2, num);
        typeMap.put(str3,num2);
        return;
    }

    public static void putMixedEntries(int i, HashMap<String, Integer> typeMap, String str, int num2, String str2, String str3, Integer num) {
        typeMap.put(str , i);
        typeMap.put(str2, num2);
        typeMap.put(str3, num);
        return;
    }

    /**
     * The resource id is turned into text through AppContext.getString before id2Name is appended.
     */
    public static void appendIdName(int id, StringBuilder firstBuilder, String id2Name) {
        firstBuilder.append(AppContext.getString(id));
        firstBuilder.append(id2Name);
        return;
    }

    public static String appendClassNameOf(Class cls, StringBuilder output) {
        output.append(cls.getName());
        return output.toString();
    }

    /**
     * The simple name is written twice around separator, e.g. String with ":" and "!" adds
     * "String:String!".
     */
    public static String appendSimpleNames(Class cls, StringBuilder output, String separator, String suffix) {
        output.append(cls.getSimpleName());
        output.append(separator);
        output.append(cls.getSimpleName());
        output.append(suffix);
        return output.toString();
    }

    public static String appendIntString(StringBuilder output, int i0, String suffix) {
        output.append(i0);
        output.append(suffix);
        return output.toString();
    }

    public static String appendLongString(StringBuilder output, long i5, String suffix) {
        output.append(i5);
        output.append(suffix);
        return output.toString();
    }

    /**
     * Form input as the server expects it: NFKC (full-width letters and digits become ASCII) and
     * trimmed; null stays null.
     */
    public static String normalize(String text) {
        if (text == null) return null;
        // Normalizing runs before trim so that whitespace produced by NFKC, such as an ideographic
        // space becoming an ordinary space, is trimmed too.
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFKC).trim();
    }

    /**
     * A user-entered name without control characters (line breaks, tabs) and without surrounding
     * whitespace; null stays null.
     */
    public static String sanitize(String text) {
        if (text == null) return null;
        // In Java regex \p{Cntrl} matches only the ASCII control characters 0 to 31 and 127, so
        // other Unicode format characters remain.
        return text.replaceAll("\\p{Cntrl}", "").trim();
    }
}
