/*
 * Tracks game time in nanoseconds, advanced only by update, and reports each step's length as a
 * speed factor relative to 50 ms. reset marks the clock paused and makes the next update restart
 * measurement, and start clears the flag and records the tick. update advances time whatever the
 * flag says. The clock also posts messages to the handler given to its constructor.
 */
package com.taldaria.gamestudio.game.timing;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class GameClock
{
  private boolean paused;
  private long totalTime;
  private long lastTick;
  private long lastDelta;
  public static boolean fixedStep;
  private float speed;
  private Map values;
  protected String label;
  protected Handler handler;
  protected Context context;
  protected Resources resources;
  protected boolean firstTick;

  public final long getCurrentTime()
  {
    // Adds the time since the last update to the total, giving an estimate between ticks.
    return this.totalTime + (System.nanoTime() - this.lastTick);
  }

  public final void sendEvent(int what)
  {
    Message message = this.handler.obtainMessage(what, 0, 0);
    this.handler.sendMessage(message);
  }

  public GameClock(Context context, Handler handler)
  {
    this.values = new HashMap();

    this.label = "";

    this.context = context;
    this.resources = context.getResources();
    this.handler = handler;
    this.firstTick = true;
  }

  public final void sendEventWithArgs(int what, int arg1, int arg2)
  {
    Message message = this.handler.obtainMessage(what, arg1, arg2);
    this.handler.sendMessage(message);
  }

  public final long getTotalTime()
  {
    return this.totalTime;
  }

  public final float getSpeed()
  {
    return this.speed;
  }

  public final boolean isPaused()
  {
    synchronized (this)
    {
      return this.paused;
    }
  }

  public final void reset()
  {
    synchronized (this)
    {
      this.firstTick = true;
      this.paused = true;
      this.lastDelta = 0L;
      this.speed = 0.0F;
    }
  }

  public final void start()
  {
    synchronized (this)
    {
      this.paused = false;
      this.lastTick = System.nanoTime();
    }
  }

  // Advances the clock; speed is the elapsed time relative to a 50 ms step.
  public final void update()
  {
    synchronized (this)
    {
      if (this.firstTick)
      {
        // The first update after construction or reset measures from now, so it adds about zero
        // time instead of the whole gap since the last tick.
        this.lastTick = System.nanoTime();
        this.firstTick = false;
      }

      long now = System.nanoTime();

      if (fixedStep)
      {
        // fixedStep is static, so it switches every clock to steps of exactly 50 ms with speed 1.
        this.lastDelta = 50000000L;
        this.speed = 1.0F;
        this.lastTick = now;
        this.totalTime = (this.totalTime + 50000000L);
      }
      else
      {
        this.lastDelta = (now - this.lastTick);
        // For example, a 25 ms frame gives speed 0.5 and a 100 ms frame gives 2.
        this.speed = (this.lastDelta / 50000000.0F);
        this.lastTick = now;
        this.totalTime = (this.totalTime + this.lastDelta);
      }
    }
  }
}
