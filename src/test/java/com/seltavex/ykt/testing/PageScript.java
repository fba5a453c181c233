/*
 * Loads a question page's scripts into one Rhino scope and lets a test call into them. The
 * constructor enters a Rhino Context on the current thread, makes the standard scope and evaluates
 * DOCUMENT. The test then evals its bridge, calls load() to run the page's scripts in page order,
 * and evals calls to read their results. close() exits the Context. Rhino binds a Context to its
 * thread, so every call has to come from the thread that constructed the object.
 */
package com.seltavex.ykt.testing;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a question page of src/main/assets/html in Rhino: its script files and inline scripts, in order, over a bare
 * element tree (no layout, no events of its own). The test defines the screen's bridge `stu` first, with eval.
 */
public class PageScript {

    /**
     * getElementById makes a div the first time an id is asked for and returns that same div
     * afterwards, so every id exists. all(e, cls) gathers, depth-first, each element whose
     * space-separated className contains cls.
     */
    private static final String DOCUMENT = "function Element(tag) { this.tagName = tag; this.children = [];"
            + " this.className = ''; this.textContent = ''; this.innerHTML = ''; this.value = ''; this.options = this.children; }\n"
            + "Element.prototype.appendChild = function (e) { this.children.push(e); e.parentNode = this; return e; };\n"
            + "var elements = {};\n"
            + "var document = {createElement: function (tag) { return new Element(tag); }, addEventListener: function () {},"
            + " getElementById: function (id) { return elements[id] || (elements[id] = new Element('div')); }};\n"
            + "function all(e, cls, out) { out = out || []; if (String(e.className).split(' ').indexOf(cls) >= 0) out.push(e);"
            + " e.children.forEach(function (c) { all(c, cls, out); }); return out; }\n";

    private final Context context = Context.enter();
    private final Scriptable scope = context.initStandardObjects();
    private final String page;

    public PageScript(String page) {
        this.page = page;
        context.setLanguageVersion(Context.VERSION_ES6);
        eval(DOCUMENT);
    }

    /** Runs the page's scripts, once the test has defined stu. */
    public PageScript load() throws IOException {
        File file = new File("src/main/assets/html", page);
        String html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Matches only a bare <script> or <script src="...">; a tag with any other attribute, or
        // with single quotes, is not run. For a src script its body is ignored and the file is
        // read from the page's folder.
        Matcher script = Pattern.compile("<script(?:\\s+src=\"([^\"]+)\")?>(.*?)</script>", Pattern.DOTALL).matcher(html);
        while (script.find()) {
            String code = script.group(1) == null ? script.group(2)
                    : new String(Files.readAllBytes(new File(file.getParentFile(), script.group(1)).toPath()), StandardCharsets.UTF_8);
            // Errors are reported under the script's file name, or under the page's name for
            // inline code.
            context.evaluateString(scope, code, script.group(1) == null ? page : script.group(1), 1, null);
        }
        return this;
    }

    public Object eval(String js) {
        // jsToJava turns the result into a Java object; for example, JavaScript numbers come back
        // as Double.
        return Context.jsToJava(context.evaluateString(scope, js, page, 1, null), Object.class);
    }

    public void close() {
        Context.exit();
    }
}
