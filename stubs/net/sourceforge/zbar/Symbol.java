// Stand-in for ZBar (not served by any registry): a decoded symbol; here a handle into a chain of zxing core results kept on the Java side.
package net.sourceforge.zbar;

import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

public class Symbol {
    private static final List<Result> RESULTS = new ArrayList<>();

    private final long peer;

    public Symbol(long peer) {
        this.peer = peer;
    }

    /** Registers a zxing result and returns its handle (never 0). */
    public static synchronized long register(Result result) {
        RESULTS.add(result);
        return RESULTS.size();
    }

    /** Handle of the following symbol; 0 at the end (single-result chain). */
    public long next() {
        return 0;
    }

    public String getData() {
        synchronized (Symbol.class) {
            int i = (int) peer - 1;
            return i >= 0 && i < RESULTS.size() ? RESULTS.get(i).getText() : null;
        }
    }
}
