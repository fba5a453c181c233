// Stand-in for BasePopup 2.x's QuickPopupBuilder (the served 3.x is replaced): inflates a layout into a
// popup, wires the configured clicks and shows it against an anchor view.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Map;

public class QuickPopupBuilder {

    private final Context mContext;
    private int mLayoutId;
    private QuickPopupConfig mConfig = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        mContext = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public QuickPopupBuilder contentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        mConfig = config;
        return this;
    }

    /** Shows the popup against the view with this id in the context's activity. */
    public BasePopupWindow show(int anchorViewId) {
        Activity activity = activity(mContext);
        View anchor = activity == null ? null : activity.findViewById(anchorViewId);
        if (anchor == null && activity != null) {
            anchor = activity.getWindow().getDecorView();
        }
        return show(anchor);
    }

    public BasePopupWindow show(View anchorView) {
        View content = LayoutInflater.from(mContext).inflate(mLayoutId, null, false);
        final QuickPopup popup = new QuickPopup(mContext, content);
        // Of the whole config, only gravity and the click bindings are applied to the popup here;
        // BasePopup's QuickPopupConfig also carries other settings, such as show and dismiss
        // animations, which this stub neither has nor applies.
        popup.mGravity = mConfig.mGravity;
        for (Map.Entry<Integer, Object[]> click : mConfig.mClicks.entrySet()) {
            View view = content.findViewById(click.getKey());
            if (view == null) {
                continue;
            }
            final View.OnClickListener listener = (View.OnClickListener) click.getValue()[0];
            final boolean dismiss = (Boolean) click.getValue()[1];
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v);
                }
                if (dismiss) {
                    popup.dismiss();
                }
            });
        }
        if (anchorView != null) {
            popup.showPopupWindow(anchorView);
        }
        return popup;
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A popup over a layout that is inflated already. */
    static final class QuickPopup extends BasePopupWindow {
        QuickPopup(Context context, View contentView) {
            super(context, contentView);
        }

        @Override
        public View onCreateContentView() {
            return null;
        }
    }
}
