/*
 * Small static helpers that build strings, map a number from one range to another, and read a
 * binder interface from a Parcel, none of them keeping state. The StringBuilder helpers append to
 * the builder passed in, so its earlier contents stay at the front and appear in any returned
 * string.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

public class MiscUtils {

    /** @return (value - start) * factor + offset */
    public static float mapRange(float value, float start, float factor, float offset) {
        return ((value - start) * factor) + offset;
    }

    /**
     * Plain int addition, so a sum beyond Integer.MAX_VALUE wraps to a negative value.
     */
    public static int sumInts(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Returns the whole builder's text, not just the two appended strings; a null string is
     * appended as the text null.
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendFourReturn(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * Appends the parser's current position description, then the suffix.
     */
    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilder(String seed) {
        StringBuilder builder = new StringBuilder();
        builder.append(seed);
        return builder;
    }

    /**
     * Does the same as appendFourReturn but returns nothing; the caller reads the builder itself.
     */
    public static void appendFourInPlace(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Logs the message and cause as a warning under the Ads tag, then returns a RemoteException
     * that carries neither; the caller has to throw it.
     */
    public static RemoteException toRemoteException(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
        return new RemoteException();
    }

    public static IObjectWrapper readInterface(Parcel parcel) {
        // The parcel is recycled after one read, so the caller must not touch it afterwards.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public static String concatWithIndex(int capacity, String first, int index) {
        // capacity only sizes the builder at the start, and longer results still grow it; for
        // example, first "item" and index 3 give item3.
        return new StringBuilder(capacity).append(first).append(index).toString();
    }

    public static String concatWithIndexes(int capacity, String first, int index1, String second, int index2) {
        return new StringBuilder(capacity).append(first).append(index1).append(second).append(index2).toString();
    }

    public static String appendViewText(RecyclerView view, StringBuilder builder) {
        builder.append(view);
        return builder.toString();
    }

    /**
     * Uses the fragment's toString, or the text null when the fragment is null.
     */
    public static String concatWithObject(String first, Fragment fragment, String second) {
        return first + fragment + second;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }
}
