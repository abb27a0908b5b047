// Stand-in for androidx core (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package androidx.core.view;

public class WindowInsetsCompat {
    public final Impl mImpl = new Impl();
    private final int left;
    private final int right;
    private final int bottom;

    public WindowInsetsCompat(int left, int right, int bottom) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
    }

    public int getSystemWindowInsetLeft() {
        return left;
    }

    public int getSystemWindowInsetRight() {
        return right;
    }

    public int getSystemWindowInsetBottom() {
        return bottom;
    }

    public static class Impl {
        public WindowInsetsCompat consumeSystemWindowInsets() {
            return new WindowInsetsCompat(0, 0, 0);
        }
    }
}
