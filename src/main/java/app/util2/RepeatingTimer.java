/*
 * Calls its TickListener every interval milliseconds on a background thread between start and
 * stop. start restarts the ticking if it is already running; stop may be called at any time.
 */
package app.util2;

import java.util.Timer;
import java.util.TimerTask;

public class RepeatingTimer {

    public interface TickListener {
        void run();
    }

    private final long interval;
    private TickListener listener;
    private Timer timer;

    public RepeatingTimer(long interval) {
        this.interval = interval;
    }

    public void setListener(TickListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        stop();
        timer = new Timer("RepeatingTimer", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                TickListener l = listener;
                if (l != null) {
                    l.run();
                }
            }
        }, interval, interval);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
