/* Stand-in for a four-integer value. */
package tuples;

public class IntQuadruple {
    public final Integer first, second, third, fourth;

    public IntQuadruple(Integer first, Integer second, Integer third, Integer fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
