// Stand-in for XCL-Charts' XEnum (not served by any registry): the options the dial uses.
package org.xclcharts.renderer;

public class XEnum {

    public enum Location {
        TOP
    }

    public enum PointerStyle {
        TRIANGLE
    }
}
