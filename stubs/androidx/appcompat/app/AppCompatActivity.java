// Stand-in for androidx.appcompat (its AAR needs its whole resource tree): the app uses only Activity's API.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * A plain Activity here, unlike AndroidX, whose version extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
