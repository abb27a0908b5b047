// Stand-in for Google Play services (not served as a jar): a callback that follows its host's lifecycle.
package com.google.android.gms.common.api.internal;

import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class LifecycleCallback {
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
