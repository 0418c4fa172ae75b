/*
 * Trims the arrays stored in the "ABZ-impr" preferences to a cap taken from the params object. It
 * sums the lengths of every array in the map that c.b returns. While the total exceeds the cap, it
 * finds the entry whose first value is smallest and drops that value, removing the "A-" key when
 * that value was the only one. The map is read again after each change. Any Throwable is reported
 * through p.a and s.a instead of leaving run.
 */
package com.purplebrain.adbuddiz.sdk.h.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.purplebrain.adbuddiz.sdk.h.p;
import com.purplebrain.adbuddiz.sdk.h.s;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public final class e implements Runnable {
    final d a;

    public e(d cleanParams) {
        this.a = cleanParams;
    }

    @Override
    public final void run() {
        try {
            Context context = this.a.a;
            // The cap on summed array lengths; for example, arrays [10,40] and [20,30] give a
            // total of 4, so a cap of 3 means one removal.
            int maxCount = this.a.b;
            SharedPreferences sharedPreferences = context.getSharedPreferences("ABZ-impr", 0);
            Map impressions = c.b(sharedPreferences);
            Iterator it = impressions.entrySet().iterator();
            int total = 0;
            while (it.hasNext()) {
                total += ((JSONArray) ((Entry) it.next()).getValue()).length();
            }
            // Example with A=[10,40], B=[20,30] and cap 2: the first pass drops 10 from A, the
            // second drops 20 from B, which leaves [40] and [30].
            if (total > maxCount) {
                // drop the oldest timestamps until the total fits the limit
                for (int remaining = total; remaining > maxCount; remaining--) {
                    // Starting at Long.MAX_VALUE lets the first non-empty array with a smaller
                    // head become the candidate.
                    long oldest = Long.MAX_VALUE;
                    Entry entry = null;
                    // A JSONException skips the rest of a pass, but that pass still counts down
                    // remaining.
                    try {
                        for (Entry candidate : (Set<Entry>) impressions.entrySet()) {
                            // Empty arrays are skipped; strict less-than keeps the first entry in
                            // iteration order when two heads are equal.
                            if (((JSONArray) candidate.getValue()).length() > 0
                                    && ((JSONArray) candidate.getValue()).getLong(0) < oldest) {
                                oldest = ((JSONArray) candidate.getValue()).getLong(0);
                                entry = candidate;
                            }
                        }
                        // entry stays null when every array is empty, and the pass then changes
                        // nothing.
                        if (entry != null) {
                            String key = (String) entry.getKey();
                            // Removing the key avoids storing an empty array when the only value
                            // is dropped.
                            if (((JSONArray) entry.getValue()).length() == 1) {
                                Editor editor = sharedPreferences.edit();
                                editor.remove("A-" + key);
                                editor.commit();
                            } else {
                                JSONArray remainingTimestamps = new JSONArray();
                                // Copies from index 1 onward, so only the head is dropped.
                                for (int index = 1; index < ((JSONArray) entry.getValue()).length(); index++) {
                                    remainingTimestamps.put(((JSONArray) entry.getValue()).getLong(index));
                                }
                                c.a(sharedPreferences, "A-" + key, remainingTimestamps);
                            }
                            // The next pass looks at the store as this one left it.
                            impressions = c.b(sharedPreferences);
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }
            // Runs whether or not anything was trimmed.
            c.a(this.a.a, this.a.c);
        } catch (Throwable t) {
            p.a("ABImpressionCounterHelper#AsyncCleanTask.execute", null, t);
            s.a("ABImpressionCounterHelper#AsyncCleanTask.execute()", t);
        }
    }
}
