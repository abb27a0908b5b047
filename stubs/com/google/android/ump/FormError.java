// Stand-in for the UMP consent SDK (not served): a form error.
package com.google.android.ump;

public class FormError {
    /**
     * Code and message are dropped, while UMP keeps both.
     */
    public FormError(int errorCode, String message) {
    }
}
