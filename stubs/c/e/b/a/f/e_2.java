// Stand-in for Play services' OnSuccessListener (named c.e.b.a.f.e_2 where the app calls it).
package c.e.b.a.f;

public interface e_2<T> {
    void a(T result);
}
