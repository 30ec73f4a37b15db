// Stand-in for Play services' OnFailureListener (named c.e.b.a.f.d_2 where the app calls it).
package c.e.b.a.f;

public interface d_2 {
    void a(Exception e);
}
