package com.xj.sgppl.resources;

/** Resource IDs. */
public final class R {
    private R() {}

    public static final class xml {
        /** 文件路径配置。 */
        public static final int file_paths = 0x7f0d0000;
        /** 网络安全配置。 */
        public static final int network_security_config = 0x7f0d0001;

        private xml() {}
    }
}
