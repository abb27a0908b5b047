// Stand-in for androidx webkit (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package androidx.webkit;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;

public interface WebViewCompat$WebMessageListener {
    void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxyImpl replyProxy);
}
