// Stand-in for the billing library's shaded immutable list; f is an empty one.
package d.b.a.a.h.g;

public abstract class s extends h {
    public static final h f = new b_2();

    @Override
    public q iterator() {
        return new q(this);
    }
}
