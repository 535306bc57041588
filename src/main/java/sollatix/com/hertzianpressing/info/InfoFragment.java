/*
 * Builds the info screen: it inflates the layout and fills four EquationWebView views with the
 * formulas stored under keys 0 to 3 in ContactFormulas. Each web view gets JavaScript enabled and
 * its text set, and has click, long-click and haptic feedback switched off, so the formulas are
 * display-only. The fragmentCache map is cleared when the view is destroyed. InfoActivity creates
 * the fragment through the companion's newInstance.
 */
package sollatix.com.hertzianpressing.info;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.calculation.widgets.EquationWebView;
import sollatix.com.hertzianpressing.formulas.ContactFormulas;

import java.util.HashMap;

public final class InfoFragment extends Fragment {
    public static final InfoFragment.Companion companion =  new InfoFragment.Companion(null);
    private HashMap fragmentCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.info_fragment, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // Each key pairs with the view id in the same call: 0 ball, 1 ball layer, 2 cylinder, 3
        // cylinder layer.
        this.bindWebView(view, R.id.fragment_info_ball_webview, 0);
        this.bindWebView(view, R.id.fragment_info_ball_layer_webview, 1);
        this.bindWebView(view, R.id.fragment_info_cyl_webview, 2);
        this.bindWebView(view, R.id.fragment_info_cyl_layer_webview, 3);
        return view;
    }

    private final void bindWebView(View parentView, int viewId, int formulaKey) {
        EquationWebView mWebView = (EquationWebView)parentView.findViewById(viewId);
        Intrinsics.checkExpressionValueIsNotNull(mWebView, "mWebView");
        WebSettings settings = mWebView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "mWebView.settings");
        settings.setJavaScriptEnabled(true);
        mWebView.setText(ContactFormulas.companion.getFormula(formulaKey));
        // Removing the listeners and the haptic feedback keeps a touch on a formula from starting
        // any action.
        mWebView.setOnLongClickListener(null);
        mWebView.setOnClickListener(null);
        mWebView.setHapticFeedbackEnabled(false);
    }

    public void clearCache() {
        if(this.fragmentCache != null) {
            this.fragmentCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super has torn the view down, so no entries outlive the view.
        this.clearCache();
    }

    public static final class Companion {
        public final InfoFragment newInstance() {
            return new InfoFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
