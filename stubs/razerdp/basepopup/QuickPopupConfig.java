// Stand-in for BasePopup 2.x's QuickPopupConfig (the served 3.x is replaced): the gravity of a quick popup
// and the click listeners of views in its layout.
package razerdp.basepopup;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class QuickPopupConfig {

    int mGravity;
    /** View id -> its listener and whether a click also dismisses the popup. */
    final Map<Integer, Object[]> mClicks = new LinkedHashMap<>();

    public QuickPopupConfig gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener, boolean dismissWhenClick) {
        mClicks.put(viewId, new Object[]{listener, dismissWhenClick});
        return this;
    }
}
