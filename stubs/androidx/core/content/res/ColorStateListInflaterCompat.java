// Stand-in for androidx.core (an AAR, not usable on the class path): reads a <selector> color state list.
package androidx.core.content.res;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflaterCompat {
    /** The parser stands on the <selector> tag; each <item> gives a color and the states it needs. */
    public static ColorStateList createFromXmlInner(Resources r, XmlPullParser parser, AttributeSet attrs,
            Resources.Theme theme) throws XmlPullParserException, IOException {
        int innerDepth = parser.getDepth() + 1;
        List<int[]> stateSets = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT
                && (parser.getDepth() >= innerDepth || type != XmlPullParser.END_TAG)) {
            if (type != XmlPullParser.START_TAG || parser.getDepth() > innerDepth || !parser.getName().equals("item")) {
                continue;
            }
            // Only the color is read. AndroidX also scales it by the item's alpha attribute, which
            // this stub instead adds to the state list.
            TypedArray a = TypedArrayUtils.obtainAttributes(r, theme, attrs, new int[] {android.R.attr.color});
            colors.add(a.getColor(0, 0xFFFF00FF));
            a.recycle();
            int[] states = new int[attrs.getAttributeCount()];
            int count = 0;
            for (int i = 0; i < states.length; i++) {
                int id = attrs.getAttributeNameResource(i);
                if (id != 0 && id != android.R.attr.color) {
                    states[count++] = attrs.getAttributeBooleanValue(i, false) ? id : -id;
                }
            }
            stateSets.add(Arrays.copyOf(states, count));
        }
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        return new ColorStateList(stateSets.toArray(new int[0][]), colorArray);
    }
}
