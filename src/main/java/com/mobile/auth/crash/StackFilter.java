package com.mobile.auth.crash;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decides from a stack trace string whether a crash involves the app's own code. It first drops
 * null pointer crashes whose failing method call contains an excluded entry. It then collects
 * class names from every frame and matches them against the package list.
 */
public class StackFilter {
    /**
     * Matches a dotted name such as com.app.Main.run in "at com.app.Main.run(Main.java:10)"; the
     * lookahead stops "Main.java" from matching, because its last segment begins with java.
     */
    public static final Pattern FRAME_PATTERN = Pattern.compile("([a-zA-Z_][a-zA-Z0-9_]*[.])+(?!java)([a-zA-Z_][a-zA-Z0-9_]+)");
    public static final Pattern NPE_PATTERN = Pattern.compile("(java.lang.NullPointerException: Attempt to invoke virtual method 'void )([a-zA-Z_][a-zA-Z0-9_]*[.])+(?!java)([a-zA-Z_][a-zA-Z0-9_]+)");

    public boolean isAppException(String stackTrace, List<String> packages, List<String> excludes) {
        // With no packages or an empty trace, the crash is never treated as an app exception.
        if (packages == null || packages.isEmpty() || TextUtils.isEmpty(stackTrace)) {
            return false;
        }
        boolean excluded = false;
        // a null pointer crash whose failing call matches an excluded entry is ignored
        if (stackTrace.contains("java.lang.NullPointerException")) {
            // Finds the first message of the form "Attempt to invoke virtual method 'void a.b.C.m"
            // and checks whether that text contains any excluded entry; excludes is read only on
            // this path.
            Matcher matcher = NPE_PATTERN.matcher(stackTrace);
            if (matcher.find()) {
                String group = matcher.group();
                Iterator<String> it = excludes.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (group.contains(it.next())) {
                        excluded = true;
                        break;
                    }
                }
            }
        }
        if (excluded) {
            return false;
        }
        // LinkedHashSet drops repeated class names and keeps frame order, so classes are tested
        // top frame first.
        LinkedHashSet classNames = new LinkedHashSet();
        // Splitting on a tab followed by "at" gives one piece per frame; the first piece, holding
        // the exception line, is scanned too.
        String[] frames = stackTrace.split("\tat");
        if (frames != null && frames.length > 0) {
            for (String frame : frames) {
                Matcher frameMatcher = FRAME_PATTERN.matcher(frame);
                while (frameMatcher.find()) {
                    String qualifiedName = frameMatcher.group();
                    if (!TextUtils.isEmpty(qualifiedName)) {
                        // Cuts off the last segment, so com.app.Main.run becomes com.app.Main.
                        classNames.add(qualifiedName.substring(0, qualifiedName.lastIndexOf(".")));
                    }
                }
            }
        }
        // any frame class related to a listed package makes it an app exception
        Iterator classIterator = classNames.iterator();
        while (classIterator.hasNext()) {
            String className = (String) classIterator.next();
            if (!TextUtils.isEmpty(className) && !packages.isEmpty()) {
                Iterator<String> packageIterator = packages.iterator();
                while (packageIterator.hasNext()) {
                    String packageName = packageIterator.next();
                    // The match works in both directions: with package com.app.ui, the class name
                    // com.app (from frame com.app.Foo.run) matches because the package starts with
                    // it, and com.app.ui.Home matches by prefix.
                    if (className.startsWith(packageName) || packageName.startsWith(className) || className.contains(packageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
