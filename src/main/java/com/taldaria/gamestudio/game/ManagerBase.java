/*
 * No-op base for the sound manager. Its lifecycle methods and playEffect do nothing unless a
 * subclass overrides them, and getInstance lazily builds one shared plain ManagerBase.
 */
package com.taldaria.gamestudio.game;

public class ManagerBase {

    private static ManagerBase instance = null;

    public void start() {
        synchronized (this) {
        }
    }

    public void stop() {
        synchronized (this) {
        }
    }

    public void playEffect(int soundId) {
    }

    public void stopAll() {
        synchronized (this) {
        }
    }

    public void release() {
    }

    /**
     * Creating the instance under the class lock means concurrent first calls all get the same
     * object.
     */
    public static ManagerBase getInstance() {
        ManagerBase result;
        synchronized (ManagerBase.class) {
            if (instance == null) {
                instance = new ManagerBase();
            }
            result = instance;
        }
        return result;
    }
}
