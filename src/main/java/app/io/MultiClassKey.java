/*
 * A key of up to three classes, used by the registry caches; set lets a lookup key be reused.
 */
package app.io;

public class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey() {
    }

    public MultiClassKey(Class<?> first, Class<?> second) {
        set(first, second, null);
    }

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        set(first, second, third);
    }

    /**
     * Public fields and set let one instance be refilled for each lookup; a key must not change
     * while stored in a map, or its hash stops matching its bucket.
     */
    public void set(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MultiClassKey)) return false;
        MultiClassKey that = (MultiClassKey) o;
        // Identity comparison, the same as Class.equals; a null slot matches only null, so a
        // two-class key equals another whose third is null.
        return first == that.first && second == that.second && third == that.third;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with factor 31, using 0 for a null slot, which keeps hashCode
        // consistent with equals.
        int result = first != null ? first.hashCode() : 0;
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{first=" + first + ", second=" + second + '}';
    }
}
