// Stand-in for Google Play Games: scores are logged with their leaderboard id, and the
// leaderboards and achievements screens are plain intents.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

	public static final class Leaderboards {
		/**
		 * Ignores apiClient; Play Games requires it connected.
		 */
		public static void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
			Log.i("Games", "score " + score + " submitted to leaderboard " + leaderboardId);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient apiClient) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		}
	}

	public static final class Achievements {
		public static Intent getAchievementsIntent(GoogleApiClient apiClient) {
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
		}
	}
}
