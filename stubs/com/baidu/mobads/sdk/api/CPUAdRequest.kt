// Stand-in for the Baidu mobads SDK (not served): the parameters of a content (CPU) feed request.
package com.baidu.mobads.sdk.api

class CPUAdRequest private constructor(
    val lpFontSize: CpuLpFontSize,
    val downloadAppConfirmPolicy: Int,
) {
    class Builder {
        private var lpFontSize = CpuLpFontSize.REGULAR
        private var downloadAppConfirmPolicy = 0

        fun setLpFontSize(size: CpuLpFontSize): Builder = apply { lpFontSize = size }

        fun setDownloadAppConfirmPolicy(policy: Int): Builder = apply { downloadAppConfirmPolicy = policy }

        fun build() = CPUAdRequest(lpFontSize, downloadAppConfirmPolicy)
    }
}
