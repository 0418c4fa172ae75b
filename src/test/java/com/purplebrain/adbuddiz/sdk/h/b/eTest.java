/*
 * Seeds the ABZ-impr preferences with four values under two A- keys, runs e built around a d given
 * the context, 2 and "ad", then checks the stored result.
 */
package com.purplebrain.adbuddiz.sdk.h.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class eTest {

	@Test
	public void trimsTheStoreToItsLimitOldestFirstThenAddsTheNewImpression() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences store = context.getSharedPreferences("ABZ-impr", 0);
		store.edit().putString("A-old", "[1]").putString("A-ad", "[2,3,4]").commit();

		// Expected result: A-old and the oldest A-ad value, 2, are gone, leaving 3 and 4, with one
		// new value larger than 4 appended last, three in all.
		new e(new d(context, 2, "ad")).run();

		assertTrue(!store.contains("A-old"));
		JSONArray kept = new JSONArray(store.getString("A-ad", null));
		assertEquals(3, kept.length());
		assertEquals(3, kept.getLong(0));
		assertEquals(4, kept.getLong(1));
		assertTrue(kept.getLong(2) > 4);
	}
}
