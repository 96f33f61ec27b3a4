package com.iab.omid.library.mmadbridge.walking.async;

/**
 * Resets the stored state to null.
 */
public class d_2 extends b {
    /**
     * The listener is handed to the base task, which owns it.
     */
    public d_2(final b.b_2 listener) {
        super(listener);
    }

    @Override
    protected String doInBackground(Object... params) {
        // Clearing the stored state means the next f_2 run always sees a difference and publishes.
        b.a(null);
        return null;
    }
}
