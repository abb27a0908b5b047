// Stand-in for androidx.core (an AAR, not usable on the class path): the TypedArray helpers the color inflaters use.
package androidx.core.content.res;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

public final class TypedArrayUtils {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public static TypedArray obtainAttributes(Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return theme == null ? res.obtainAttributes(set, attrs) : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    public static boolean hasAttribute(XmlPullParser parser, String attrName) {
        return parser.getAttributeValue(ANDROID_NS, attrName) != null;
    }

    public static float getNamedFloat(TypedArray a, XmlPullParser parser, String attrName, int index, float defaultValue) {
        return hasAttribute(parser, attrName) ? a.getFloat(index, defaultValue) : defaultValue;
    }

    public static int getNamedInt(TypedArray a, XmlPullParser parser, String attrName, int index, int defaultValue) {
        return hasAttribute(parser, attrName) ? a.getInt(index, defaultValue) : defaultValue;
    }
}
