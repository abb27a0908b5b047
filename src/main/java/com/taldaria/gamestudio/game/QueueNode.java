/*
 * Link in SoundManager's fixed node pool. Each node owns one reused request, and toString prints
 * the next node's index, or -1 at the tail.
 */
package com.taldaria.gamestudio.game;

public final class QueueNode {

    public final int index;
    public QueueNode next = null;
    public SoundRequest request = null;

    public QueueNode(int i) {
        this.request = new SoundRequest();
        this.index = i;
    }

    @Override
    public final String toString() {
        return "entry:" + index + ", next[" + (this.next == null ? "-1" : this.next.index) + "]" + super.toString();
    }
}
