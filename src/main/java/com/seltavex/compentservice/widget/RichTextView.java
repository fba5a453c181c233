/*
 * Adds a String overload of setText that renders HTML markup as styled spans with tappable links,
 * and shows nothing for null. Calls that pass a plain CharSequence resolve to the inherited
 * overload and show the text as given.
 */
package com.seltavex.compentservice.widget;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView for the platform's rich text: setText(String) shows the HTML formatted, links
 * clickable.
 */
public class RichTextView extends AppCompatTextView {

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(String html) {
        // Null clears the text and leaves the movement method as it was.
        if (html == null) {
            super.setText("");
            return;
        }
        // Compact mode separates block elements with single line breaks; the link movement method
        // lets URL spans react to taps.
        super.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
