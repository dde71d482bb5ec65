package app.testing

import android.os.StatFs
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

/**
 * Robolectric's StatFs knows no storage (every count 0, so a share of used space is NaN): this one
 * reports the host filesystem that holds the path (its nearest existing folder), in 4 KiB blocks.
 * Named in src/test/resources/robolectric.properties.
 */
@Implements(StatFs::class)
class HostStatFs {
    private var dir = File("/")

    @Implementation
    protected fun __constructor__(path: String) = restat(path)

    @Implementation
    protected fun restat(path: String) {
        var file: File? = File(path).absoluteFile
        while (file != null && !file.exists()) file = file.parentFile
        dir = file ?: File("/")
    }

    @Implementation protected fun getBlockSize(): Int = BLOCK.toInt()
    @Implementation protected fun getBlockSizeLong(): Long = BLOCK
    @Implementation protected fun getBlockCount(): Int = getBlockCountLong().toInt()
    @Implementation protected fun getBlockCountLong(): Long = dir.totalSpace / BLOCK
    @Implementation protected fun getFreeBlocks(): Int = getFreeBlocksLong().toInt()
    @Implementation protected fun getFreeBlocksLong(): Long = dir.freeSpace / BLOCK
    @Implementation protected fun getAvailableBlocks(): Int = getAvailableBlocksLong().toInt()
    @Implementation protected fun getAvailableBlocksLong(): Long = dir.usableSpace / BLOCK
    @Implementation protected fun getTotalBytes(): Long = getBlockCountLong() * BLOCK
    @Implementation protected fun getFreeBytes(): Long = getFreeBlocksLong() * BLOCK
    @Implementation protected fun getAvailableBytes(): Long = getAvailableBlocksLong() * BLOCK

    private companion object {
        const val BLOCK = 4096L
    }
}
