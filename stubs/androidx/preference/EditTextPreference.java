// Stand-in for androidx preference (not on a Maven class path here), named by merged lib roles of ConsentCallbacks.kt; no app job reaches it.
package androidx.preference;

public class EditTextPreference extends Preference {
    private String text;

    public String getText() {
        return text;
    }
}
