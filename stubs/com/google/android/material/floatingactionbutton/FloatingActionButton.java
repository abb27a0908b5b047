// Stand-in for Material Components (not served as a jar): type only.
package com.google.android.material.floatingactionbutton;

public class FloatingActionButton {
}
