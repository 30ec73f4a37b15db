package com.ralretro.mainmodule;

/**
 * The string ids that the shared code reads, taken from the app's resources.
 */
public final class AppResources {
    public static final int vendor_name = R.string.vendor_name;
    public static final int sub_new_app = R.string.sub_new_app;
    public static final int location_permission_req = R.string.location_permission_req;
    public static final int check_gps_network = R.string.check_gps_network;
    public static final int gps_enable_setting_scr = R.string.gps_enable_setting_scr;
    public static final int btn_settings = R.string.btn_settings;

    private AppResources() {
    }
}
