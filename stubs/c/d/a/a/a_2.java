// Stand-in for the permission helper's rationale task (named c.d.a.a.a_2 where the app calls it):
// b_2 runs it when the system says a rationale is due.
package c.d.a.a;

public abstract class a_2 {
    protected abstract void a();
}
