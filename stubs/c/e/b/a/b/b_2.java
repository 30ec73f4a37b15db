// Stand-in for Play services' ConnectionResult (named c.e.b.a.b.b_2 where the app calls it).
package c.e.b.a.b;

public class b_2 {
    private final int errorCode;
    private final String errorMessage;

    public b_2(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** getErrorMessage */
    public String g() {
        return errorMessage + " (" + errorCode + ")";
    }
}
