package com.evvavel.games.asteroid;

/**
 * Types of trackers
 */
public enum TrackerType {
    /**
     * Tracker used only for this app
     */
    APP_TRACKER, // Tracker used only in this app.

    /**
     * Tracker used by all the apps from a company.
     */
    GLOBAL_TRACKER,

    /**
     * Tracker used by all ecommerce transactions.
     */
    ECOMMERCE_TRACKER; // Tracker used by all ecommerce transactions from a company.
}
