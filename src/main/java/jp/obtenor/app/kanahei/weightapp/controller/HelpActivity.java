/*
 * Shows the help page from a string resource in a WebView and catches links that contain the app's
 * contact scheme. Such a link opens HelpDialog, and when its OK is pressed the typed text, with
 * device and app version details added, is URL-encoded into the body of a mailto link. That link
 * goes out with ACTION_SENDTO together with the subject string. Every other link loads normally
 * inside the WebView.
 */
package jp.obtenor.app.kanahei.weightapp.controller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import jp.obtenor.app.kanahei.weightapp.R;

public class HelpActivity extends BaseActivity {

    /**
     * Keeps the activity as a Context for creating the dialog inside the WebViewClient, where this
     * refers to the client.
     */
    private Context webViewContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_webview);

        webViewContext = this;

        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(getString(R.string.help_webview_url));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL that contains the contact text is matched. Returning true stops the
                // WebView from loading it; every other URL returns false and loads in place.
                if (url.contains("kh-apps-weight://contact")) {
                    new HelpDialog(webViewContext, (text) -> {
                        String subject = getResources().getString(R.string.other_contact_title);
                        // The diagnostic lines are added after the user's own text, starting with
                        // a note from a string resource.
                        text = text + "\n\n\n" + getString(R.string.other_contact_no_delete);
                        text = text + "\n\n" + "Device: " + Build.MODEL;
                        text = text + "\n" + "Android: " + Build.VERSION.RELEASE;
                        text = text + "\n" + "AppName: " + getString(R.string.app_name);
                        text = text + "\n" + "AppVersion: " + getVersion();
                        text = text + "\n" + "AppVersionCode: " + String.valueOf(getVersionCode());

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SENDTO);

                        try {
                            // URLEncoder turns spaces into "+", which a mailto body would show as
                            // is, so they are changed to %20. If encoding fails, the raw text is
                            // used.
                            text = URLEncoder.encode(text, "UTF-8").replaceAll("\\+", "\\%20");
                        } catch (UnsupportedEncodingException e) {
                        }
                        Uri uri = Uri.parse("mailto:contact" + "@" + "mail.example?body=" + text);
                        intent.setData(uri);
                        // The subject goes in as an extra, while the body is carried in the URI
                        // query.
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        startActivity(intent);
                    }).show();
                    return true;
                }

                return false;
            }
        });
    }

    private int getVersionCode() {
        try {
            // Gives -1 when the package lookup fails.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            return info.versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    private String getVersion() {
        try {
            // Gives an empty string when the package lookup fails.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            return info.versionName;
        } catch (Exception e) {
        }
        return "";
    }

    @Override
    String getPageName() {
        return "help";
    }
}
