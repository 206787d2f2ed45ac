/*
 * Mutable holder pairing four int values with an arbitrary object; all fields are public and are
 * set together by the single constructor.
 */
package reflect;

public class ReflectPayload {
    public int kind;
    public int high;
    public int low;
    public int mask;
    public Object data;
    public ReflectPayload(int kind, int high, int low,
                          int mask, Object data) {
        this.kind = kind;
        this.high = high;
        this.low = low;
        this.mask = mask;
        this.data = data;
    }
}
