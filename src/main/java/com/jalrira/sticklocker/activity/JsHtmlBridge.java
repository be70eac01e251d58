/*
 * Turns page HTML sent from JavaScript into a short share text in the activity's webContent: the
 * first paragraph's text, narrowed to its first span's text when one exists, cut to 30 characters
 * plus an ellipsis.
 */
package com.jalrira.sticklocker.activity;

import android.webkit.JavascriptInterface;

import com.jalrira.sticklocker.fontstyle.DebugLog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class JsHtmlBridge {
    final WebviewActivity activity;

    JsHtmlBridge(WebviewActivity activity) {
        super();
        this.activity = activity;
    }

    @JavascriptInterface
    public void extractShareText(String html) {

        DebugLog.logInfo("HTML", html);

        int start = html.indexOf("<p");
        int end = html.indexOf("</p>");

        if (start != -1 && end != -1) {

            // Adding 4, the length of "</p>", keeps the closing tag in the slice so the regex
            // below can match it.
            end = end + 4;
            String paragraph = html.substring(start, end);
            // Lazy groups stop at the first closing tag; without DOTALL, a paragraph containing a
            // line break does not match and webContent is left as it was.
            String regex = "<p.*?>(.*?)</p>";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(paragraph);

            if (m.find()) {

                String content = m.group(1);

                Pattern spanPattern = Pattern
                        .compile("<span.*?>(.*?)</span>");
                Matcher spanMatcher = spanPattern.matcher(content);

                if (spanMatcher.find()) {

                    content = spanMatcher.group(1);
                    // Example: a 45-character text becomes its first 30 characters followed by
                    // "...", 33 characters in all.
                    if (content.length() > 30) {
                        activity.webContent = content.substring(0, 30) + "...";
                    } else {
                        activity.webContent = content;
                    }

                } else {

                    if (content.length() > 30) {
                        activity.webContent = content.substring(0, 30) + "...";
                    } else {
                        activity.webContent = content;
                    }
                }
                DebugLog.logInfo("debug", "要分享的内容:" + content);
            }
        }
    }
}
