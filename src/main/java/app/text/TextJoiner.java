package app.text;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.commonsdk.debug.UMLogUtils;

/**
 * Static helpers that build strings; the StringBuilder overloads append into the caller's builder
 * and return its whole contents, not only the added part.
 */
public class TextJoiner {

    public static String appendExceptionLabel(RecyclerView exception, StringBuilder exceptionLabel) {
        exceptionLabel.append(" " + exception + ", adapter:" + exception.getAdapter() + ", layout:" + exception.getLayoutManager() + ", context:" + exception.getContext());
        return exceptionLabel.toString();
    }

    /**
     * The simple class name is appended twice, once before name and once before title, e.g. String
     * with "a" and "b" gives "StringaStringb".
     */
    public static String appendClassNames(Class param, StringBuilder marsRover, String name, String title) {
        marsRover.append(param.getSimpleName());
        marsRover.append(name);
        marsRover.append(param.getSimpleName());
        marsRover.append(title);
        return marsRover.toString();
    }

    /**
     * Plain concatenation, so a null string argument becomes "null" in the result instead of
     * throwing.
     */
    public static String concatInt(String series, int index) {
        return series + index;
    }

    public static String concatLong(String A, long B) {
        return A+B;
    }

    public static String concatUri(String B, Uri uri) {
        return B+uri;
    }

    public static String concatFragment(String A, Fragment B, String C) {
        return A+B+C;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends the result of UMLogUtils.makeUrl for the given text, and the builder is changed as a
     * side effect.
     */
    public static String appendUrl(String index, StringBuilder int_seq) {
        int_seq.append(UMLogUtils.makeUrl(index));
        return int_seq.toString();
    }

    public static String appendIntAndString(StringBuilder odds,int st, String indexAge){
        odds.append(st);
        odds.append(indexAge);
        return odds.toString();
    }

    public static String appendStrings(StringBuilder even, String st, String age){
        even.append(st);
        even.append(age);
        return even.toString();
    }

    /**
     * Returns a new builder already holding the text, to be extended by the append helpers.
     */
    public static StringBuilder startBuilder(String indexSt){
        StringBuilder even = new StringBuilder();
        even.append(indexSt);
        return even;
    }

    public static StringBuilder newBuilderWithInt(String indexSt, int indexAge, String b){
        StringBuilder even = new StringBuilder();
        even.append(indexSt)
                .append(indexAge)
                .append(b);
        return even;
    }

    public static StringBuilder newBuilderConcat(String indexSt, String indexAge){
        StringBuilder even = new StringBuilder();
        even.append(indexSt)
                .append(indexAge);
        return even;
    }

    /**
     * Takes the message first and the tag last, the opposite order from Log.e; the throwable is
     * added through toString, so no stack trace is logged.
     */
    public static void logError(String a, Throwable b, String c){
        Log.e(c, a+b);
    }

    public static String concatIntAndString(String b, int e, String f) {
        return b+e+f;
    }

    public static String concatStrings(String g, String h){
        return g+h;
    }
}
