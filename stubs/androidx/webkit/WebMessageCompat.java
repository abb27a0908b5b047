// Stand-in for androidx webkit (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package androidx.webkit;

public class WebMessageCompat {
    private String data;

    /**
     * Always null in this stub, as nothing sets it; androidx returns the message's string data.
     */
    public String getData() {
        return data;
    }
}
