package com

/**
 * The panel server's base URL, ending in '/'. It points at this machine, where the panel stand-in
 * in stubs/panel is served; a run or a test may set it.
 */
object PanelUrl {
    /**
     * A changed value must still end in '/', as Panel.url does.
     */
    @JvmField var _panelURL = "http://127.0.0.1:8080/"
}
