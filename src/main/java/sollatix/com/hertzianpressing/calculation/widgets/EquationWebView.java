/*
 * Turns TeX text into a small HTML page whose head loads a typesetting script, then loads that
 * page into this web view in place of whatever it showed.
 */
package sollatix.com.hertzianpressing.calculation.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view that shows math markup ($$ blocks of TeX) typeset by MathJax. JavaScript must be
 * enabled in its settings for the formulas to render.
 */
public class EquationWebView extends WebView {

    /**
     * async lets the page body display without waiting for the script, and the formulas are
     * typeset once it arrives.
     */
    private static final String MATHJAX_SCRIPT =
            "<script type=\"text/javascript\" async "
                    + "src=\"https://cdn.jsdelivr.net/npm/mathjax@3/es5/tex-chtml.js\"></script>";

    public EquationWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads a page holding the TeX text, escaped for HTML, and the MathJax script that typesets
     * it. MathJax is not part of the app; the page loads it when shown.
     */
    public void setText(String tex) {
        // htmlEncode turns characters such as < and & into entities, so TeX like a<b is not read
        // as markup; $ is left alone, so the delimiters survive.
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" + MATHJAX_SCRIPT
                + "</head><body>" + TextUtils.htmlEncode(tex) + "</body></html>";
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
