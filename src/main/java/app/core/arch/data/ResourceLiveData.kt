package app.core.arch.data

import androidx.lifecycle.MutableLiveData
import com.weather.base.core.common.result.Resource

/** A list page's items with their load state. */
class ResourceLiveData<T> : MutableLiveData<Resource<T>>()

/** No items: none loaded, or an empty list. */
fun Resource<out List<*>>.isEmpty(): Boolean = data.isNullOrEmpty()

val Resource<*>.isSuccess: Boolean get() = this is Resource.Success

val Resource<*>.isLoading: Boolean get() = this is Resource.Loading

val Resource<*>.isError: Boolean get() = this is Resource.Error
