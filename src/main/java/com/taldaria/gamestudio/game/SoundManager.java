/*
 * Plays short sound effects from a worker thread, so playEffect only holds a short lock. Callers
 * fill nodes from a fixed pool of 13 linked QueueNodes and raise a pending flag. The thread
 * started by start() checks that flag every 10 ms, plays the requests up to the head it
 * snapshotted, and links the used nodes back after queueEnd. loadSounds must run before any effect
 * plays, since the worker reads soundIds and soundPool.
 */
package com.taldaria.gamestudio.game;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

public class SoundManager extends ManagerBase implements Runnable {

    protected volatile Thread thread;
    protected boolean playing = false;
    protected int[] soundIds = null;
    protected boolean muted = false;
    protected Context context;
    /**
     * Nodes from queueStart up to but not including queueHead hold requests waiting to play, and
     * nodes from queueHead to queueEnd are free. playEffect moves only queueHead; the worker moves
     * only queueStart and queueEnd.
     */
    protected volatile QueueNode queueStart = null;
    protected volatile QueueNode queueEnd = null;
    protected volatile QueueNode queueHead = null;
    protected MediaPlayer mediaPlayer;
    protected SoundPool soundPool;
    private volatile boolean pending = false;

    private boolean stopRequested = false;
    private boolean debugLog = false;

    protected float volume = 1.0f;
    protected int maxPlaysPerCycle = 6;
    protected QueueNode[] entries;
    protected int poolSize = 12;

    @Override
    public final void playEffect(int soundId) {
        // -1 means no sound and is dropped before the lock is taken.
        if (soundId == -1) {
            return;
        }
        synchronized (this) {
            QueueNode headNode = queueHead;
            QueueNode tailNode = queueEnd;
            // A request is accepted only while a free node lies beyond the head. After reset, 12
            // calls fill entries[0] through entries[11] until the head reaches queueEnd, and later
            // calls are dropped until the worker recycles nodes.
            if (headNode != tailNode) {
                QueueNode nextNode = headNode.next;
                if (nextNode != null) {
                    // pending is set after head moves, so the worker pass that clears it finds
                    // the new node.
                    SoundRequest request = headNode.request;
                    request.soundId = soundId;
                    request.data = null;
                    queueHead = nextNode;
                    pending = true;
                }
            }
        }
    }

    public final void loadSounds(Context ctx, int[] soundResIds) {
        context = ctx.getApplicationContext();
        final int maxStreams = 6;
        soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
        // Exactly 19 ids are loaded, so soundResIds needs at least 19 entries and effect ids must
        // run from 0 to 18.
        soundIds = new int[19];
        for (int i = 0; i < 19; i++) {
            soundIds[i] = soundPool.load(ctx, soundResIds[i], 1);
        }
    }

    public SoundManager() {
        int i = 0;
        final int entrySize = 12;
        // One node more than poolSize, so the free list always keeps a tail node that playEffect
        // never fills.
        entries = new QueueNode[entrySize + 1];
        for (; i <= entrySize; i++) {
            entries[i] = new QueueNode(i);
        }
        resetQueue();
    }

    private void stopThread() {
        Thread threadObj = thread;
        if (threadObj != null) {
            // Gives the worker 100 ms to notice the flag, then interrupts it to break out of its
            // sleep and waits another 100 ms.
            stopRequested = true;
            try {
                threadObj.join(100);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            threadObj.interrupt();
            try {
                threadObj.join(100);
            } catch (InterruptedException ex) {
                Log.e("com.taldaria.gamestudio.game", "SoundManager not stop successfully.");
            }
        }
        thread = null;
    }

    private void resetQueue() {
        for (int i = 0; i < poolSize; i++) {
            // Relinks the entries in index order, which discards any requests still queued.
            entries[i].next = entries[i + 1];
        }

        entries[poolSize].next = null;

        queueHead = queueStart = entries[0];
        queueEnd = entries[poolSize];
    }

    @Override
    public final void start() {
        synchronized (this) {
            if (this.thread != null) {
                stopThread();
            }
            // Runs after the old worker has been stopped, so no thread walks the list while it is
            // relinked.
            resetQueue();
            stopRequested = false;
            this.thread = new Thread(this);
            this.thread.start();
        }
    }

    @Override
    public final void stop() {
        synchronized (this) {
            stopThread();
        }
    }

    @Override
    public void run() {
        QueueNode node, lastNode;
        SoundRequest soundReq;
        int soundId;
        int idx;

        while (!stopRequested && !Thread.interrupted()) {
            if (!pending) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
                continue;
            }

            int count = 0;
            pending = false;
            QueueNode first = queueStart;
            node = first;
            // Snapshot of the head: nodes filled after this point wait for the next pass.
            QueueNode bound = queueHead;
            lastNode = null;
            while (node != bound) {
                soundReq = node.request;
                soundId = soundReq.soundId;
                // ++count < 6 lets only the first 5 requests of a pass play. The rest are skipped, but
                // their nodes are still recycled.
                if (++count < maxPlaysPerCycle) {
                    if (soundId != -1) {
                        idx = soundIds[soundId];
                        int id = soundPool.play(idx, volume, volume, 1, 0, 1.0f);
                        if (debugLog) {
                            Log.d("playEffectSyn", "id:" + String.valueOf(id));
                        }
                    }
                }
                soundReq.data = null;
                lastNode = node;
                node = node.next;
            }
            // return the consumed nodes to the tail of the free list
            if (lastNode != null) {
                // Example: if entries 0 to 2 were consumed, entries[3] becomes queueStart, the old
                // tail's next points to entries[0], and entries[2] becomes the new tail with next
                // set to null.
                lastNode.next = null;
                queueStart = bound;
                queueEnd.next = first;
                queueEnd = lastNode;
            }
        }
    }

    @Override
    public final void stopAll() {
        synchronized (this) {
            if (mediaPlayer != null) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                } catch (Exception e) {
                }
            }
            playing = false;
        }
    }

    @Override
    public final void release() {
        // Stops the worker first so it can't play on the pool after the pool is released.
        this.stop();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        soundPool.release();
    }
}
