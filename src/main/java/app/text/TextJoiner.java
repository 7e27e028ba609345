/*
 * Static helpers that build text for labels and log messages, either by Java string concatenation,
 * which returns a new String, or by appending to a StringBuilder. The append methods write into
 * the builder the caller passes and return its whole contents, so anything already in it comes
 * first in the result. The builder methods create a fresh StringBuilder and return it for more
 * appends. No state is shared between calls.
 */
package app.text;

import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.commonsdk.debug.UMLogUtils;

public class TextJoiner {

    /**
     * The label gets a space, then the view, its adapter, its layout manager and its context, each
     * as its toString text. The whole text is built before append runs, so a null recyclerView
     * throws with the builder unchanged.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder exceptionLabel) {
        exceptionLabel.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return exceptionLabel.toString();
    }

    /**
     * The simple name is written twice, around name: for String.class with name "=" and title "!"
     * the builder gains "String=String!".
     */
    public static String appendClassNames(Class type, StringBuilder builder, String name, String title) {
        builder.append(type.getSimpleName());
        builder.append(name);
        builder.append(type.getSimpleName());
        builder.append(title);
        return builder.toString();
    }

    /**
     * Concatenation turns a null text into "null": concatInt(null, 5) gives "null5", and
     * concatInt("id:", 7) gives "id:7".
     */
    public static String concatInt(String text, int number) {
        return text + number;
    }

    public static String concatLong(String text, long number) {
        return text+number;
    }

    public static String concatUri(String text, Uri uri) {
        return text+uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix+fragment+suffix;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendUrl(String text, StringBuilder builder) {
        builder.append(UMLogUtils.makeUrl(text));
        return builder.toString();
    }

    public static String appendIntAndString(StringBuilder builder,int number, String text){
        builder.append(number);
        builder.append(text);
        return builder.toString();
    }

    public static String appendStrings(StringBuilder builder, String first, String second){
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder startBuilder(String text){
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /**
     * For ("a", 3, "b") the returned builder holds "a3b" and can take further appends.
     */
    public static StringBuilder newBuilderWithInt(String prefix, int number, String suffix){
        StringBuilder builder = new StringBuilder();
        builder.append(prefix)
                .append(number)
                .append(suffix);
        return builder;
    }

    public static StringBuilder newBuilderConcat(String first, String second){
        StringBuilder builder = new StringBuilder();
        builder.append(first)
                .append(second);
        return builder;
    }

    /**
     * The throwable is joined to the message as its toString text, so only its class and message
     * reach the log, not its stack trace.
     */
    public static void logError(String message, Throwable throwable, String tag){
        Log.e(tag, message+throwable);
    }

    public static String concatIntAndString(String prefix, int number, String suffix) {
        return prefix+number+suffix;
    }

    public static String concatStrings(String first, String second){
        return first+second;
    }
}
