/*
 * Measures milliseconds against a GameClock's total time, so it moves only when the clock is
 * updated. getRemaining turns negative once the duration has passed.
 */
package com.taldaria.gamestudio.game.timing;

public final class CountdownTimer
{
  private GameClock clock;
  private long duration;
  private long startTime;

  public final long getRemaining()
  {
    return this.duration - getElapsedMillis();
  }

  public final void setDuration(int seconds)
  {
    this.duration = (seconds * 1000);
  }

  public final long getElapsedMillis()
  {
    // Clock time is in nanoseconds; for example, after 2.5e9 ns with setDuration(5), remaining is
    // 2500.
    return (this.clock.getTotalTime() - this.startTime) / 1000000L;
  }

  public final void restart()
  {
    this.startTime = this.clock.getTotalTime();
  }

  public CountdownTimer(GameClock clock)
  {
    this.clock = clock;
    this.startTime = clock.getTotalTime();
  }
}
