// Stand-in for android-inapp-update (eu.dkaratzas.android.inapp.update); not served, and Play's update service is absent.
package eu.dkaratzas.android.inapp.update;

public class Constants {
    public enum UpdateMode {
        FLEXIBLE,
        IMMEDIATE
    }
}
