// Stand-in for the billing library's shaded empty immutable list; i is the shared one.
package d.b.a.a.h.g;

public final class b_2 extends s {
    public static final b_2 i = new b_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
