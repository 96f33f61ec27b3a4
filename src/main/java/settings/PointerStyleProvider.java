package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the knob's pointer style (0 to 6) that the app stores in its settings; 0 when none is stored.
 */
public class PointerStyleProvider {

    public static final String PREFERENCES = "settings";
    public static final String POINTER_STYLE = "pointer_style";

    private final SharedPreferences preferences;

    public PointerStyleProvider(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public int getPointerStyle() {
        // The stored int is returned without a range check. A non-int value stored under the key
        // throws ClassCastException.
        return preferences.getInt(POINTER_STYLE, 0);
    }
}
