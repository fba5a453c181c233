/*
 * Shows an HTML fragment in a text view, loads its images in the background, and handles taps on
 * links and images itself. setText(String) rewrites anchors with Jsoup and may splice a preview
 * address into the markup. It then builds spans through Html.fromHtml with NetWorkImageGetter and
 * wraps every image span in an ImageClickSpan. For an image not yet in imgs, the getter returns
 * null and queues a pool task that decodes and scales the bitmap, stores it under the imgs lock
 * and posts mText to mHandler, which calls setText(String) again so the cached drawable is drawn.
 * onTouchEvent turns a lifted finger into a text offset and sends it to a web link, the
 * getSourceUrl listener, or a one-image preview.
 */
package com.prinono.widget.nineGrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltavex.compentservice.R;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.HtmlTagUtil;
import com.seltavex.library_utils.ThreadPoolProxyFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xml.sax.XMLReader;

public class HtmlView extends AppCompatTextView {
    private static final String TAG = "HtmlView";
    private Context mContext;
    /**
     * Cache keyed by the exact image source string. It is read on the UI thread in getDrawable and
     * written by pool threads, both inside synchronized(imgs). Nothing here removes entries, so a
     * view keeps every drawable it has loaded.
     */
    private HashMap<String, Drawable> imgs = new HashMap<String, Drawable>();
    private NetWorkImageGetter mNetWorkImageGetter = new NetWorkImageGetter();
    /**
     * HTML from the latest setText(String), after the Jsoup anchor rewrite but before any
     * preview-address substitution. Pool tasks send this value back, so a re-render repeats the
     * newest content rather than the text current when the download started.
     */
    private String mText;

    public HtmlView(Context context) {
        super(context);
        init(context);
    }

    public HtmlView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public HtmlView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
    }

    /**
     * Built with no Looper argument, so it handles messages on the thread that created the view. A
     * message whose "text" is non-empty re-runs setText(String), and the pass finds newly cached
     * images in imgs. An empty text is ignored.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String text = msg.getData().getString("text");
            if (!TextUtils.isEmpty(text)) {
                //再次调用setText方法，如果这次url已经缓存到本地，就能够获取到了
                HtmlView.this.setText(text);
            } else {
                super.handleMessage(msg);
            }
        }

    };
    /**
     * Own clickable flag, default true. Only isClickable and setClickable below read or write it.
     */
    private boolean clickable = true;

    class NetWorkImageGetter implements Html.ImageGetter {


        @Override
        public Drawable getDrawable(String source) {
            synchronized (imgs) {
                //利用线程池，加载Drawable，并且设置Bounds
                if (imgs.containsKey(source)) {
                    imgs.get(source).setBounds(0, 0, imgs.get(source).getIntrinsicWidth(),
                            imgs.get(source).getIntrinsicHeight());
                } else {
                    // Runs off the UI thread because getBitmap may wait on the network. Each
                    // finished image posts its own re-render, so a fragment with three new images
                    // is redrawn three more times.
                    ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
                        @Override
                        public void run() {
                            Drawable drawable = new BitmapDrawable(getBitmap(source));
                            synchronized (imgs) {
                                imgs.put(source, drawable);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("text", mText);
                            Message msg = new Message();
                            msg.setData(bundle);
                            mHandler.sendMessage(msg);
                        }
                    });
                }
                return imgs.get(source);
            }
        }
    }

    /**
     * ACTION_DOWN returns true so the view goes on to receive ACTION_UP. The UP case returns false
     * after dispatching, and every other action also returns false without calling the superclass.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // Converts view coordinates to layout coordinates. For example, a tap at x=50 with
                // 16px total left padding and no scroll becomes x=34, which getOffsetForHorizontal
                // then maps to a character offset.
                x -= getTotalPaddingLeft();
                y -= getTotalPaddingTop();
                x += getScrollX();
                y += getScrollY();
                Layout layout = getLayout();
                int position = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
                // getDefaultEditable returns true, so text set on this view is held as an
                // Editable; this branch only runs when no such buffer exists.
                if (getEditableText() == null) {
                    performClick();
                    return true;
                } else {
                    URLSpan[] link = getEditableText().getSpans(position, position, URLSpan.class);
                    ImageClickSpan[] images = getEditableText().getSpans(position, position, ImageClickSpan.class);
                    if (link.length != 0) {
                        if (link[0].getURL() != null) {
                            //超链接自己会处理
                            if (link[0].getURL().startsWith("http")) {
                                link[0].onClick(this);
                            } else {
                                //非超链接需要自己跳转（自定义内部标签）
                                if (getsourceUrl != null) {
                                    getsourceUrl.getSource(link[0].getURL());
                                }
                            }
                        }
                    } else if (images.length != 0) {
                        images[0].onClick(this);
                    } else {
                        // Plain text was tapped: clear any selection left in the editable buffer,
                        // then report an ordinary click.
                        Selection.removeSelection(getEditableText());
                        performClick();
                    }
                }
                break;
            default:
                break;

        }
        return false;
    }

    /**
     * Copies each anchor's data-url into its href when data-url is non-empty. For example, <a
     * href="javascript:void(0)" data-url="x/1"> becomes <a href="x/1">, so the tap handler sees a
     * usable target.
     */
    private String dealWithText(String s) {

        Document htmldoc = Jsoup.parse(s);
        Elements aEl = htmldoc.select("a[href]");
        Log.e("sss", "size=" + aEl.size());
        for (int i = 0; i < aEl.size(); i++) {
            Element el = aEl.get(i);
            Log.e(TAG, el.nodeName());
            // Element.select includes the element itself, so this reads the anchor's own data-url;
            // attr returns "" when the attribute is absent.
            Elements aEl1 = el.select("a");
            String href = aEl1.attr("data-url");
            Log.e("sss", href);
            if (!href.isEmpty()) {
                aEl1.attr("href", href);
            }
        }
        // Jsoup wraps the fragment in html, head and body tags. These replacements drop those
        // tags, and trim removes the outer whitespace that pretty-printing adds.
        return htmldoc.toString().replaceAll("<html>", "")
                .replaceAll("<head></head>", "")
                .replaceAll("<body>", "")
                .replaceAll("</body>", "")
                .replaceAll("</html>", "").trim();
    }

    /**
     * Overloads TextView.setText(CharSequence). The calls below pass a Spanned, so they reach the
     * framework method rather than recursing. The preview branch runs only when the attribute is
     * present and "ppt" or "mp4" appears anywhere in the markup.
     */
    public void setText(String s) {
        String str = dealWithText(s);
        mText = str;
        boolean isPPT = str.contains("ppt") || str.contains("mp4");

        if (str.contains("data-mobileurlpreview") && isPPT) {
            int pptUrlStart = str.indexOf("data-mobileurlpreview") + "data-mobileurlpreview".length() + 2;
            int endStart = str.indexOf("?time");
            // substring throws if "?time" is missing (index -1) or comes before the start. The
            // catch then strips all tags, so the fragment renders as plain text.
            try {
                String urlString = str.substring(pptUrlStart, endStart);
                if (str.contains("ppt")) {
                    // String.replace is literal and replaces every occurrence. A string containing
                    // both "ppt" and "mp4" takes this branch.
                    str = str.replace("javascript:void", urlString + "/html/html.html");
                } else {
                    str = str.replace("javascript:void", urlString);
                }
            } catch (Exception e) {
                str = HtmlTagUtil.htmlRemoveTag(str);
            }
            setText(addImageClickSpans(Html.fromHtml(str, mNetWorkImageGetter, new MyTagHandler())));
        } else {
            setText(addImageClickSpans(Html.fromHtml(mText, mNetWorkImageGetter, new MyTagHandler())));
        }
    }

    /**
     * Adds an ImageClickSpan over the exact range of each ImageSpan and keeps the image span
     * itself, so the picture still draws and onTouchEvent can find a click target at the same
     * offset.
     */
    private Spanned addImageClickSpans(Spanned spanned) {
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        for (ImageSpan span : builder.getSpans(0, builder.length(), ImageSpan.class)) {
            builder.setSpan(new ImageClickSpan(mContext, span.getSource()), builder.getSpanStart(span),
                    builder.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 获取Bitmap对象
     */
    private Bitmap getBitmap(String url) {
        // Fallback bitmap decoded from a drawable resource. It is returned unscaled for sources
        // that are neither http nor data URLs, and it is kept if loading throws before bitmap is
        // reassigned.
        WeakReference<Bitmap> bitmap = new WeakReference<Bitmap>(
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_svg_arrow_left));
        if (!url.contains("http") && !url.contains("data:image/")) {
            return bitmap.get();
        }
        try {
            if (url.contains("data:image/")) {
                // "data:image/png;base64,iVBO..." splits into exactly two parts, and only the
                // payload after the comma is decoded.
                String[] encodingPrefix = url.split(",");
                byte[] bytes;
                if (encodingPrefix.length == 2) {//含前缀
                    bytes = Base64.decode(encodingPrefix[1], Base64.DEFAULT);
                } else {//不含前缀
                    // Covers inputs that do not split into exactly two parts. The known prefixes
                    // are stripped and whatever remains is decoded as Base64.
                    url = url.replaceAll("data:image/png;base64,", "")
                            .replaceAll("data:image/jpg;base64,", "")
                            .replaceAll("data:image/gif;base64,", "")
                            .replaceAll("data:image/jpeg;base64,", "")
                            .replaceAll("data:image/x-icon;base64,","");
                    bytes = Base64.decode(url, Base64.DEFAULT);
                }
                bitmap = new WeakReference<Bitmap>(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            } else {
                // Picasso's get() loads synchronously and blocks the calling thread; here that is
                // the pool thread started by getDrawable.
                bitmap = new WeakReference<Bitmap>(Rpicasso.getPicasso(mContext).load(url)
                        .get());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the scaled copy when one is produced. null is returned only when decoding yields
        // no bitmap, for example unreadable Base64 image bytes.
        if (bitmap.get() != null) {
            Bitmap thumbnail = bitmapThumbnail(bitmap.get());
            if (thumbnail != null) {
                return thumbnail;
            }
            return bitmap.get();
        }
        return null;
    }

    /**
     * 调整转换后的Bitmap对象尺寸
     */

    public Bitmap bitmapThumbnail(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Every branch below overwrites both starting values. A 30x30 bitmap is scaled by 4 to
        // 120x120. A bitmap with any side of 200 or less is scaled by 5, so 100x300 becomes
        // 500x1500.
        float scaleWidth = 1.2f;
        float scaleHeight = 0.8f;
        if (width == 30 && height == 30) {
            scaleWidth = 4f;
            scaleHeight = 4f;
        } else if (width > 200 && height > 200) {
            // Width alone decides here: 800x3000 still gets 1.2. Widths of 1600 or more get 0.8
            // when either side exceeds 1600. Only a width of exactly 1600 with a height of 1600 or
            // less keeps scale 1.
            if (width > 200 && width < 1600) {
                scaleWidth = 1.2f;
                scaleHeight = 1.2f;
            } else if (width > 1600 || height > 1600) {//图片太大尺寸给缩小些
                scaleWidth = 0.8f;
                scaleHeight = 0.8f;
            } else {
                scaleWidth = 1f;
                scaleHeight = 1f;
            }
        } else {
            scaleWidth = 5.0f;
            scaleHeight = 5.0f;
        }
        // The same matrix scales both axes. createBitmap applies it with filtering on, so 1000x500
        // at 1.2 becomes 1200x600.
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        //创建缩略图
        Bitmap thumbnail = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return thumbnail;
    }

    private void skipTo(Context context, String link) {//打开点击图片的大图预览

        if (link.contains("/download")) {
            link = link.split("/download")[0];
        }

        ArrayList<String> list = new ArrayList<>(1);
        list.add(link);
        BigPictureActivity.skipTo(getContext(), list, 0, false);
    }

    /**
     * Click target that carries the image source string and forwards taps to skipTo. onTouchEvent
     * calls onClick directly when its range covers the tapped offset.
     */
    class ImageClickSpan extends ClickableSpan {

        private String url;
        private Context context;

        public ImageClickSpan(Context context, String url) {
            super();
            this.url = url;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            skipTo(context, url);
        }

    }

    //覆写标签操作
    class MyTagHandler implements Html.TagHandler {

        /**
         * When called for an img tag, this expects the last character of output to already carry
         * an ImageSpan; if there is none, spans[0] throws. The click span covers only that last
         * character.
         */
        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (tag.toLowerCase().equals("img")) {//利用自定义图片跳转来代替默认的链接跳转
                int len = output.length();
                ImageSpan[] spans = output.getSpans(len - 1, len, ImageSpan.class);
                String imageUrl = spans[0].getSource();
                output.setSpan(new ImageClickSpan(mContext, imageUrl), len - 1, len,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }


    @Override
    protected MovementMethod getDefaultMovementMethod() {
        return LinkMovementMethod.getInstance();
    }

    /**
     * Makes setText store an Editable, which onTouchEvent reads through getEditableText to look up
     * spans.
     */
    @Override
    protected boolean getDefaultEditable() {
        return true;
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    /**
     * Stores the value only in this class's field; the clickable state kept by View itself is not
     * changed by this setter.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    /**
     * At most one listener is held. Each call to onGetSourceUrl replaces the previous one, and
     * passing null turns off delivery of non-http link targets.
     */
    private getSourceUrl getsourceUrl;

    public void onGetSourceUrl(getSourceUrl getSourceUrl) {
        this.getsourceUrl = getSourceUrl;
    }

    public interface getSourceUrl {
        void getSource(String url);
    }
}
