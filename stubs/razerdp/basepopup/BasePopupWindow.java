// Stand-in for BasePopup 2.x's BasePopupWindow (the served 3.x lacks onCreateContentView): a PopupWindow
// whose content view the subclass builds in onCreateContentView, called from the constructor.
package razerdp.basepopup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    /** Gravity of the popup against its anchor; 0 drops it down below the anchor's start. */
    int mGravity;

    /** Builds the content view with onCreateContentView, so a subclass's views exist once this returns. */
    public BasePopupWindow(Context context) {
        mContext = context;
        mPopupWindow = newPopupWindow(onCreateContentView());
    }

    /** For popups whose content view is already made (QuickPopup); onCreateContentView is not called. */
    BasePopupWindow(Context context, View contentView) {
        mContext = context;
        mPopupWindow = newPopupWindow(contentView);
    }

    public abstract View onCreateContentView();

    /** Inflates a layout for the content view. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null, false);
    }

    /** Shows the popup against the anchor: below it, or at the gravity the popup was given. */
    public void showPopupWindow(View anchorView) {
        if (mPopupWindow.isShowing()) {
            return;
        }
        if ((mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM || mGravity == 0) {
            mPopupWindow.showAsDropDown(anchorView, 0, 0, mGravity == 0 ? Gravity.START : mGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        } else {
            mPopupWindow.showAtLocation(anchorView, mGravity, 0, 0);
        }
    }

    public void dismiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private static PopupWindow newPopupWindow(View contentView) {
        // No dimmed background and no show or dismiss animation is set up here, whereas BasePopup
        // dims the screen behind its popups by default.
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }
}
