// Stand-in for Material Components (AAR, not on a Maven class path), named by merged lib roles of the ad layer; no app job reaches it.
package com.google.android.material.internal;

public class ViewUtils$RelativePadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
