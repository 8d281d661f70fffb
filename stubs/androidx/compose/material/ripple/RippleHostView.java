// Stands in for Compose material's RippleHostView (Compose is not served): its reset-ripple call.
package androidx.compose.material.ripple;

public class RippleHostView {
    public boolean rippleShown;

    public static void resetRipple(RippleHostView view) {
        view.rippleShown = false;
    }
}
