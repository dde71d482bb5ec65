package app.networktest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.util.codec.StringDecoder as ObfuscationKeys

/**
 * 网络测试 ViewModel 工厂类
 * 用于创建 NetworkTestViewModel 实例
 */
class NetworkTestViewModelFactory : ViewModelProvider.Factory {

    /**
     * 创建指定类型的 ViewModel 实例
     * @param modelClass ViewModel 类型
     * @return 对应类型的 ViewModel 实例
     * @throws IllegalArgumentException 如果类型不支持
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NetworkTestViewModel::class.java)) {
            return NetworkTestViewModel() as T
        }
        throw IllegalArgumentException(ObfuscationKeys.str(byteArrayOf(), 158))
    }
}
