// Stand-in for androidx emoji2 (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package androidx.emoji2.text;

public class EmojiCompat {
    public static volatile EmojiCompat sInstance;

    /**
     * Gives null before any instance is set, unlike androidx, whose get() throws
     * IllegalStateException.
     */
    public static EmojiCompat get() {
        return sInstance;
    }

    public void load() {
    }
}
