/*
 * An immutable value produced by ScoreStorage.getAchievements. Every field is set once in the
 * constructor and is only read through getters after that.
 */
package com.taldaria.gamestudio.api.scoreclient.model;

/**
 * One achievement row. State 1 is achieved. Icon paths are asset paths; null means the default
 * drawable.
 */
public final class Achievement {
    private final String title;
    private final String description;
    /**
     * getAchievements only ever passes 0 or 1 here.
     */
    private final int state;
    /**
     * In getAchievements this is true only for an unachieved entry that comes after the first
     * unachieved one.
     */
    private final boolean locked;
    /**
     * This and the other two icon fields may be null, because ScoreStorage turns empty or absent
     * parts into null.
     */
    private final String achievedIcon;
    private final String unachievedIcon;
    private final String lockedIcon;

    public Achievement(String title, String description, int state, boolean locked,
                       String achievedIcon, String unachievedIcon, String lockedIcon) {
        this.title = title;
        this.description = description;
        this.state = state;
        this.locked = locked;
        this.achievedIcon = achievedIcon;
        this.unachievedIcon = unachievedIcon;
        this.lockedIcon = lockedIcon;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final int getState() {
        return state;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final String getAchievedIcon() {
        return achievedIcon;
    }

    public final String getUnachievedIcon() {
        return unachievedIcon;
    }

    public final String getLockedIcon() {
        return lockedIcon;
    }
}
