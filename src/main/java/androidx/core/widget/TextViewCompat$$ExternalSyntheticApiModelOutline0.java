/*
 * Static helpers that each make one platform call, building a WebMessage from text and ports or
 * setting a StaticLayout.Builder's text direction, plus an overload with an empty body.
 */
package androidx.core.widget;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public abstract /* synthetic */ class TextViewCompat$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ WebMessage m(String str, WebMessagePort[] webMessagePortArr) {
        return new WebMessage(str, webMessagePortArr);
    }

    public static /* synthetic */ void m() {
    }

    public static /* synthetic */ void m(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        // The builder is changed in place, and the builder the setter returns is dropped, so
        // callers keep using their own reference.
        builder.setTextDirection(textDirectionHeuristic);
    }
}
