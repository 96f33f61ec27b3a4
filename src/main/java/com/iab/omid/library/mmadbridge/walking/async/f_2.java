/*
 * Follows the same flow as the unconditional publisher, but the background step first asks utils h
 * whether d matches the value from b.a(). On a match it returns null; otherwise it stores d with
 * b.a(d) and returns its string. The main-thread step publishes through the publisher's b method
 * and skips publishing for a null or empty result.
 */
package com.iab.omid.library.mmadbridge.walking.async;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Publishes the JSON state to the matching active ad sessions only when it differs
 * from the stored state, and stores it in that case.
 */
public class f_2 extends com.iab.omid.library.mmadbridge.walking.async.a_2 {

    public f_2(final b.b_2 listener, final HashSet<String> sessionIds,
               final JSONObject json, final long timeout) {
        super(listener, sessionIds, json, timeout);
    }

    @Override
    protected String doInBackground(Object... params) {
        if (com.iab.omid.library.mmadbridge.utils.c_2.h(d, b.a())) {
            return null;
        } else {
            b.a(d);
            return d.toString();
        }
    }

    @Override
    protected void onPostExecute(final String jsonString) {
        // A null result marks the unchanged case, so sessions are left alone while the superclass
        // callback still runs.
        if (!TextUtils.isEmpty(jsonString)) {
            b(jsonString);
        }
        super.onPostExecute(jsonString);
    }

    private void b(final String jsonString) {
        com.iab.omid.library.mmadbridge.internal.c_2 omidSessionManager = com.iab.omid.library.mmadbridge.internal.c_2.c();
        if (omidSessionManager != null) {
            for (com.iab.omid.library.mmadbridge.adsession.a_2 session : omidSessionManager.b()) {
                if (c.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().b(jsonString, e);
                }
            }
        }
    }
}
