// Stand-in for AESUtils, which would decrypt the hidden assets/config.txt. It holds no decoder: it refuses,
// and ConfigUtil's own catch keeps its default settings.
package com.xy2;

public class AESUtils {
    public static byte[] DecryptWithHead(byte[] data) {
        throw new UnsupportedOperationException("no decoder in this build");
    }
}
