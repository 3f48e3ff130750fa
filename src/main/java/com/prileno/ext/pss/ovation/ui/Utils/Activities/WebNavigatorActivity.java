/*
 * Shows either a web address or inline HTML from the launch arguments in a WebView. It uses the
 * inner-title toolbar layout. An empty htmlData means URL mode, where the title shows the app
 * name, plus the address for non-file URLs, and the page is loaded by URL. Otherwise the HTML
 * string is loaded directly. Links stay inside the WebView and the back key walks its history. For
 * remote URLs the menu offers open-in-browser, copy-link and share.
 */
package com.prileno.ext.pss.ovation.ui.Utils.Activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prileno.ext.pss.ovation.R;

public class WebNavigatorActivity extends AppActivity {

    private WebView web;
    private View progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // true selects the inner title view; the layout must be set before the findViewById calls
        // below.
        setContentView(R.layout.activity_web_navigator, true);

        progressBar = findViewById(R.id.progress_bar);
        web = findViewById(R.id.web_view);

        web.setWebViewClient(new MyWebClient());

        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        // An empty htmlData selects URL mode, so htmlData.get() must not be null for this equals
        // call.
        if (getArgumentsManager().htmlData.get().equals("")) {
            if (isLocalFile())
                getTitleView().setText(R.string.app_name);
            else
                getTitleView().setText(String.format("%s\n%s", getString(R.string.app_name), getArgumentsManager().url.get()));

            if (!isLocalFile()) {
                getTitleView().setGravity(Gravity.START);
                getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                getTitleView().setEllipsize(TextUtils.TruncateAt.END);
            }

            getTitleView().setMaxLines(2);
            fixCenterTitle(0, 0, 0, 0);
            web.loadUrl(getArgumentsManager().url.get());
        }
        else {
            // A null base URL leaves relative links in the HTML with no host to resolve against.
            web.loadDataWithBaseURL(null, getArgumentsManager().htmlData.get(), "text/html", "UTF-8", null);
        }
    }

    private boolean isLocalFile() {
        return getArgumentsManager().url.get().startsWith("file:///");
    }

    public class MyWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageStarted does not show the view again, so once hidden it stays hidden for later
            // pages.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onTitleClickListener(View v) {
        // A title tap closes the screen only for HTML or local pages; for remote URLs the title
        // shows the address and taps do nothing.
        if (!getArgumentsManager().htmlData.get().equals("") || isLocalFile())
            super.onTitleClickListener(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through WebView history first; only with no history left does
        // the default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void MainMenu(Menu menu) {
        super.MainMenu(menu);

        // Remote URLs only; HTML content and local files keep these items in their default state.
        if (isLocalFile() || !getArgumentsManager().htmlData.get().equals(""))
            return;

        MenuItem openBrowseItem = menu.findItem(R.id.menu_item_open_browse);
        openBrowseItem.setVisible(true);

        openBrowseItem.setOnMenuItemClickListener(menuItem -> {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getArgumentsManager().url.get()));
            startActivity(i);
            return true;
        });

        MenuItem copyLinkItem = menu.findItem(R.id.menu_item_copy_link);
        copyLinkItem.setVisible(true);

        copyLinkItem.setOnMenuItemClickListener(menuItem -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is the title argument and its text is the URL; nothing is copied if
            // the clipboard service is missing.
            ClipData clip = android.content.ClipData.newPlainText(getArgumentsManager().title.get(), getArgumentsManager().url.get());
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            return true;
        });

        MenuItem shareItem = menu.findItem(R.id.menu_item_share);
        shareItem.setTitle(R.string.share);
        // The icon set in onCreateOptionsMenu is removed and a text title set, so this item shows
        // as a labelled entry.
        shareItem.setIcon(null);
        shareItem.setVisible(true);
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

        shareItem.setOnMenuItemClickListener(menuItem -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared text is the promotional string, a newline, then the URL.
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.visit_ovation_users) + "\n" + getArgumentsManager().url.get());
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
            return true;
        });
    }
}
