/*
 * Converts the inherited value d to a string in the background. Then, on the main thread, it gives
 * that string and the inherited value e to the state publisher's a method of each session from the
 * session manager whose id is in c. Publishing finishes before the superclass's onPostExecute
 * runs.
 */
package com.iab.omid.library.mmadbridge.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Publishes the JSON state to every active ad session whose id is in the given set.
 */
public class e_2 extends com.iab.omid.library.mmadbridge.walking.async.a_2 {

    public e_2(final b.b_2 listener, final HashSet<String> sessionIds,
               final JSONObject json, final long timeout) {
        super(listener, sessionIds, json, timeout);
    }

    @Override
    protected String doInBackground(Object... params) {
        return d.toString();
    }

    @Override
    protected void onPostExecute(final String jsonString) {
        b(jsonString);
        super.onPostExecute(jsonString);
    }

    private void b(final String jsonString) {
        com.iab.omid.library.mmadbridge.internal.c_2 omidSessionManager = com.iab.omid.library.mmadbridge.internal.c_2.c();
        // With no manager nothing is published, but the superclass callback below still runs.
        if (omidSessionManager != null) {
            for (com.iab.omid.library.mmadbridge.adsession.a_2 session : omidSessionManager.b()) {
                if (c.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().a(jsonString, e);
                }
            }
        }
    }
}
