// Stand-in for the Play Billing library's purchases query time-out: answers SERVICE_TIMEOUT.
package d.a.a.a;

public final class l implements Runnable {
    private final g listener;

    public l(g listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.m, d.b.a.a.h.g.b_2.i);
    }
}
