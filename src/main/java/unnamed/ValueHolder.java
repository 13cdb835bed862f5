/*
 * Mutable holder for one int value, readable directly or through getValue.
 */
package unnamed;

public class ValueHolder {
    public int value;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
