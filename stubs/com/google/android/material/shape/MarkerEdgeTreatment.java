// Stand-in for Material Components (AAR, not on a Maven class path), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package com.google.android.material.shape;

public class MarkerEdgeTreatment {
}
