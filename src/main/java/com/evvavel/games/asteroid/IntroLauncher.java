/*
 * Runnable that, when run, starts IntroActivity from the given RockingGamesActivity, finishes that
 * activity and applies a fade-in and fade-out transition.
 */
package com.evvavel.games.asteroid;

import android.content.Intent;

class IntroLauncher implements Runnable {

    final RockingGamesActivity activity;

    IntroLauncher(RockingGamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent i = new Intent(activity, IntroActivity.class);
        activity.startActivity(i);
        activity.finish();
        activity.overridePendingTransition(R.layout.fadein, R.layout.fadeout);

    }

}
