// Stand-in for XCL-Charts' MathHelper (not served by any registry): division as float.
package org.xclcharts.common;

public class MathHelper {

    private static final MathHelper instance = new MathHelper();

    public static MathHelper getInstance() {
        return instance;
    }

    public float div(float a, float b) {
        return a / b;
    }
}
