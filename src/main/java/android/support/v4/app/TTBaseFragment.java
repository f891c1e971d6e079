package android.support.v4.app;

/**
 * Base of the app's fragments (kept in the support package beside {@link Fragment}).
 */
public class TTBaseFragment extends Fragment {
    /**
     * Simple class name of the fragment, used as its log tag and page name.
     */
    public String myTag = getClass().getSimpleName();
}
