/* Stand-in for a label and its value. */
package pairs;

public final class LabeledValue {
    public final String label;
    public final Object value;

    public LabeledValue(String label, Object value) {
        this.label = label;
        this.value = value;
    }
}
