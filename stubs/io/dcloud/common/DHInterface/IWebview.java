// Stand-in for DCloud's HTML5+ runtime (host program, not served): the page's webview.
package io.dcloud.common.DHInterface;

public interface IWebview {
    /** Runs the script in the page. */
    void evalJS(String script);
}
