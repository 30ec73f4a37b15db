// Stand-in for Play services' LocationSettingsRequest (named f_2 where the app calls it).
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class f_2 {
    final List<LocationRequest> requests;

    f_2(List<LocationRequest> requests) {
        this.requests = requests;
    }

    /** Builder */
    public static final class a_2 {
        private final List<LocationRequest> requests = new ArrayList<>();

        /** addLocationRequest */
        public a_2 a(LocationRequest request) {
            requests.add(request);
            return this;
        }

        /** build */
        public f_2 a() {
            return new f_2(requests);
        }
    }
}
