/*
 * Measures wall-clock time between start and stop in milliseconds and reports it in whole seconds.
 * While running it reads the clock live; after stop it uses the frozen stop time.
 */
package com.k12.postman.utils;

import java.util.concurrent.TimeUnit;

public class Stopwatch
{
    private long startTime = 0;
    private long stopTime = 0;
    private boolean running = false;

    public void start()
    {
        startTime = System.currentTimeMillis();
        running = true;
    }

    /**
     * Returns the stop timestamp, in milliseconds since the epoch, as text rather than the elapsed
     * time.
     */
    public String stop()
    {
        stopTime = System.currentTimeMillis();
        running = false;
        return String.valueOf(stopTime);
    }

    public String getElapsedTime()
    {
        long elapsed = 0L;
        // Both branches truncate toward zero, so 2,500 ms gives 2.
        if (running)
        {
            elapsed = ((System.currentTimeMillis() - startTime));
            return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(elapsed));
        }
        else
        {
            elapsed = ((stopTime - startTime));
            return String.valueOf(TimeUnit.MILLISECONDS.toSeconds(elapsed));
        }
    }

    public long getElapsedTimeSecs()
    {
        long elapsed = 0L;
        if (running)
            elapsed = ((System.currentTimeMillis() - startTime)) / 1000;
        else
            elapsed = ((stopTime - startTime)) / 1000;

        return elapsed;
    }
}
